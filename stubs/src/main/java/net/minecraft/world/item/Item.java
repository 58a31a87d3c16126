// Stand-in for Minecraft's Item: no behaviour, only its type.
package net.minecraft.world.item;

public class Item {
}
