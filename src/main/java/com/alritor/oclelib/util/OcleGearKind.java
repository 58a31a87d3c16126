/*
 * Gear categories, each paired with an equipment slot group, plus predicates that sort them into
 * families that can overlap.
 */
package com.alritor.oclelib.util;

import net.minecraft.world.entity.EquipmentSlotGroup;

public enum OcleGearKind
{
    HELMET(EquipmentSlotGroup.HEAD),
    CHESTPLATE(EquipmentSlotGroup.CHEST),
    LEGGINGS(EquipmentSlotGroup.LEGS),
    BOOTS(EquipmentSlotGroup.FEET),
    /**
     * Shields and the ranged kinds below use HAND, meaning either hand, while melee kinds and
     * mining tools use MAINHAND.
     */
    SHIELD(EquipmentSlotGroup.HAND),
    SWORD(EquipmentSlotGroup.MAINHAND),
    AXE(EquipmentSlotGroup.MAINHAND),
    SPEAR(EquipmentSlotGroup.MAINHAND),
    MACE(EquipmentSlotGroup.MAINHAND),
    TRIDENT(EquipmentSlotGroup.MAINHAND),
    MINING_TOOL(EquipmentSlotGroup.MAINHAND),
    BOW(EquipmentSlotGroup.HAND),
    CROSSBOW(EquipmentSlotGroup.HAND),
    FISHING_ROD(EquipmentSlotGroup.HAND),
    /**
     * NONE, which classification returns for empty or unmatched stacks, maps to ANY.
     */
    NONE(EquipmentSlotGroup.ANY);

    private final EquipmentSlotGroup slotGroup;

    OcleGearKind(EquipmentSlotGroup slotGroup)
    {
        this.slotGroup = slotGroup;
    }

    public EquipmentSlotGroup slotGroup()
    {
        return slotGroup;
    }

    public boolean isArmor()
    {
        return this == HELMET || this == CHESTPLATE || this == LEGGINGS || this == BOOTS;
    }

    public boolean isDefensive()
    {
        return isArmor() || this == SHIELD;
    }

    public boolean isMelee()
    {
        return this == SWORD || this == AXE || this == SPEAR || this == MACE || this == TRIDENT;
    }

    public boolean isRanged()
    {
        // TRIDENT belongs to both the melee and ranged families.
        return this == BOW || this == CROSSBOW || this == TRIDENT;
    }

    public boolean isTool()
    {
        // AXE counts as both melee and tool.
        return this == MINING_TOOL || this == AXE || this == FISHING_ROD;
    }
}
