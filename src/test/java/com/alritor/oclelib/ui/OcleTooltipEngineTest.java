/*
 * Tests tooltip text: stat lines get a sign, percent scaling and a colour. An attribute's own
 * colour beats the sign unless that colour is gray, and an expandable section shows either its
 * content or a prompt under the header.
 */
package com.alritor.oclelib.ui;

import static com.alritor.oclelib.ui.OcleTooltipEngine.*;
import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.common.PercentageAttribute;

import org.junit.jupiter.api.Test;

class OcleTooltipEngineTest {

    @Test
    void statLinesAreSignedScaledAndColoured() {
        // Percent values are scaled by 100, so 0.15 becomes +15%, and a gain is blue.
        Component gain = formatStat(Holder.direct(new PercentageAttribute("crit", 0, 0, 1)), 0.15, true);
        assertEquals("+15% crit", gain.getString());
        assertEquals(BLUE, gain.getStyle());
        Component loss = formatStat("speed", -2.5, false);
        assertEquals("-2.5 speed", loss.getString());
        assertEquals(RED, loss.getStyle());
        assertEquals("15%", formatValue(0.15, true));
        // 0.001 rounds to 0, and a zero gets no sign.
        assertEquals("0", formatSigned(0.001, false));
    }

    @Test
    void theAttributeColourWinsUnlessItIsGray() {
        Attribute harm = new RangedAttribute("harm", 0, 0, 1).setSentiment(Attribute.Sentiment.NEGATIVE);
        Attribute size = new RangedAttribute("size", 0, 0, 1).setSentiment(Attribute.Sentiment.NEUTRAL);
        // Negative sentiment gives red even for a gain. A neutral attribute is gray, so the sign
        // decides, and zero counts as a gain.
        assertEquals(RED, colorFor(Holder.direct(harm), 1));
        assertEquals(RED, colorFor(Holder.direct(size), -1));
        assertEquals(BLUE, colorFor(Holder.direct(size), 0));
    }

    @Test
    void anExpandableSectionShowsTheContentOrThePrompt() {
        assertEquals(GRAY, formatHeader("header").getStyle());
        assertEquals(DARK_GRAY, getShiftPrompt("shift", "Shift").getStyle());
        assertEquals(List.of("header", "content"), section(true));
        assertEquals(List.of("header", "shift"), section(false));
    }

    /**
     * Runs the section with a content callback and returns its lines as plain strings.
     */
    private static List<String> section(boolean expanded) {
        List<Component> tooltip = new ArrayList<>();
        addExpandableSection(tooltip, formatHeader("header"), getShiftPrompt("shift"), expanded,
                lines -> lines.add(Component.literal("content")));
        return tooltip.stream().map(Component::getString).toList();
    }
}
