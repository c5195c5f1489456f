/*
 * Callbacks for attaching a DoodleView, its size changes, and toggling interactivity.
 */
package app.doodle.item;

import com.galreria.doodle.core.DoodleView;

public interface ViewListener {

    void onAttachView(DoodleView view);

    void onViewSizeChanged(DoodleView view, int width, int height);

    void setInteractive(boolean interactive);
}
