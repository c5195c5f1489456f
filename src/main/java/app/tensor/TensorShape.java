/*
 * Holds tensor dimensions. toString prints "<unknown>" for null and shows -1 entries as ?, so [2,
 * -1] becomes "[2, ?]".
 */
package app.tensor;

import java.util.Arrays;

public final class TensorShape {
    public long[] dims;

    public TensorShape(long[] dims) {
        this.dims = dims;
    }

    @Override
    public String toString() {
        return dims == null ? "<unknown>" : Arrays.toString(dims).replace("-1", "?");
    }
}
