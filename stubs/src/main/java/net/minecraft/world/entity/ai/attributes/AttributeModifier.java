// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount, Operation operation) {

    public enum Operation {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL;

        public static final Codec<Operation> CODEC = Codec.STRING.comapFlatMap(
                name -> Arrays.stream(values())
                        .filter(operation -> operation.getSerializedName().equals(name))
                        .findFirst()
                        .map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown operation: " + name)),
                Operation::getSerializedName);

        /** Sent as the id, which is the ordinal: 0, 1, 2. */
        public static final StreamCodec<ByteBuf, Operation> STREAM_CODEC = new StreamCodec<>() {
            @Override
            public void encode(ByteBuf buffer, Operation operation) {
                // The id is written as a four-byte int here, whereas Minecraft writes a VarInt.
                buffer.writeInt(operation.ordinal());
            }

            @Override
            public Operation decode(ByteBuf buffer) {
                // An id outside 0 to 2 throws here, whereas Minecraft's lookup falls back to
                // ADD_VALUE.
                return values()[buffer.readInt()];
            }
        };

        public String getSerializedName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
