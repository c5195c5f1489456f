/*
 * String helpers for blank checks, tolerant integer parsing, splitting on a whole separator
 * string, and comparing dotted version strings. compareVersion builds on split and parseIntOrZero,
 * and split calls splitWithOptions with empty tokens kept.
 */
package app.util;

/**
 * 字符串相关的实用函数库
 */
public class StringUtils {
    /**
     * Returns a positive value when target is newer than test, a negative one when it is older,
     * and 0 when they are equal. A blank or null side is older than any non-blank one. Segments
     * compare as integers, with non-numeric ones counting as 0: "1.10" against "1.9" gives 10 − 9
     * = 1. When the shared segments match, the longer string is newer, so "1.2" against "1.2.0"
     * gives 2 − 3 = −1.
     */
    public static int compareVersion(String target, String test) {
        if ((target == null && test == null)
                || (isBlank(target) && isBlank(test))) {
            return 0;
        }
        if (test == null || isBlank(test)) {
            return 1;
        }
        if (target == null || isBlank(target)) {
            return -1;
        }
        String[] ret0 = split(target, ".");
        String[] ret1 = split(test, ".");
        int len = Math.min(ret0.length, ret1.length);
        for (int i = 0; i < len; i++) {
            int v0, v1;
            v0 = parseIntOrZero(ret0[i]);
            v1 = parseIntOrZero(ret1[i]);
            int compare = v0 - v1;
            if (compare != 0) {
                return compare;
            }
        }
        return ret0.length - ret1.length;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static int parseIntOrZero(String text) {
        return parseIntOrDefault(text, 0);
    }

    /**
     * Any parse failure, including null, surrounding spaces or overflow, returns defValue: " 7"
     * and "abc" both give the default.
     */
    public static int parseIntOrDefault(String text, int defValue) {
        int ret = defValue;
        try {
            ret = Integer.parseInt(text);
        } catch (Exception ignored) {
        }
        return ret;
    }

    public static String[] split(String text, String separators) {
        return splitWithOptions(text, separators, true);
    }

    /**
     * separatorChars is matched as one whole string, not as a set of characters, and blank input
     * gives an empty array. A first pass counts the tokens so the array has exactly the right
     * size, and a second pass fills it by the same rules. With preserveAllTokens, "1..2" gives
     * ["1", "", "2"] and "1.2." ends with "". Without it, empty tokens are dropped: "1..2" gives
     * ["1", "2"], and a trailing separator adds nothing.
     */
    public static String[] splitWithOptions(final String str, final String separatorChars, boolean preserveAllTokens) {
        if (isBlank(str)) {
            return new String[0];
        }
        if (separatorChars == null || separatorChars.length() == 0) {
            return new String[]{str};
        }
        final int len = str.length();

        // First pass: count the tokens
        int count = 0;
        int start = 0;
        int index = str.indexOf(separatorChars);
        while (index != -1 && index < len) {
            if (preserveAllTokens || start != index) {
                count++;
            }
            start = index + separatorChars.length();
            index = str.indexOf(separatorChars, start);
        }
        // The text after the last separator is one more token, unless empty tokens are being
        // dropped and that text is empty.
        int size = count + (!preserveAllTokens && start == len ? 0 : 1);
        String[] list = new String[size];

        // Second pass: fill in the tokens
        int pos = 0;
        start = 0;
        index = str.indexOf(separatorChars);
        while (index != -1 && index < len) {
            if (preserveAllTokens || start != index) {
                list[pos] = str.substring(start, index);
                pos++;
            }
            start = index + separatorChars.length();
            index = str.indexOf(separatorChars, start);
        }
        if (preserveAllTokens || start != len) {
            list[size - 1] = str.substring(start);
        }
        return list;
    }
}
