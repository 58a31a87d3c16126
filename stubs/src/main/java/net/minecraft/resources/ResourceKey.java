// Stand-in for Minecraft's ResourceKey: just the entry's id.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}
