// Stand-in for Minecraft's NumericTag: read back as whichever number type is asked for.
package net.minecraft.nbt;

public interface NumericTag extends Tag {

    Number box();
}
