// Stand-in for DataFixerUpper's MapCodec: one named field, required or with a default.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public final class MapCodec<A> {

    private final String name;
    private final Codec<A> codec;
    private final boolean optional;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, boolean optional, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.optional = optional;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    public <T> DataResult<A> decode(DynamicOps<T> ops, T input) {
        DataResult<T> field = ops.get(input, name);
        // A missing optional field reads as the default; a present one that fails is still an error.
        if (optional && field.result().isEmpty()) {
            return DataResult.success(defaultValue);
        }
        return field.flatMap(value -> codec.parse(ops, value));
    }

    public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> fields) {
        // The default of an optional field is left out.
        if (optional && Objects.equals(value, defaultValue)) {
            return DataResult.success(fields);
        }
        return codec.encodeStart(ops, value).map(encoded -> {
            fields.put(name, encoded);
            return fields;
        });
    }
}
