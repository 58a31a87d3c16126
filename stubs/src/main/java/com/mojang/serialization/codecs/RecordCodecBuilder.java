// Stand-in for DataFixerUpper's RecordCodecBuilder: only the three-field form.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {

    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> fields) {
        return codec.encode(getter.apply(value), ops, fields);
    }

    public static final class Instance<O> {

        private Instance() {
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
            RecordCodecBuilder<O, T3> f3) {

        public Codec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return new Codec<>() {
                @Override
                public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O value) {
                    return f1.encode(value, ops, new LinkedHashMap<>())
                            .flatMap(fields -> f2.encode(value, ops, fields))
                            .flatMap(fields -> f3.encode(value, ops, fields))
                            .map(ops::createMap);
                }

                @Override
                public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                    // This stub stops decoding at the first field that fails. DataFixerUpper's
                    // builder decodes every field and merges their errors, but the difference does
                    // not show here because this stub's errors carry no message.
                    return f1.codec.decode(ops, input).flatMap(a -> f2.codec.decode(ops, input)
                            .flatMap(b -> f3.codec.decode(ops, input).map(c -> function.apply(a, b, c))));
                }
            };
        }
    }
}
