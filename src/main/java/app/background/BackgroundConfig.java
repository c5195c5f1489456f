/*
 * Holds static, lazily built defaults for the background editor: a toolbar list of eight entries
 * and a single border slider state, each cached in a public static list. getTools and
 * getDefaultBorder fill their list only when it is empty and otherwise return the cached contents,
 * so clearLists makes the next call rebuild them. The remaining getters return fixed constants.
 */
package app.background;

import seekbar.SeekState;

import com.galreria.photo.tools.ToolItem;
import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;

import resource.ResourceUtils;

import java.util.ArrayList;

public class BackgroundConfig {
  public static final ArrayList<ToolItem> tools = new ArrayList<>();
  public static final ArrayList<SeekState> borderItems = new ArrayList<>();

  public static void clearLists() {
    tools.clear();
    borderItems.clear();
  }

  /**
   * Returns the shared list itself. Entries one, three, four and five start selected; the rest do
   * not.
   */
  public static ArrayList<ToolItem> getTools() {
    if (!tools.isEmpty()) {
      return tools;
    }

    ToolItem item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_FIRST;
    item.labelRes = 2131558868;
    item.iconRes = 2131166922;
    item.selected = true;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_SECOND;
    item.labelRes = 2131558870;
    item.iconRes = 2131166923;
    item.selected = false;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_THIRD;
    item.labelRes = 2131558874;
    item.iconRes = 2131166926;
    item.selected = true;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_FOURTH;
    item.labelRes = 2131558875;
    item.iconRes = 2131166928;
    item.selected = true;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_FIFTH;
    item.labelRes = 2131558867;
    item.iconRes = 2131166921;
    item.selected = true;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_SIXTH;
    item.labelRes = 2131558893;
    item.iconRes = 2131166950;
    item.selected = false;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_SEVENTH;
    item.labelRes = 2131558886;
    item.iconRes = 2131166943;
    item.selected = false;

    item = new ToolItem();
    tools.add(item);
    item.type = ToolItem.TYPE_EIGHTH;
    item.labelRes = 2131558887;
    item.iconRes = 2131166944;
    item.selected = false;

    return tools;
  }

  public static int getBackgroundColor() {
    return -1;
  }

  public static SeekState getDefaultBorder() {
    // Callers get the shared instance, so a change to its value, as the edit fragment makes,
    // persists until clearLists.
    if (!borderItems.isEmpty()) {
      return borderItems.get(0);
    }

    SeekState item = new SeekState();
    borderItems.add(item);
    // Order 2 is the value the edit fragment's onValueChanged matches to route slider changes to
    // the border size.
    item.order = 2;
    item.minValue = 0;
    // The slider runs from 0 to the space_20 dimension and starts at the default size of 0.
    item.maxValue = ResourceUtils.getDimension(R.dimen.space_20);
    item.value = getDefaultBorderSize();
    item.kind = 2131166931;
    item.displayMode = BorderStyle.Progress;
    return borderItems.get(0);
  }

  public static int getDefaultBorderSize() {
    return 0;
  }

  public static int getDefaultColor() {
    return -1;
  }

  /**
   * -1 keeps the photo's own aspect ratio.
   */
  public static float getDefaultAspectRatio() {
    return -1f;
  }

  public static int getDefaultBorderColor() {
    return -1;
  }

  public static int getDefaultAlpha() {
    return -1;
  }
}
