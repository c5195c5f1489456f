package app.web;

/**
 * A page for WebPageHandler (MessageCodes.OPEN_WEB_PAGE): its title and address.
 */
public class WebPageRequest {
    public String title;
    public String url;

    public WebPageRequest(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
