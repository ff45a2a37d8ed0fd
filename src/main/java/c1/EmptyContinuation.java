package c1;

/**
 * Shared instance whose resumeWith discards every result it is given.
 */
public final class EmptyContinuation implements e0.c {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final e0.h getContext() {
        return e0.i.a;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
