package ranges;

import internal.Intrinsics;

public class RangesKt extends Progressions {

    /**
     * Clamps the value to the range [minimumValue, maximumValue].
     *
     * @throws IllegalArgumentException if the range is empty.
     */
    public static final int coerceIn(int receiver, int minimumValue, int maximumValue) {
        // An empty range throws even when the value would fit either bound.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " +
                            maximumValue + " is less than minimum " + minimumValue + "."
            );
        }
        // For example, coerceIn(15, 0, 10) returns 10 and coerceIn(-3, 0, 10) returns 0.
        if (receiver < minimumValue) return minimumValue;
        if (receiver > maximumValue) return maximumValue;
        return receiver;
    }


    /**
     * Returns a progression from this value down to the specified [to] value with the step -1.
     * If `to > this`, the returned progression is empty.
     */
    public static final IntProgression downTo(final int receiver, final int to) {
        // For example, downTo(5, 2) yields 5, 4, 3, 2.
        return IntProgression.Companion.fromClosedRange(receiver, to, -1);
    }


    /**
     * Returns a progression over the same bounds with the given positive step,
     * keeping the direction of the original progression.
     *
     * @throws IllegalArgumentException if [step] is not positive, i.e. if `step <= 0`.
     */
    public static final IntProgression step(IntProgression iProgress, int appledStep)
    {
        Intrinsics.checkNotNullParameter(iProgress, "$this$step");

        checkStepIsPositive(appledStep > 0, appledStep);

        int appledFrom = iProgress.getFirst();
        int appledTo = iProgress.getEnd();
        // Direction comes from the original step's sign. For example, 10 downTo 1 with step 3 uses
        // -3 and yields 10, 7, 4, 1.
        int appliedDelta = iProgress.getStep() <= 0 ? -appledStep : appledStep;

        return IntProgression.Companion.fromClosedRange(appledFrom, appledTo, appliedDelta);
    }


    /**
     * Returns a range from this value up to but excluding the specified [to] value.
     */
    public static final IntRange2 until(int  receiver, int to) {
        // to - 1 would overflow to Integer.MAX_VALUE at MIN_VALUE, so the empty range is returned
        // instead. For example, until(0, 3) is 0..2.
        if (to <= Integer.MIN_VALUE) return IntRange2.Companion.getEmpty();
        return new IntRange2(receiver, to - 1);
    }


    /**
     * Returns the larger of two values.
     */
    public static final int maxOf(final int receiver, final int value2) {
        // On a tie the receiver is returned.
        return ( (receiver) < (value2) ? (value2) : (receiver));
    }

    /**
     * Returns the smaller of two values.
     */
    public static final int minOf(final int receiver, final int value2) {
        return ( (receiver) > (value2) ? (value2) : (receiver));
    }
}
