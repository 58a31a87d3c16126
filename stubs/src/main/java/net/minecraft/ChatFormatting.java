// Stand-in for Minecraft's ChatFormatting: only the colours that OcleLib uses.
package net.minecraft;

public enum ChatFormatting {
    BLUE,
    RED,
    GRAY,
    DARK_GRAY
}
