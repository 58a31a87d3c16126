// Stand-in for Minecraft's Item: only its type.
package net.minecraft.world.item;

public class Item {
}
