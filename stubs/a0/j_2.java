// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package a0;

/** The one Unit value. */
public final class j_2 {
    public static final j_2 a = new j_2();
}
