// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package e0;

import kotlin.jvm.functions.Function2;

/** A coroutine context. */
public interface h {
    Object fold(Object initial, Function2 operation);

    f get(g key);

    h minusKey(g key);

    h plus(h other);
}
