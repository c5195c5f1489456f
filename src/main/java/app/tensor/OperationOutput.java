package app.tensor;

import java.util.Objects;

/**
 * Names one output of an operation by its index; two instances are equal when both operation and
 * index match.
 */
public final class OperationOutput {
    public final org.tensorflow.Operation operation;
    public final int index;

    public OperationOutput(org.tensorflow.Operation operation, int index) {
        this.operation = operation;
        this.index = index;
    }

    /**
     * Queried from the operation on each call, never cached.
     */
    public org.tensorflow.DataType dataType() {
        return operation.a(index);
    }

    public int getIndex() {
        return index;
    }

    public org.tensorflow.Operation getOperation() {
        return operation;
    }

    /**
     * Returns the symbolic description of the dimensions of this tensor.
     *
     * <p>This method returns an object representing a partial description of the shape of the
     * tensor. In addition to fully known dimensions (e.g., a 3x4 matrix), the dimensions of the
     * shape may also be partially or complete unspecified (e.g., known to be a matrix with 3 rows
     * but unknown number of columns, or known to be a three-dimensional tensor but nothing else
     * about the size of its dimensions).
     */
    public TensorShape getShape() {
        // Builds a new TensorShape wrapping the array from the operation each time.
        return new TensorShape(operation.e(index));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OperationOutput) {
            OperationOutput oo = (OperationOutput) o;
            // Compares the same two fields hashCode hashes, keeping both consistent for hash-based
            // collections.
            return index == oo.index && operation.equals(oo.operation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(operation, index);
    }

    @Override
    public String toString() {
        // Calls getShape and dataType, so every toString queries the operation again.
        return String.format("<%s '%s:%d' shape=%s dtype=%s>",
                operation.type(),
                operation.name(),
                index,
                getShape().toString(),
                dataType());
    }
}
