/*
 * Runs one reflective harness over all five networks: random longs fill every CipherState field,
 * one run must leave both buffers as they were, and then each of four chosen bits is replayed
 * alone to see whether it matches the full run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/**
 * The five round networks are bitwise: each bit position of the state words is a lane of its own,
 * and the byte arrays are neither read nor written.
 */
public class RoundNetworkTest {

    interface Factory {
        BlockTransform create(CipherState state);
    }

    static final List<Factory> NETWORKS = new ArrayList<Factory>();

    static {
        NETWORKS.add(new Factory() { public BlockTransform create(CipherState s) { return new BitSliceRound(s); } });
        NETWORKS.add(new Factory() { public BlockTransform create(CipherState s) { return new BitslicedTransform(s); } });
        NETWORKS.add(new Factory() { public BlockTransform create(CipherState s) { return new RoundFunction(s); } });
        NETWORKS.add(new Factory() { public BlockTransform create(CipherState s) { return new RoundTransform(s); } });
        NETWORKS.add(new Factory() { public BlockTransform create(CipherState s) { return new StatePermutation(s); } });
    }

    /**
     * Every declared CipherState field is made accessible and treated as a state word; setLong
     * throws IllegalArgumentException for any field that cannot take a long.
     */
    static Field[] words() {
        Field[] fields = CipherState.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
        }
        return fields;
    }

    @Test
    public void eachBitPositionIsAnIndependentLaneAndTheBytesAreUntouched() throws Exception {
        Field[] words = words();
        // A fixed seed makes any failure repeat on the next run.
        Random random = new Random(7);
        for (Factory network : NETWORKS) {
            CipherState state = new CipherState();
            for (Field word : words) {
                word.setLong(state, random.nextLong());
            }
            // process changes state in place, so the starting words are copied out first for the
            // per-bit runs.
            CipherState start = new CipherState();
            for (Field word : words) {
                word.setLong(start, word.getLong(state));
            }
            // Random bytes, cloned before the run, make any write to either buffer show up in the
            // comparison.
            byte[] input = new byte[16];
            byte[] output = new byte[16];
            random.nextBytes(input);
            random.nextBytes(output);
            byte[] inputBefore = input.clone();
            byte[] outputBefore = output.clone();

            network.create(state).process(input, output);

            assertArrayEquals(inputBefore, input);
            assertArrayEquals(outputBefore, output);
            // Bits 0 and 63 are the word edges, where a shift or rotation that carries between
            // lanes would show up.
            for (int bit : new int[]{0, 13, 41, 63}) {
                CipherState lane = new CipherState();
                for (Field word : words) {
                    word.setLong(lane, spread(word.getLong(start), bit));
                }
                // For a bitwise network, words that are all ones or all zeros must come out as
                // that same bit of the full run's result, spread over all 64 bits.
                network.create(lane).process(input, output);
                for (Field word : words) {
                    assertEquals(network.create(lane).getClass().getSimpleName() + "." + word.getName() + " bit " + bit,
                            spread(word.getLong(state), bit), word.getLong(lane));
                }
            }
        }
    }

    /** The bit at position bit of value, spread over all 64 bits. */
    static long spread(long value, int bit) {
        // Example: value 4 at bit 2 gives (4 >>> 2) & 1 = 1, so -1L, while at bit 0 it gives 0L.
        return ((value >>> bit) & 1L) == 0 ? 0L : -1L;
    }
}
