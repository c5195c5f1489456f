/*
 * Builds the font list for this build: loadFonts adds ten bundled fonts whose files ship as assets
 * under font/en/, then twenty fonts that carry a local path and a download URL, so the bundled
 * entries come first. Each entry pairs a file name with a preview drawable.
 */
package com.galreria.font;

import android.content.Context;

import com.galreria.src.abroad.R;

import font.FontFactory;
import font.FontItem;
import font.FontManager;

import app.common.StoragePaths;

public class FontFactoryAbroad extends FontFactory {
    public FontFactoryAbroad(Context context) {
        super(context);
    }

    @Override
    public void loadFonts() {
        // The call order fixes the list order: the asset fonts precede the downloadable ones.
        addEnglishFonts();
        addDefaultFonts();
    }

    public final void addEnglishFonts() {
        addEnglishFont("aleoRegular.ttf", R.drawable.font_aleo);
        addEnglishFont("cookieRegular.ttf", R.drawable.font_cookie);
        addEnglishFont("fascinateRegular.ttf", R.drawable.font_fascinate);
        addEnglishFont("lingXunSerifBold.ttf", R.drawable.font_ling_xun_serif_bold);
        addEnglishFont("meriendaRegular.ttf", R.drawable.font_merienda);
        addEnglishFont("monotonRegular.ttf", R.drawable.font_monoton);
        addEnglishFont("phenomenaRegular.otf", R.drawable.font_phenomena_regular);
        addEnglishFont("quanticoRegular.ttf", R.drawable.font_quantico);
        addEnglishFont("stiffStaffHeavy.otf", R.drawable.font_stiffstaff_heavy);
        addEnglishFont("zcoolAddictItalic2.ttf", R.drawable.font_zcool_addict_italic2);
    }

    /**
     * Asset-backed font. Only fileName (the asset path) is set, never localPath.
     */
    public final void addEnglishFont(String name, int drawableId) {
        FontItem font = new FontItem();
        // The item is added before its fields are set; the list holds the same object, so the
        // later assignments still show through it.
        fonts.add(font);
        font.iconRes = drawableId;
        font.name = name;
        // Example: aleoRegular.ttf resolves to the asset path font/en/aleoRegular.ttf.
        font.fileName = "font/en/" + font.name;
    }

    /**
     * File-backed font, downloaded on first use. Only localPath and url are set, never fileName.
     */
    public final void addFont(String name, int drawableId) {
        FontItem font = new FontItem();
        fonts.add(font);
        font.iconRes = drawableId;
        font.name = name;
        // The name is appended with no separator, so fontDir() must end with one; oiRegular.ttf
        // gives fontDir() followed directly by oiRegular.ttf.
        font.localPath = StoragePaths.fontDir() + name;
        // The URL and local path come from the same name, keeping the stored file paired with its
        // source.
        font.url = FontManager.getFontUrl(name);
    }

    public final void addDefaultFonts() {
        // Names include the file extension (.ttf or .otf), which becomes part of both the local
        // path and the URL lookup.
        addFont("akayaKanadakaRegular.ttf", R.drawable.font_akays_kanadaka);
        addFont("akronimRegular.ttf", R.drawable.font_akronim);
        addFont("alkesSemibold.otf", R.drawable.font_alkes_semi_bold);
        addFont("baloo2Medium.ttf", R.drawable.font_baloo2_medium);
        addFont("balsamiqSansRegular.ttf", R.drawable.font_balsamiq_sans);
        addFont("bungeeShadeRegular.ttf", R.drawable.font_bungee_shade);
        addFont("cinzelBold.ttf", R.drawable.font_cinzel);
        addFont("oiRegular.ttf", R.drawable.font_oi_regular);
        addFont("dmSerifDisplayRegular.ttf", R.drawable.font_dm_serif_display);
        addFont("frederickaTheGreatRegular.ttf", R.drawable.font_fredericka_the_great);
        addFont("maliMedium.ttf", R.drawable.font_mali_medium);
        addFont("museoModernoMedium.ttf", R.drawable.font_museo_moderno_medium);
        addFont("nexaRustScript.otf", R.drawable.font_nexa_rust_script);
        addFont("notoSerifRegular.ttf", R.drawable.font_noto_serif);
        addFont("openSansRegular.ttf", R.drawable.font_open_sans);
        addFont("philosopherRegular.ttf", R.drawable.font_philosopher);
        addFont("senseiMedium.otf", R.drawable.font_sensei_medium);
        addFont("srisakdiBold.ttf", R.drawable.font_srisakdi);
        addFont("unifrakturMaguntiaRegular.ttf", R.drawable.font_unifraktur_maguntia);
        addFont("yatraOneRegular.ttf", R.drawable.font_yatra_one);
    }
}
