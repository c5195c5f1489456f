package app.animation;

import android.util.Property;

/**
 * This class is to Encapsulate the integer value of the object to Property, then can use
 * <tt>ObjectAnimator</tt>, <tt>PropertyValuesHolder</tt> and other tools provided by Android to
 * animate the integer value.
 *
 * @param <T> The integer value to Property holder Object type.
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * setIntValue will be called when need to set the object property value, you just
     * implement this method and apply the new value to the object.
     * @param object The object of the property is animating on.
     * @param value the integer value will apply to the object.
     */
    public abstract void setIntValue(T object, int value);

    @Override
    public final void set(T object, Integer value) {
        setIntValue(object, value);
    }
}
