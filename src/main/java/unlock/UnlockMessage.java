package unlock;

/**
 * Payload of REQUEST_UNLOCK: the code that the unlock result (a RequestState) carries back.
 */
public class UnlockMessage {
    public int requestCode;
}
