package share;

import android.content.Intent;

/**
 * What MainController's msgOpenShare carries: the send intent to share.
 */
public class ShareData {
    public Intent intent;

    public ShareData(Intent intent) {
        this.intent = intent;
    }

    public boolean isValid() {
        return intent != null;
    }
}
