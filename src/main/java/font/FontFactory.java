/*
 * Base for font sources. Subclasses fill fonts in loadFonts, which getFontList calls while the
 * list is empty. Each call returns a new list of the loaded items, optionally headed by a built-in
 * item named default.
 */
package font;

import android.content.Context;

import com.galreria.framework.R;

import java.util.ArrayList;

/**
 * font item provider
 *
 */
public abstract class FontFactory
{
    public final ArrayList<FontItem> fonts = new ArrayList<>();

    public FontFactory(Context context)
    {
    }

    public ArrayList<FontItem> getFonts()
    {
        return getFontList(true);
    }

    public ArrayList<FontItem> getFontList(boolean addDefaultItem)
    {
        // If loadFonts adds nothing, the list stays empty and every later call loads again.
        if (fonts.isEmpty())
        {
            loadFonts();
        }

        ArrayList<FontItem> fontList;
        if (addDefaultItem)
        {
            fontList = new ArrayList<>(fonts.size() + 1);
            FontItem defItem = new FontItem();
            defItem.name = "default";
            defItem.iconRes = R.drawable.typeface_default;
            fontList.add(defItem);
        } else
        {
            fontList = new ArrayList<>(fonts.size());
        }

        fontList.addAll(fonts);
        return fontList;
    }

    public void clear()
    {
        fonts.clear();
    }

    public abstract void loadFonts();
}
