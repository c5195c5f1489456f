package util.function;

/**
 *  Combine parameter 1, 2 as a return value
 * @param <P1>  parameter 1
 * @param <P2>  parameter 2
 * @param <R>  return value type
 */
public interface Combiner<P1, P2, R> {
    R combine(P1 p1, P2 p2);
}
