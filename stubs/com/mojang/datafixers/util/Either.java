// DataFixerUpper stand-in: Either.
package com.mojang.datafixers.util;

import java.util.function.Function;

public record Either<L, R>(L left, R right) {
    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null); }
    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value); }
    public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
        // Either.left(null) maps right here; DataFixerUpper maps it left.
        return left != null ? l.apply(left) : r.apply(right);
    }
}
