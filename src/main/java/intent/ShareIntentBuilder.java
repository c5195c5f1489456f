package intent;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Builds the share intent for one or more images: ACTION_SEND for one stream, ACTION_SEND_MULTIPLE
 * for more, with read permission granted on the streams.
 */
public class ShareIntentBuilder {
    public String type = "*/*";
    public final ArrayList<Uri> streams = new ArrayList<>();

    public static ShareIntentBuilder create() {
        return new ShareIntentBuilder();
    }

    public ShareIntentBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public ShareIntentBuilder addStreams(ArrayList<Uri> uris) {
        streams.addAll(uris);
        return this;
    }

    public Intent build() {
        Intent intent;
        if (streams.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
