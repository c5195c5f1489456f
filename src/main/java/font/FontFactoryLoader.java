/*
 * Builds a FontFactory by reflection, choosing the Inland class when available is true and the
 * Abroad class otherwise. The Context constructor is made accessible even if it is private. Any
 * failure, such as a missing class, yields null.
 */
package font;

import android.content.Context;

import java.lang.reflect.Constructor;

public class FontFactoryLoader
{
    public static FontFactory create(Context context, boolean available)
    {
        FontFactory result = null;
        String className = available ? "com.galreria.font.FontFactoryInland" : "com.galreria.font.FontFactoryAbroad";
        try
        {
            Class<?> loaderClass = Class.forName(className);
            Constructor<?> constructor = loaderClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            result = (FontFactory) constructor.newInstance(context);
        } catch (Exception ignored)
        {
        }
        return result;
    }
}
