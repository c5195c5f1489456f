package effect;

import app.operation.EditOperation;

/**
 * A tool chosen on the tools tab; its code is the tool id the editor opens.
 */
public class ToolEffect implements EditOperation {
    public int code;

    public ToolEffect() {
    }

    public ToolEffect(int code) {
        this.code = code;
    }

    @Override
    public int getType() {
        return code;
    }
}
