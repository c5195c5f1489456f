package operation;

import app.operation.ExportOperation;

/**
 * A banner style: the editor opens the filters on the style's group.
 */
public class StyleOperation implements ExportOperation {
    public int styleIndex = -1;
    public int roundRadius = -1;

    public void setStyleIndex(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public int getType() {
        return EXPORT;
    }

    @Override
    public int getWidth() {
        return styleIndex;
    }

    @Override
    public int getHeight() {
        return roundRadius;
    }
}
