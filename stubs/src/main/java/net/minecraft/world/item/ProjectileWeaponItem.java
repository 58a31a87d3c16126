// Stand-in for Minecraft's ProjectileWeaponItem: only its type.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
}
