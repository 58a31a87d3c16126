// Stand-in for Minecraft's DataComponents: typed Unit where OcleLib only asks whether a stack has one.
package net.minecraft.core.component;

import net.minecraft.util.Unit;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.equipment.Equippable;

/**
 * In Minecraft, GLIDER is also a Unit component, but TOOL, WEAPON and BLOCKS_ATTACKS hold their
 * own records.
 */
public final class DataComponents {

    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>();
    public static final DataComponentType<Unit> GLIDER = new DataComponentType<>();
    public static final DataComponentType<Unit> BLOCKS_ATTACKS = new DataComponentType<>();
    public static final DataComponentType<Unit> TOOL = new DataComponentType<>();
    public static final DataComponentType<Unit> WEAPON = new DataComponentType<>();

    private DataComponents() {
    }
}
