// Stand-in for Minecraft's FishingRodItem: no behaviour, only its type.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
}
