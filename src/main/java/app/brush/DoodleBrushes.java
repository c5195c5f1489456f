/*
 * Builds the catalogue of drawing brushes as BrushSettings entries and caches them in one static
 * list. Each add*Brushes method appends a fixed group of configured entries to whatever list it is
 * given. getBrushes fills the shared list with every group in a set order on its first call, and
 * returns it through AppUtils.copyList afterwards. Image entries take their focused flag from the
 * stored lock preference as they are built. resetLock clears that flag on the cached entries and
 * removes the preference, and clearBrushes empties the cache so the next getBrushes call rebuilds
 * it and reads the preference again.
 */
package app.brush;

import com.galreria.ads.AdManager;
import com.galreria.doodle.R;

import java.util.ArrayList;

import unlock.PrefUtils;
import resource.ResourceUtils;
import app.util.AppUtils;

public class DoodleBrushes {
	/**
	 * Assigned once, from AdManager.nextRequestCode(), when the class is first initialized.
	 */
	public static final int baseSeed = AdManager.nextRequestCode();
	/**
	 * Shared cache that getBrushes fills and resetLock walks; it starts empty, and an empty list
	 * is what tells getBrushes to build it.
	 */
	public static final ArrayList<BrushSettings> brushes = new ArrayList<>();

	/**
	 * Empties the cache only; the next getBrushes call creates every entry anew, so lock state
	 * changed since the last build is read again.
	 */
	public static void clearBrushes() {
		brushes.clear();
	}

