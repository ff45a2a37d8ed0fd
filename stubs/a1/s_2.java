// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package a1;

public interface s_2 extends u_2 {
}
