// Stand-in for Minecraft's FishingRodItem: only its type.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
}
