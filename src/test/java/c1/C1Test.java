/*
 * Unit tests for four coroutine helpers of package c1, each checked against real
 * kotlinx.coroutines objects. One test runs a collector adapter against a producer channel, one
 * chains two continuation wrappers, one builds an abort exception and one queries an exception
 * context that wraps a dispatcher. The tests share only the seen list, and only the wrapper test
 * fills it.
 */
package c1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class C1Test {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void collectorAdapterSendsToItsChannelAndPassesASuspensionThrough() {
        ProducerScope[] scope = new ProducerScope[1];
        // With the unconfined dispatcher the producer block runs at once inside produce, so
        // scope[0] is set before the adapter is built. Returning COROUTINE_SUSPENDED without
        // resuming keeps the producer open, with a buffer of one.
        ReceiveChannel<Object> values = ProduceKt.produce(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), 1,
                (producer, continuation) -> {
                    scope[0] = (ProducerScope) producer;
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                });
        CollectorAdapter collector = new CollectorAdapter(scope[0]);
        assertSame(Unit.INSTANCE, collector.emit("a", EmptyContinuation.INSTANCE));
        // "a" filled the one-slot buffer, so sending "b" suspends and emit passes the suspension
        // marker through instead of Unit.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, collector.emit("b", EmptyContinuation.INSTANCE));
        assertEquals("a", values.receive(EmptyContinuation.INSTANCE));
    }

    @Test
    public void continuationWrapperReportsOnlyAFrameAndResumesItsDelegate() {
        Continuation recorder = new Continuation() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                seen.add(result);
            }
        };
        ContinuationWrapper frame = new ContinuationWrapper(recorder, EmptyCoroutineContext.INSTANCE);
        // wrapper delegates to frame, which delegates to the plain recorder, giving a two-level
        // chain.
        ContinuationWrapper wrapper = new ContinuationWrapper(frame, EmptyCoroutineContext.INSTANCE);
        assertSame(frame, wrapper.getCallerFrame());
        assertNull(frame.getCallerFrame());
        wrapper.resumeWith("result");
        assertEquals(List.of("result"), this.seen);
    }

    @Test
    public void flowAbortExceptionKeepsItsOwnerAndNoStackTrace() {
        CollectorAdapter owner = new CollectorAdapter(null);
        FlowAbortException abort = new FlowAbortException(owner);
        assertSame(owner, abort.owner);
        assertEquals(0, abort.getStackTrace().length);
    }

    @Test
    public void exceptionContextHandsEveryCallToTheWrappedContext() {
        CoroutineContext wrapped = Dispatchers.getUnconfined();
        ExceptionContext context = new ExceptionContext(wrapped, new IllegalStateException());
        // Folding with an operation that keeps only the latest element gives just [wrapped], the
        // single element of the unconfined dispatcher.
        assertEquals(List.of(wrapped), context.fold(List.of(), (list, element) -> List.of(element)));
        assertSame(wrapped, context.get(ContinuationInterceptor.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(ContinuationInterceptor.Key));
        assertSame(wrapped, context.plus(EmptyCoroutineContext.INSTANCE));
    }
}
