/*
 * Checks that SequenceIterator walks a GeneratorSequence from its seed, applying the next function
 * until it returns null. After that, the iterator reports no more values and throws when next is
 * called.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class SequenceIteratorTest {
    private static List<Integer> values(GeneratorSequence<Integer> sequence) {
        List<Integer> values = new ArrayList<>();
        SequenceIterator<Integer> iterator = new SequenceIterator<>(sequence);
        while (iterator.hasNext()) {
            values.add(iterator.next());
        }
        // An exhausted iterator must keep returning false and throw NoSuchElementException on
        // next.
        assertFalse(iterator.hasNext());
        try {
            iterator.next();
            fail("a finished sequence gave a value");
        } catch (NoSuchElementException expected) {
        }
        return values;
    }

    @Test
    public void eachSequenceStartsFromItsOwnSeed() {
        // Starting from 1, the function doubles to 2, 4 and 8; at 8 it returns null, so 8 is the
        // last value.
        assertEquals(Arrays.asList(1, 2, 4, 8), values(new GeneratorSequence<>(() -> 1, v -> v < 8 ? v * 2 : null)));
        assertEquals(Arrays.asList(3, 6), values(new GeneratorSequence<>(() -> 3, v -> v < 6 ? v * 2 : null)));
        // A null seed gives an empty sequence.
        assertEquals(Arrays.asList(), values(new GeneratorSequence<Integer>(() -> null, v -> v + 1)));
    }
}
