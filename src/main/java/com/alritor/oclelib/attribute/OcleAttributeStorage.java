/*
 * Persists a list of attribute entries on an item stack under a key the caller chooses, and turns
 * them into modifiers. Reads decode each stored compound through OcleStoredAttribute.CODEC, and
 * writes encode the whole list back. The add and update methods are read-modify-write cycles over
 * get and set. applyAll hands every decoded entry to OcleStoredAttribute.apply during an
 * ItemAttributeModifierEvent.
 */
package com.alritor.oclelib.attribute;

import com.alritor.oclelib.util.OcleItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

public final class OcleAttributeStorage {

    private OcleAttributeStorage() {
    }

    public static List<OcleStoredAttribute> get(
            ItemStack stack, String tagKey) {
        List<OcleStoredAttribute> result = new ArrayList<>();
        for (CompoundTag tag : OcleItemData.getCompoundList(stack, tagKey)) {
            // An entry that fails to decode is skipped rather than failing the whole read, so one
            // bad tag does not hide the others.
            OcleStoredAttribute.CODEC.parse(NbtOps.INSTANCE, tag)
                    .result().ifPresent(result::add);
        }
        return result;
    }

    public static void set(
            ItemStack stack, String tagKey, List<OcleStoredAttribute> attributes) {
        // An empty list removes the key instead of writing an empty list.
        if (attributes.isEmpty()) {
            clear(stack, tagKey);
            return;
        }
        List<CompoundTag> data = new ArrayList<>();
        for (OcleStoredAttribute attr : attributes) {
            // Entries that fail to encode, or that encode to something other than a compound, are
            // dropped.
            OcleStoredAttribute.CODEC.encodeStart(NbtOps.INSTANCE, attr)
                    .result()
                    .filter(CompoundTag.class::isInstance)
                    .map(CompoundTag.class::cast)
                    .ifPresent(data::add);
        }
        OcleItemData.setCompoundList(stack, tagKey, data);
    }

    public static void clear(ItemStack stack, String tagKey) {
        OcleItemData.removeTag(stack, tagKey);
    }

    public static boolean hasAny(ItemStack stack, String tagKey) {
        return !get(stack, tagKey).isEmpty();
    }

    public static void add(
            ItemStack stack, String tagKey, OcleStoredAttribute attr) {
        update(stack, tagKey, list -> {
            list.add(attr);
            return list;
        });
    }

    public static void update(
            ItemStack stack, String tagKey,
            UnaryOperator<List<OcleStoredAttribute>> mutator) {
        // get builds a fresh ArrayList, so the mutator may change it in place or return a new
        // list; a null result is rejected.
        List<OcleStoredAttribute> list = get(stack, tagKey);
        list = Objects.requireNonNull(mutator.apply(list), "updater result");
        set(stack, tagKey, list);
    }

    public static void applyAll(
            ItemAttributeModifierEvent event, ItemStack stack,
            String tagKey, String modId, EquipmentSlotGroup slot) {
        for (OcleStoredAttribute attr : get(stack, tagKey)) {
            attr.apply(event, modId, slot);
        }
    }
}
