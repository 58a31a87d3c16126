// Stand-in for Minecraft's CrossbowItem: no behaviour, only its type.
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
}
