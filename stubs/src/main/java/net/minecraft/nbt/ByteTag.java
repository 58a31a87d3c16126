// Stand-in for Minecraft's ByteTag: holds booleans as 0 or 1.
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {

    public static ByteTag valueOf(boolean value) {
        return new ByteTag((byte) (value ? 1 : 0));
    }

    @Override
    public Number box() {
        return value;
    }

    @Override
    public ByteTag copy() {
        return this;
    }
}
