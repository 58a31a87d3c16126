// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.ChatFormatting;

public class Attribute {

    private final String descriptionId;
    private final double defaultValue;
    private Sentiment sentiment = Sentiment.POSITIVE;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public Attribute setSentiment(Sentiment sentiment) {
        this.sentiment = sentiment;
        return this;
    }

    public ChatFormatting getStyle(boolean isPositive) {
        return switch (sentiment) {
            case POSITIVE -> isPositive ? ChatFormatting.BLUE : ChatFormatting.RED;
            case NEUTRAL -> ChatFormatting.GRAY;
            case NEGATIVE -> isPositive ? ChatFormatting.RED : ChatFormatting.BLUE;
        };
    }

    public enum Sentiment {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }
}
