// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package e0;

/** An element of a coroutine context. */
public interface f {
}
