package app.animation;

import android.util.Property;

/**
 * This class is to Encapsulate the float value of the object to Property, then can use
 * <tt>ObjectAnimator</tt>, <tt>PropertyValuesHolder</tt> and other tools provided by Android to
 * animate the Float value.
 *
 * @param <T> The float value to Property holder Object type.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * setFloatValue will be called when need to set the object property value, you just
     * implement this method and apply the new value to the object.
     *
     * @param object The object of the property is animating on.
     * @param value the float value will apply to the object.
     */
    public abstract void setFloatValue(T object, float value);

    /**
     * Final, so every write goes through setFloatValue. A null value throws NullPointerException
     * when unboxed. Subclasses still implement get from Property.
     */
    @Override
    public final void set(T object, Float value) {
        setFloatValue(object, value);
    }
}
