/*
 * Keeps one shared static list of gradient swatches and rebuilds it on demand. getPresets fills
 * the list when it is empty, or when the requested grayscale state no longer matches whether a
 * special (type 3) item is present, and then returns a shallow copy. populateWithFlags clears the
 * target list, optionally adds one solid item and one special item at the front, and then appends
 * the fixed gradients through addPreset. populate passes grayscale as includeSpecial, and this is
 * what lets hasDarkPreset tell which mode the list was last built for.
 */
package app.colorpicker;

import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

import app.util.AppUtils;

public class GradientPresets {

  /**
   * Shared by all callers; getPresets fills it lazily, and populate may clear and refill it at any
   * time.
   */
  public static final ArrayList<GradientItem> PRESETS = new ArrayList<>();

  public static void clearPresets() {
    PRESETS.clear();
  }

  /**
   * Checks only for a special (type 3) item, which populateWithFlags adds when includeSpecial is
   * true.
   */
  public static boolean hasDarkPreset() {
    for (GradientItem item : PRESETS) {
      if (item.isSpecial()) return true;
    }
    return false;
  }

  /**
   * Keeps the varargs array itself rather than a copy, and leaves type at its default of 1, so
   * each entry renders as a gradient.
   */
  public static void addPreset(ArrayList<GradientItem> presets, GradientDrawable.Orientation orientation, int... colors) {
    GradientItem item = new GradientItem();
    item.colors = colors;
    item.orientation = orientation;
    presets.add(item);
  }

  /**
   * Equals grayscale != hasDarkPreset(); for example, grayscale true with no special item, or
   * false with one, both return true. It scans the list up to twice.
   */
  public static boolean shouldRefreshPresets(boolean grayscale) {
    return grayscale && !GradientPresets.hasDarkPreset() || !grayscale && GradientPresets.hasDarkPreset();
  }

  public static ArrayList<GradientItem> getPresets(boolean grayscale) {
    // The isEmpty test is needed for the first non-grayscale call: an empty list has no special
    // item, so shouldRefreshPresets(false) alone would return false.
    if (PRESETS.isEmpty() || shouldRefreshPresets(grayscale)) {
      populate(grayscale, PRESETS);
    }
    // clone makes a new ArrayList holding the same GradientItem objects, so callers can reorder
    // their copy, but flag changes such as pinned or highlighted show up in PRESETS too.
    return AppUtils.cast(PRESETS.clone());
  }

  public static void populate(boolean grayscale, ArrayList<GradientItem> presets) {
    // The solid item is always added; grayscale decides only whether the special item is added.
    populateWithFlags(true, grayscale, presets);
  }

  /**
   * With both flags the solid item lands at index 0, the special item at index 1, and gradients
   * start at index 2; the 67 addPreset calls give 69 items in total.
   */
  public static void populateWithFlags(boolean includeSolid, boolean includeSpecial, ArrayList<GradientItem> presets) {
    // Clearing first keeps repeated calls from piling up duplicates.
    presets.clear();
    if (includeSolid) {
      GradientItem gradientItem = new GradientItem();
      gradientItem.type = 2;
      presets.add(gradientItem);
    }
    if (includeSpecial) {
      GradientItem gradientItem = new GradientItem();
      gradientItem.type = 3;
      presets.add(gradientItem);
    }
    // Each call appends one type 1 item in call order, with its own orientation and between two
    // and six colors.
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -5252358, -841, -1066547);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -8473729, -2691613, -7346969);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -12737542, -7344129);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -263, -9115165);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -16484710, -10959676, -13141605);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -13796726, -7344934, -14726514);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -16704188, -13914933, -15905164);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -6924498, -1256809, -13940881);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -6498347, -13154186);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -9880604, -757419, -269579);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -863810, -66055);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -15833183, -243066);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -39276, -1109911);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -7085586, -999477);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -13011545, -4331279);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -16300169, -599607);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -16570788, -1389142);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -5583391, -535583);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -8213094, -3187638);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -8213094, -3187638);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -269978, -3242973);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -16768897, -6454046, -419491);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -8136984, -6038000);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -1795241, -6737062);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -6314587, -789258, -2630179);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -7622461, -2921067);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -11030599, -229007);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -6574906, -621146);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -211262, -5571419);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -18606, -32092);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -10439492, -4595517);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -4149032, -661825);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -1538837, -598842);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -16560463, -24750);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -4346883, -3411518, -4609283);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -14195549, -6179903);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -14235446, -16163090);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -12730130, -16703689);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -66329, -14732468);
    // The only six-color entry; with no offsets given, GradientDrawable spaces the colors evenly
    // along the gradient.
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -71438, -4641, -1053443, -2824962, -789251, -2886403);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -5326113, -3613222);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -417617, -2559761);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -8653067, -1706851);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -10108418, -343566);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -9377324, -7436059);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -18044, -102940);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -76802, -275521);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -6697473, -104688);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -6426133, -11809853);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -3474242, -86598);
    addPreset(presets, GradientDrawable.Orientation.LEFT_RIGHT, -363375, -25976);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -11918089, -6492186);
    addPreset(presets, GradientDrawable.Orientation.TR_BL, -9730305, -492553);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -15617, -2747162);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -11873652, -43570);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -8094225, -524413);
    addPreset(presets, GradientDrawable.Orientation.TL_BR, -9742857, -10229042);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -9449778, -21908);
    addPreset(presets, GradientDrawable.Orientation.LEFT_RIGHT, -913454, -11777824);
    addPreset(presets, GradientDrawable.Orientation.LEFT_RIGHT, -261890, -1506752);
    addPreset(presets, GradientDrawable.Orientation.LEFT_RIGHT, -14304530, -405751);
    addPreset(presets, GradientDrawable.Orientation.LEFT_RIGHT, -14090265, -356921);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -16451330, -391731);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -14964167, -141056);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -262908, -16606467);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -393467, -16384056);
    addPreset(presets, GradientDrawable.Orientation.TOP_BOTTOM, -16451330, -522291);
  }
}
