/*
 * Builds an ObjectAnimator that moves several named properties of an AnimationTarget through
 * keyframes. Each set…Values method goes through putIntValues or putFloatValues, which check that
 * the fractions and values have the same length and store a typed PropertyKeyframes under the
 * property's name. A later call for the same property therefore replaces the earlier one. build()
 * turns each stored entry into one PropertyValuesHolder, rotated so the keyframe at startIndex
 * plays first, and then applies the duration, repeat count and interpolator to the animator.
 */
package app.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import v4.AnimationTarget;

/**
 * This class is used to animate the properties from the <tt>Object</tt> by animate the different
 * values of each key frame.
 * It must use with {@link android.animation.ObjectAnimator},
 * See {@link #build()}, call it if you want to create the animator.
 */
public class KeyframeAnimatorBuilder {

    /**
     * Keyframe data for one property: fractions[i] is the point in the animation, as 0 to 1 of the
     * duration, where values[i] is reached. The arrays are assigned by reference, and build()
     * reads them only when it runs, so changing them before build() changes the result.
     */
    public static class PropertyKeyframes<T> {
        public float[] fractions;
        public Property<?, ?> property;
        public T[] values;

        public PropertyKeyframes(float[] fractions, Property<?, ?> property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }

    /**
     * Marks the values as Integer so build() creates them with Keyframe.ofInt. A plain
     * PropertyKeyframes instance falls back to Keyframe.ofObject.
     */
    public static class IntKeyframes extends PropertyKeyframes<Integer> {

        public IntKeyframes(float[] fractions, Property<?, ?> property, Integer[] values) {
            super(fractions, property, values);
        }
    }

    /**
     * Marks the values as Float so build() creates them with Keyframe.ofFloat.
     */
    public static class FloatKeyframes extends PropertyKeyframes<Float> {

        public FloatKeyframes(float[] fractions, Property<?, ?> property, Float[] values) {
            super(fractions, property, values);
        }
    }

    public final AnimationTarget target;
    public int repeatCount;
    public long duration;
    public Interpolator interpolator;
    /**
     * Keyed by Property.getName(), so each property has at most one keyframe set and storing it
     * again overwrites it. Because this is a HashMap, the holders come out in no fixed order.
     */
    public final Map<String, PropertyKeyframes<?>> valuesByProperty;
    /**
     * Index of the keyframe that starts the animation, shared by every property. It must be below
     * each property's keyframe count, or build() throws ArrayIndexOutOfBoundsException when it
     * reads fractions[off].
     */
    public int startIndex;

    /**
     * Defaults are: repeat forever (ValueAnimator.INFINITE), a 2000 ms duration, the first
     * keyframe as the start, and no interpolator, in which case ValueAnimator uses linear timing.
     */
    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.repeatCount = ValueAnimator.INFINITE;
        this.duration = 2000;
        this.startIndex = 0;
        this.valuesByProperty = new HashMap<String, PropertyKeyframes<?>>();
        this.target = target;
    }

    public KeyframeAnimatorBuilder setIntValuesA(float[] fractions,
                                                 Integer ... values) {
        putIntValues(fractions, AnimationTarget.PROPERTY_A, values);
        return this;
    }

    /**
     * For each property, shifts every fraction back by fractions[startIndex], wraps negative
     * results by adding the last fraction, and walks the values from startIndex around to
     * startIndex-1. Example: fractions {0, 0.25, 1} with startIndex 1 gives value 1 at 0, value 2
     * at 0.75, and value 0 at -0.25+1 = 0.75.
     */
    public ObjectAnimator build() {
        PropertyValuesHolder[] opHolders = new PropertyValuesHolder[valuesByProperty.size()];
        int holderIndex = 0;
        for (Map.Entry<String, PropertyKeyframes<?>> entry : valuesByProperty.entrySet()) {
            PropertyKeyframes<?> keyframes = entry.getValue();
            float[] fractions = keyframes.fractions;
            Keyframe[] opKeyframes = new Keyframe[fractions.length];
            final int off = startIndex;
            float startFraction = fractions[off];
            // Runs values.length times. kfIndex fills opKeyframes from 0, while vIndex wraps past
            // the end through the modulo.
            for (int i = off; i < keyframes.values.length + off; i++) {
                int kfIndex = i - off; // keyframe index
                int vIndex = i % keyframes.values.length;
                float fraction = fractions[vIndex] - startFraction;
                if (fraction < 0) {
                    fraction += fractions[fractions.length - 1];
                }
                // The keyframe subclass, not the runtime type of the value, picks the Keyframe
                // factory.
                if (keyframes instanceof IntKeyframes) {
                    Integer value = (Integer) keyframes.values[vIndex];
                    opKeyframes[kfIndex] = Keyframe.ofInt(fraction, value);
                } else if (keyframes instanceof FloatKeyframes) {
                    Float value = (Float) keyframes.values[vIndex];
                    opKeyframes[kfIndex] = Keyframe.ofFloat(fraction, value);
                } else {
                    Object value = keyframes.values[vIndex];
                    opKeyframes[kfIndex] = Keyframe.ofObject(fraction, value);
                }
            }
            // Each property's keyframes become one holder, and all the holders drive the same
            // animator.
            opHolders[holderIndex] = PropertyValuesHolder.ofKeyframe(keyframes.property, opKeyframes);
            holderIndex++;
        }
        // The interpolator set here applies to the whole animator, on top of the spacing given by
        // the keyframe fractions.
        ObjectAnimator opAnimator = ObjectAnimator.ofPropertyValuesHolder(target, opHolders);
        opAnimator.setDuration(duration);
        opAnimator.setRepeatCount(repeatCount);
        opAnimator.setInterpolator(interpolator);
        return opAnimator;
    }

