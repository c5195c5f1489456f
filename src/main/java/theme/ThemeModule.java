package theme;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import app.base.BaseMessageHandler;

/**
 * The app's window theme: a white status bar with dark icons, matching the pages' white title
 * bars.
 */
public class ThemeModule extends BaseMessageHandler {

    public ThemeModule() {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
