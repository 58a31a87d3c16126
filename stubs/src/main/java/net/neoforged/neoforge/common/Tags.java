// Stand-in for NeoForge's Tags: only the item tags that OcleLib checks.
package net.neoforged.neoforge.common;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {

    private Tags() {
    }

    public static final class Items {

        public static final TagKey<Item> TOOLS_SHIELD = tag("tools/shield");
        public static final TagKey<Item> TOOLS_TRIDENT = tag("tools/trident");
        public static final TagKey<Item> TOOLS_MACE = tag("tools/mace");
        public static final TagKey<Item> TOOLS_BOW = tag("tools/bow");
        public static final TagKey<Item> TOOLS_CROSSBOW = tag("tools/crossbow");
        public static final TagKey<Item> TOOLS_FISHING_ROD = tag("tools/fishing_rod");
        public static final TagKey<Item> RANGED_WEAPON_TOOLS = tag("tools/ranged_weapon");
        public static final TagKey<Item> MINING_TOOL_TOOLS = tag("tools/mining_tool");
        public static final TagKey<Item> MELEE_WEAPON_TOOLS = tag("tools/melee_weapon");

        private Items() {
        }

        private static TagKey<Item> tag(String path) {
            return TagKey.create(Identifier.fromNamespaceAndPath("c", path));
        }
    }
}
