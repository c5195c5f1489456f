/*
 * Shows the apps that can take a share intent as a bottom sheet over a dimmed page. setupWindow
 * must be called with the ShareData before use: it asks the package manager for matching
 * activities and hands them to the ShareLayout. The layout calls onShare back, which starts either
 * the picked app or the system chooser and then closes the page.
 */
package share;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.galreria.share.ShareLayout;

import java.util.ArrayList;

import page.BasePage;
import page.DialogCallback;
import sharing.ShareItem;

/**
 * The share sheet: the apps that take the share intent, over a dimmed page; a tap outside closes
 * it. Choosing an app starts it with the intent; "More" opens the system chooser.
 */
@SuppressLint("ViewConstructor")
public class ShareWindow extends BasePage {

    public final ShareLayout shareLayout;

    public ShareWindow(Context context, DialogCallback callback) {
        super(context, callback, true);
        FrameLayout root = new FrameLayout(context);
        // A tap anywhere on the root outside the sheet closes the page.
        root.setOnClickListener(v -> close());
        shareLayout = new ShareLayout(context);
        // The sheet consumes its own taps, so they never reach the root's close listener.
        shareLayout.setClickable(true);
        shareLayout.setListener(this::onShare);
        root.addView(shareLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    public int getBgColor() {
        return 0x80000000;
    }

    public void setupWindow(ShareData data) {
        PackageManager pm = getContext().getPackageManager();
        ArrayList<ShareItem> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(data.intent, 0)) {
            ShareItem item = new ShareItem();
            // Type 1 marks an app cell that carries a component; type 2 is the "More" cell handled
            // in onShare.
            item.type = 1;
            item.name = String.valueOf(info.loadLabel(pm));
            item.icon = info.loadIcon(pm);
            item.component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            items.add(item);
        }
        shareLayout.setShareData(data.intent, items);
    }

    public void onShare(ShareItem item, Intent intent) {
        if (item.type == 2) {
            getContext().startActivity(Intent.createChooser(intent, null));
        } else {
            // Works on a copy, so setting the component leaves the intent held by the layout
            // unchanged.
            Intent target = new Intent(intent);
            target.setComponent(item.component);
            getContext().startActivity(target);
        }
        // Runs after either branch, so the sheet always closes once something is started.
        close();
    }
}
