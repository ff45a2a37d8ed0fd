package unnamed;

public final class e {
    /**
     * The text followed by the number, as in "loadRewardVideoFail extra=3".
     */
    public static String c(int value, String text) {
        return text + value;
    }
}
