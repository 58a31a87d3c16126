/*
 * Tests the custom-data helpers on item stacks. Values read back, and absent keys give false, 0,
 * an empty string or an empty list. Reads and removals never add the custom-data component, and
 * the empty stack takes no writes. Compounds and compound lists are copied both on the way in and
 * on the way out.
 */
package com.alritor.oclelib.util;

import static com.alritor.oclelib.util.OcleItemData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class OcleItemDataTest {

    /**
     * Each test gets a fresh stack, since JUnit builds a new instance per test.
     */
    private final ItemStack stack = new ItemStack(new Item());

    private static CompoundTag number(int n) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("n", n);
        return tag;
    }

    @Test
    void plainValuesReadBackAndAbsentOnesGiveDefaults() {
        setBoolean(stack, "b", true);
        setDouble(stack, "d", 1.5);
        setString(stack, "s", "text");
        setInt(stack, "i", 7);
        assertTrue(getBoolean(stack, "b"));
        assertEquals(1.5, getDouble(stack, "d"));
        assertEquals("text", getString(stack, "s"));
        assertEquals(7, getInt(stack, "i"));
        removeTag(stack, "i");
        assertFalse(hasTag(stack, "i"));
        assertEquals(0, getInt(stack, "i"));
        assertEquals("", getString(stack, "x"));
    }

    @Test
    void readsAndRemovalsCreateNoTagAndEmptyStacksTakeNoWrites() {
        assertFalse(getBoolean(stack, "b"));
        assertEquals(List.of(), getStringList(stack, "l"));
        removeTag(stack, "b");
        assertFalse(stack.has(DataComponents.CUSTOM_DATA));
        setInt(ItemStack.EMPTY, "i", 7);
        // ItemStack.EMPTY is one shared constant, so a write that took effect would show up
        // everywhere.
        assertFalse(ItemStack.EMPTY.has(DataComponents.CUSTOM_DATA));
    }

    @Test
    void compoundsAreCopiesNotLiveViews() {
        CompoundTag value = number(1);
        setCompound(stack, "c", value);
        value.putInt("n", 2);
        getCompound(stack, "c").putInt("n", 3);
        // Neither changing the tag after setting it nor changing the returned copy reaches the
        // stored value.
        assertEquals(number(1), getCompound(stack, "c"));
        // A key holding another type is replaced by the updated compound.
        setString(stack, "s", "text");
        updateCompound(stack, "s", tag -> tag.putInt("n", 5));
        // The update starts from an empty compound, because the string stored under s is not a
        // compound.
        assertEquals(number(5), getCompound(stack, "s"));
    }

    @Test
    void listsAppendInOrder() {
        addStringToList(stack, "l", "a");
        addStringToList(stack, "l", "b");
        addStringToList(stack, "l", "a");
        assertEquals(List.of("a", "b", "a"), getStringList(stack, "l"));
        setString(stack, "s", "text");
        // A key that holds a string is replaced by a fresh one-item list.
        addStringToList(stack, "s", "x");
        assertEquals(List.of("x"), getStringList(stack, "s"));

        CompoundTag first = number(1);
        addCompoundToList(stack, "cl", first);
        addCompoundToList(stack, "cl", number(2));
        first.putInt("n", 9);
        getCompoundList(stack, "cl").get(0).putInt("n", 8);
        // As with single compounds, neither the added tag nor an entry read back is a live view.
        assertEquals(List.of(number(1), number(2)), getCompoundList(stack, "cl"));
    }
}
