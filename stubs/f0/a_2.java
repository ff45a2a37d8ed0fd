// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package f0;

public enum a_2 {
    COROUTINE_SUSPENDED
}
