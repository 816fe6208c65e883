package unnamed;

/**
 * One step of the round network over a shared CipherState.
 */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
