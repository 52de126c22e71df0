// DataFixerUpper stand-in: Codec: decodes gson JSON only, through JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.Either;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    DataResult<A> read(JsonElement input);
    /**
     * The ops are ignored and only gson JSON is read, unlike DataFixerUpper, which decodes through
     * any DynamicOps.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement input) { return read(input); }
    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonElement::getAsInt);
    Codec<Long> LONG = primitive(JsonPrimitive::isNumber, JsonElement::getAsLong);
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonElement::getAsString);
    Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonElement::getAsBoolean);
    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> is, Function<JsonElement, A> get) {
        return in -> in != null && in.isJsonPrimitive() && is.test(in.getAsJsonPrimitive())
                ? DataResult.success(get.apply(in)) : DataResult.error(() -> "Not a valid value: " + in);
    }
    default Codec<List<A>> listOf() {
        return in -> {
            if (in == null || !in.isJsonArray()) return DataResult.error(() -> "Not a list: " + in);
            var out = new ArrayList<A>();
            for (var element : in.getAsJsonArray()) {
                var r = read(element);
                if (r.result().isEmpty()) return r.map(List::of);
                out.add(r.result().get());
            }
            return DataResult.success(List.copyOf(out));
        };
    }
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        // The from function is ignored, as this stub only decodes; DataFixerUpper uses it to
        // encode.
        return in -> read(in).map(to);
    }
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return in -> {
            var f = first.read(in);
            return f.result().isPresent() ? f.map(Either::left) : second.read(in).map(Either::right);
        };
    }
}
