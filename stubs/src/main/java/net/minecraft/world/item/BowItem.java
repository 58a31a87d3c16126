// Stand-in for Minecraft's BowItem: only its type.
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
}
