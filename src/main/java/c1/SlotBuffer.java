package c1;

import b1.e0_2;

/**
 * size and index are plain public fields with no bounds checks here, so callers must keep them
 * consistent with slots.
 */
abstract public class SlotBuffer {
    public e0_2[] slots;
    public int size;
    public int index;
}
