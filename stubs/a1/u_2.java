// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package a1;

/** A channel that values are sent to. */
public interface u_2 {
    Object e(e0.c continuation, Object value);
}
