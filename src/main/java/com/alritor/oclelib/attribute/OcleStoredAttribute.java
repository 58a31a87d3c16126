/*
 * Immutable description of one attribute bonus, kept by registry id, with one codec for stored
 * data and one for network buffers. The of method turns a registered attribute holder into an
 * entry, and attribute resolves the id back when it is used. apply builds an AttributeModifier
 * whose id comes from the mod id, the slot and the attribute id, then adds it to an
 * ItemAttributeModifierEvent.
 */
package com.alritor.oclelib.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.neoforge.common.PercentageAttribute;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

public record OcleStoredAttribute(
        Identifier attributeId,
        double amount,
        AttributeModifier.Operation operation) {

    /**
     * The operation may be missing from stored data and then reads as ADD_VALUE, so plain
     * attribute and amount pairs still decode.
     */
    public static final Codec<OcleStoredAttribute> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Identifier.CODEC.fieldOf("attribute")
                    .forGetter(OcleStoredAttribute::attributeId),
            Codec.DOUBLE.fieldOf("amount")
                    .forGetter(OcleStoredAttribute::amount),
            AttributeModifier.Operation.CODEC
                    .optionalFieldOf("operation", AttributeModifier.Operation.ADD_VALUE)
                    .forGetter(OcleStoredAttribute::operation)
    ).apply(inst, OcleStoredAttribute::new));

    /**
     * Fields go over the wire in this order: attribute id, amount, operation.
     */
    public static final StreamCodec<ByteBuf, OcleStoredAttribute> STREAM_CODEC = StreamCodec.composite(
            Identifier.STREAM_CODEC, OcleStoredAttribute::attributeId,
            ByteBufCodecs.DOUBLE, OcleStoredAttribute::amount,
            AttributeModifier.Operation.STREAM_CODEC, OcleStoredAttribute::operation,
            OcleStoredAttribute::new
    );

    public OcleStoredAttribute {
        Objects.requireNonNull(attributeId, "attributeId");
        Objects.requireNonNull(operation, "operation");
    }

    public static OcleStoredAttribute of(
            Holder<Attribute> attr, double amount,
            AttributeModifier.Operation operation) {
        // Only a holder with a registry key can be stored; a direct holder with no key throws
        // IllegalArgumentException.
        return new OcleStoredAttribute(
                attr.unwrapKey().map(key -> key.identifier())
                        .orElseThrow(() -> new IllegalArgumentException("Attribute is not registered")),
                amount,
                operation
        );
    }

    public Optional<Holder<Attribute>> attribute() {
        // Empty when no attribute is registered under the id; the map only widens the reference
        // type to Holder.
        return BuiltInRegistries.ATTRIBUTE.get(attributeId)
                .map(holder -> holder);
    }

    public OcleStoredAttribute withAmount(double amount) {
        return new OcleStoredAttribute(attributeId, amount, operation);
    }

    public boolean isPercent() {
        // Multiplying operations always show as percentages. ADD_VALUE shows as one only for a
        // PercentageAttribute, and an id that cannot be resolved counts as not percent.
        if (operation != AttributeModifier.Operation.ADD_VALUE) {
            return true;
        }
        return attribute()
                .map(a -> a.value() instanceof PercentageAttribute)
                .orElse(false);
    }

    public Identifier modifierId(String modId, EquipmentSlotGroup slot) {
        // Example: mod id "mymod", slot MAINHAND and attribute "minecraft:attack_damage" give
        // "mymod:mainhand/minecraft/attack_damage". Keeping the slot in the path gives each slot
        // its own id for the same attribute.
        return Identifier.fromNamespaceAndPath(
                modId,
                slot.getSerializedName() + "/"
                + attributeId.getNamespace() + "/"
                + attributeId.getPath()
        );
    }

    public AttributeModifier toModifier(Identifier id) {
        return new AttributeModifier(id, amount, operation);
    }

    public boolean apply(
            ItemAttributeModifierEvent event,
            String modId, EquipmentSlotGroup slot) {
        Optional<Holder<Attribute>> holder = attribute();
        // An unknown attribute adds nothing and reports false, which applyAll ignores.
        if (holder.isEmpty()) {
            return false;
        }
        event.addModifier(
                holder.get(),
                toModifier(modifierId(modId, slot)),
                slot
        );
        return true;
    }
}
