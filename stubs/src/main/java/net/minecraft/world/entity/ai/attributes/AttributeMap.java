// Stand-in for Minecraft's AttributeMap: base values only.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class AttributeMap {

    private final Map<Attribute, Double> values = new HashMap<>();

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return values.containsKey(attribute.value());
    }

    public double getValue(Holder<Attribute> attribute) {
        // Unboxing throws for an attribute the player lacks, as the real map refuses it.
        return values.get(attribute.value());
    }

    public void setBaseValue(Holder<Attribute> attribute, double value) {
        values.put(attribute.value(), value);
    }
}
