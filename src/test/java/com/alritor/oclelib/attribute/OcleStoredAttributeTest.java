/*
 * Tests the stored attribute entry and its item storage. The NBT codec writes the attribute id,
 * the amount and the lower-case operation name, and it refuses unknown operations and malformed
 * ids; the stream codec round-trips. Storage returns only entries that decode, and applyAll turns
 * entries into event modifiers while skipping unregistered ids. Percent display follows either a
 * multiplying operation or a percentage attribute, and a player's bonus is its value minus the
 * attribute's default.
 */
package com.alritor.oclelib.attribute;

import static com.alritor.oclelib.attribute.OcleStoredAttribute.of;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_MULTIPLIED_BASE;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE;
import static org.junit.jupiter.api.Assertions.*;

import com.alritor.oclelib.util.OcleAttributeHelper;
import com.alritor.oclelib.util.OcleItemData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.PercentageAttribute;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

import org.junit.jupiter.api.Test;

class OcleStoredAttributeTest {

    /**
     * These are registered once, when the class loads, so every test shares the same holders;
     * ARMOR defaults to 20 on the range 0 to 30.
     */
    private static final Holder<Attribute> ARMOR = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE,
            Identifier.parse("test:armor"), new RangedAttribute("armor", 20, 0, 30));
    private static final Holder<Attribute> CRIT = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE,
            Identifier.parse("test:crit"), new PercentageAttribute("crit", 0, 0, 1));
    private static final Identifier MISSING = Identifier.parse("test:missing");
    /**
     * JUnit builds a new instance per test, so each test starts from a stack with nothing stored.
     */
    private final ItemStack stack = new ItemStack(new Item());

    /**
     * Any error is dropped, so a failed decode is just an empty Optional.
     */
    private static Optional<OcleStoredAttribute> parse(CompoundTag tag) {
        return OcleStoredAttribute.CODEC.parse(NbtOps.INSTANCE, tag).result();
    }

    @Test
    void codecWritesAllFieldsReadsMissingOperationAsAddValueAndRefusesBadEntries() {
        OcleStoredAttribute attr = of(ARMOR, 2.5, ADD_MULTIPLIED_BASE);
        CompoundTag tag = (CompoundTag) OcleStoredAttribute.CODEC.encodeStart(NbtOps.INSTANCE, attr).result().get();
        assertEquals("test:armor", tag.getStringOr("attribute", ""));
        assertEquals(2.5, tag.getDoubleOr("amount", 0));
        assertEquals("add_multiplied_base", tag.getStringOr("operation", ""));
        assertEquals(Optional.of(attr), parse(tag));

        tag.remove("operation");
        assertEquals(ADD_VALUE, parse(tag).get().operation());
        tag.putString("operation", "add_everything");
        // A present operation that names nothing fails the whole entry rather than falling back to
        // ADD_VALUE.
        assertEquals(Optional.empty(), parse(tag));
        tag.remove("operation");
        // Capitals and a space are not allowed in an id, so this entry fails as well.
        tag.putString("attribute", "Not An Id");
        assertEquals(Optional.empty(), parse(tag));
    }

    @Test
    void streamCodecGivesTheSameRecordBack() {
        ByteBuf buffer = Unpooled.buffer();
        OcleStoredAttribute.STREAM_CODEC.encode(buffer, of(CRIT, -0.5, ADD_MULTIPLIED_BASE));
        assertEquals(of(CRIT, -0.5, ADD_MULTIPLIED_BASE), OcleStoredAttribute.STREAM_CODEC.decode(buffer));
    }

    @Test
    void storageReadsBackWhatWasWrittenDropsWhatFailsToDecodeAndWritesNoNullOrEmptyList() {
        CompoundTag bad = new CompoundTag();
        bad.putString("attribute", "test:armor");
        OcleItemData.addCompoundToList(stack, "a", bad);
        // This compound has no amount and fails to decode, so the list holds one tag yet counts as
        // holding no entries.
        assertFalse(OcleAttributeStorage.hasAny(stack, "a"));
        OcleAttributeStorage.add(stack, "a", of(ARMOR, 2, ADD_VALUE));
        OcleAttributeStorage.add(stack, "a", of(CRIT, 0.1, ADD_MULTIPLIED_BASE));
        // The undecodable compound is not among the results, and the rest come back in the order
        // they were added.
        assertEquals(List.of(of(ARMOR, 2, ADD_VALUE), of(CRIT, 0.1, ADD_MULTIPLIED_BASE)),
                OcleAttributeStorage.get(stack, "a"));

        // The function receives the decoded entries and its result replaces them; here that keeps
        // only the second entry, with amount 9.
        OcleAttributeStorage.update(stack, "a", list -> List.of(list.get(1).withAmount(9)));
        assertThrows(NullPointerException.class, () -> OcleAttributeStorage.update(stack, "a", list -> {
            list.clear();
            return null;
        }));
        // The null result throws, and the lambda's clear changed nothing in storage, so the list
        // handed to the function is not the stored data.
        assertEquals(List.of(of(CRIT, 9, ADD_MULTIPLIED_BASE)), OcleAttributeStorage.get(stack, "a"));
        OcleAttributeStorage.set(stack, "a", List.of());
        // An empty list removes the key rather than storing an empty list.
        assertFalse(OcleItemData.hasTag(stack, "a"));
    }

    @Test
    void applyAllAddsOneModifierPerRegisteredAttributeAndSlot() {
        OcleStoredAttribute unregistered = new OcleStoredAttribute(MISSING, 1, ADD_VALUE);
        // The second ARMOR entry shares its slot and attribute with the first, so its modifier id
        // is the same.
        OcleAttributeStorage.set(stack, "a", List.of(of(ARMOR, 2, ADD_VALUE), unregistered, of(ARMOR, 5, ADD_VALUE)));
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack);
        OcleAttributeStorage.applyAll(event, event.getItemStack(), "a", "mymod", EquipmentSlotGroup.MAINHAND);

        // Only the first ARMOR entry, with amount 2, comes through, and the unregistered entry
        // adds nothing.
        assertEquals(List.of(new ItemAttributeModifiers.Entry(ARMOR, new AttributeModifier(
                Identifier.parse("mymod:mainhand/test/armor"), 2, ADD_VALUE), EquipmentSlotGroup.MAINHAND)),
                event.getModifiers());
        assertFalse(unregistered.apply(event, "mymod", EquipmentSlotGroup.MAINHAND));
    }

    @Test
    void onlyRegisteredHoldersBuildAndPercentFollowsOperationOrAttribute() {
        assertEquals(of(ARMOR, 3, ADD_VALUE), OcleAttributeHelper.create(ARMOR, 3, ADD_VALUE));
        assertEquals(Optional.of(ARMOR), OcleAttributeHelper.resolve(OcleAttributeHelper.idOf(ARMOR)));
        assertEquals(Optional.empty(), OcleAttributeHelper.resolve(MISSING));
        // A direct holder wraps the same attribute but has no registry key.
        Holder<Attribute> unregistered = Holder.direct(ARMOR.value());
        assertThrows(IllegalArgumentException.class, () -> of(unregistered, 1, ADD_VALUE));
        assertThrows(NoSuchElementException.class, () -> OcleAttributeHelper.idOf(unregistered));

        assertFalse(of(ARMOR, 1, ADD_VALUE).isPercent());
        // A multiplying operation shows as a percent even on a plain attribute, and a percentage
        // attribute shows as one even with ADD_VALUE.
        assertTrue(of(ARMOR, 1, ADD_MULTIPLIED_BASE).isPercent());
        assertTrue(of(CRIT, 1, ADD_VALUE).isPercent());
    }

    @Test
    void playerValueAndBonusOverTheDefault() {
        Player player = new Player();
        player.getAttributes().setBaseValue(ARMOR, 24);
        assertEquals(24, OcleAttributeHelper.value(player, ARMOR));
        // The bonus is the value over the default, so 24 - 20 = 4; CRIT is never set and stays at
        // its default of 0.
        assertEquals(4, OcleAttributeHelper.bonus(player, ARMOR));
        assertEquals(0, OcleAttributeHelper.value(player, CRIT));
        assertEquals(0, OcleAttributeHelper.bonus(player, CRIT));
    }
}
