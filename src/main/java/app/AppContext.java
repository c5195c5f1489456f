package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The application context for code that has none at hand, and the activity in front. Set once by
 * the application (init); the activity is tracked through the application's lifecycle callbacks.
 */
public class AppContext {
    private static Context context;
    private static Activity activity;

    public static void init(Application app) {
        context = app.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { activity = a; }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { activity = a; }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { if (activity == a) activity = null; }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }

    // Other names the callers use.
    public static Context get() { return context; }
    public static Context getAppContext() { return context; }
}
