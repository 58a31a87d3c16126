// Stand-in for Minecraft's Registry: ids to holders and back, and tags bound as a tag file would.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {

    private final Map<Identifier, Holder.Reference<T>> byId = new HashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.unwrapKey().orElseThrow().identifier();
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(new ResourceKey<>(id), value);
        // A second registration of the same id silently overwrites the first here, whereas
        // Minecraft's registry rejects a duplicate key.
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return holder;
    }

    @SafeVarargs
    public final void bindTags(T value, TagKey<T>... tags) {
        for (TagKey<T> tag : tags) {
            byValue.get(value).bindTag(tag);
        }
    }
}
