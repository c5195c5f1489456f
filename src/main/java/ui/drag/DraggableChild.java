/*
 * Contract each container child meets: hit rectangle, size, self-drawing, a local hit region,
 * highlight state and a drop-target flag.
 */
package ui.drag;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;

public interface DraggableChild {

    void getHitRect(Rect tempRect);

    int getHeight();

    int getWidth();

    void draw2(Canvas canvas);

    Region getRegion();

    void highlight();

    void unhighlight();

    View getView();

    boolean isDropTarget();

}
