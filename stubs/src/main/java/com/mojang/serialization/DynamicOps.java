// Stand-in for Mojang's DataFixerUpper: a data format values are encoded to (the stand-in goes through gson JSON).
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    T fromJson(JsonElement json);

    JsonElement toJson(T value);
}
