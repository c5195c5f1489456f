/*
 * Builds the mosaic tool palette once into a static list that all callers share. The first
 * getItems call fills the list and returns it directly. Later calls return AppUtils.copyList of
 * it, and clearItems empties it so the next getItems call rebuilds it. MosaicView reads the list
 * during window setup and clears it on window event 13.
 */
package mosaic;

import com.galreria.doodle.R;

import app.market.MarketReviewManager;
import app.util.AppUtils;

import java.util.ArrayList;

public class MosaicToolList {
    /**
     * One list for the whole process; a caller that kept the result of the first getItems call
     * holds this same object.
     */
    public static final ArrayList<MosaicItem> items = new ArrayList<>();

    public static void clearItems() {
        items.clear();
    }

    public static ArrayList<MosaicItem> getItems() {
        if (!items.isEmpty()) {
            // A non-empty list means the palette was already built.
            return AppUtils.copyList(items);
        }
        // The "more" entry comes first and is not selectable; when it is chosen, MosaicView opens
        // the pattern picker instead of applying it.
        MosaicItem moreItem = new MosaicItem();
        moreItem.type = MosaicItem.TYPE_MORE;
        moreItem.iconRes = R.drawable.more_icon;
        moreItem.textRes = R.string.more;
        moreItem.selectable = false;
        items.add(moreItem);

        MosaicItem mosaic = new MosaicItem();
        mosaic.type = MosaicItem.TYPE_PIXEL;
        mosaic.iconRes = R.drawable.doodle_mosaic_icon_normal;
        items.add(mosaic);

        MosaicItem blur = new MosaicItem();
        blur.type = MosaicItem.TYPE_BLUR;
        blur.iconRes = R.drawable.doodle_mosaic_icon_blur;
        items.add(blur);

        MosaicItem money1 = new MosaicItem();
        money1.type = MosaicItem.TYPE_MONEY_1;
        // Both money entries pick their icon and content drawable by store: the _cn variants
        // unless MarketReviewManager.isGooglePlay() is true, otherwise the _en ones.
        if (!MarketReviewManager.isGooglePlay()) {
            money1.iconRes = R.drawable.doodle_mosaic_icon_money_1_cn;
            money1.contentResId = R.drawable.doodle_mosaic_money_1_cn;
        } else {
            money1.iconRes = R.drawable.doodle_mosaic_icon_money_1_en;
            money1.contentResId = R.drawable.doodle_mosaic_money_1_en;
        }
        items.add(money1);

        MosaicItem money2 = new MosaicItem();
        money2.type = MosaicItem.TYPE_MONEY_2;
        money2.iconRes = R.drawable.doodle_mosaic_icon_normal;
        if (!MarketReviewManager.isGooglePlay()) {
            money2.iconRes = R.drawable.doodle_mosaic_icon_money_2_cn;
            money2.contentResId = R.drawable.doodle_mosaic_money_2_cn;
        } else {
            money2.iconRes = R.drawable.doodle_mosaic_icon_money_2_en;
            money2.contentResId = R.drawable.doodle_mosaic_money_2_en;
        }
        items.add(money2);

        MosaicItem music = new MosaicItem();
        music.type = MosaicItem.TYPE_MUSIC;
        music.iconRes = R.drawable.doodle_mosaic_icon_music;
        music.contentResId = R.drawable.doodle_mosaic_music;
        items.add(music);

        MosaicItem omg = new MosaicItem();
        omg.type = MosaicItem.TYPE_OMG;
        omg.iconRes = R.drawable.doodle_mosaic_icon_omg;
        omg.contentResId = R.drawable.doodle_mosaic_omg;
        items.add(omg);

        MosaicItem math = new MosaicItem();
        math.type = MosaicItem.TYPE_MATH;
        math.iconRes = R.drawable.doodle_mosaic_icon_math;
        math.contentResId = R.drawable.doodle_mosaic_math;
        items.add(math);
        // Eight entries in all; the more, pixel and blur entries set no contentResId, since
        // MosaicView builds the pixel and blur bitmaps from the picture itself.
        return items;
    }
}
