package http;

/** Result of a request: the body parsed into the response type (null without one) and its text. */
public interface ResponseCallback {
    void onError(String msg, int code);

    <T> void onSuccess(T data, String raw);
}
