// Stand-in for DataFixerUpper's DataResult: a value or an error, with only the members OcleLib and the stand-in codecs call.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {

    private final Optional<R> result;
    private final Supplier<String> message;

    private DataResult(Optional<R> result, Supplier<String> message) {
        this.result = result;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Optional.of(result), null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(Optional.empty(), message);
    }

    public Optional<R> result() {
        return result;
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
        return result.isPresent() ? success(function.apply(result.get())) : error(message);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, DataResult<R2>> function) {
        return result.isPresent() ? function.apply(result.get()) : error(message);
    }

    @Override
    public String toString() {
        return result.map(r -> "DataResult.success[" + r + "]").orElseGet(() -> "DataResult.error[" + message.get() + "]");
    }
}
