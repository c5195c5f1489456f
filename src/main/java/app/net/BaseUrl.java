package app.net;

import com.galreria.photo.R;

import resource.ResourceUtils;

/** The config server's address: the string resource base_url, ending with '/'. */
public class BaseUrl {
    public static String getUrl() {
        return ResourceUtils.getString(R.string.base_url);
    }

    public static String getBaseUrl() { return getUrl(); }
}
