/*
 * Sorts item stacks into gear kinds using item classes, vanilla and NeoForge tags, data components
 * and substrings of the registry id. An item can satisfy several single-kind predicates, so
 * classify tests them in a fixed priority and returns the first match; reordering its checks
 * changes results. Empty stacks and stacks matching nothing are NONE.
 */
package com.alritor.oclelib.util;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.neoforge.common.Tags;

public final class OcleItemFilter
{
    private OcleItemFilter()
    {
    }

    public static String getItemId(ItemStack stack)
    {
        // Full id with namespace, such as minecraft:stick, lowercased with Locale.ROOT so
        // substring matching does not depend on the default locale.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().toLowerCase(Locale.ROOT);
    }

    public static String getNamespace(ItemStack stack)
    {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
    }

    /**
     * Matches case-insensitively anywhere in the full id, namespace included, so
     * examplemod:iron_paxel matches paxel. Null and blank fragments are skipped, since a blank
     * fragment would match every id; passing no fragments gives false.
     */
    public static boolean idContainsAny(ItemStack stack, String... fragments)
    {
        String id = getItemId(stack);

        for (String fragment : fragments)
        {
            if (fragment != null && !fragment.isBlank() && id.contains(fragment.toLowerCase(Locale.ROOT)))
            {
                return true;
            }
        }

        return false;
    }

    public static boolean isInTag(ItemStack stack, TagKey<Item> tag)
    {
        return stack.is(tag);
    }

    public static Optional<EquipmentSlot> armorSlot(ItemStack stack)
    {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);

        // Requires a damageable equippable without the glider component, so undamageable wearables
        // and gliders are not armor; the slot must also be a humanoid armor slot, ruling out hand
        // and animal armor slots.
        if (equippable != null && stack.isDamageableItem() && !stack.has(DataComponents.GLIDER))
        {
            EquipmentSlot slot = equippable.slot();
            return slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR ? Optional.of(slot) : Optional.empty();
        }

