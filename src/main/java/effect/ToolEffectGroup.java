package effect;

import app.operation.ExportOperation;

/**
 * A filter group chosen on the tools tab; the editor opens the filters on that group.
 */
public class ToolEffectGroup extends ToolEffect implements ExportOperation {

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getType() {
        return EXPORT;
    }

    @Override
    public int getWidth() {
        return code;
    }

    @Override
    public int getHeight() {
        return -1;
    }
}
