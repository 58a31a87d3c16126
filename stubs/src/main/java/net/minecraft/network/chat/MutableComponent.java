// Stand-in for Minecraft's MutableComponent: text, appended siblings and one colour.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {

    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * This replaces the colour, which is null until first set, whereas Minecraft applies the
     * format onto the existing style.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        this.style = format;
        return this;
    }

    @Override
    public String getString() {
        return text + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }

    @Override
    public ChatFormatting getStyle() {
        return style;
    }
}
