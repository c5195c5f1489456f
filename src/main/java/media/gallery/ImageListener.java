/*
 * Callback MediaLoader invokes on listeners after an observer-driven reload.
 */
package media.gallery;

public interface ImageListener {

    void onDataChanged();
}
