/*
 * Defines a constant-only table that gives each drawable name a fixed int value, with no methods
 * and no mutable state. Every entry is a public static final int set from a literal, so the Java
 * language treats each one as a constant variable: code that reads it takes the number in when it
 * is built, and it can serve as a switch case label. The entries are sorted by name in character
 * order, and their values rise strictly from top to bottom, though the step between neighbours is
 * not always one. The final modifier and the private constructor leave static field access as the
 * only use of the type.
 */
package com.galreria.filter;

/**
 * Names are the only lookup key: the class has no method that turns a value back into a name.
 * Because every value in the table is distinct and the list rises strictly, a reverse map built
 * from these fields would have no collisions. Any two of them could also sit in the same switch
 * without a duplicate-label error. Edits must keep that property, because two equal values would
 * make such a switch fail to build.
 */
public final class R$drawable {
   /**
    * This is the smallest value in the table; the last entry, unlock_watch_ads, holds the largest,
    * 2131166982. That is 781 names spread over a span of 1792, so the values are sparse. Every
    * value is above half of Integer.MAX_VALUE, so adding any two of them overflows int. For
    * example, 2131165190 + 2131165190 wraps to -32636916, so arithmetic on these numbers gives no
    * meaningful result. None of them is zero or negative.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
   public static final int abc_action_bar_item_background_material = 2131165191;
   public static final int abc_btn_borderless_material = 2131165192;
   public static final int abc_btn_check_material = 2131165193;
   public static final int abc_btn_check_material_anim = 2131165194;
   /**
    * The numeric suffixes are part of the name only. _000 holds 2131165195 and _015 holds
    * 2131165196, so the values differ by 1 where the suffixes differ by 15. Code must not derive a
    * frame's value from the number in its name.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
   public static final int abc_btn_colored_material = 2131165197;
   public static final int abc_btn_default_mtrl_shape = 2131165198;
   public static final int abc_btn_radio_material = 2131165199;
   public static final int abc_btn_radio_material_anim = 2131165200;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
   /**
    * This pair follows the same rule as the check and radio frames above: the suffixes 00001 and
    * 00012 are eleven apart, but the values 2131165203 and 2131165204 are adjacent.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
   public static final int abc_cab_background_internal_bg = 2131165205;
   public static final int abc_cab_background_top_material = 2131165206;
   public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
   public static final int abc_control_background_material = 2131165208;
   public static final int abc_dialog_material_background = 2131165209;
   public static final int abc_edit_text_material = 2131165210;
   public static final int abc_ic_ab_back_material = 2131165211;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
   public static final int abc_ic_clear_material = 2131165213;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
   public static final int abc_ic_go_search_api_material = 2131165215;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
   public static final int abc_ic_menu_overflow_material = 2131165218;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
   public static final int abc_ic_search_api_material = 2131165222;
   public static final int abc_ic_voice_search_api_material = 2131165223;
   /**
    * Dark and light variants sit next to each other, with dark first because "dark" sorts before
    * "light". Here holo_dark is 2131165224 and holo_light is 2131165225. That pairing comes only
    * from the sort order of the names, not from any rule the class enforces.
    */
   public static final int abc_item_background_holo_dark = 2131165224;
   public static final int abc_item_background_holo_light = 2131165225;
   public static final int abc_list_divider_material = 2131165226;
   public static final int abc_list_divider_mtrl_alpha = 2131165227;
   public static final int abc_list_focused_holo = 2131165228;
   public static final int abc_list_longpressed_holo = 2131165229;
   /**
    * In each dark/light pair through abc_list_selector_holo_light, the light value is the dark
    * value plus one. For example, the transition pair is 2131165232 and 2131165233, and the
    * disabled pair is 2131165234 and 2131165235. An added name that sorted between a pair would
    * break that plus-one relation.
    */
   public static final int abc_list_pressed_holo_dark = 2131165230;
   public static final int abc_list_pressed_holo_light = 2131165231;
   public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
   public static final int abc_list_selector_background_transition_holo_light = 2131165233;
   public static final int abc_list_selector_disabled_holo_dark = 2131165234;
   public static final int abc_list_selector_disabled_holo_light = 2131165235;
   public static final int abc_list_selector_holo_dark = 2131165236;
   public static final int abc_list_selector_holo_light = 2131165237;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
   public static final int abc_popup_background_mtrl_mult = 2131165239;
   public static final int abc_ratingbar_indicator_material = 2131165240;
   public static final int abc_ratingbar_material = 2131165241;
   public static final int abc_ratingbar_small_material = 2131165242;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
   /**
    * The _000 and _005 suffixes are labels only. The two values, 2131165244 and 2131165245, are
    * adjacent.
    */
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
   public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
   public static final int abc_seekbar_thumb_material = 2131165248;
   public static final int abc_seekbar_tick_mark_material = 2131165249;
   public static final int abc_seekbar_track_material = 2131165250;
   public static final int abc_spinner_mtrl_am_alpha = 2131165251;
   public static final int abc_spinner_textfield_background_material = 2131165252;
   public static final int abc_star_black_48dp = 2131165253;
   public static final int abc_star_half_black_48dp = 2131165254;
   public static final int abc_switch_thumb_material = 2131165255;
   public static final int abc_switch_track_mtrl_alpha = 2131165256;
   public static final int abc_tab_indicator_material = 2131165257;
   public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
   public static final int abc_text_cursor_material = 2131165259;
   public static final int abc_text_select_handle_left_mtrl = 2131165260;
   public static final int abc_text_select_handle_middle_mtrl = 2131165261;
   public static final int abc_text_select_handle_right_mtrl = 2131165262;
   public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
   public static final int abc_textfield_default_mtrl_alpha = 2131165264;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
   public static final int abc_textfield_search_material = 2131165267;
   public static final int abc_vector_test = 2131165268;
   public static final int action_clear_icon = 2131165269;
   public static final int ads_close_button = 2131165270;
   public static final int ads_close_button_circle = 2131165271;
   public static final int ads_info = 2131165272;
   public static final int ads_lock_icon = 2131165273;
   public static final int ads_lock_icon_round = 2131165274;
   public static final int ads_logo = 2131165275;
   public static final int ads_unlock_button_bg_normal = 2131165276;
   public static final int ads_unlock_button_bg_pressed = 2131165277;
   /**
    * The value jumps here: app_rec_rate_icon is 2131165278 and avd_hide_password is 2131165288, a
    * step of 10. Neighbouring names are not always one apart, so no entry's value can be computed
    * by adding an offset to another's.
    */
   public static final int app_rec_rate_icon = 2131165278;
   public static final int avd_hide_password = 2131165288;
   public static final int avd_show_password = 2131165289;
   /**
    * Another jump: avd_show_password is 2131165289 and bottom_round_top_16 is 2131165323, a step
    * of 34. This is one more reason that an id's position in the list says nothing exact about its
    * number.
    */
   public static final int bottom_round_top_16 = 2131165323;
   public static final int btn_checkbox_checked_mtrl = 2131165324;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165325;
   public static final int btn_checkbox_unchecked_mtrl = 2131165326;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165327;
   public static final int btn_radio_off_mtrl = 2131165328;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131165329;
   public static final int btn_radio_on_mtrl = 2131165330;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131165331;
   public static final int checkbox_checked = 2131165332;
   public static final int checkbox_selector = 2131165333;
   public static final int checkbox_uncheck = 2131165334;
   public static final int circle_bg_black = 2131165335;
   public static final int color_color_icon = 2131165336;
   public static final int color_edit_icon = 2131165337;
   public static final int color_gradient_icon = 2131165338;
   public static final int color_mask_check = 2131165339;
   public static final int color_mask_checked = 2131165340;
   public static final int color_mask_checked_white = 2131165341;
   public static final int color_mask_ring = 2131165342;
   public static final int color_none = 2131165343;
   public static final int color_palette_icon = 2131165344;
   public static final int color_pattern_icon = 2131165345;
   public static final int color_picker_focus_icon = 2131165346;
   public static final int color_picker_reset_icon = 2131165347;
   public static final int color_picker_seekbar_progress = 2131165348;
   public static final int color_picker_slider_thumb = 2131165349;
   /**
    * The crop_aspect names sort by character, not by ratio. 16x9 comes before 1x1 because '6'
    * sorts before 'x', so crop_aspect_16x9 is 2131165351 and crop_aspect_1x1 is 2131165352. The
    * step into this group from color_picker_slider_thumb, at 2131165349, is 2, not 1.
    */
   public static final int crop_aspect_16x9 = 2131165351;
   public static final int crop_aspect_1x1 = 2131165352;
   public static final int crop_aspect_2x3 = 2131165353;
   public static final int crop_aspect_3x2 = 2131165354;
   public static final int crop_aspect_3x4 = 2131165355;
   public static final int crop_aspect_4x3 = 2131165356;
   public static final int crop_aspect_9x16 = 2131165357;
   public static final int crop_aspect_circle = 2131165358;
   public static final int crop_aspect_free = 2131165359;
   public static final int crop_aspect_orig = 2131165360;
   /**
    * The oval names mirror the plain crop_aspect names, but the offset between each pair is not
    * fixed. For 16x9 through 9x16 the oval value is 10 higher: 2131165351 against 2131165361. For
    * free and orig it is only 9 higher: 2131165359 against 2131165368. That happens because
    * crop_aspect_circle, at 2131165358, sorts between 9x16 and free in the plain group. Map each
    * plain name to its oval name explicitly; adding 10 gives the wrong entry for the last two.
    */
   public static final int crop_aspect_oval_16x9 = 2131165361;
   public static final int crop_aspect_oval_1x1 = 2131165362;
   public static final int crop_aspect_oval_2x3 = 2131165363;
   public static final int crop_aspect_oval_3x2 = 2131165364;
   public static final int crop_aspect_oval_3x4 = 2131165365;
   public static final int crop_aspect_oval_4x3 = 2131165366;
   public static final int crop_aspect_oval_9x16 = 2131165367;
   public static final int crop_aspect_oval_free = 2131165368;
   public static final int crop_aspect_oval_orig = 2131165369;
   public static final int crop_aspect_rect = 2131165370;
   /**
    * The value steps from 2131165370 to 2131165387 here, a jump of 17, while the names stay in
    * sorted order.
    */
   public static final int default_listview_seletor = 2131165387;
   public static final int design_fab_background = 2131165388;
   public static final int design_ic_visibility = 2131165389;
   public static final int design_ic_visibility_off = 2131165390;
   public static final int design_password_eye = 2131165391;
   public static final int design_snackbar_background = 2131165392;
   public static final int dialog_bg = 2131165393;
   public static final int dialog_button_blue = 2131165394;
   public static final int dialog_button_gray = 2131165395;
   public static final int dialog_button_pink = 2131165396;
   public static final int dialog_button_red = 2131165397;
   public static final int doodle_base_item_checked = 2131165398;
   public static final int doodle_base_mask_check = 2131165399;
   /**
    * The five bubble names run contiguously from 2131165400 to 2131165404. Within this run
    * bubble_n equals 2131165399 + n, but that formula holds only inside this run.
    */
   public static final int doodle_brush_bubble_1 = 2131165400;
   public static final int doodle_brush_bubble_2 = 2131165401;
   public static final int doodle_brush_bubble_3 = 2131165402;
   public static final int doodle_brush_bubble_4 = 2131165403;
   public static final int doodle_brush_bubble_5 = 2131165404;
   /**
    * butterfly2_ and butterfly3_ sort before butterfly_ because digits sort before the underscore
    * in character order. So butterfly2_1 is 2131165405 and butterfly_1 is 2131165411. The flower2,
    * love2 and star2 frames below take the same place ahead of their plain families.
    */
   public static final int doodle_brush_butterfly2_1 = 2131165405;
   public static final int doodle_brush_butterfly2_2 = 2131165406;
   public static final int doodle_brush_butterfly3_1 = 2131165407;
   public static final int doodle_brush_butterfly3_2 = 2131165408;
   public static final int doodle_brush_butterfly3_3 = 2131165409;
   public static final int doodle_brush_butterfly3_4 = 2131165410;
   public static final int doodle_brush_butterfly_1 = 2131165411;
   public static final int doodle_brush_butterfly_2 = 2131165412;
   public static final int doodle_brush_butterfly_3 = 2131165413;
   public static final int doodle_brush_butterfly_4 = 2131165414;
   public static final int doodle_brush_confetti_1 = 2131165415;
   public static final int doodle_brush_confetti_2 = 2131165416;
   public static final int doodle_brush_confetti_3 = 2131165417;
   public static final int doodle_brush_confetti_4 = 2131165418;
   public static final int doodle_brush_confetti_5 = 2131165419;
   public static final int doodle_brush_dandelion_1 = 2131165420;
   public static final int doodle_brush_dandelion_2 = 2131165421;
   public static final int doodle_brush_dandelion_3 = 2131165422;
   public static final int doodle_brush_dandelion_4 = 2131165423;
   public static final int doodle_brush_firework_1 = 2131165424;
   public static final int doodle_brush_firework_2 = 2131165425;
   public static final int doodle_brush_firework_3 = 2131165426;
   public static final int doodle_brush_firework_4 = 2131165427;
   public static final int doodle_brush_flower2_1 = 2131165428;
   public static final int doodle_brush_flower2_2 = 2131165429;
   public static final int doodle_brush_flower2_3 = 2131165430;
   public static final int doodle_brush_flower2_4 = 2131165431;
   public static final int doodle_brush_flower_1 = 2131165432;
   public static final int doodle_brush_flower_2 = 2131165433;
   public static final int doodle_brush_flower_3 = 2131165434;
   public static final int doodle_brush_flower_4 = 2131165435;
   public static final int doodle_brush_glitter_1 = 2131165436;
   public static final int doodle_brush_glitter_2 = 2131165437;
   public static final int doodle_brush_glitter_3 = 2131165438;
   public static final int doodle_brush_glitter_4 = 2131165439;
   public static final int doodle_brush_glitter_5 = 2131165440;
   public static final int doodle_brush_heart = 2131165441;
   public static final int doodle_brush_heart2 = 2131165442;
   /**
    * The brush icon names form one sorted block of 25 values, from 2131165443 to 2131165467, set
    * apart from the frame names they share words with. For example, icon_bubble is 2131165445
    * while bubble_1 is 2131165400, so no fixed offset links an icon to its frames.
    */
   public static final int doodle_brush_icon_blur = 2131165443;
   public static final int doodle_brush_icon_border = 2131165444;
   public static final int doodle_brush_icon_bubble = 2131165445;
   public static final int doodle_brush_icon_butterfly = 2131165446;
   public static final int doodle_brush_icon_butterfly_2 = 2131165447;
   public static final int doodle_brush_icon_butterfly_3 = 2131165448;
   public static final int doodle_brush_icon_confetti = 2131165449;
   public static final int doodle_brush_icon_curve = 2131165450;
   public static final int doodle_brush_icon_dandelion = 2131165451;
   public static final int doodle_brush_icon_dash = 2131165452;
   public static final int doodle_brush_icon_firework = 2131165453;
   public static final int doodle_brush_icon_flower = 2131165454;
   public static final int doodle_brush_icon_flower_2 = 2131165455;
   public static final int doodle_brush_icon_glitter = 2131165456;
   public static final int doodle_brush_icon_heart = 2131165457;
   public static final int doodle_brush_icon_heart_2 = 2131165458;
   public static final int doodle_brush_icon_love = 2131165459;
   public static final int doodle_brush_icon_love_2 = 2131165460;
   public static final int doodle_brush_icon_neon = 2131165461;
   public static final int doodle_brush_icon_neon_transparent = 2131165462;
   public static final int doodle_brush_icon_neon_white = 2131165463;
   public static final int doodle_brush_icon_six = 2131165464;
   public static final int doodle_brush_icon_snow = 2131165465;
   public static final int doodle_brush_icon_star = 2131165466;
   public static final int doodle_brush_icon_star_2 = 2131165467;
   public static final int doodle_brush_love2_1 = 2131165468;
   public static final int doodle_brush_love2_2 = 2131165469;
   public static final int doodle_brush_love2_3 = 2131165470;
   public static final int doodle_brush_love2_4 = 2131165471;
   public static final int doodle_brush_love_1 = 2131165472;
   public static final int doodle_brush_love_2 = 2131165473;
   public static final int doodle_brush_love_3 = 2131165474;
   public static final int doodle_brush_six = 2131165475;
   public static final int doodle_brush_snow_1 = 2131165476;
   public static final int doodle_brush_snow_2 = 2131165477;
   public static final int doodle_brush_snow_3 = 2131165478;
   public static final int doodle_brush_star2_1 = 2131165479;
   public static final int doodle_brush_star2_2 = 2131165480;
   public static final int doodle_brush_star_1 = 2131165481;
   public static final int doodle_brush_star_2 = 2131165482;
   public static final int doodle_brush_star_3 = 2131165483;
   public static final int doodle_brush_star_4 = 2131165484;
   public static final int doodle_brush_star_5 = 2131165485;
   public static final int doodle_button_bg = 2131165486;
   public static final int doodle_item_copy = 2131165487;
   public static final int doodle_item_delete = 2131165488;
   public static final int doodle_item_flip_horizontal = 2131165489;
   public static final int doodle_item_flip_vertical = 2131165490;
   public static final int doodle_item_rotate = 2131165491;
   public static final int doodle_mosaic_icon_blur = 2131165492;
   public static final int doodle_mosaic_icon_math = 2131165493;
   /**
    * The cn and en variants sort next to each other, with cn first, so each _en value is its _cn
    * value plus one. For example, money_1_cn is 2131165494 and money_1_en is 2131165495. Code
    * choosing between them must name both fields; a shared base value with a language offset would
    * only work while no other name sorts between them.
    */
   public static final int doodle_mosaic_icon_money_1_cn = 2131165494;
   public static final int doodle_mosaic_icon_money_1_en = 2131165495;
   public static final int doodle_mosaic_icon_money_2_cn = 2131165496;
   public static final int doodle_mosaic_icon_money_2_en = 2131165497;
   public static final int doodle_mosaic_icon_more = 2131165498;
   public static final int doodle_mosaic_icon_music = 2131165499;
   public static final int doodle_mosaic_icon_normal = 2131165500;
   public static final int doodle_mosaic_icon_omg = 2131165501;
   /**
    * Each doodle_mosaic name has a matching doodle_mosaic_icon name, but the offset between them
    * shrinks down the list. It is 9 for math and the four money names (2131165493 to 2131165502),
    * 8 for music (2131165499 to 2131165507) and 7 for omg (2131165501 to 2131165508). The
    * shrinking comes from icon_more and icon_normal, which have no plain twin and sort between
    * them.
    */
   public static final int doodle_mosaic_math = 2131165502;
   public static final int doodle_mosaic_money_1_cn = 2131165503;
   public static final int doodle_mosaic_money_1_en = 2131165504;
   public static final int doodle_mosaic_money_2_cn = 2131165505;
   public static final int doodle_mosaic_money_2_en = 2131165506;
   public static final int doodle_mosaic_music = 2131165507;
   public static final int doodle_mosaic_omg = 2131165508;
   public static final int doodle_shape_border_bg = 2131165509;
   public static final int doodle_shape_icon_arrow = 2131165510;
   public static final int doodle_shape_icon_line = 2131165511;
   public static final int doodle_shape_icon_oval = 2131165512;
   /**
    * The poly_3 to poly_8 names are contiguous, so within this run poly_n is 2131165510 + n:
    * poly_3 is 2131165513 and poly_8 is 2131165518. Elsewhere, numbered families do not follow
    * their suffixes this way.
    */
   public static final int doodle_shape_icon_poly_3 = 2131165513;
   public static final int doodle_shape_icon_poly_4 = 2131165514;
   public static final int doodle_shape_icon_poly_5 = 2131165515;
   public static final int doodle_shape_icon_poly_6 = 2131165516;
   public static final int doodle_shape_icon_poly_7 = 2131165517;
   public static final int doodle_shape_icon_poly_8 = 2131165518;
   public static final int doodle_shape_icon_rect = 2131165519;
   public static final int doodle_text_button_bg = 2131165520;
   public static final int doodle_translate_icon = 2131165521;
   public static final int doodle_translate_icon_normal = 2131165522;
   public static final int doodle_translate_icon_pressed = 2131165523;
   public static final int feedback_edittext_bg = 2131165524;
   public static final int filter_adjust_icon = 2131165525;
   /**
    * Numbered filter_art names sort as text, so the two-digit names starting with 1 fall between
    * filter_art_1 and filter_art_2. filter_art_1 is 2131165526 and filter_art_2 is 2131165536, ten
    * apart. Picking "art number n" by offset from filter_art_1 therefore lands on the wrong entry,
    * even for n = 2.
    */
   public static final int filter_art_1 = 2131165526;
   public static final int filter_art_10 = 2131165527;
   public static final int filter_art_11 = 2131165528;
   public static final int filter_art_12 = 2131165529;
   public static final int filter_art_13 = 2131165530;
   public static final int filter_art_14 = 2131165531;
   public static final int filter_art_15 = 2131165532;
   public static final int filter_art_16 = 2131165533;
   public static final int filter_art_17 = 2131165534;
   public static final int filter_art_19 = 2131165535;
   public static final int filter_art_2 = 2131165536;
   public static final int filter_art_20 = 2131165537;
   public static final int filter_art_21 = 2131165538;
   public static final int filter_art_22 = 2131165539;
   public static final int filter_art_23 = 2131165540;
   public static final int filter_art_24 = 2131165541;
   public static final int filter_art_25 = 2131165542;
   public static final int filter_art_26 = 2131165543;
   public static final int filter_art_3 = 2131165544;
   public static final int filter_art_5 = 2131165545;
   public static final int filter_art_6 = 2131165546;
   public static final int filter_art_7 = 2131165547;
   public static final int filter_art_8 = 2131165548;
   public static final int filter_art_9 = 2131165549;
   public static final int filter_blur_circle = 2131165550;
   public static final int filter_blur_distort = 2131165551;
   public static final int filter_blur_dots = 2131165552;
   public static final int filter_blur_echo = 2131165553;
   public static final int filter_blur_glass = 2131165554;
   public static final int filter_blur_guassian = 2131165555;
   public static final int filter_blur_melting = 2131165556;
   public static final int filter_blur_radial = 2131165557;
   public static final int filter_blur_rainy = 2131165558;
   public static final int filter_blur_sands = 2131165559;
   public static final int filter_blur_vortex = 2131165560;
   public static final int filter_glitch_badtv = 2131165561;
   public static final int filter_glitch_block = 2131165562;
   public static final int filter_glitch_crack = 2131165563;
   public static final int filter_glitch_crack2 = 2131165564;
   public static final int filter_glitch_distort = 2131165565;
   public static final int filter_glitch_echo = 2131165566;
   public static final int filter_glitch_gitter = 2131165567;
   public static final int filter_glitch_oldtv = 2131165568;
   public static final int filter_glitch_split = 2131165569;
   /**
    * The nine group names hold contiguous values from 2131165570 to 2131165578, in alphabetical
    * order of the word after filter_group_, not in any display order.
    */
   public static final int filter_group_art = 2131165570;
   public static final int filter_group_beauty = 2131165571;
   public static final int filter_group_blur = 2131165572;
   public static final int filter_group_colors = 2131165573;
   public static final int filter_group_glitch = 2131165574;
   public static final int filter_group_gradient = 2131165575;
   public static final int filter_group_ornament = 2131165576;
   public static final int filter_group_poly = 2131165577;
   public static final int filter_group_sketch = 2131165578;
   /**
    * These 39 names run contiguously from 2131165579 to 2131165617, ordered by the word after
    * filter_hue_. Names with digits, such as n1975, sort by character as well: '1' comes before
    * 'a', which puts n1975 ahead of nashville.
    */
   public static final int filter_hue_amaro = 2131165579;
   public static final int filter_hue_antique = 2131165580;
   public static final int filter_hue_beauty = 2131165581;
   public static final int filter_hue_blackcat = 2131165582;
   public static final int filter_hue_brannan = 2131165583;
   public static final int filter_hue_brooklyn = 2131165584;
   public static final int filter_hue_calm = 2131165585;
   public static final int filter_hue_cool = 2131165586;
   public static final int filter_hue_earlybird = 2131165587;
   public static final int filter_hue_emerald = 2131165588;
   public static final int filter_hue_evergreen = 2131165589;
   public static final int filter_hue_fairytale = 2131165590;
   public static final int filter_hue_freud = 2131165591;
   public static final int filter_hue_heathy = 2131165592;
   public static final int filter_hue_hefe = 2131165593;
   public static final int filter_hue_hudson = 2131165594;
   public static final int filter_hue_inkwell = 2131165595;
   public static final int filter_hue_kevin = 2131165596;
   public static final int filter_hue_latte = 2131165597;
   public static final int filter_hue_lemon = 2131165598;
   public static final int filter_hue_n1975 = 2131165599;
   public static final int filter_hue_nashville = 2131165600;
   public static final int filter_hue_nostalgia = 2131165601;
   public static final int filter_hue_pixar = 2131165602;
   public static final int filter_hue_rise = 2131165603;
   public static final int filter_hue_romance = 2131165604;
   public static final int filter_hue_sierra = 2131165605;
   public static final int filter_hue_sunrise = 2131165606;
   public static final int filter_hue_sunset = 2131165607;
   public static final int filter_hue_sutro = 2131165608;
   public static final int filter_hue_sweets = 2131165609;
   public static final int filter_hue_tender = 2131165610;
   public static final int filter_hue_toaster = 2131165611;
   public static final int filter_hue_valencia = 2131165612;
   public static final int filter_hue_walden = 2131165613;
   public static final int filter_hue_warm = 2131165614;
   public static final int filter_hue_whitecat = 2131165615;
   public static final int filter_hue_whiten = 2131165616;
   public static final int filter_hue_xpro2 = 2131165617;
   public static final int filter_ornament_curve = 2131165618;
   public static final int filter_ornament_frosted = 2131165619;
   public static final int filter_ornament_glow_dots = 2131165620;
   public static final int filter_ornament_raindrop = 2131165621;
   public static final int filter_ornament_rays = 2131165622;
   public static final int filter_ornament_ripple = 2131165623;
   public static final int filter_ornament_snow = 2131165624;
   public static final int filter_ornament_starry = 2131165625;
   public static final int filter_ornament_stars = 2131165626;
   public static final int filter_ornament_sunshine = 2131165627;
   public static final int filter_poly_brick = 2131165628;
   public static final int filter_poly_circle = 2131165629;
   public static final int filter_poly_color = 2131165630;
   public static final int filter_poly_hexagon = 2131165631;
   public static final int filter_poly_hexagon2 = 2131165632;
   public static final int filter_poly_low = 2131165633;
   public static final int filter_poly_polygon = 2131165634;
   public static final int filter_poly_polygon_2 = 2131165635;
   public static final int filter_poly_square = 2131165636;
   public static final int filter_poly_square2 = 2131165637;
   public static final int filter_sketch_ascii = 2131165638;
   public static final int filter_sketch_circle = 2131165639;
   public static final int filter_sketch_crayon = 2131165640;
   public static final int filter_sketch_cross = 2131165641;
   public static final int filter_sketch_curve = 2131165642;
   public static final int filter_sketch_dot = 2131165643;
   public static final int filter_sketch_edge = 2131165644;
   public static final int filter_sketch_lego = 2131165645;
   public static final int filter_sketch_mosaic = 2131165646;
   public static final int filter_sketch_pixelize = 2131165647;
   public static final int filter_sketch_sketch = 2131165648;
   /**
    * The value jumps from flip_vertical, 2131165650, to gesture_float_icon, 2131165711, a step of
    * 61.
    */
   public static final int flip_horizontal = 2131165649;
   public static final int flip_vertical = 2131165650;
   public static final int gesture_float_icon = 2131165711;
   public static final int gesture_float_icon_normal = 2131165712;
   public static final int gesture_float_icon_pressed = 2131165713;
   public static final int gradient_picker_add_icon = 2131165714;
   public static final int gradient_picker_del_icon = 2131165715;
   /**
    * Two equal jumps meet here: 2131165715 to 2131165722, then 2131165722 to 2131165729, each a
    * step of 7.
    */
   public static final int home_black = 2131165722;
   public static final int ic_clock_black_24dp = 2131165729;
   public static final int ic_dot_off = 2131165730;
   public static final int ic_dot_on = 2131165731;
   /**
    * The step from ic_keyboard_black_24dp, 2131165732, to ic_mtrl_checked_circle, 2131165734, is
    * 2.
    */
   public static final int ic_keyboard_black_24dp = 2131165732;
   public static final int ic_mtrl_checked_circle = 2131165734;
   public static final int ic_mtrl_chip_checked_black = 2131165735;
   public static final int ic_mtrl_chip_checked_circle = 2131165736;
   public static final int ic_mtrl_chip_close_circle = 2131165737;
   public static final int icon_arrow_black = 2131165738;
   public static final int icon_arrow_white = 2131165739;
   /**
    * Colour variants follow the alphabet, so a pink entry between black and white pushes white up.
    * icon_check_black is 2131165740 and icon_check_white is 2131165742, two above, while
    * icon_arrow_white is just one above icon_arrow_black. Pair variants by name, not by adding 1.
    */
   public static final int icon_check_black = 2131165740;
   public static final int icon_check_pink = 2131165741;
   public static final int icon_check_white = 2131165742;
   public static final int icon_close_black = 2131165743;
   public static final int icon_close_white = 2131165744;
   public static final int icon_compare = 2131165745;
   public static final int icon_compare_normal = 2131165746;
   public static final int icon_compare_pressed = 2131165747;
   public static final int icon_confirm_black = 2131165748;
   public static final int icon_confirm_white = 2131165749;
   public static final int icon_load_black = 2131165750;
   public static final int icon_load_white = 2131165751;
   public static final int icon_lock_black = 2131165752;
   public static final int icon_lock_white = 2131165753;
   public static final int icon_more = 2131165754;
   public static final int icon_more_app_gray = 2131165755;
   public static final int icon_new_gray = 2131165756;
   public static final int icon_none_black = 2131165757;
   public static final int icon_privacy_gray = 2131165758;
   public static final int icon_rate_gray = 2131165759;
   public static final int icon_reset_black = 2131165760;
   public static final int icon_revert_black = 2131165761;
   public static final int icon_revert_white = 2131165762;
   public static final int icon_setting = 2131165763;
   public static final int icon_setting_gray = 2131165764;
   public static final int icon_share_black = 2131165765;
   public static final int icon_share_gray = 2131165766;
   public static final int icon_share_white = 2131165767;
   /**
    * The back and forward families are split by the two bg names, which sort between them. Each
    * forward value is its back counterpart plus 5: icon_step_back is 2131165768 and
    * icon_step_forward is 2131165773, and the _disable and _normal variants keep the same offset.
    */
   public static final int icon_step_back = 2131165768;
   public static final int icon_step_back_disable = 2131165769;
   public static final int icon_step_back_normal = 2131165770;
   public static final int icon_step_bg_left = 2131165771;
   public static final int icon_step_bg_right = 2131165772;
   public static final int icon_step_forward = 2131165773;
   public static final int icon_step_forward_disable = 2131165774;
   public static final int icon_step_forward_normal = 2131165775;
   public static final int input_color_clear_icon = 2131165776;
   public static final int input_color_edit_icon = 2131165777;
   public static final int input_color_pattern = 2131165778;
   public static final int input_color_style_bg = 2131165779;
   public static final int input_edit_text_bg = 2131165780;
   public static final int input_edit_text_clear = 2131165781;
   public static final int input_font_download_icon = 2131165782;
   public static final int input_font_item_bg = 2131165783;
   /**
    * The alignment names sort by word, not by position on screen. left (2131165785) falls between
    * center (2131165784) and right (2131165786), and bottom, center and top run 2131165787 to
    * 2131165789. A control that cycles left, center, right must list the fields in that order
    * rather than step through the values.
    */
   public static final int input_text_align_horizontal_center = 2131165784;
   public static final int input_text_align_horizontal_left = 2131165785;
   public static final int input_text_align_horizontal_right = 2131165786;
   public static final int input_text_align_vertical_bottom = 2131165787;
   public static final int input_text_align_vertical_center = 2131165788;
   public static final int input_text_align_vertical_top = 2131165789;
   public static final int input_text_bold = 2131165790;
   public static final int input_text_char_space = 2131165791;
   public static final int input_text_color_title_bg = 2131165792;
   public static final int input_text_italic = 2131165793;
   public static final int input_text_line_horizontal_bottom = 2131165794;
   public static final int input_text_line_horizontal_mid = 2131165795;
   public static final int input_text_line_horizontal_top = 2131165796;
   public static final int input_text_line_none = 2131165797;
   public static final int input_text_line_space = 2131165798;
   public static final int input_text_line_vertical_bottom = 2131165799;
   public static final int input_text_line_vertical_mid = 2131165800;
   public static final int input_text_line_vertical_top = 2131165801;
   public static final int input_tool_color = 2131165802;
   public static final int input_tool_keyboard = 2131165803;
   public static final int input_tool_style = 2131165804;
   public static final int input_tool_typeface = 2131165805;
   /**
    * The value jumps from item_picked_bg, 2131165806, to material_background, 2131165813, a step
    * of 7.
    */
   public static final int item_picked_bg = 2131165806;
   public static final int material_background = 2131165813;
   public static final int material_background_pressed = 2131165814;
   public static final int material_button = 2131165815;
   public static final int material_cursor_drawable = 2131165816;
   public static final int material_ic_calendar_black_24dp = 2131165817;
   public static final int material_ic_clear_black_24dp = 2131165818;
   public static final int material_ic_edit_black_24dp = 2131165819;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165820;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165821;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165822;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165823;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131165824;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131165825;
   public static final int more_icon = 2131165826;
   public static final int mtrl_dialog_background = 2131165827;
   public static final int mtrl_dropdown_arrow = 2131165828;
   public static final int mtrl_ic_arrow_drop_down = 2131165829;
   public static final int mtrl_ic_arrow_drop_up = 2131165830;
   public static final int mtrl_ic_cancel = 2131165831;
   public static final int mtrl_ic_error = 2131165832;
   public static final int mtrl_navigation_bar_item_background = 2131165833;
   public static final int mtrl_popupmenu_background = 2131165834;
   public static final int mtrl_popupmenu_background_dark = 2131165835;
   public static final int mtrl_tabs_default_indicator = 2131165836;
   public static final int music_item_bg = 2131165837;
   public static final int music_pause = 2131165838;
   public static final int music_start = 2131165839;
   public static final int music_thumb = 2131165840;
   public static final int navigation_empty_icon = 2131165841;
   public static final int notification_action_background = 2131165842;
   public static final int notification_bg = 2131165843;
   public static final int notification_bg_low = 2131165844;
   public static final int notification_bg_low_normal = 2131165845;
   public static final int notification_bg_low_pressed = 2131165846;
   public static final int notification_bg_normal = 2131165847;
   public static final int notification_bg_normal_pressed = 2131165848;
   public static final int notification_icon_background = 2131165849;
   public static final int notification_template_icon_bg = 2131165850;
   public static final int notification_template_icon_low_bg = 2131165851;
   public static final int notification_tile_bg = 2131165852;
   public static final int notify_panel_notification_icon_bg = 2131165853;
   /**
    * This family of 28 names holds contiguous values, 2131165854 to 2131165881, in text order of
    * the suffix. The order is 1, 10 to 19, 2, 20 to 28, then 3 to 9. So colorful_2 is 11 above
    * colorful_1 (2131165865), colorful_3 is 21 above it (2131165875), and colorful_4 to colorful_9
    * follow one by one. The dot, love, poly and wallpaper families below use the same scheme with
    * their own sizes.
    */
   public static final int pattern_colorful_1 = 2131165854;
   public static final int pattern_colorful_10 = 2131165855;
   public static final int pattern_colorful_11 = 2131165856;
   public static final int pattern_colorful_12 = 2131165857;
   public static final int pattern_colorful_13 = 2131165858;
   public static final int pattern_colorful_14 = 2131165859;
   public static final int pattern_colorful_15 = 2131165860;
   public static final int pattern_colorful_16 = 2131165861;
   public static final int pattern_colorful_17 = 2131165862;
   public static final int pattern_colorful_18 = 2131165863;
   public static final int pattern_colorful_19 = 2131165864;
   public static final int pattern_colorful_2 = 2131165865;
   public static final int pattern_colorful_20 = 2131165866;
   public static final int pattern_colorful_21 = 2131165867;
   public static final int pattern_colorful_22 = 2131165868;
   public static final int pattern_colorful_23 = 2131165869;
   public static final int pattern_colorful_24 = 2131165870;
   public static final int pattern_colorful_25 = 2131165871;
   public static final int pattern_colorful_26 = 2131165872;
   public static final int pattern_colorful_27 = 2131165873;
   public static final int pattern_colorful_28 = 2131165874;
   public static final int pattern_colorful_3 = 2131165875;
   public static final int pattern_colorful_4 = 2131165876;
   public static final int pattern_colorful_5 = 2131165877;
   public static final int pattern_colorful_6 = 2131165878;
   public static final int pattern_colorful_7 = 2131165879;
   public static final int pattern_colorful_8 = 2131165880;
   public static final int pattern_colorful_9 = 2131165881;
   /**
    * This family has 33 names, so the layout differs from the 28-name families. The suffixes 30 to
    * 33 sort between 3 and 4. dot_1 is 2131165882, dot_2 is 2131165893 and dot_3 is 2131165904,
    * each 11 higher, but dot_4 is 2131165909, only 5 above dot_3.
    */
   public static final int pattern_dot_1 = 2131165882;
   public static final int pattern_dot_10 = 2131165883;
   public static final int pattern_dot_11 = 2131165884;
   public static final int pattern_dot_12 = 2131165885;
   public static final int pattern_dot_13 = 2131165886;
   public static final int pattern_dot_14 = 2131165887;
   public static final int pattern_dot_15 = 2131165888;
   public static final int pattern_dot_16 = 2131165889;
   public static final int pattern_dot_17 = 2131165890;
   public static final int pattern_dot_18 = 2131165891;
   public static final int pattern_dot_19 = 2131165892;
   public static final int pattern_dot_2 = 2131165893;
   public static final int pattern_dot_20 = 2131165894;
   public static final int pattern_dot_21 = 2131165895;
   public static final int pattern_dot_22 = 2131165896;
   public static final int pattern_dot_23 = 2131165897;
   public static final int pattern_dot_24 = 2131165898;
   public static final int pattern_dot_25 = 2131165899;
   public static final int pattern_dot_26 = 2131165900;
   public static final int pattern_dot_27 = 2131165901;
   public static final int pattern_dot_28 = 2131165902;
   public static final int pattern_dot_29 = 2131165903;
   public static final int pattern_dot_3 = 2131165904;
   public static final int pattern_dot_30 = 2131165905;
   public static final int pattern_dot_31 = 2131165906;
   public static final int pattern_dot_32 = 2131165907;
   public static final int pattern_dot_33 = 2131165908;
   public static final int pattern_dot_4 = 2131165909;
   public static final int pattern_dot_5 = 2131165910;
   public static final int pattern_dot_6 = 2131165911;
   public static final int pattern_dot_7 = 2131165912;
   public static final int pattern_dot_8 = 2131165913;
   public static final int pattern_dot_9 = 2131165914;
   /**
    * These 28 names run from 2131165915 to 2131165942 in the same text order as the colorful
    * family. love_2 is 2131165926, eleven above love_1.
    */
   public static final int pattern_love_1 = 2131165915;
   public static final int pattern_love_10 = 2131165916;
   public static final int pattern_love_11 = 2131165917;
   public static final int pattern_love_12 = 2131165918;
   public static final int pattern_love_13 = 2131165919;
   public static final int pattern_love_14 = 2131165920;
   public static final int pattern_love_15 = 2131165921;
   public static final int pattern_love_16 = 2131165922;
   public static final int pattern_love_17 = 2131165923;
   public static final int pattern_love_18 = 2131165924;
   public static final int pattern_love_19 = 2131165925;
   public static final int pattern_love_2 = 2131165926;
   public static final int pattern_love_20 = 2131165927;
   public static final int pattern_love_21 = 2131165928;
   public static final int pattern_love_22 = 2131165929;
   public static final int pattern_love_23 = 2131165930;
   public static final int pattern_love_24 = 2131165931;
   public static final int pattern_love_25 = 2131165932;
   public static final int pattern_love_26 = 2131165933;
   public static final int pattern_love_27 = 2131165934;
   public static final int pattern_love_28 = 2131165935;
   public static final int pattern_love_3 = 2131165936;
   public static final int pattern_love_4 = 2131165937;
   public static final int pattern_love_5 = 2131165938;
   public static final int pattern_love_6 = 2131165939;
   public static final int pattern_love_7 = 2131165940;
   public static final int pattern_love_8 = 2131165941;
   public static final int pattern_love_9 = 2131165942;
   /**
    * With 25 names (2131165943 to 2131165967), only 20 to 25 sort between ornaments_2 and
    * ornaments_3. So ornaments_2 is 2131165954 but ornaments_3 is 2131165961, a step of 7 rather
    * than the 10 seen in the 28-name families.
    */
   public static final int pattern_ornaments_1 = 2131165943;
   public static final int pattern_ornaments_10 = 2131165944;
   public static final int pattern_ornaments_11 = 2131165945;
   public static final int pattern_ornaments_12 = 2131165946;
   public static final int pattern_ornaments_13 = 2131165947;
   public static final int pattern_ornaments_14 = 2131165948;
   public static final int pattern_ornaments_15 = 2131165949;
   public static final int pattern_ornaments_16 = 2131165950;
   public static final int pattern_ornaments_17 = 2131165951;
   public static final int pattern_ornaments_18 = 2131165952;
   public static final int pattern_ornaments_19 = 2131165953;
   public static final int pattern_ornaments_2 = 2131165954;
   public static final int pattern_ornaments_20 = 2131165955;
   public static final int pattern_ornaments_21 = 2131165956;
   public static final int pattern_ornaments_22 = 2131165957;
   public static final int pattern_ornaments_23 = 2131165958;
   public static final int pattern_ornaments_24 = 2131165959;
   public static final int pattern_ornaments_25 = 2131165960;
   public static final int pattern_ornaments_3 = 2131165961;
   public static final int pattern_ornaments_4 = 2131165962;
   public static final int pattern_ornaments_5 = 2131165963;
   public static final int pattern_ornaments_6 = 2131165964;
   public static final int pattern_ornaments_7 = 2131165965;
   public static final int pattern_ornaments_8 = 2131165966;
   public static final int pattern_ornaments_9 = 2131165967;
   /**
    * These 28 names run contiguously from 2131165968 to 2131165995 in the same text order. poly_2
    * is 2131165979, eleven above poly_1.
    */
   public static final int pattern_poly_1 = 2131165968;
   public static final int pattern_poly_10 = 2131165969;
   public static final int pattern_poly_11 = 2131165970;
   public static final int pattern_poly_12 = 2131165971;
   public static final int pattern_poly_13 = 2131165972;
   public static final int pattern_poly_14 = 2131165973;
   public static final int pattern_poly_15 = 2131165974;
   public static final int pattern_poly_16 = 2131165975;
   public static final int pattern_poly_17 = 2131165976;
   public static final int pattern_poly_18 = 2131165977;
   public static final int pattern_poly_19 = 2131165978;
   public static final int pattern_poly_2 = 2131165979;
   public static final int pattern_poly_20 = 2131165980;
   public static final int pattern_poly_21 = 2131165981;
   public static final int pattern_poly_22 = 2131165982;
   public static final int pattern_poly_23 = 2131165983;
   public static final int pattern_poly_24 = 2131165984;
   public static final int pattern_poly_25 = 2131165985;
   public static final int pattern_poly_26 = 2131165986;
   public static final int pattern_poly_27 = 2131165987;
   public static final int pattern_poly_28 = 2131165988;
   public static final int pattern_poly_3 = 2131165989;
   public static final int pattern_poly_4 = 2131165990;
   public static final int pattern_poly_5 = 2131165991;
   public static final int pattern_poly_6 = 2131165992;
   public static final int pattern_poly_7 = 2131165993;
   public static final int pattern_poly_8 = 2131165994;
   public static final int pattern_poly_9 = 2131165995;
   /**
    * These 28 names run contiguously from 2131165996 to 2131166023. wallpaper_2 is 2131166007,
    * again eleven above wallpaper_1.
    */
   public static final int pattern_wallpaper_1 = 2131165996;
   public static final int pattern_wallpaper_10 = 2131165997;
   public static final int pattern_wallpaper_11 = 2131165998;
   public static final int pattern_wallpaper_12 = 2131165999;
   public static final int pattern_wallpaper_13 = 2131166000;
   public static final int pattern_wallpaper_14 = 2131166001;
   public static final int pattern_wallpaper_15 = 2131166002;
   public static final int pattern_wallpaper_16 = 2131166003;
   public static final int pattern_wallpaper_17 = 2131166004;
   public static final int pattern_wallpaper_18 = 2131166005;
   public static final int pattern_wallpaper_19 = 2131166006;
   public static final int pattern_wallpaper_2 = 2131166007;
   public static final int pattern_wallpaper_20 = 2131166008;
   public static final int pattern_wallpaper_21 = 2131166009;
   public static final int pattern_wallpaper_22 = 2131166010;
   public static final int pattern_wallpaper_23 = 2131166011;
   public static final int pattern_wallpaper_24 = 2131166012;
   public static final int pattern_wallpaper_25 = 2131166013;
   public static final int pattern_wallpaper_26 = 2131166014;
   public static final int pattern_wallpaper_27 = 2131166015;
   public static final int pattern_wallpaper_28 = 2131166016;
   public static final int pattern_wallpaper_3 = 2131166017;
   public static final int pattern_wallpaper_4 = 2131166018;
   public static final int pattern_wallpaper_5 = 2131166019;
   public static final int pattern_wallpaper_6 = 2131166020;
   public static final int pattern_wallpaper_7 = 2131166021;
   public static final int pattern_wallpaper_8 = 2131166022;
   public static final int pattern_wallpaper_9 = 2131166023;
   /**
    * This family has 27 names, from 2131166024 to 2131166050. Eight names, 20 to 27, sort between
    * xmas_2 (2131166035) and xmas_3 (2131166044), so that step is 9, not 10 as in the 28-name
    * families.
    */
   public static final int pattern_xmas_1 = 2131166024;
   public static final int pattern_xmas_10 = 2131166025;
   public static final int pattern_xmas_11 = 2131166026;
   public static final int pattern_xmas_12 = 2131166027;
   public static final int pattern_xmas_13 = 2131166028;
   public static final int pattern_xmas_14 = 2131166029;
   public static final int pattern_xmas_15 = 2131166030;
   public static final int pattern_xmas_16 = 2131166031;
   public static final int pattern_xmas_17 = 2131166032;
   public static final int pattern_xmas_18 = 2131166033;
   public static final int pattern_xmas_19 = 2131166034;
   public static final int pattern_xmas_2 = 2131166035;
   public static final int pattern_xmas_20 = 2131166036;
   public static final int pattern_xmas_21 = 2131166037;
   public static final int pattern_xmas_22 = 2131166038;
   public static final int pattern_xmas_23 = 2131166039;
   public static final int pattern_xmas_24 = 2131166040;
   public static final int pattern_xmas_25 = 2131166041;
   public static final int pattern_xmas_26 = 2131166042;
   public static final int pattern_xmas_27 = 2131166043;
   public static final int pattern_xmas_3 = 2131166044;
   public static final int pattern_xmas_4 = 2131166045;
   public static final int pattern_xmas_5 = 2131166046;
   public static final int pattern_xmas_6 = 2131166047;
   public static final int pattern_xmas_7 = 2131166048;
   public static final int pattern_xmas_8 = 2131166049;
   public static final int pattern_xmas_9 = 2131166050;
   /**
    * The step from photo_album_picked_mark, 2131166051, to photo_picked_delete_icon, 2131166053,
    * is 2.
    */
   public static final int photo_album_picked_mark = 2131166051;
   public static final int photo_picked_delete_icon = 2131166053;
   public static final int photo_picker_album_arrow = 2131166054;
   public static final int photo_picker_album_bg = 2131166055;
   public static final int photo_picker_empty = 2131166056;
   public static final int photo_picker_item_delete_icon = 2131166057;
   public static final int photo_picker_item_mask = 2131166058;
   public static final int photo_picker_item_preview_icon = 2131166059;
   public static final int photo_picker_loading = 2131166060;
   public static final int photo_picker_new_canvas = 2131166061;
   public static final int photo_picker_next_bg = 2131166062;
   public static final int progress_button_background = 2131166063;
   public static final int rate_us_bg = 2131166064;
   public static final int rate_us_star_1 = 2131166065;
   public static final int rate_us_star_2 = 2131166066;
   public static final int rotate_anti_clockwise = 2131166067;
   public static final int rotate_clockwise = 2131166068;
   /**
    * The suffixes sort as text, so _100 comes before _4 and _8. The values run 2131166069 for _0,
    * 2131166070 for _100, 2131166071 for _4 and 2131166072 for _8. The number in a name gives
    * neither its position nor its value.
    */
   public static final int round_black_0 = 2131166069;
   public static final int round_black_100 = 2131166070;
   public static final int round_black_4 = 2131166071;
   public static final int round_black_8 = 2131166072;
   public static final int round_black_bg_100 = 2131166073;
   public static final int round_gray_bg_8 = 2131166074;
   public static final int round_mask_4 = 2131166075;
   /**
    * The same text ordering puts _100 (2131166076) ahead of _15 (2131166077) and _30 (2131166078).
    */
   public static final int round_pink_100 = 2131166076;
   public static final int round_pink_15 = 2131166077;
   public static final int round_pink_30 = 2131166078;
   public static final int round_pink_bg_100 = 2131166079;
   public static final int round_pink_bg_2 = 2131166080;
   public static final int round_pink_bg_4 = 2131166081;
   public static final int round_pink_bg_8 = 2131166082;
   public static final int round_pink_lll_100 = 2131166083;
   public static final int round_white_100 = 2131166084;
   public static final int round_white_4 = 2131166085;
   public static final int round_white_bg_100 = 2131166086;
   public static final int round_white_bg_8 = 2131166087;
   public static final int seek_bar_progress = 2131166088;
   public static final int seek_bar_progress_width_stroke = 2131166089;
   public static final int seek_bar_thumb = 2131166090;
   /**
    * The value jumps from service_load_success, 2131166092, to single_checkbox_checked,
    * 2131166102, a step of 10.
    */
   public static final int service_load_failed = 2131166091;
   public static final int service_load_success = 2131166092;
   public static final int single_checkbox_checked = 2131166102;
   public static final int single_checkbox_selector = 2131166103;
   public static final int single_checkbox_uncheck = 2131166104;
   /**
    * This is the largest jump in the table: single_checkbox_uncheck is 2131166104 and
    * test_custom_background is 2131166873, 769 apart. Because of it, no range check of the form
    * "first value plus count" covers all entries.
    */
   public static final int test_custom_background = 2131166873;
   /**
    * Past test_custom_background the values keep jumping: 2131166873 to 2131166915 is a step of
    * 42, and title_back_white_bg at 2131166918 to tooltip_frame_dark at 2131166955 is a step of
    * 37.
    */
   public static final int title_back_black = 2131166915;
   public static final int title_back_pink = 2131166916;
   public static final int title_back_white = 2131166917;
   public static final int title_back_white_bg = 2131166918;
   public static final int tooltip_frame_dark = 2131166955;
   public static final int tooltip_frame_light = 2131166956;
   public static final int transparent = 2131166957;
   public static final int transparent_bg = 2131166958;
   /**
    * transparent_bg is 2131166958 and typeface_default is 2131166978, a step of 20. From here to
    * the end the values are contiguous again.
    */
   public static final int typeface_default = 2131166978;
   public static final int unlock_ad_video = 2131166979;
   public static final int unlock_arrow = 2131166980;
   public static final int unlock_unlock_result = 2131166981;
   /**
    * This holds the largest value, which bounds the table. The headroom to Integer.MAX_VALUE is
    * 2147483647 - 2131166982 = 16316665, so every value fits in a signed int. A new name added
    * after this one, in sort order, would need a still higher value to keep the list rising.
    */
   public static final int unlock_watch_ads = 2131166982;

   /**
    * The only constructor is private and empty, so no code outside the class can create an
    * instance. None is needed, since every member is static.
    */
   private R$drawable() {
   }
}
