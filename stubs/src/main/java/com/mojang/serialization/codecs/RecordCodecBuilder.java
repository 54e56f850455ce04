// Stand-in for Mojang's DataFixerUpper: builds a codec for a record type from its fields (encoded as a JSON object).
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordLayout<O>> builder) {
        RecordLayout<O> layout = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            public JsonElement encodeToJson(O value) {
                JsonObject object = new JsonObject();
                for (RecordCodecBuilder<O, ?> f : layout.fields()) f.encodeField(object, value);
                return object;
            }

            @Override
            public O decodeFromJson(JsonElement json) {
                // Bad input throws rather than giving an error result as real record codecs do.
                if (!json.isJsonObject()) throw new IllegalArgumentException("Not a JSON object: " + json);
                JsonObject object = json.getAsJsonObject();
                Object[] values = new Object[layout.fields().size()];
                for (int i = 0; i < values.length; i++) values[i] = layout.fields().get(i).field.decodeFrom(object);
                return layout.constructor().apply(values);
            }
        };
    }

    private void encodeField(JsonObject object, O value) {
        field.encodeInto(object, getter.apply(value));
    }

    public record RecordLayout<O>(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
    }

    public static final class Instance<O> {
        Instance() {
        }

        /**
         * Only a one-field group exists here; the real builder groups up to sixteen fields.
         */
        public <F1> Group1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new Group1<>(f1);
        }
    }

    public static final class Group1<O, F1> {
        private final RecordCodecBuilder<O, F1> f1;

        Group1(RecordCodecBuilder<O, F1> f1) {
            this.f1 = f1;
        }

        @SuppressWarnings("unchecked")
        public RecordLayout<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordLayout<>(List.of(f1), values -> constructor.apply((F1) values[0]));
        }
    }
}
