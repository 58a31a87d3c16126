/*
 * Reads and writes typed values by key in an item stack's custom data component. Readers return
 * false, 0, 0.0, an empty string or an empty container when the stack is empty, has no custom
 * data, or the key is missing or holds another type; otherwise they read from a copy of the tag.
 * Every writer goes through updateTag, which passes an edit to CustomData.update for the stack.
 * List writers replace the whole list, and the add methods read the current list, append one entry
 * and write the list back.
 */
package com.alritor.oclelib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class OcleItemData {

    private OcleItemData() { }

    /**
     * Checks only that the key is present, whatever type its value has, so it can be true while a
     * typed getter still returns its default.
     */
    public static boolean hasTag(ItemStack stack, String key) {
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return false;
        }

        return stack.get(DataComponents.CUSTOM_DATA).contains(key);
    }

    public static void setBoolean(ItemStack stack, String key, boolean value) {
        updateTag(stack, tag -> tag.putBoolean(key, value));
    }

    public static boolean getBoolean(ItemStack stack, String key) {
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return false;
        }

        // copyTag gives a separate tag, so reading never changes the stack.
        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getBooleanOr(key, false);
    }

    public static void setDouble(ItemStack stack, String key, double value) {
        updateTag(stack, tag -> tag.putDouble(key, value));
    }

    public static double getDouble(ItemStack stack, String key) {
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return 0.0D;
        }

        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getDoubleOr(key, 0.0D);
    }

    public static void setString(ItemStack stack, String key, String value) {
        updateTag(stack, tag -> tag.putString(key, value));
    }

    public static String getString(ItemStack stack, String key) {
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return "";
        }

        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getStringOr(key, "");
    }

    public static void setInt(ItemStack stack, String key, int value) {
        updateTag(stack, tag -> tag.putInt(key, value));
    }

    public static int getInt(ItemStack stack, String key) {
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return 0;
        }

        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getIntOr(key, 0);
    }

    public static void removeTag(ItemStack stack, String key) {
        // Returning early here means a stack without custom data is left untouched instead of
        // going through updateTag.
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return;
        }

        updateTag(stack, tag -> tag.remove(key));
    }

    public static CompoundTag getCompound(ItemStack stack, String key) {
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return new CompoundTag();
        }

        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();

        // getCompound is empty unless the key holds a compound.
        if (tag.getCompound(key).isEmpty()) {
            return new CompoundTag();
        }

        return tag.getCompound(key).get().copy();
    }

    public static void setCompound(ItemStack stack, String key, CompoundTag value) {
        // The value is copied before storing, so later edits to the caller's tag do not reach the
        // stack.
        updateTag(stack, tag -> tag.put(key, value.copy()));
    }

    /**
     * Passes the modifier a copy of the existing child compound, or a new empty one if the key is
     * missing or holds another type, then stores the edited child under the key. For example, with
     * no "stats" entry, a modifier that puts an int 3 leaves "stats" holding a compound with that
     * single int.
     */
    public static void updateCompound(ItemStack stack, String key, Consumer<CompoundTag> modifier) {
        updateTag(stack, tag -> {
            CompoundTag child = tag.getCompound(key)
                    .map(CompoundTag::copy)
                    .orElseGet(CompoundTag::new);

            modifier.accept(child);
            tag.put(key, child);
        });
    }

    public static List<String> getStringList(ItemStack stack, String key) {
        List<String> result = new ArrayList<>();

        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return result;
        }

        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();

        // getList is empty unless the key holds a list.
        if (tag.getList(key).isPresent()) {
            // Elements that are not strings are skipped.
            ListTag list = tag.getList(key).get();

            for (int i = 0; i < list.size(); i++) {
                list.getString(i).ifPresent(result::add);
            }
        }

        return result;
    }

    /**
     * Each string becomes a StringTag in a new list, replacing whatever the key held before.
     */
    public static void setStringList(ItemStack stack, String key, List<String> list) {
        updateTag(stack, tag -> {
            ListTag listTag = new ListTag();

            for (String value : list) {
                listTag.add(StringTag.valueOf(value));
            }

            tag.put(key, listTag);
        });
    }

    /**
     * Reads, appends and rewrites: a list holding "a" plus "b" becomes "a", "b". Because
     * getStringList skips non-string elements, any such elements are lost when the list is written
     * back.
     */
    public static void addStringToList(ItemStack stack, String key, String value) {
        List<String> values = new ArrayList<>(getStringList(stack, key));
        values.add(value);
        setStringList(stack, key, values);
    }

    /**
     * Non-compound elements are skipped, and each compound is copied so the caller cannot change
     * the stack through the result.
     */
    public static List<CompoundTag> getCompoundList(ItemStack stack, String key) {
        List<CompoundTag> result = new ArrayList<>();

        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) {
            return result;
        }

        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();

        if (tag.getList(key).isPresent()) {
            ListTag list = tag.getList(key).get();

            for (int i = 0; i < list.size(); i++) {
                list.getCompound(i).map(CompoundTag::copy).ifPresent(result::add);
            }
        }

        return result;
    }

    /**
     * As with strings, the rewrite keeps only elements that getCompoundList returned, so
     * non-compound entries are dropped.
     */
    public static void addCompoundToList(ItemStack stack, String key, CompoundTag value) {
        List<CompoundTag> values = new ArrayList<>(getCompoundList(stack, key));
        values.add(value.copy());
        setCompoundList(stack, key, values);
    }

    public static void setCompoundList(ItemStack stack, String key, List<CompoundTag> list) {
        updateTag(stack, tag -> {
            ListTag listTag = new ListTag();

            for (CompoundTag value : list) {
                // Each element is copied so the stored list shares no tags with the caller's list.
                listTag.add(value.copy());
            }

            tag.put(key, listTag);
        });
    }

    /**
     * Single write path for every setter, so the empty-stack check here covers them all.
     */
    private static void updateTag(ItemStack stack, Consumer<CompoundTag> modifier) {
        // Writes to an empty stack are dropped silently, so setters give no error.
        if (stack.isEmpty()) {
            return;
        }

        CustomData.update(DataComponents.CUSTOM_DATA, stack, modifier);
    }
}
