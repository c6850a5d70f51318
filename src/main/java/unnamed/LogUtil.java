/*
 * Keeps a debug flag taken from BuildConfig and a 127-character limit for a private truncate
 * helper. The log overloads accept from none to four arguments and return without doing anything,
 * and the private constructor prevents instantiation.
 */
package unnamed;

public final class LogUtil {

    private final static boolean DEBUG = BuildConfig.DEBUG;

    private final static int MAX_LENGTH = 127; // 最大字符长度


    private LogUtil() {}

    private static String truncate(String str) {
        if (str.length() > MAX_LENGTH)
            return str.substring(0, MAX_LENGTH - 1);
        return str;
    }

    public static void log() {
    }

    public static void log(String msg) {
    }

    public static void log(String msg1, Object msg2) {
    }

    public static void log(String msg1, Object msg2, Object msg3) {
    }

    public static void log(String msg1, Object msg2, Object msg3, Object msg4) {
    }

}
