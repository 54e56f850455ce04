// Stand-in for Mojang's DataFixerUpper: turns a value into its data form and back (the stand-in's data form is a gson JsonElement).
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /**
     * Real codecs encode through DynamicOps and report failure in a DataResult; this stub handles
     * only gson trees and lets exceptions propagate.
     */
    JsonElement encodeToJson(A value);

    A decodeFromJson(JsonElement json);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public JsonElement encodeToJson(S value) { return self.encodeToJson(from.apply(value)); }

            @Override
            public S decodeFromJson(JsonElement json) { return to.apply(self.decodeFromJson(json)); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static <A> Codec<A> ofJsonFunctions(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encodeToJson(A value) { return encoder.apply(value); }

            @Override
            public A decodeFromJson(JsonElement json) { return decoder.apply(json); }
        };
    }
}
