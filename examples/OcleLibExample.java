// The start: loads OcleLib as NeoForge does, then calls it as a dependent mod would, on the stand-in host.

import com.alritor.oclelib.OcleLib;
import com.alritor.oclelib.attribute.OcleAttributeStorage;
import com.alritor.oclelib.attribute.OcleStoredAttribute;
import com.alritor.oclelib.random.OcleWeightedPool;
import com.alritor.oclelib.ui.OcleTooltipEngine;
import com.alritor.oclelib.util.OcleAttributeHelper;
import com.alritor.oclelib.util.OcleItemFilter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.PercentageAttribute;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

public final class OcleLibExample {

    private static final String KEY = "example_attributes";

    private OcleLibExample() {
    }

    public static void main(String[] args) throws Exception {
        // NeoForge's part: the mod id in mods.toml names the @Mod class, which is constructed once.
        String modId = readModId();
        Mod mod = OcleLib.class.getAnnotation(Mod.class);
        if (mod == null || !mod.value().equals(modId)) {
            throw new IllegalStateException("No @Mod class for " + modId);
        }
        OcleLib.class.getDeclaredConstructor().newInstance();

        // A dependent mod's part: its registrations, then its calls into the library.
        Holder<Attribute> strength = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id("strength"),
                new RangedAttribute("attribute.example.strength", 20.0D, 0.0D, 1024.0D));
        Holder<Attribute> critChance = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id("crit_chance"),
                new PercentageAttribute("attribute.example.crit_chance", 0.0D, 0.0D, 1.0D));
        ItemStack sword = stack("ruby_sword", new Item());
        BuiltInRegistries.ITEM.bindTags(sword.getItem(), ItemTags.SWORDS);
        sword.set(DataComponents.MAX_DAMAGE, 500);
        ItemStack helmet = stack("ruby_helmet", new Item());
        helmet.set(DataComponents.MAX_DAMAGE, 200);
        helmet.set(DataComponents.EQUIPPABLE, new Equippable(EquipmentSlot.HEAD));
        ItemStack paxel = stack("ruby_paxel", new Item());
        ItemStack bow = stack("ruby_bow", new BowItem());

        OcleAttributeStorage.add(sword, KEY, OcleStoredAttribute.of(strength, 4.0D,
                AttributeModifier.Operation.ADD_VALUE));
        OcleAttributeStorage.add(sword, KEY, OcleAttributeHelper.create(critChance, 0.15D,
                AttributeModifier.Operation.ADD_VALUE));

        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(sword);
        OcleAttributeStorage.applyAll(event, event.getItemStack(), KEY, "example",
                OcleItemFilter.classify(event.getItemStack()).slotGroup());
        for (ItemAttributeModifiers.Entry entry : event.getModifiers()) {
            System.out.println("modifier " + entry.modifier().id() + " " + entry.modifier().amount() + " "
                    + entry.modifier().operation() + " in " + entry.slot().getSerializedName());
        }

        for (OcleStoredAttribute attribute : OcleAttributeStorage.get(sword, KEY)) {
            Component line = OcleTooltipEngine.formatStat(attribute.attribute().orElseThrow(),
                    attribute.amount(), attribute.isPercent());
            System.out.println("tooltip \"" + line.getString() + "\" in " + line.getStyle());
        }
        Component loss = OcleTooltipEngine.formatStat("stat.example.speed", -0.25D, true);
        System.out.println("tooltip \"" + loss.getString() + "\" in " + loss.getStyle());

        OcleWeightedPool<String> loot = OcleWeightedPool.<String>builder()
                .add("common", 6).add("rare", 3).add("epic", 1).build();
        RandomSource random = RandomSource.create(42L);
        System.out.println("loot pick " + loot.pick(random) + ", two distinct " + loot.pickDistinct(random, 2));

        for (ItemStack stack : List.of(sword, helmet, paxel, bow, ItemStack.EMPTY)) {
            String name = stack.isEmpty() ? "empty stack" : OcleItemFilter.getItemId(stack);
            System.out.println("classify " + name + " -> " + OcleItemFilter.classify(stack));
        }

        Player player = new Player();
        player.getAttributes().setBaseValue(strength, 24.0D);
        System.out.println("player strength " + OcleAttributeHelper.value(player, strength)
                + ", bonus " + OcleAttributeHelper.bonus(player, strength)
                + "; crit chance " + OcleAttributeHelper.value(player, critChance));
    }

    private static String readModId() throws IOException {
        try (InputStream in = OcleLibExample.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            Matcher matcher = Pattern.compile("(?m)^modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("No modId in neoforge.mods.toml");
            }
            return matcher.group(1);
        }
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("example", path);
    }

    private static ItemStack stack(String path, Item item) {
        return new ItemStack(Registry.register(BuiltInRegistries.ITEM, id(path), item));
    }
}
