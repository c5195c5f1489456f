package app.permission;

/**
 * The permission result.
 */
public class PermissionResult {

    /**
     * Pairs a status code with the per-permission grant results array.
     */
    public int status;
    public int[] grantResults;
}
