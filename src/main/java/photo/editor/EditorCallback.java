/*
 * Listener for the border editor: the ViewListener events plus page close and interaction
 * toggling.
 */
package photo.editor;

import app.doodle.item.ViewListener;

/**
 * 编辑页面的监听器
 */
public interface EditorCallback extends ViewListener {

    void onClose();

    void setInteractionEnabled(boolean disable);

}
