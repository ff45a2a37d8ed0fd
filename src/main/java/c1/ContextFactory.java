package c1;

public interface ContextFactory extends b1.h {
    /**
     * Yields a b1.h built for the given context, capacity and overflow setting.
     */
    b1.h create(e0.h context, int capacity, a1.a_2 overflow);
}
