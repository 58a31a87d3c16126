// Stand-in for Minecraft's ShieldItem: only its type.
package net.minecraft.world.item;

public class ShieldItem extends Item {
}
