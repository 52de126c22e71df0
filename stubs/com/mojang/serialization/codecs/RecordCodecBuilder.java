// DataFixerUpper stand-in: decodes a JSON object field by field.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function11;
import com.mojang.serialization.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, DataResult<F>> decoder;
    public RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder) { this.decoder = decoder; }
    /**
     * The codec only decodes; DataFixerUpper's also encodes through the getters.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        var built = builder.apply(new Instance<>());
        return in -> in != null && in.isJsonObject() ? built.decoder.apply(in.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + in);
    }
    public static final class Instance<O> {
        @SafeVarargs
        public final Group<O> group(RecordCodecBuilder<O, ?>... fields) { return new Group<>(fields); }
    }
    public record Group<O>(RecordCodecBuilder<O, ?>[] fields) {
        @SuppressWarnings("unchecked")
        public <A, B> RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1]));
        }
        @SuppressWarnings("unchecked")
        public <A, B, C, D, E, F, G, H, I, J, K> RecordCodecBuilder<O, O> apply(Instance<O> instance, Function11<A, B, C, D, E, F, G, H, I, J, K, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7], (I) v[8], (J) v[9], (K) v[10]));
        }
        private RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) {
            return new RecordCodecBuilder<>(object -> {
                var values = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    var r = fields[i].decoder.apply(object);
                    if (r.result().isEmpty()) return r.<O>map(v -> null);
                    values[i] = r.result().get();
                }
                return DataResult.success(constructor.apply(values));
            });
        }
    }
}
