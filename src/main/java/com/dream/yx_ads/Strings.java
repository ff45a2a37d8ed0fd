package com.dream.yx_ads;

final class Strings {
    /**
     * The text followed by the number, as in "loadRewardVideoFail extra=3".
     */
    static String concat(int value, String text) {
        return text + value;
    }
}
