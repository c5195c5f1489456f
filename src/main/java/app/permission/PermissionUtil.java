/*
 * Checks and requests Android runtime permissions grouped by feature, limiting how often each
 * group is asked for. requestFor maps a group to its permission list and consults
 * isRecentlyRequested, which reads and updates a per-group timestamp in PrefUtil. It then either
 * asks the current activity for the missing permissions or just reports whether they are held.
 * Below Android M every check reports granted. A true result means all permissions were already
 * held; false after a request means the answer arrives later through the activity's permission
 * callback.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.AppContext;
import app.common.PrefUtil;

/**
 * The permission util.
 */
public class PermissionUtil {

    /**
     * Returns false on the first permission that is not granted. An empty list, an API level below
     * M, or any exception during the check all give true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    public static String[] startupPermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    public static String[] storagePermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    public static String[] statePermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE
        };
    }

    public static String[] locationPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    public static String[] cameraPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    public static String[] micPermissions() {
        return new String[]{
                Manifest.permission.RECORD_AUDIO
        };
    }

    public static String[] cameraMicPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
    }

    /**
     * Each group maps to a preference key in requestTimeKey and a permission array in
     * permissionsFor. A new constant missing from permissionsFor makes requestFor return false,
     * and one missing from requestTimeKey is never throttled.
     */
    public enum PermissionGroup {
        Startup, State, Location, Storage, Camera, Mic, CameraMic
    }

    // The min time to request the permission again.
    public static final HashMap<String, Long> lastRequestTimes
            = new HashMap<String, Long>();

    /**
     * Returns null for null or an unmapped group, which makes isRecentlyRequested report false for
     * it every time.
     */
    public static String requestTimeKey(PermissionGroup group) {
        if (group == PermissionGroup.Startup) {
            return "permission_request_startup_time";
        } else if (group == PermissionGroup.Storage) {
            return "permission_request_storage_time";
        } else if (group == PermissionGroup.Camera) {
            return "permission_request_camera_time";
        } else if (group == PermissionGroup.Mic) {
            return "permission_request_mic_time";
        } else if (group == PermissionGroup.State) {
            return "permission_request_state_time";
        } else if (group == PermissionGroup.CameraMic) {
            return "permission_request_camera_mic_time";
        } else if (group == PermissionGroup.Location) {
            return "permission_request_location_time";
        }
        return null;
    }

    public static String[] permissionsFor(PermissionGroup group) {
        if (group == PermissionGroup.Startup) {
            return startupPermissions();
        } else if (group == PermissionGroup.Storage) {
            return storagePermissions();
        } else if (group == PermissionGroup.State) {
            return statePermissions();
        } else if (group == PermissionGroup.Location) {
            return locationPermissions();
        } else if (group == PermissionGroup.Camera) {
            return cameraPermissions();
        } else if (group == PermissionGroup.Mic) {
            return micPermissions();
        } else if (group == PermissionGroup.CameraMic) {
            return cameraMicPermissions();
        }
        return null;
    }

    /**
     * Has side effects: a missing or expired timestamp is replaced by the current time, so calling
     * this counts as a new request. Without an entry in lastRequestTimes the interval is 7 days,
     * or 604,800,000 ms. Times come from SystemClock.uptimeMillis, which counts from boot, so
     * Math.abs compares the distance even when now is below the stored value.
     */
    public static boolean isRecentlyRequested(PermissionGroup group) {
        boolean recently = false;
        String key = requestTimeKey(group);
        if (key == null) {
            return recently;
        }

        Long duration = lastRequestTimes.get(key);
        if (duration == null) {
            duration = 7 * 24 * 60 * 60 * 1000L;
        }
        long lastTime = PrefUtil.getLong(key);
        long now = SystemClock.uptimeMillis();
        // No stored time, so record now and report not recent; the first call lets the request go
        // ahead.
        if (lastTime <= 0) {
            PrefUtil.putLong(key, now);
        } else {
            if (Math.abs(now - lastTime) < duration) {
                recently = true;
            } else {
                PrefUtil.putLong(key, now);
            }
        }
        return recently;
    }

    /**
     * Request the permissions of the group.
     *
     * @param group           The group.
     * @param requestCode     The requestCode.
     * @param ignoreRecentlyJ If true ignore the recently request time duration hardly.
     * @return false if not has permission
     */
    public static boolean requestFor(PermissionGroup group, int requestCode, boolean ignoreRecentlyJ) {
        String[] permissions = permissionsFor(group);
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        Activity activity = AppContext.getActivity();
        // Without an activity, or when the group was asked for recently and the call is not
        // forced, no dialog is shown and the current grant state is returned instead.
        if (activity != null && (ignoreRecentlyJ || !isRecentlyRequested(group))) {
            // A forced request skips isRecentlyRequested through short-circuit evaluation, so the
            // timestamp is written here to start a new waiting period.
            if (ignoreRecentlyJ) {
                String key = requestTimeKey(group);
                if (key != null) {
                    PrefUtil.putLong(key, SystemClock.uptimeMillis());
                }
            }
            return requestPermissions(activity, requestCode, permissions);
        }
        return hasPermissions(AppContext.getContext(), permissions);
    }

    /**
     * Request the startup permissions.
     *
     * @param requestCode The requestCode.
     * @param force       If true ignore the recently request time duration hardly.
     * @return false if not has permission
     */
    public static boolean requestStartup(int requestCode, boolean force) {
        return requestFor(PermissionGroup.Startup, requestCode, force);
    }

    /**
     * Request the write external storage permissions.
     *
     * @param requestCode The requestCode.
     * @param force       If true ignore the recently request time duration hardly.
     * @return false if not has permission
     */
    public static boolean requestStorage(int requestCode, boolean force) {
        return requestFor(PermissionGroup.Storage, requestCode, force);
    }

    /**
     * Asks only for the permissions not yet granted. Returns false once a request is sent, even if
     * sending it throws. Returns true when nothing is missing, the API level is below M,
     * permissions is null, or the check throws.
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        if (permissions == null) {
            return true;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> requestList = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestList.add(permission);
                    }
                }

                if (!requestList.isEmpty()) {
                    String[] array = new String[requestList.size()];
                    requestList.toArray(array);
                    try {
                        ActivityCompat.requestPermissions(activity, array, requestCode);
                    } catch (Exception e) {
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }
}
