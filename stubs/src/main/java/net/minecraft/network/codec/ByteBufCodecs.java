// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {

    public static final StreamCodec<ByteBuf, Double> DOUBLE = new StreamCodec<>() {
        @Override
        public void encode(ByteBuf buffer, Double value) {
            buffer.writeDouble(value);
        }

        @Override
        public Double decode(ByteBuf buffer) {
            return buffer.readDouble();
        }
    };

    private ByteBufCodecs() {
    }
}
