// DataFixerUpper stand-in: MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final A fallback;
    MapCodec(String name, Codec<A> codec, A fallback) {
        this.name = name;
        this.codec = codec;
        this.fallback = fallback;
    }
    public MapCodec<A> orElse(A value) { return new MapCodec<>(name, codec, value); }
    /**
     * The getter is ignored, as this stub only decodes; DataFixerUpper uses it to encode.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::read); }
    public DataResult<A> read(JsonObject object) {
        var r = object.has(name) ? codec.read(object.get(name)) : DataResult.<A>error(() -> "No key " + name);
        return r.result().isEmpty() && fallback != null ? DataResult.success(fallback) : r;
    }
}