    public KeyframeAnimatorBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Replaces any earlier interpolator with a MultiStopInterpolator. It runs an ease-in-out curve
     * separately inside each span between consecutive fractions, so the motion slows near each
     * stop. Passing the same stops used for the keyframes lines the two up.
     */
    public KeyframeAnimatorBuilder setInterpolatorFractions(float ... fractions) {
        setInterpolator(MultiStopInterpolator.createEaseInOut(fractions));
        return this;
    }

    /**
     * Throws IllegalStateException when the counts differ. The throw happens before anything is
     * stored, so a rejected call leaves the map unchanged.
     */
    public final void checkLengths(int l1, int l2) {
        if (l1 != l2) {
            throw new IllegalStateException(String.format(Locale.getDefault(),
                    "The fractions.length must equal values.length, fraction.length[%d]," +
                            " values.length[%d]", l1, l2));
        }
    }

    public final void putFloatValues(float[] fractions, Property<?, ?> property,
                                     Float[] values) {
        checkLengths(fractions.length, values.length);
        valuesByProperty.put(property.getName(), new FloatKeyframes(fractions, property, values));
    }

    public final void putIntValues(float[] fractions, Property<?, ?> property,
                                   Integer[] values) {
        checkLengths(fractions.length, values.length);
        valuesByProperty.put(property.getName(), new IntKeyframes(fractions, property, values));
    }

    public KeyframeAnimatorBuilder setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public KeyframeAnimatorBuilder setIntValuesU(float[] fractions,
                                                 Integer ... values) {
        putIntValues(fractions, AnimationTarget.PROPERTY_U, values);
        return this;
    }

    public KeyframeAnimatorBuilder setIntValuesT(float[] fractions,
                                                 Integer ... values) {
        putIntValues(fractions, AnimationTarget.PROPERTY_T, values);
        return this;
    }

    public KeyframeAnimatorBuilder setIntValuesV(float[] fractions,
                                                 Integer ... values) {
        putIntValues(fractions, AnimationTarget.PROPERTY_V, values);
        return this;
    }

    public KeyframeAnimatorBuilder setFloatValuesZ(float[] fractions,
                                                   Float ... values) {
        putFloatValues(fractions, AnimationTarget.PROPERTY_Z, values);
        return this;
    }

    public KeyframeAnimatorBuilder setFloatValuesY(float[] fractions,
                                                   Float ... values) {
        putFloatValues(fractions, AnimationTarget.PROPERTY_Y, values);
        return this;
    }

    /**
     * Negative values are clamped to 0. Values at or above a property's keyframe count are not
     * checked here.
     */
    public KeyframeAnimatorBuilder setStartIndex(int startIndex) {
        this.startIndex = startIndex < 0 ? 0 : startIndex;
        return this;
    }

    public KeyframeAnimatorBuilder setFloatValuesW(float[] fractions,
                                                   Float ... values) {
        putFloatValues(fractions, AnimationTarget.PROPERTY_W, values);
        return this;
    }

    public KeyframeAnimatorBuilder setFloatValuesX(float[] fractions,
                                                   Float ... values) {
        putFloatValues(fractions, AnimationTarget.PROPERTY_X, values);
        return this;
    }
}
