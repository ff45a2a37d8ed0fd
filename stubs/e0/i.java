// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package e0;

import kotlin.jvm.functions.Function2;

/** The empty coroutine context: it holds no element. */
public final class i implements h {
    public static final i a = new i();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public f get(g key) {
        return null;
    }

    @Override
    public h minusKey(g key) {
        return this;
    }

    @Override
    public h plus(h other) {
        return other;
    }
}
