// Stand-in for Minecraft's ItemStack: an item and its data components, no count.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

@SuppressWarnings("unchecked")
public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(new Item());

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Only EMPTY counts as empty here, whereas Minecraft also treats air or a count of zero or
     * less as empty.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(TagKey<Item> tag) {
        // Tags are bound to the item's registry holder.
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        return id != null && BuiltInRegistries.ITEM.get(id).map(holder -> holder.is(tag)).orElse(false);
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> T set(DataComponentType<T> type, T value) {
        return (T) components.put(type, value);
    }

    public <T> T remove(DataComponentType<T> type) {
        return (T) components.remove(type);
    }

    /**
     * Minecraft also requires DAMAGE to be present and UNBREAKABLE to be absent.
     */
    public boolean isDamageableItem() {
        return has(DataComponents.MAX_DAMAGE);
    }
}
