// Stand-in for Minecraft's AttributeMap: base values only, no modifiers.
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
        Double value = values.get(attribute.value());
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        }
        return value;
    }

    public void setBaseValue(Holder<Attribute> attribute, double value) {
        values.put(attribute.value(), value);
    }
}