        return Optional.empty();
    }

    public static boolean isArmor(ItemStack stack)
    {
        return armorSlot(stack).isPresent();
    }

    public static boolean isShield(ItemStack stack)
    {
        // && binds tighter than ||, so damageability is required only for the blocks-attacks
        // component test, not for the class or tag.
        return stack.getItem() instanceof ShieldItem
            || stack.is(Tags.Items.TOOLS_SHIELD)
            || stack.has(DataComponents.BLOCKS_ATTACKS) && stack.isDamageableItem();
    }

    public static boolean isTrident(ItemStack stack)
    {
        return stack.getItem() instanceof TridentItem || stack.is(Tags.Items.TOOLS_TRIDENT);
    }

    public static boolean isMace(ItemStack stack)
    {
        return stack.getItem() instanceof MaceItem || stack.is(Tags.Items.TOOLS_MACE);
    }

    public static boolean isSpear(ItemStack stack)
    {
        return stack.is(ItemTags.SPEARS);
    }

    public static boolean isBow(ItemStack stack)
    {
        return stack.getItem() instanceof BowItem || stack.is(Tags.Items.TOOLS_BOW);
    }

    public static boolean isCrossbow(ItemStack stack)
    {
        return stack.getItem() instanceof CrossbowItem || stack.is(Tags.Items.TOOLS_CROSSBOW);
    }

    public static boolean isRangedWeapon(ItemStack stack)
    {
        // Also true for any ProjectileWeaponItem, so in classify it acts as a catch-all after the
        // crossbow check.
        return stack.getItem() instanceof ProjectileWeaponItem
            || stack.is(Tags.Items.RANGED_WEAPON_TOOLS)
            || isBow(stack)
            || isCrossbow(stack);
    }

    public static boolean isFishingRod(ItemStack stack)
    {
        return stack.getItem() instanceof FishingRodItem || stack.is(Tags.Items.TOOLS_FISHING_ROD);
    }

    public static boolean isAxe(ItemStack stack)
    {
        return stack.is(ItemTags.AXES);
    }

    public static boolean isSword(ItemStack stack)
    {
        return stack.is(ItemTags.SWORDS);
    }

    public static boolean isMiningTool(ItemStack stack)
    {
        return stack.is(ItemTags.PICKAXES)
            || stack.is(ItemTags.SHOVELS)
            || stack.is(ItemTags.HOES)
            || stack.is(Tags.Items.MINING_TOOL_TOOLS);
    }

    public static boolean isMeleeWeapon(ItemStack stack)
    {
        return isSword(stack)
            || isAxe(stack)
            || isSpear(stack)
            || isMace(stack)
            || isTrident(stack)
            || stack.is(Tags.Items.MELEE_WEAPON_TOOLS);
    }

    public static boolean isMultiTool(ItemStack stack)
    {
        // Detected only by id substrings, not by tags or components.
        return idContainsAny(stack, "paxel", "aiot", "multitool", "multi_tool");
    }

    public static OcleGearKind classify(ItemStack stack)
    {
        if (stack.isEmpty())
        {
            return OcleGearKind.NONE;
        }

        Optional<EquipmentSlot> armor = armorSlot(stack);

        if (armor.isPresent())
        {
            return switch (armor.get())
            {
                case HEAD -> OcleGearKind.HELMET;
                case CHEST -> OcleGearKind.CHESTPLATE;
                case LEGS -> OcleGearKind.LEGGINGS;
                // FEET is the only humanoid armor slot left here.
                default -> OcleGearKind.BOOTS;
            };
        }

        // Shield is tested first among non-armor checks; trident precedes mace, spear and the
        // ranged tests, so an item that is both trident and ranged stays TRIDENT.
        if (isShield(stack))
        {
            return OcleGearKind.SHIELD;
        }

        if (isTrident(stack))
        {
            return OcleGearKind.TRIDENT;
        }

        if (isMace(stack))
        {
            return OcleGearKind.MACE;
        }

        if (isSpear(stack))
        {
            return OcleGearKind.SPEAR;
        }

        // Crossbow is tested before the general ranged check, which would otherwise label it BOW.
        if (isCrossbow(stack))
        {
            return OcleGearKind.CROSSBOW;
        }

        if (isRangedWeapon(stack))
        {
            return OcleGearKind.BOW;
        }

        if (isFishingRod(stack))
        {
            return OcleGearKind.FISHING_ROD;
        }

        // Multi-tools become AXE and are caught before the sword and mining tool checks, so a
        // paxel in the pickaxe tag is AXE, not MINING_TOOL.
        if (isAxe(stack) || isMultiTool(stack))
        {
            return OcleGearKind.AXE;
        }

        if (isSword(stack))
        {
            return OcleGearKind.SWORD;
        }

        if (isMiningTool(stack))
        {
            return OcleGearKind.MINING_TOOL;
        }

        // Items in the generic melee tag that matched no specific weapon fall back to SWORD.
        if (stack.is(Tags.Items.MELEE_WEAPON_TOOLS))
        {
            return OcleGearKind.SWORD;
        }

        // Component fallback for untagged items: a damageable item with a TOOL component is a
        // SWORD only if it also has WEAPON and is not mining-enchantable, otherwise a MINING_TOOL.
        if (stack.isDamageableItem() && stack.has(DataComponents.TOOL))
        {
            return stack.has(DataComponents.WEAPON) && !stack.is(ItemTags.MINING_ENCHANTABLE)
                ? OcleGearKind.SWORD
                : OcleGearKind.MINING_TOOL;
        }

        // A damageable weapon without a TOOL component is treated as a SWORD.
        if (stack.isDamageableItem() && stack.has(DataComponents.WEAPON))
        {
            return OcleGearKind.SWORD;
        }

        return OcleGearKind.NONE;
    }

    /**
     * Any damageable stack counts, whatever its kind.
     */
    public static boolean canBreak(ItemStack stack)
    {
        return stack.isDamageableItem();
    }
}
