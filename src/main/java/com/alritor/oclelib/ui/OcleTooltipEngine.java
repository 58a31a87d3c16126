/*
 * Builds colored tooltip lines for stat values. Numbers pass through formatValue or formatSigned,
 * and statLine joins the signed text with a name and one color. The formatStat overloads choose
 * that color either from the sign alone or from the attribute's own style. addExpandableSection
 * appends a header followed by either the full content or a prompt line.
 */
package com.alritor.oclelib.ui;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class OcleTooltipEngine {

    public static final ChatFormatting POSITIVE = ChatFormatting.BLUE;
    public static final ChatFormatting NEGATIVE = ChatFormatting.RED;

    /**
     * DecimalFormat is not thread-safe, so each thread keeps its own. Locale.ROOT keeps the
     * decimal point a dot in every locale, and the pattern prints at most two fraction digits with
     * no trailing zeros.
     */
    private static final ThreadLocal<DecimalFormat> FMT = ThreadLocal.withInitial(()
            -> new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)));

    private OcleTooltipEngine() {
    }

    public static ChatFormatting colorFor(double value) {
        // Zero counts as positive here.
        return value >= 0 ? POSITIVE : NEGATIVE;
    }

    public static ChatFormatting colorFor(
            Holder<Attribute> attribute, double value) {
        ChatFormatting formatting = attribute.value().getStyle(value > 0);
        // GRAY is treated as a neutral style, so the color based on the sign is used instead.
        return formatting == ChatFormatting.GRAY ? colorFor(value) : formatting;
    }

    public static String formatValue(double value, boolean percent) {
        // Percent values are fractions, so 0.15 prints as "15%".
        double display = percent ? value * 100 : value;
        return FMT.get().format(display) + (percent ? "%" : "");
    }

    public static String formatSigned(double value, boolean percent) {
        double display = percent ? value * 100 : value;
        String s = FMT.get().format(display);
        // Example: 0.125 prints as "+0.12", while 0.004 rounds to "0" and gets no sign; negative
        // values already carry a minus.
        if (display > 0 && !s.equals("0")) {
            s = "+" + s;
        }
        return s + (percent ? "%" : "");
    }

    public static MutableComponent statLine(
            Component name, double value,
            boolean percent, ChatFormatting color) {
        return Component.literal(formatSigned(value, percent) + " ")
                .append(name)
                .withStyle(color);
    }

    public static Component formatStat(
            String langKey, double value, boolean percent) {
        return statLine(Component.translatable(langKey),
                value, percent, colorFor(value));
    }

    public static Component formatStat(
            Holder<Attribute> attr, double value, boolean percent) {
        return statLine(
                Component.translatable(attr.value().getDescriptionId()),
                value, percent, colorFor(attr, value));
    }

    public static Component formatHeader(String langKey) {
        return Component.translatable(langKey)
                .withStyle(ChatFormatting.GRAY);
    }

    public static Component getShiftPrompt(String langKey, Object... args) {
        return Component.translatable(langKey, args)
                .withStyle(ChatFormatting.DARK_GRAY);
    }

    public static void addExpandableSection(
            List<Component> tooltip,
            Component header,
            Component prompt,
            boolean expanded,
            Consumer<List<Component>> content) {
        tooltip.add(header);
        // Expanded content is written into the same list, right after the header.
        if (expanded) {
            content.accept(tooltip);
        } else {
            tooltip.add(prompt);
        }
    }
}
