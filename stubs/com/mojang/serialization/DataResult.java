// DataFixerUpper stand-in: DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> error;
    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public Optional<R> result() { return error == null ? Optional.of(value) : Optional.empty(); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return error == null ? success(f.apply(value)) : error(error); }
    /**
     * No partial results exist here, so allowPartial changes nothing; DataFixerUpper may return a
     * partial result.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return value;
        onError.accept(error.get());
        throw new RuntimeException(error.get());
    }
}
