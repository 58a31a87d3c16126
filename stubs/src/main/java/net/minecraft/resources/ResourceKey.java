// Stand-in for Minecraft's ResourceKey: just the registry id of an entry.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}
