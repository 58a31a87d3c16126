// Stand-in for Minecraft's CrossbowItem: only its type.
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
}
