// Stand-in for Minecraft's EquipmentSlotGroup: only the groups that OcleLib names.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlotGroup {
    ANY,
    MAINHAND,
    HAND,
    FEET,
    LEGS,
    CHEST,
    HEAD;

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
