package http;

/** Timeouts of the HTTP client, in seconds. */
public class LayoutConstants {
    public static long connectTimeout() {
        return 15;
    }

    public static long readTimeout() {
        return 30;
    }
}
