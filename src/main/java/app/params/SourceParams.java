package app.params;

import android.net.Uri;

import java.util.ArrayList;

/**
 * The photos a window opens on; the list is never null.
 */
public class SourceParams {
    public ArrayList<Uri> uris = new ArrayList<>();
}
