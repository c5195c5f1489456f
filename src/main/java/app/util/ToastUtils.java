package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * One toast is reused, so new text replaces the current toast instead of queuing another.
     */
    public static Toast toast;

    public static Toast getToast() {
        return toast;
    }

    public static void showResource(int resId) {
        showResourceIn(app.AppContext.getContext(), resId, Toast.LENGTH_LONG);
    }

    public static void showResourceIn(Context context, int resId, int duration) {
        showTextIn(context, context.getResources().getString(resId), duration);
    }

    /**
     * Text, duration and gravity are set and show() is called on the UI thread (type 2), which
     * is the only thread that reads or writes the shared toast.
     */
    public static void showTextIn(final Context context, final String text, final int duration) {
        ThreadUtils.postOnThread(2, new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(context, text, duration);
                } else {
                    toast.setText(text);
                    toast.setDuration(duration);
                }
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                getToast().show();
            }
        });
    }

    public static void showText(String text) {
        showTextIn(app.AppContext.getContext(), text, Toast.LENGTH_LONG);
    }
}
