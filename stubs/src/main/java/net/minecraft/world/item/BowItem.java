// Stand-in for Minecraft's BowItem: no behaviour, only its type.
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
}
