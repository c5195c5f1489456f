package app.web;

/** What WebPageHandler opens: the page title and its URL. */
public class WebPageRequest {
    public String title;
    public String url;
}
