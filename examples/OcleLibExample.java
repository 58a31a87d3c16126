// The start: loads OcleLib as NeoForge does, then calls it as a dependent mod would, on the stand-in host.

import com.alritor.oclelib.OcleLib;
import com.alritor.oclelib.attribute.OcleAttributeStorage;
import com.alritor.oclelib.attribute.OcleStoredAttribute;
import com.alritor.oclelib.random.OcleWeightedPool;
import com.alritor.oclelib.ui.OcleTooltipEngine;
import com.alritor.oclelib.util.OcleAttributeHelper;
import com.alritor.oclelib.util.OcleItemFilter;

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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.PercentageAttribute;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

/**
 * main plays the mod loader first, then a mod that depends on OcleLib, and prints each result.
 */
public final class OcleLibExample {

    private OcleLibExample() {
    }

    public static void main(String[] args) throws Exception {
        // NeoForge's part: the modId in mods.toml must name the @Mod class, which is then constructed once.
        byte[] toml = OcleLibExample.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes();
        // The greedy .+ runs to the last quote on its line, so the group holds only the bare id
        // when nothing quoted follows it on that line.
        Matcher modId = Pattern.compile("modId=\"(.+)\"").matcher(new String(toml, StandardCharsets.UTF_8));
        // A missing modId line, or one that differs from the @Mod value, stops the run before the
        // mod class is built.
        if (!modId.find() || !modId.group(1).equals(OcleLib.class.getAnnotation(Mod.class).value())) {
            throw new IllegalStateException("No @Mod class for the modId in neoforge.mods.toml");
        }
        OcleLib.class.getDeclaredConstructor().newInstance();

        // A dependent mod's part: its registrations, then its calls into the library.
        Holder<Attribute> strength = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id("strength"),
                new RangedAttribute("attribute.example.strength", 20.0D, 0.0D, 1024.0D));
        // The range is 0 to 1, so the -0.05 stored below shows as -5% in its tooltip line, just as
        // 0.15 shows as +15% in the tooltip test.
        Holder<Attribute> crit = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id("crit_chance"),
                new PercentageAttribute("attribute.example.crit_chance", 0.0D, 0.0D, 1.0D));
        ItemStack sword = stack("ruby_sword", new Item());
        // The sword tag alone makes classify report SWORD, and that kind's slot group is passed to
        // applyAll below.
        BuiltInRegistries.ITEM.bindTags(sword.getItem(), ItemTags.SWORDS);
        sword.set(DataComponents.MAX_DAMAGE, 500);

        // Entries are appended under the custom-data key example, and get returns them in this
        // order.
        OcleAttributeStorage.add(sword, "example", OcleStoredAttribute.of(strength, 4.0D, Operation.ADD_VALUE));
        OcleAttributeStorage.add(sword, "example", OcleStoredAttribute.of(crit, -0.05D, Operation.ADD_VALUE));
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(sword);
        // The first example is the storage key and the second is the namespace of the modifier
        // ids, which look like mymod:mainhand/test/armor in the storage test. One modifier is
        // added per registered attribute and slot.
        OcleAttributeStorage.applyAll(event, event.getItemStack(), "example", "example",
                OcleItemFilter.classify(event.getItemStack()).slotGroup());
        event.getModifiers().forEach(entry -> System.out.println("modifier " + entry.modifier()));

        for (OcleStoredAttribute attribute : OcleAttributeStorage.get(sword, "example")) {
            // attribute() is empty for an unregistered id, as in the storage test; both attributes
            // here are registered.
            Component line = OcleTooltipEngine.formatStat(attribute.attribute().orElseThrow(),
                    attribute.amount(), attribute.isPercent());
            System.out.println("tooltip \"" + line.getString() + "\" in " + line.getStyle());
        }

        // Weights 6, 3 and 1 total 10, so rolls 0-5 give common, 6-8 give rare and 9 gives epic.
        // pickDistinct then rolls over the weight that is left, which is 4 once common has been
        // taken.
        OcleWeightedPool<String> loot = OcleWeightedPool.<String>builder()
                .add("common", 6).add("rare", 3).add("epic", 1).build();
        RandomSource random = RandomSource.create(42L);
        System.out.println("loot " + loot.pick(random) + ", then two distinct " + loot.pickDistinct(random, 2));

        for (ItemStack stack : List.of(sword, stack("ruby_paxel", new Item()), stack("ruby_bow", new BowItem()))) {
            System.out.println(OcleItemFilter.getItemId(stack) + " is " + OcleItemFilter.classify(stack));
        }

        Player player = new Player();
        // Against the default of 20, this reads as value 24 and bonus 4. The sword is never
        // equipped, so its modifiers play no part.
        player.getAttributes().setBaseValue(strength, 24.0D);
        System.out.println("player strength " + OcleAttributeHelper.value(player, strength)
                + ", bonus " + OcleAttributeHelper.bonus(player, strength));
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("example", path);
    }

    private static ItemStack stack(String path, Item item) {
        // Registering the item first gives it the id that getItemId and classify read.
        return new ItemStack(Registry.register(BuiltInRegistries.ITEM, id(path), item));
    }
}
