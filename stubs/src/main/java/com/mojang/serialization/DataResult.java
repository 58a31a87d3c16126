// Stand-in for DataFixerUpper's DataResult: a value or an error.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {

    private final Optional<R> result;

    private DataResult(Optional<R> result) {
        this.result = result;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Optional.of(result));
    }

    /** The stand-in keeps no message: OcleLib only asks whether there is a result. */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(Optional.empty());
    }

    public Optional<R> result() {
        return result;
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
        return new DataResult<>(result.map(function));
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, DataResult<R2>> function) {
        return result.isPresent() ? function.apply(result.get()) : new DataResult<>(Optional.empty());
    }
}
