// Stand-in for the code protector's loader. This build has no protected native library and the
// classes have no static state, so the moved static initialisers have nothing to run.
package npdcc0.hidden;

public final class Hidden0 {
    public static void special_clinit_0_230(Class<?> type) {
    }

    public static void special_clinit_1_100(Class<?> type) {
    }

    public static void special_clinit_2_280(Class<?> type) {
    }

    public static void special_clinit_3_120(Class<?> type) {
    }
}
