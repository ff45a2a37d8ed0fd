/*
 * Abstract base holding an array of shared-flow slots plus size and index fields for subclasses.
 */
package c1;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

abstract public class SlotBuffer {
    public AbstractSharedFlowSlot[] slots;
    public int size;
    public int index;
}
