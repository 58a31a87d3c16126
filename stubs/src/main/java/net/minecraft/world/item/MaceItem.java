// Stand-in for Minecraft's MaceItem: only its type.
package net.minecraft.world.item;

public class MaceItem extends Item {
}
