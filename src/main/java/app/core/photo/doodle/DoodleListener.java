package app.core.photo.doodle;

import com.galreria.photo.doodle.DoodleView;

/** Hears the doodle views of an editor: a sticker picked (null = none) or a view tapped. */
public interface DoodleListener {
    void onItemSelected(DoodleItem item);

    void onViewClicked(DoodleView view);
}
