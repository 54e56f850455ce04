// Stand-in for Mojang's DataFixerUpper: a codec for one named field of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    public MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void encodeInto(JsonObject object, A value) {
        object.add(name, codec.encodeToJson(value));
    }

    public A decodeFrom(JsonObject object) {
        JsonElement element = object.get(name);
        // A missing key throws here, where the real field codec returns an error result.
        if (element == null) throw new IllegalArgumentException("No key " + name + " in " + object);
        return codec.decodeFromJson(element);
    }
}
