// Stand-in for Minecraft's NumericTag: any number tag, read back as whichever type is asked for.
package net.minecraft.nbt;

public interface NumericTag extends Tag {

    Number box();
}
