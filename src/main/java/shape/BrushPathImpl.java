package shape;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The eraser stroke: clears what the items drew under it (the bitmap stays), with a soft edge
 * from the blur.
 */
public class BrushPathImpl extends BaseShape {

    public BrushPathImpl() {
        size = strokeWidth = brush.BrushParams.ERASER_SIZE;
    }

    public BrushPathImpl(BrushPathImpl src) {
        super(src);
    }

    @Override
    public DoodlePath copy() {
        return new BrushPathImpl(this);
    }

    @Override
    public void prepare() {
        super.prepare();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
