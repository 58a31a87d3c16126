/*
 * Immutable weighted random selector, built through Builder. The constructor copies the entries
 * and sums their weights once. pick and pickOptional draw a single value by walking cumulative
 * weights in indexFor. pickDistinct draws without replacement: it removes each chosen entry from a
 * working copy and subtracts its weight from the roll range.
 */
package com.alritor.oclelib.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public final class OcleWeightedPool<T> {

    private final List<Entry<T>> entries;
    /**
     * Sum of all entry weights. It is at least one per entry because Entry rejects weights below
     * one, and it is zero only when the pool is empty.
     */
    private final int totalWeight;

    private OcleWeightedPool(List<Entry<T>> entries) {
        this.entries = List.copyOf(entries);
        int total = 0;
        for (Entry<T> entry : this.entries) {
            total += entry.weight();
        }
        this.totalWeight = total;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }

    public int totalWeight() {
        return totalWeight;
    }

    public List<Entry<T>> entries() {
        return entries;
    }

    public T pick(RandomSource random) {
        return pickOptional(random)
                .orElseThrow(() -> new IllegalStateException("Cannot pick from an empty weighted pool"));
    }

    public Optional<T> pickOptional(RandomSource random) {
        // Checked first because nextInt needs a positive bound, which a total weight of zero would
        // not give.
        if (entries.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(entries.get(indexFor(entries, totalWeight, random)).value());
    }

    public List<T> pickDistinct(RandomSource random, int count) {
        // Working copy, so removals never touch the shared pool. The loop stops early when
        // candidates run out, so the result may hold fewer than count values.
        List<Entry<T>> candidates = new ArrayList<>(entries);
        int remainingWeight = totalWeight;
        List<T> picked = new ArrayList<>();

        while (picked.size() < count && !candidates.isEmpty()) {
            int index = indexFor(candidates, remainingWeight, random);
            Entry<T> entry = candidates.remove(index);
            remainingWeight -= entry.weight();
            picked.add(entry.value());
        }

        return picked;
    }

    private static <T> int indexFor(List<Entry<T>> entries, int totalWeight, RandomSource random) {
        // Example: weights 3, 1 and 2 give a roll in 0..5. The cursors 3, 4 and 6 map rolls 0-2 to
        // index 0, roll 3 to index 1, and rolls 4-5 to index 2.
        int roll = random.nextInt(totalWeight);
        int cursor = 0;
        for (int i = 0; i < entries.size(); i++) {
            cursor += entries.get(i).weight();
            if (roll < cursor) {
                return i;
            }
        }
        return entries.size() - 1;
    }

    public record Entry<T>(T value, int weight) {
        public Entry {
            Objects.requireNonNull(value, "value");
            if (weight <= 0) {
                throw new IllegalArgumentException("Weight must be greater than zero");
            }
        }
    }

    public static final class Builder<T> {
        private final List<Entry<T>> entries = new ArrayList<>();

        private Builder() {
        }

        public Builder<T> add(T value, int weight) {
            entries.add(new Entry<>(value, weight));
            return this;
        }

        public Builder<T> add(Entry<T> entry) {
            entries.add(entry);
            return this;
        }

        public OcleWeightedPool<T> build() {
            return new OcleWeightedPool<>(entries);
        }
    }
}
