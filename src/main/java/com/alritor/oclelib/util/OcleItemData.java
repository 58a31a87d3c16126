package com.alritor.oclelib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/**
 * Static NBT helpers for item stacks. Reads return a default (false, 0, 0.0, empty string, empty
 * compound or list) when either guard check fails, and never create a tag. Writes all go through
 * updateTag.
 */
public final class OcleItemData {

    private OcleItemData() { }

    public static boolean hasTag(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return false;
        }

        return stack.method_7969().method_10545(key);
    }

    public static void setBoolean(class_1799 stack, String key, boolean value) {
        updateTag(stack, tag -> tag.method_10556(key, value));
    }

    public static boolean getBoolean(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return false;
        }

        return stack.method_7969().method_10577(key);
    }

    public static void setDouble(class_1799 stack, String key, double value) {
        updateTag(stack, tag -> tag.method_10549(key, value));
    }

    public static double getDouble(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return 0.0D;
        }

        return stack.method_7969().method_10574(key);
    }

    public static void setString(class_1799 stack, String key, String value) {
        updateTag(stack, tag -> tag.method_10582(key, value));
    }

    public static String getString(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return "";
        }

        return stack.method_7969().method_10558(key);
    }

    public static void setInt(class_1799 stack, String key, int value) {
        updateTag(stack, tag -> tag.method_10569(key, value));
    }

    public static int getInt(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return 0;
        }

        return stack.method_7969().method_10550(key);
    }

    /**
     * Without a tag this is a no-op, so no empty tag is created.
     */
    public static void removeTag(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return;
        }

        stack.method_7969().method_10551(key);
    }

    public static class_2487 getCompound(class_1799 stack, String key) {
        if (stack.method_7960() || !stack.method_7985()) {
            return new class_2487();
        }

        class_2487 tag = stack.method_7969();

        // 10 is the NBT compound type id
        if (!tag.method_10573(key, 10)) {
            // A new compound is returned, not attached to the stack; changes to it reach the stack
            // only through setCompound or updateCompound.
            return new class_2487();
        }

        return tag.method_10562(key).method_10553();
    }

    public static void setCompound(class_1799 stack, String key, class_2487 value) {
        updateTag(stack, tag -> tag.method_10566(key, value.method_10553()));
    }

    public static void updateCompound(class_1799 stack, String key, Consumer<class_2487> modifier) {
        updateTag(stack, tag -> {
            // The modifier always receives a compound, even when the key is missing or holds
            // another type. The result is then stored under the key and replaces any value of
            // another type.
            class_2487 child = tag.method_10573(key, 10)
                    ? tag.method_10562(key).method_10553()
                    : new class_2487();

            modifier.accept(child);
            tag.method_10566(key, child);
        });
    }

    public static List<String> getStringList(class_1799 stack, String key) {
        List<String> result = new ArrayList<>();

        if (stack.method_7960() || !stack.method_7985()) {
            return result;
        }

        class_2487 tag = stack.method_7969();

        // 9 is the NBT list type id, 8 the string type id
        if (tag.method_10573(key, 9)) {
            // The list type is checked above; the string element type is passed separately here.
            class_2499 list = tag.method_10554(key, 8);

            for (int i = 0; i < list.size(); i++) {
                result.add(list.method_10608(i));
            }
        }

        return result;
    }

    public static void setStringList(class_1799 stack, String key, List<String> list) {
        updateTag(stack, tag -> {
            class_2499 listTag = new class_2499();

            for (String value : list) {
                listTag.add(class_2519.method_23256(value));
            }

            tag.method_10566(key, listTag);
        });
    }

    public static void addStringToList(class_1799 stack, String key, String value) {
        // The whole list is read and written back. Duplicates are appended as is. A key holding a
        // non-list value becomes a one-element list.
        List<String> values = new ArrayList<>(getStringList(stack, key));
        values.add(value);
        setStringList(stack, key, values);
    }

    public static List<class_2487> getCompoundList(class_1799 stack, String key) {
        List<class_2487> result = new ArrayList<>();

        if (stack.method_7960() || !stack.method_7985()) {
            return result;
        }

        class_2487 tag = stack.method_7969();

        if (tag.method_10573(key, 9)) {
            class_2499 list = tag.method_10554(key, 10);

            for (int i = 0; i < list.size(); i++) {
                result.add(list.method_10602(i).method_10553());
            }
        }

        return result;
    }

    public static void addCompoundToList(class_1799 stack, String key, class_2487 value) {
        List<class_2487> values = new ArrayList<>(getCompoundList(stack, key));
        values.add(value.method_10553());
        setCompoundList(stack, key, values);
    }

    public static void setCompoundList(class_1799 stack, String key, List<class_2487> list) {
        updateTag(stack, tag -> {
            class_2499 listTag = new class_2499();

            for (class_2487 value : list) {
                listTag.add(value.method_10553());
            }

            tag.method_10566(key, listTag);
        });
    }

    private static void updateTag(class_1799 stack, Consumer<class_2487> modifier) {
        // Writes to a stack for which method_7960 is true are dropped silently, so setters give no
        // error.
        if (stack.method_7960()) {
            return;
        }

        class_2487 tag = stack.method_7948();
        modifier.accept(tag);
    }
}
