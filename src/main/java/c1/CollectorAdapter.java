package c1;

import a1.s_2;
import a1.u_2;

public final class CollectorAdapter implements b1.i {
    public final u_2 delegate;

    public CollectorAdapter(s_2 channel) {
        this.delegate = channel;
    }

    @Override
    public final Object emit(Object value, e0.c continuation) {
        Object result = this.delegate.e(continuation, value);
        // A suspension is passed through unchanged. Any other result from the channel is replaced
        // by a0.j_2.a.
        return result == f0.a_2.COROUTINE_SUSPENDED ? result : a0.j_2.a;
    }
}
