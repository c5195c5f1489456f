package page;

/**
 * The owner of a page: the message handler that opened it (app.base.BaseMessageHandler implements
 * this). Pages hand it on to the pages they create; back presses the page leaves unhandled go to it.
 */
public interface DialogCallback {
}
