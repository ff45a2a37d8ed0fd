// Stand-in for a minified Kotlin runtime type that c1 names: only the members c1 calls or overrides.
package b1;

/** One slot of a SlotBuffer. */
public class e0_2 {
}
