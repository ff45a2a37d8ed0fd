// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package b1;

/** A flow collector. */
public interface i {
    Object emit(Object value, e0.c continuation);
}
