// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {

    public static final TagKey<Item> SPEARS = create("spears");
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> SHOVELS = create("shovels");
    public static final TagKey<Item> HOES = create("hoes");
    public static final TagKey<Item> MINING_ENCHANTABLE = create("enchantable/mining");

    private ItemTags() {
    }

    private static TagKey<Item> create(String path) {
        return TagKey.create(Identifier.fromNamespaceAndPath("minecraft", path));
    }
}