	/**
	 * Appends seven entries: three stroke types with only a type and an icon, then four types that
	 * share the neon size range. The parameter shadows the static field, so these methods write to
	 * whatever list the caller passes and never clear it, and calling one twice on the same list
	 * adds duplicates. Unlike the image groups, none of these entries sets focused.
	 */
	public static void addNeonBrushes(ArrayList<BrushSettings> brushes) {
		// No size fields are set for these first three entries, so they keep whatever values
		// BrushSettings starts with.
		BrushSettings brush = new BrushSettings();
		brush.type = BrushSettings.CURVE;
		brush.iconRes = R.drawable.doodle_brush_icon_curve;
		brushes.add(brush);

		brush = new BrushSettings();
		brush.type = BrushSettings.DASH;
		brush.iconRes = R.drawable.doodle_brush_icon_dash;
		brushes.add(brush);

		brush = new BrushSettings();
		brush.type = BrushSettings.BORDER;
		brush.iconRes = R.drawable.doodle_brush_icon_border;
		brushes.add(brush);

		// neon
		brush = new BrushSettings();
		brush.type = BrushSettings.NEON_WHITE;
		brush.iconRes = R.drawable.doodle_brush_icon_neon_white;
		// NEON_WHITE, NEON, NEON_TRANSPARENT and BLUR all read the same three neon dimension
		// resources for their minimum, maximum and starting size.
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_neon_default);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.type = BrushSettings.NEON;
		brush.iconRes = R.drawable.doodle_brush_icon_neon;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_neon_default);
		brushes.add(brush);

		// neon transparent
		brush = new BrushSettings();
		brush.type = BrushSettings.NEON_TRANSPARENT;
		brush.iconRes = R.drawable.doodle_brush_icon_neon_transparent;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_neon_default);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.type = BrushSettings.BLUR;
		brush.iconRes = R.drawable.doodle_brush_icon_blur;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_neon_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_neon_default);
		brushes.add(brush);
	}

	/**
	 * Adds the only two entries marked tintable; each carries a single image, at scale 0.65 and
	 * 0.55 respectively.
	 */
	public static void addHeartBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		// isLocked() is read again for every entry rather than once per build, so each entry
		// reflects the preference at the moment it is created.
		brush.focused = isLocked();
		brush.type = BrushSettings.HEART;
		brush.iconRes = R.drawable.doodle_brush_icon_heart;
		brush.tintable = true;
		brush.scale = 0.65f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_heart);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.HEART_2;
		brush.iconRes = R.drawable.doodle_brush_icon_heart_2;
		brush.tintable = true;
		brush.scale = 0.55f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_heart2);
		brushes.add(brush);
	}

	/**
	 * Adds two untinted entries that each carry several images: three for LOVE and four for
	 * LOVE_2.
	 */
	public static void addLoveBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.LOVE;
		brush.iconRes = R.drawable.doodle_brush_icon_love;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		// LOVE is the only entry in the catalogue given an explicit scale of 1.
		brush.scale = 1f;
		brush.images.add(R.drawable.doodle_brush_love_1);
		brush.images.add(R.drawable.doodle_brush_love_2);
		brush.images.add(R.drawable.doodle_brush_love_3);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.LOVE_2;
		brush.iconRes = R.drawable.doodle_brush_icon_love_2;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.scale = 0.9f;
		brush.images.add(R.drawable.doodle_brush_love2_1);
		brush.images.add(R.drawable.doodle_brush_love2_2);
		brush.images.add(R.drawable.doodle_brush_love2_3);
		brush.images.add(R.drawable.doodle_brush_love2_4);
		brushes.add(brush);
	}

	/**
	 * Adds three butterfly entries with four, two and four images, at scales 0.7, 0.6 and 0.65.
	 */
	public static void addButterflyBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.BUTTERFLY;
		brush.iconRes = R.drawable.doodle_brush_icon_butterfly;
		brush.tintable = false;
		brush.scale = 0.7f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_butterfly_1);
		brush.images.add(R.drawable.doodle_brush_butterfly_2);
		brush.images.add(R.drawable.doodle_brush_butterfly_3);
		brush.images.add(R.drawable.doodle_brush_butterfly_4);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.BUTTERFLY_2;
		brush.iconRes = R.drawable.doodle_brush_icon_butterfly_2;
		brush.tintable = false;
		brush.scale = 0.6f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_butterfly2_1);
		brush.images.add(R.drawable.doodle_brush_butterfly2_2);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.BUTTERFLY_3;
		brush.iconRes = R.drawable.doodle_brush_icon_butterfly_3;
		brush.tintable = false;
		brush.scale = 0.65f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_butterfly3_1);
		brush.images.add(R.drawable.doodle_brush_butterfly3_2);
		brush.images.add(R.drawable.doodle_brush_butterfly3_3);
		brush.images.add(R.drawable.doodle_brush_butterfly3_4);
		brushes.add(brush);
	}

	/**
	 * Adds FLOWER_2 before FLOWER, so in the built list the second variant comes first; both carry
	 * four images at scale 0.65.
	 */
	public static void addFlowerBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.FLOWER_2;
		brush.iconRes = R.drawable.doodle_brush_icon_flower_2;
		brush.tintable = false;
		brush.scale = 0.65f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_flower2_1);
		brush.images.add(R.drawable.doodle_brush_flower2_2);
		brush.images.add(R.drawable.doodle_brush_flower2_3);
		brush.images.add(R.drawable.doodle_brush_flower2_4);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.FLOWER;
		brush.iconRes = R.drawable.doodle_brush_icon_flower;
		brush.tintable = false;
		brush.scale = 0.65f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_flower_1);
		brush.images.add(R.drawable.doodle_brush_flower_2);
		brush.images.add(R.drawable.doodle_brush_flower_3);
		brush.images.add(R.drawable.doodle_brush_flower_4);
		brushes.add(brush);
	}

	/**
	 * Adds one firework entry with four images at scale 0.65.
	 */
	public static void addFireworkBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.FIREWORK;
		brush.iconRes = R.drawable.doodle_brush_icon_firework;
		brush.tintable = false;
		brush.scale = 0.65f;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_firework_1);
		brush.images.add(R.drawable.doodle_brush_firework_2);
		brush.images.add(R.drawable.doodle_brush_firework_3);
		brush.images.add(R.drawable.doodle_brush_firework_4);
		brushes.add(brush);
	}

	/**
	 * Adds one confetti entry with five images at scale 0.5; the glitter entry and the first star
	 * entry below use the same five-image, 0.5 layout.
	 */
	public static void addConfettiBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.CONFETTI;
		brush.iconRes = R.drawable.doodle_brush_icon_confetti;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.scale = 0.5f;
		brush.images.add(R.drawable.doodle_brush_confetti_1);
		brush.images.add(R.drawable.doodle_brush_confetti_2);
		brush.images.add(R.drawable.doodle_brush_confetti_3);
		brush.images.add(R.drawable.doodle_brush_confetti_4);
		brush.images.add(R.drawable.doodle_brush_confetti_5);
		brushes.add(brush);
	}

	public static void addGlitterBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.GLITTER;
		brush.iconRes = R.drawable.doodle_brush_icon_glitter;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.scale = 0.5f;
		brush.images.add(R.drawable.doodle_brush_glitter_1);
		brush.images.add(R.drawable.doodle_brush_glitter_2);
		brush.images.add(R.drawable.doodle_brush_glitter_3);
		brush.images.add(R.drawable.doodle_brush_glitter_4);
		brush.images.add(R.drawable.doodle_brush_glitter_5);
		brushes.add(brush);
	}

	/**
	 * Adds STAR with five images and STAR_2 with two, both at scale 0.5.
	 */
	public static void addStarBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.STAR;
		brush.iconRes = R.drawable.doodle_brush_icon_star;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.scale = 0.5f;
		brush.images.add(R.drawable.doodle_brush_star_1);
		brush.images.add(R.drawable.doodle_brush_star_2);
		brush.images.add(R.drawable.doodle_brush_star_3);
		brush.images.add(R.drawable.doodle_brush_star_4);
		brush.images.add(R.drawable.doodle_brush_star_5);
		brushes.add(brush);

		brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.STAR_2;
		brush.iconRes = R.drawable.doodle_brush_icon_star_2;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.scale = 0.5f;
		brush.images.add(R.drawable.doodle_brush_star2_1);
		brush.images.add(R.drawable.doodle_brush_star2_2);
		brushes.add(brush);
	}

	/**
	 * BUBBLE, like DANDELION and SIX, never assigns scale, so it keeps the BrushSettings default.
	 */
	public static void addBubbleBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.BUBBLE;
		brush.iconRes = R.drawable.doodle_brush_icon_bubble;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_bubble_1);
		brush.images.add(R.drawable.doodle_brush_bubble_2);
		brush.images.add(R.drawable.doodle_brush_bubble_3);
		brush.images.add(R.drawable.doodle_brush_bubble_4);
		brush.images.add(R.drawable.doodle_brush_bubble_5);
		brushes.add(brush);
	}

	public static void addDandelionBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.DANDELION;
		brush.iconRes = R.drawable.doodle_brush_icon_dandelion;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_dandelion_1);
		brush.images.add(R.drawable.doodle_brush_dandelion_2);
		brush.images.add(R.drawable.doodle_brush_dandelion_3);
		brush.images.add(R.drawable.doodle_brush_dandelion_4);
		brushes.add(brush);
	}

	/**
	 * Adds one snow entry with three images at scale 0.5.
	 */
	public static void addSnowBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.SNOW;
		brush.iconRes = R.drawable.doodle_brush_icon_snow;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.scale = 0.5f;
		brush.images.add(R.drawable.doodle_brush_snow_1);
		brush.images.add(R.drawable.doodle_brush_snow_2);
		brush.images.add(R.drawable.doodle_brush_snow_3);
		brushes.add(brush);
	}

	/**
	 * Adds the last entry of the catalogue, with a single image and no scale set.
	 */
	public static void addSixBrushes(ArrayList<BrushSettings> brushes) {
		BrushSettings brush = new BrushSettings();
		brush.focused = isLocked();
		brush.type = BrushSettings.SIX;
		brush.iconRes = R.drawable.doodle_brush_icon_six;
		brush.tintable = false;
		brush.minSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_min);
		brush.maxSize = ResourceUtils.getDimension(R.dimen.doodle_size_image_max);
		brush.size = ResourceUtils.getDimension(R.dimen.doodle_size_image_default);
		brush.images.add(R.drawable.doodle_brush_six);
		brushes.add(brush);
	}

	/** Builds the shared brush list on first use; later calls return a copy of it. */
	public static ArrayList<BrushSettings> getBrushes() {
		// A non-empty cache means an earlier call already built it, so the groups are not appended
		// a second time; after clearBrushes the list is empty and the build runs again.
		if (!brushes.isEmpty()) {
			return AppUtils.copyList(brushes);
		}
		// The group order here fixes the order of the result: seven neon entries first, then
		// hearts, love, butterflies and flowers, and so on, for 25 entries in total.
		addNeonBrushes(brushes);

		addHeartBrushes(brushes);
		addLoveBrushes(brushes);
		addButterflyBrushes(brushes);
		addFlowerBrushes(brushes);

		addFireworkBrushes(brushes);
		addConfettiBrushes(brushes);

		addGlitterBrushes(brushes);
		addStarBrushes(brushes);

		addBubbleBrushes(brushes);
		addDandelionBrushes(brushes);
		addSnowBrushes(brushes);
		addSixBrushes(brushes);

		// The first call returns the static list itself rather than passing it through copyList,
		// so changes the caller makes to it land in the cache that later calls and resetLock use.
		return brushes;
	}

	/**
	 * Reads the stored lock flag and treats a missing key as locked; getBrushes copies the result
	 * into focused on each image entry as it is built.
	 */
	public static boolean isLocked() {
		return PrefUtils.getBoolean("lock_doodle_brush", true);
	}

	/**
	 * Only entries already in the cache are changed; a rebuild after clearBrushes takes focused
	 * from isLocked() again.
	 */
	public static void resetLock() {
		for (BrushSettings brush : DoodleBrushes.brushes) {
			brush.focused = false;
		}
		PrefUtils.remove("lock_doodle_brush");
	}
}
