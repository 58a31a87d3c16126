/*
 * Static helpers that build stored attributes, map between registry ids and attribute holders, and
 * read a player's attribute value or its gap from the default; both reads give 0 when the player
 * lacks the attribute.
 */
package com.alritor.oclelib.util;

import com.alritor.oclelib.attribute.OcleStoredAttribute;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

public final class OcleAttributeHelper
{
    private OcleAttributeHelper()
    {
    }

    public static OcleStoredAttribute create(Holder<Attribute> attribute, double amount,
        AttributeModifier.Operation operation)
    {
        return OcleStoredAttribute.of(attribute, amount, operation);
    }

    public static Optional<Holder<Attribute>> resolve(Identifier id)
    {
        // The registry lookup gives a reference holder, which the map widens to the plain holder
        // type. An unregistered id gives an empty Optional, not an exception.
        return BuiltInRegistries.ATTRIBUTE.get(id).map(holder -> holder);
    }

    public static Identifier idOf(Holder<Attribute> attribute)
    {
        // Throws NoSuchElementException for a holder with no registry key, such as a direct
        // holder.
        return attribute.unwrapKey().map(key -> key.identifier()).orElseThrow();
    }

    public static double value(Player player, Holder<Attribute> attribute)
    {
        return player.getAttributes().hasAttribute(attribute) ? player.getAttributeValue(attribute) : 0.0D;
    }

    public static double bonus(Player player, Holder<Attribute> attribute)
    {
        if (!player.getAttributes().hasAttribute(attribute))
        {
            return 0.0D;
        }

        // Compared with the attribute's default, not the player's base value: a default of 4.0 and
        // a current value of 6.5 give 2.5, and reducing modifiers can make the result negative.
        return player.getAttributeValue(attribute) - attribute.value().getDefaultValue();
    }
}
