/*
 * Callback for a tapped share sheet cell, with the shared intent.
 */
package sharing;

import android.content.Intent;

public interface ShareListener {
    void onShare(ShareItem item, Intent intent);
}
