/*
 * Tests item classification. classify tries gear kinds in a fixed order and takes the first match,
 * using item classes, tags, components and id fragments. Armor must be damageable, worn in a
 * humanoid slot and not a glider. Shields and untagged tools or weapons found through their
 * components must also be damageable. Gear kinds carry overlapping flags and a slot group, and id
 * fragments match regardless of case, while blank fragments never match.
 */
package com.alritor.oclelib.util;

import static com.alritor.oclelib.util.OcleGearKind.*;
import static com.alritor.oclelib.util.OcleItemFilter.*;
import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.neoforge.common.Tags;

import org.junit.jupiter.api.Test;

class OcleItemFilterTest {

    /** Registers the item with its tags, as a mod and its tag files would. */
    @SafeVarargs
    private static ItemStack stack(String path, Item item, TagKey<Item>... tags) {
        // The static registry is shared by the whole run, and every path used in this class is
        // distinct.
        BuiltInRegistries.ITEM.bindTags(Registry.register(BuiltInRegistries.ITEM, Identifier.parse("test:" + path), item), tags);
        return new ItemStack(item);
    }

    private static ItemStack plain(String path) {
        return stack(path, new Item());
    }

    /**
     * Armor, shields marked by component and untagged tools all need a max damage; the value 100
     * itself is never checked.
     */
    private static ItemStack damageable(ItemStack stack) {
        stack.set(MAX_DAMAGE, 100);
        return stack;
    }

    @SafeVarargs
    private static ItemStack with(ItemStack stack, DataComponentType<Unit>... types) {
        for (DataComponentType<Unit> type : types) {
            stack.set(type, Unit.INSTANCE);
        }
        return stack;
    }

    /**
     * Armor also needs a max damage, as the pumpkin case shows.
     */
    private static ItemStack worn(ItemStack stack, EquipmentSlot slot) {
        stack.set(EQUIPPABLE, new Equippable(slot));
        return damageable(stack);
    }

    @Test
    void theFirstMatchingKindWinsInTheDocumentedOrder() {
        assertEquals(NONE, classify(ItemStack.EMPTY));
        // Each stack here also matches a later kind by tag, and the earlier kind wins: armor
        // before shield, trident before mace, mace before spear, and spear before sword.
        assertEquals(CHESTPLATE, classify(worn(stack("chest", new Item(), Tags.Items.TOOLS_SHIELD), EquipmentSlot.CHEST)));
        assertEquals(SHIELD, classify(stack("shield", new ShieldItem())));
        assertEquals(TRIDENT, classify(stack("trident", new TridentItem(), Tags.Items.TOOLS_MACE)));
        assertEquals(MACE, classify(stack("mace", new MaceItem(), ItemTags.SPEARS)));
        assertEquals(SPEAR, classify(stack("spear", new Item(), ItemTags.SPEARS, ItemTags.SWORDS)));
        assertEquals(CROSSBOW, classify(stack("crossbow", new CrossbowItem())));
        assertEquals(BOW, classify(stack("sling", new Item(), Tags.Items.RANGED_WEAPON_TOOLS)));
        // The fishing rod class wins over the axe tag, and the axe tag wins over the sword tag.
        assertEquals(FISHING_ROD, classify(stack("rod", new FishingRodItem(), ItemTags.AXES)));
        assertEquals(AXE, classify(stack("axe", new Item(), ItemTags.AXES, ItemTags.SWORDS)));
        // Without an axe tag, the paxel still counts as an axe through its id fragment, ahead of
        // its sword tag.
        assertEquals(AXE, classify(stack("paxel", new Item(), ItemTags.SWORDS)));
        assertEquals(SWORD, classify(stack("sword", new Item(), ItemTags.SWORDS, ItemTags.HOES)));
        // A mining tag wins over the melee weapon tag, and that tag alone gives SWORD.
        assertEquals(MINING_TOOL, classify(stack("pick", new Item(), ItemTags.PICKAXES, Tags.Items.MELEE_WEAPON_TOOLS)));
        assertEquals(SWORD, classify(stack("club", new Item(), Tags.Items.MELEE_WEAPON_TOOLS)));
    }

    @Test
    void armorIsDamageableHumanoidAndNoGliderAndShieldsBlockOnlyWhenDamageable() {
        assertFalse(isArmor(with(worn(plain("glider"), EquipmentSlot.CHEST), GLIDER)));
        // BODY is not a humanoid armor slot, so horse armor does not count as armor.
        assertFalse(isArmor(worn(plain("horse_armor"), EquipmentSlot.BODY)));
        ItemStack pumpkin = plain("pumpkin");
        pumpkin.set(EQUIPPABLE, new Equippable(EquipmentSlot.HEAD));
        // The pumpkin can be worn in the head slot but has no max damage, so it stays NONE.
        assertEquals(NONE, classify(pumpkin));
        assertEquals(NONE, classify(with(plain("board"), BLOCKS_ATTACKS)));
        assertEquals(SHIELD, classify(with(damageable(plain("buckler")), BLOCKS_ATTACKS)));
    }

    @Test
    void untaggedDamageableToolsAndWeaponsGoByTheirComponents() {
        assertEquals(SWORD, classify(with(damageable(plain("hammer")), TOOL, WEAPON)));
        // Both items carry TOOL and WEAPON; the mining-enchantable tag tips the drill to
        // MINING_TOOL.
        assertEquals(MINING_TOOL, classify(with(damageable(stack("drill", new Item(), ItemTags.MINING_ENCHANTABLE)),
                TOOL, WEAPON)));
        assertEquals(SWORD, classify(with(damageable(plain("dagger")), WEAPON)));
        // Without a max damage, these components count for nothing.
        assertEquals(NONE, classify(with(plain("stick"), TOOL, WEAPON)));
    }

    @Test
    void gearKindsOverlapAndCarryTheirSlotGroup() {
        assertTrue(TRIDENT.isMelee() && TRIDENT.isRanged() && AXE.isMelee() && AXE.isTool());
        assertTrue(SHIELD.isDefensive() && !SHIELD.isArmor() && BOOTS.isArmor() && !FISHING_ROD.isMelee());
        assertEquals(EquipmentSlotGroup.HAND, BOW.slotGroup());
    }

    @Test
    void itemIdsMatchFragmentsButNeverBlankOnes() {
        ItemStack paxel = plain("id_paxel");
        assertEquals("test:id_paxel", getItemId(paxel));
        assertEquals("test", getNamespace(paxel));
        // Matching ignores case, and blank or null fragments are skipped rather than matching
        // everything.
        assertTrue(idContainsAny(paxel, "", null, "ID_PAX"));
        assertFalse(idContainsAny(paxel, "", " ", null));
        assertTrue(isMultiTool(paxel));
        assertFalse(isMultiTool(plain("id_shovel")));
    }
}
