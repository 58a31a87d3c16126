// Stand-in for Minecraft's Player: only its attributes.
package net.minecraft.world.entity.player;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class Player {

    private final AttributeMap attributes = new AttributeMap();

    public AttributeMap getAttributes() {
        return attributes;
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }
}
