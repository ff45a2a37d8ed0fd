// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package g0;

/** A frame of a suspended call stack. */
public interface d {
    d getCallerFrame();
}
