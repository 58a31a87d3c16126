// Stand-in for NeoForge's ItemAttributeModifierEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ItemAttributeModifierEvent {

    private final ItemStack stack;
    private final List<ItemAttributeModifiers.Entry> modifiers = new ArrayList<>();

    /**
     * The list starts empty here, whereas NeoForge's event starts from the stack's default
     * modifiers.
     */
    public ItemAttributeModifierEvent(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public List<ItemAttributeModifiers.Entry> getModifiers() {
        return Collections.unmodifiableList(modifiers);
    }

    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        // A modifier whose id is already there for this attribute is not added again.
        return modifiers.stream().noneMatch(entry -> entry.attribute().equals(attribute)
                && entry.modifier().id().equals(modifier.id()))
                && modifiers.add(new ItemAttributeModifiers.Entry(attribute, modifier, slot));
    }
}
