/*
 * Describes one font entry and decides from its url and local path whether it needs a download or
 * is ready to use.
 */
package font;

/**
 * 表示一种字体
 *
 */
public class FontItem
{
    public String name;
    public String fileName;
    public String url;
    public String localPath; // 本地路径
    public int iconRes;

    public boolean downloaded;
    public boolean selected;


    /**
     * True only for a remote font that has not yet been given a local path.
     */
    public boolean needsDownload()
    {
        return url != null && localPath == null;
    }

    public boolean isDefault()
    {
        return name == null || "default".equals(name);
    }

    public boolean isAvailable()
    {
        // A font without a download URL is bundled.
        boolean available = url == null;
        if (!available)
        {
            // A remote font counts as available once a file with this name exists in the font
            // directory, where download moves finished files.
            available = FontManager.isFontAvailable(name);
        }
        return available;
    }

    public boolean matchesName(final String _name)
    {
        return name.equalsIgnoreCase(_name);
    }
}
