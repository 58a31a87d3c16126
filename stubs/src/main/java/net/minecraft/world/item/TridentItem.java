// Stand-in for Minecraft's TridentItem: no behaviour, only its type.
package net.minecraft.world.item;

public class TridentItem extends Item {
}
