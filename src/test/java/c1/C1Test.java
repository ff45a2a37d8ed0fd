package c1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class C1Test {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void collectorAdapterPassesOnlyASuspensionThrough() {
        Object[] answer = {f0.a_2.COROUTINE_SUSPENDED};
        CollectorAdapter collector = new CollectorAdapter((continuation, value) -> {
            this.seen.add(value);
            return answer[0];
        });
        assertSame(f0.a_2.COROUTINE_SUSPENDED, collector.emit("a", EmptyContinuation.INSTANCE));
        answer[0] = "sent";
        assertSame(a0.j_2.a, collector.emit("b", EmptyContinuation.INSTANCE));
        assertEquals(List.of("a", "b"), this.seen);
    }

    @Test
    public void continuationWrapperReportsOnlyAFrameAndResumesItsDelegate() {
        class Frame implements e0.c, g0.d {
            public e0.h getContext() {
                return e0.i.a;
            }

            public void resumeWith(Object result) {
                seen.add(result);
            }

            public g0.d getCallerFrame() {
                return null;
            }
        }
        Frame frame = new Frame();
        ContinuationWrapper wrapper = new ContinuationWrapper(frame, e0.i.a);
        assertSame(frame, wrapper.getCallerFrame());
        wrapper.resumeWith("result");
        assertEquals(List.of("result"), this.seen);
        assertNull(new ContinuationWrapper(EmptyContinuation.INSTANCE, e0.i.a).getCallerFrame());
    }

    @Test
    public void flowAbortExceptionKeepsItsOwnerAndNoStackTrace() {
        CollectorAdapter owner = new CollectorAdapter((continuation, value) -> value);
        FlowAbortException abort = new FlowAbortException(owner);
        assertSame(owner, abort.owner);
        assertEquals(0, abort.getStackTrace().length);
    }

    @Test
    public void exceptionContextHandsEveryCallToTheWrappedContext() {
        ExceptionContext context = new ExceptionContext(e0.i.a, new IllegalStateException());
        ExceptionContext other = new ExceptionContext(e0.i.a, null);
        assertEquals("initial", context.fold("initial", null));
        assertNull(context.get(null));
        assertSame(e0.i.a, context.minusKey(null));
        assertSame(other, context.plus(other));
    }
}
