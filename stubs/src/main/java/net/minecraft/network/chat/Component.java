// Stand-in for Minecraft's Component: plain text; a translatable reads as its key (no language files).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface Component {

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key);
    }

    String getString();

    /** The stand-in's style is just the colour. */
    ChatFormatting getStyle();
}
