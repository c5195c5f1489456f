/*
 * Builds the static lists that fill the home screen: three banners, each tied to a style task from
 * FilterRegistry, and a home list with one banner row followed by eight entrance tiles. Each
 * getter fills its list on the first call and afterwards returns that same shared instance, so any
 * change a caller makes is seen by every later caller. Tile backgrounds come from
 * createBackground, which pairs two rounded left-to-right gradients into a state drawable.
 */
package com.galreria.photo.home;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.galreria.umeng.R;

import java.util.ArrayList;

import app.banner.BannerItem;
import app.banner.BannerStyleTask;
import filter.FilterRegistry;
import resource.ResourceUtils;

public class HomeData {
    /**
     * Shared caches; a non-empty list is what marks it as already built.
     */
    public static final ArrayList<HomeItem> homeItems = new ArrayList<>();
    public static final ArrayList<BannerItem> banners = new ArrayList<>();

    /**
     * Makes two rounded-rectangle gradients with the same corner radius and hands both to
     * ResourceUtils.createStateDrawable, which decides the view state each one is shown in. The
     * first color pair feeds gradient1 and the second feeds gradient2. For example, tile 1 passes
     * 0xFFFF325A to 0xFFFF7398, then 0xFFFF1B48 to 0xFFFE618A.
     */
    public static Drawable createBackground(int startColor1, int endColor1, int startColor2, int endColor2) {
        int cornerRadius = ResourceUtils.getDimen(R.dimen.space_20);
        GradientDrawable gradient1 = new GradientDrawable();
        gradient1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradient1.setShape(GradientDrawable.RECTANGLE);
        gradient1.setCornerRadius(cornerRadius);
        gradient1.setColors(new int[]{startColor1, endColor1});

        GradientDrawable gradient2 = new GradientDrawable();
        gradient2.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradient2.setShape(GradientDrawable.RECTANGLE);
        gradient2.setCornerRadius(cornerRadius);
        gradient2.setColors(new int[]{startColor2, endColor2});
        return ResourceUtils.createStateDrawable(gradient1, gradient2);
    }

    public static ArrayList<BannerItem> getBanners() {
        // Once filled, the cached list is returned as is, so the banners are created on the first
        // call only.
        if (!banners.isEmpty()) {
            return banners;
        }
        BannerItem item1 = new BannerItem();
        item1.styleId = R.string.banner_title_style_1;
        item1.widthDp = R.string.banner_width_style_1;
        item1.heightDp = 2131165717;
        // Each banner's content is a BannerStyleTask on one FilterRegistry style, and HomePage
        // runs it when the banner is clicked.
        item1.content = new BannerStyleTask(FilterRegistry.art);
        banners.add(item1);

        BannerItem item2 = new BannerItem();
        item2.styleId = R.string.banner_title_style_2;
        item2.widthDp = R.string.banner_width_style_2;
        item2.heightDp = 2131165720;
        item2.content = new BannerStyleTask(FilterRegistry.poly);
        banners.add(item2);

        BannerItem item3 = new BannerItem();
        item3.styleId = R.string.banner_title_style_3;
        item3.widthDp = R.string.banner_width_style_3;
        item3.heightDp = 2131165719;
        item3.content = new BannerStyleTask(FilterRegistry.glitch);
        banners.add(item3);

        return banners;
    }

    public static ArrayList<HomeItem> getHomeItems() {
        if (!homeItems.isEmpty()) {
            return homeItems;
        }
        // This first entry sets viewType 1, so HomeLayout inflates the banner row for it and spans
        // it over both columns; it has no code, title or icon.
        HomeItem bannerItem = new HomeItem();
        bannerItem.viewType = 1;
        homeItems.add(bannerItem);

        // HomePage.onItemClick switches on the codes 1 to 8, while the position in this list, not
        // the code, decides where the tile sits in the grid.
        HomeItem item1 = new HomeItem();
        item1.code = 1;
        item1.titleRes = R.string.enter_title_1;
        item1.subtitleRes = R.string.enter_subtitle_1;
        item1.iconRes = R.drawable.logo_color;
        item1.background = createBackground(0xFFFF325A, 0xFFFF7398, 0xFFFF1B48, 0xFFFE618A);
        homeItems.add(item1);

        HomeItem item2 = new HomeItem();
        item2.code = 2;
        item2.titleRes = R.string.enter_title_2;
        item2.subtitleRes = R.string.enter_subtitle_2;
        item2.iconRes = R.drawable.code_blocks;
        item2.background = createBackground(0xFF01B5FF, 0xFF5BCAF8, 0xFF02A0E1, 0xFF54BCE7);
        homeItems.add(item2);

        HomeItem item3 = new HomeItem();
        item3.code = 3;
        // item3 uses the _4 strings and item4 the _3 strings, so the resource suffix does not
        // follow the code here.
        item3.titleRes = R.string.enter_title_4;
        item3.subtitleRes = R.string.enter_subtitle_4;
        item3.iconRes = R.drawable.puzzle_1;
        item3.background = createBackground(0xFF4B4CF1, 0xFF7374FD, 0xFF4445DB, 0xFF6A6BE9);
        homeItems.add(item3);

        HomeItem item4 = new HomeItem();
        item4.code = 4;
        item4.titleRes = R.string.enter_title_3;
        item4.subtitleRes = R.string.enter_subtitle_3;
        item4.iconRes = R.drawable.heart_1;
        item4.background = createBackground(0xFF4B4CF1, 0xFF7374FD, 0xFF4445DB, 0xFF6A6BE9);
        homeItems.add(item4);

        HomeItem item5 = new HomeItem();
        item5.code = 5;
        item5.titleRes = R.string.enter_title_5;
        item5.subtitleRes = R.string.enter_subtitle_5;
        item5.iconRes = R.drawable.tv_1;
        item5.background = createBackground(0xFF01B5FF, 0xFF5BCAF8, 0xFF02A0E1, 0xFF54BCE7);
        homeItems.add(item5);

        HomeItem item6 = new HomeItem();
        item6.code = 6;
        item6.titleRes = R.string.enter_title_6;
        item6.subtitleRes = R.string.enter_subtitle_6;
        item6.iconRes = R.drawable.buildings_1;
        item6.background = createBackground(0xFF01B5FF, 0xFF5BCAF8, 0xFF02A0E1, 0xFF54BCE7);
        homeItems.add(item6);

        HomeItem item7 = new HomeItem();
        item7.code = 7;
        item7.titleRes = R.string.enter_title_7;
        item7.subtitleRes = R.string.enter_subtitle_7;
        item7.iconRes = R.drawable.layer_group;
        // Items 7 and 8 replace HomeItem's white text defaults with the black_ll and black_lll
        // colors for this light gradient.
        item7.titleColor = ResourceUtils.getColor(R.color.black_ll);
        item7.subtitleColor = ResourceUtils.getColor(R.color.black_lll);
        item7.background = createBackground(0xFFEFF33E, 0xFFEEF17F, 0xFFDFE33A, 0xFFDDE076);
        homeItems.add(item7);

        HomeItem item8 = new HomeItem();
        item8.code = 8;
        item8.titleRes = R.string.enter_title_8;
        item8.subtitleRes = R.string.enter_subtitle_8;
        item8.iconRes = R.drawable.camera;
        item8.titleColor = ResourceUtils.getColor(R.color.black_ll);
        item8.subtitleColor = ResourceUtils.getColor(R.color.black_lll);
        item8.background = createBackground(0xFFEFF33E, 0xFFEEF17F, 0xFFDFE33A, 0xFFDDE076);
        homeItems.add(item8);

        return homeItems;
    }
}
