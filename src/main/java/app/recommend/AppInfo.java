/*
 * Mutable record for one recommended app or wallpaper: package, asset paths, English and Chinese
 * texts, type codes and a location bit set that the has and is methods test. AppRecManager filters
 * entries on these fields, and AppTextHelper picks the title or text from them.
 */
package app.recommend;

public class AppInfo {
    public String packageName;
    public String iconPath;
    public String bannerPath;
    public String title;
    public String text;
    public String titleCn;
    public String textCn;

    /**
     * Bit set: 0x1 icon, 0x2 banner, 0x4 hot. The default 3 enables icon and banner but not hot; 5
     * would give icon and hot without banner.
     */
    public int location = 3;

    /**
     * AppRecManager keeps only entries with resType 0, and AppTextHelper uses the Chinese texts
     * only when it is nonzero.
     */
    public int resType = 0;

    // 类别 0=app 1=wallpaper
    public int appType = 0;

    // 版本号
    public String version = "1.0.0";

    // 日期
    public String date = "20150923";

    public boolean hasBanner() {
        return (location & 0x2) != 0;
    }

    public boolean isHot() {
        return (location & 0x4) != 0;
    }

    public boolean hasIcon() {
        return (location & 0x1) != 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\r\n===============\r\n");
        builder.append("pkName").append(" : ").append(packageName).append("\r\n");
        builder.append("version").append(" : ").append(version).append(" date").append(" = ").append(date).append("\r\n");
        builder.append("resType").append(" = ").append(resType).append(" appType").append(" = ").append(appType).append(" location").append(" = ").append(location).append("\r\n");
        builder.append("iconPath").append(" : ").append(iconPath).append("\r\n");
        builder.append("bannerPath").append(" : ").append(bannerPath).append("\r\n");
        builder.append("title").append(" : ").append(title).append("\r\n");
        builder.append("text").append(" : ").append(text).append("\r\n");
        builder.append("titleCn").append(" : ").append(titleCn).append("\r\n");
        builder.append("textCn").append(" : ").append(textCn);
        builder.append("\r\n===============\r\n");
        return builder.toString();
    }
}
