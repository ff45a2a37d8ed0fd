package c1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ContextFactory extends Flow {
    /**
     * Yields a Flow built for the given context, capacity and overflow setting.
     */
    Flow create(CoroutineContext context, int capacity, BufferOverflow overflow);
}
