package c1;

import kotlin.jvm.functions.Function2;

/**
 * Every lookup, fold and combination goes to the wrapped context, so the stored exception never
 * changes what the context contains.
 */
public final class ExceptionContext implements e0.h {
    public final e0.h context;
    public final Throwable exception;

    public ExceptionContext(e0.h context, Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final e0.f get(e0.g key) {
        return this.context.get(key);
    }

    @Override
    public final e0.h minusKey(e0.g key) {
        return this.context.minusKey(key);
    }

    @Override
    public final e0.h plus(e0.h other) {
        return this.context.plus(other);
    }
}
