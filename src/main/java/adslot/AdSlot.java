package adslot;

import page.AdContainerView;
import page.PageManager;

/**
 * The activity's page slot: its view is the top page, which receives the activity's key events.
 */
public class AdSlot {

    public final PageManager manager;

    public AdSlot(PageManager manager) {
        this.manager = manager;
    }

    public AdContainerView getView() {
        return manager.getCurrentWindow();
    }
}
