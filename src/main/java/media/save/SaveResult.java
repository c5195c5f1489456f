/*
 * Saved file path plus uri; the uri is null whenever none was obtained.
 */
package media.save;

import android.net.Uri;

public class SaveResult {
    public String path;
    public Uri uri;

    @Override
    public String toString() {
        return "StoreInfo{" +
                "path='" + path + '\'' +
                ", uri=" + uri +
                '}';
    }
}
