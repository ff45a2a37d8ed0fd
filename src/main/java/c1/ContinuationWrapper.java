package c1;

public final class ContinuationWrapper implements e0.c, g0.d {
    public final e0.c delegate;
    public final e0.h context;

    public ContinuationWrapper(e0.c delegate, e0.h context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final g0.d getCallerFrame() {
        e0.c current = this.delegate;
        if (current instanceof g0.d) {
            return (g0.d) current;
        }
        return null;
    }

    @Override
    public final e0.h getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
