// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package a1;

/** How a full buffer behaves. */
public enum a_2 {
}
