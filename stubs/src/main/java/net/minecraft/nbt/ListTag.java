// Stand-in for Minecraft's ListTag: its elements may be of any type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Optional;

public final class ListTag extends ArrayList<Tag> implements Tag {

    /**
     * Out-of-range indexes throw here; Minecraft's ListTag returns empty.
     */
    public Optional<String> getString(int index) {
        return get(index) instanceof StringTag tag ? Optional.of(tag.value()) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(int index) {
        return get(index) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
