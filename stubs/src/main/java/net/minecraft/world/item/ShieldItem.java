// Stand-in for Minecraft's ShieldItem: no behaviour, only its type.
package net.minecraft.world.item;

public class ShieldItem extends Item {
}
