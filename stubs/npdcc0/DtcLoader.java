// Stand-in for the code protector's loader. This build has no protected native library and the
// classes have their bodies in Java, so there is nothing to bind.
package npdcc0;

public final class DtcLoader {
    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
