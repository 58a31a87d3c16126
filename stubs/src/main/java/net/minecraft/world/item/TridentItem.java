// Stand-in for Minecraft's TridentItem: only its type.
package net.minecraft.world.item;

public class TridentItem extends Item {
}
