package app.message;

/**
 * An event: its type and payload.
 */
public class MessageData {

    public final int what;
    public final Object obj;

    public MessageData(int what) {
        this(what, null);
    }

    public MessageData(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
