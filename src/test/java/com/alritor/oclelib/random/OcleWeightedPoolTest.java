package com.alritor.oclelib.random;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.Test;

class OcleWeightedPoolTest {

    private static final OcleWeightedPool<String> POOL = OcleWeightedPool.<String>builder()
            .add("a", 3).add("b", 1).add("c", 2).build();

    /** Answers pairs of (the bound expected, the roll). */
    private static RandomSource rolls(int... boundsAndRolls) {
        int[] next = {0};
        return bound -> {
            assertEquals(boundsAndRolls[next[0]++], bound);
            return boundsAndRolls[next[0]++];
        };
    }

    @Test
    void picksByWeight() {
        // Weights 3, 1, 2: rolls 0-2 pick a, roll 3 picks b, rolls 4-5 pick c.
        RandomSource random = rolls(6, 2, 6, 3, 6, 4);
        assertEquals("a", POOL.pick(random));
        assertEquals("b", POOL.pick(random));
        assertEquals(Optional.of("c"), POOL.pickOptional(random));
    }

    @Test
    void pickDistinctRollsOverWhatIsLeftAndStopsWhenItRunsOut() {
        // Once a is taken, b and c weigh 3 in all: roll 2 lands on c.
        assertEquals(List.of("a", "c", "b"), POOL.pickDistinct(rolls(6, 0, 3, 2, 1, 0), 5));
        assertEquals(List.of(), POOL.pickDistinct(rolls(), 0));
    }

    @Test
    void emptyPoolsAndNonPositiveWeights() {
        OcleWeightedPool<String> empty = OcleWeightedPool.<String>builder().build();
        assertThrows(IllegalStateException.class, () -> empty.pick(rolls()));
        assertEquals(Optional.empty(), empty.pickOptional(rolls()));
        assertThrows(IllegalArgumentException.class, () -> OcleWeightedPool.builder().add("x", 0));
    }
}
