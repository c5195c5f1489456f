/*
 * Callbacks for item change, deletion, move and selection; selection may report null.
 */
package app.doodle.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.doodle.core.DoodleItem;

public interface ItemListener {

    void onItemChanged(@NonNull DoodleItem item);

    void onItemDeleted(@NonNull DoodleItem item);

    void onItemMoved(@NonNull DoodleItem item);

    void onItemSelected(@Nullable DoodleItem item);
}
