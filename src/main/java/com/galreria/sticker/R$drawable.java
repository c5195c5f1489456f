/*
 * Maps 1465 names to fixed int values, one public static final int field per name, for other code
 * to refer to drawables by name. Java treats each field as a constant variable because it is final
 * and set from an int literal, so any class that reads one embeds the number when that class is
 * compiled. A changed value therefore reaches a caller only after the caller is compiled again.
 * The values rise with each field as written and none repeats. All of them share the upper half
 * 0x7f07. The class has no methods and no state that changes, so no call order applies.
 */
package com.galreria.sticker;

/**
 * Being final, with a private constructor as its only constructor, the class cannot be subclassed
 * or instantiated from elsewhere. It acts only as a namespace, read as R$drawable.name. Every
 * value lies between 0x7f070006 and 0x7f070706, below 0x80000000, so each one is a positive int. A
 * test such as id > 0 holds for every field here. Because the fields are constant variables, they
 * may also serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the class. The 79 fields whose names start with abc_ run from
     * here without a break up to abc_vector_test at 0x7f070054, which is 0x4e (78) above this one.
     * A maintainer can confirm that a run has no holes in the same way: last minus first plus one
     * equals the number of fields in it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * Values follow the character order of the names, and a name that is a prefix of another sorts
     * first. So abc_btn_check_material gets 0x7f070009 and abc_btn_check_material_anim gets the
     * next value, 0x7f07000a, ahead of abc_btn_check_to_on_mtrl_000, because 'm' comes before 't'.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The suffixes _000 and _015 have the same number of digits, so their text order and their
     * numeric order agree here. This is not true of the unpadded numbered series further down.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    /**
     * abc_btn_colored_material (0x7f07000d) comes after the four check entries because "col" sorts
     * after "che" ('o' after 'h'). Sorting is letter by letter, not by word.
     */
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    /**
     * abc_ic_ab_back_material comes before abc_ic_arrow_drop_right_black_24dp because, after the
     * shared "abc_ic_a", 'b' sorts before 'r'.
     */
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    /**
     * The pair abc_list_divider_material and abc_list_divider_mtrl_alpha sorts "ma" before "mt".
     * It gets 0x7f07002a and 0x7f07002b, so these two values are adjacent.
     */
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    /**
     * abc_list_selector_holo_dark (0x7f070034) follows the background_transition and disabled
     * variants because 'h' sorts after 'b' and 'd'. The dark entry precedes the light one in each
     * of these pairs.
     */
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    public static final int abc_star_black_48dp = 0x7f070045;
    public static final int abc_star_half_black_48dp = 0x7f070046;
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
    /**
     * abc_textfield_* sorts after abc_text_select_handle_* because '_' (0x5f) is below 'f' (0x66).
     * This places the four textfield entries and abc_textfield_search_material at 0x7f07004f
     * through 0x7f070053.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    /**
     * Ten fields, from action_clear_icon to app_rec_rate_icon, hold 0x7f070055 through 0x7f07005e
     * with no skipped value. This continues directly from abc_vector_test at 0x7f070054.
     */
    public static final int action_clear_icon = 0x7f070055;
    public static final int ads_close_button = 0x7f070056;
    public static final int ads_close_button_circle = 0x7f070057;
    public static final int ads_info = 0x7f070058;
    public static final int ads_lock_icon = 0x7f070059;
    /**
     * ads_lock_icon and ads_lock_icon_round (0x7f070059, 0x7f07005a) come before ads_logo because
     * "loc" sorts before "log". The base name again precedes its longer variant.
     */
    public static final int ads_lock_icon_round = 0x7f07005a;
    public static final int ads_logo = 0x7f07005b;
    public static final int ads_unlock_button_bg_normal = 0x7f07005c;
    public static final int ads_unlock_button_bg_pressed = 0x7f07005d;
    public static final int app_rec_rate_icon = 0x7f07005e;
    /**
     * The value jumps here from 0x7f07005e to 0x7f070068. The nine values 0x7f07005f to 0x7f070067
     * belong to no field in this class. Adding 1 to a field therefore does not always give another
     * field of this class.
     */
    public static final int avd_hide_password = 0x7f070068;
    public static final int avd_show_password = 0x7f070069;
    /**
     * A second jump goes from 0x7f070069 to 0x7f07008b, and 33 values are held by no field here.
     * From this line, 27 fields run without a break to color_picker_slider_thumb at 0x7f0700a5.
     */
    public static final int bottom_round_top_16 = 0x7f07008b;
    /**
     * The four btn_checkbox_* names order as checked_mtrl, checked_to_unchecked, unchecked_mtrl
     * and unchecked_to_checked. That is because 'm' sorts before 't' and "che" before "unc". They
     * get 0x7f07008c to 0x7f07008f.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07008c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07008e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008f;
    /**
     * The btn_radio_* names put off before on, since 'f' sorts before 'n', and give each state's
     * plain _mtrl entry before its _to_ animation entry. The values run 0x7f070090 to 0x7f070093.
     */
    public static final int btn_radio_off_mtrl = 0x7f070090;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070091;
    public static final int btn_radio_on_mtrl = 0x7f070092;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070093;
    /**
     * checkbox_checked (0x7f070094) directly follows btn_radio_on_to_off_mtrl_animation
     * (0x7f070093). "ch" sorts after "bt", so the run continues with no hole.
     */
    public static final int checkbox_checked = 0x7f070094;
    public static final int checkbox_selector = 0x7f070095;
    public static final int checkbox_uncheck = 0x7f070096;
    public static final int circle_bg_black = 0x7f070097;
    public static final int color_color_icon = 0x7f070098;
    public static final int color_edit_icon = 0x7f070099;
    public static final int color_gradient_icon = 0x7f07009a;
    /**
     * color_mask_check, color_mask_checked and color_mask_checked_white are each a prefix of the
     * next. So they take 0x7f07009b, 0x7f07009c and 0x7f07009d in that order, followed by
     * color_mask_ring.
     */
    public static final int color_mask_check = 0x7f07009b;
    public static final int color_mask_checked = 0x7f07009c;
    public static final int color_mask_checked_white = 0x7f07009d;
    public static final int color_mask_ring = 0x7f07009e;
    public static final int color_none = 0x7f07009f;
    /**
     * color_palette_icon, color_pattern_icon and color_picker_* order by their third and fourth
     * letters ("pal" < "pat" < "pic"). This is why the picker entries start at 0x7f0700a2.
     */
    public static final int color_palette_icon = 0x7f0700a0;
    public static final int color_pattern_icon = 0x7f0700a1;
    public static final int color_picker_focus_icon = 0x7f0700a2;
    public static final int color_picker_reset_icon = 0x7f0700a3;
    public static final int color_picker_seekbar_progress = 0x7f0700a4;
    public static final int color_picker_slider_thumb = 0x7f0700a5;
    /**
     * 0x7f0700a6 belongs to no field in this class. The crop_aspect_* set then runs 0x7f0700a7 to
     * 0x7f0700ba. crop_aspect_16x9 precedes crop_aspect_1x1 because '6' sorts before 'x'. The
     * ratio names, which start with digits, also precede circle, free and orig.
     */
    public static final int crop_aspect_16x9 = 0x7f0700a7;
    public static final int crop_aspect_1x1 = 0x7f0700a8;
    public static final int crop_aspect_2x3 = 0x7f0700a9;
    public static final int crop_aspect_3x2 = 0x7f0700aa;
    public static final int crop_aspect_3x4 = 0x7f0700ab;
    public static final int crop_aspect_4x3 = 0x7f0700ac;
    public static final int crop_aspect_9x16 = 0x7f0700ad;
    public static final int crop_aspect_circle = 0x7f0700ae;
    public static final int crop_aspect_free = 0x7f0700af;
    public static final int crop_aspect_orig = 0x7f0700b0;
    /**
     * The oval set sorts after crop_aspect_orig, since "ov" follows "or". It repeats the ratio
     * names, so crop_aspect_1x1 at 0x7f0700a8 plus 10 gives crop_aspect_oval_1x1 at 0x7f0700b2.
     * The offset drops to 9 for free and orig: crop_aspect_free is 0x7f0700af, while
     * crop_aspect_oval_free is 0x7f0700b8. No oval circle name sits between them.
     */
    public static final int crop_aspect_oval_16x9 = 0x7f0700b1;
    public static final int crop_aspect_oval_1x1 = 0x7f0700b2;
    public static final int crop_aspect_oval_2x3 = 0x7f0700b3;
    public static final int crop_aspect_oval_3x2 = 0x7f0700b4;
    public static final int crop_aspect_oval_3x4 = 0x7f0700b5;
    public static final int crop_aspect_oval_4x3 = 0x7f0700b6;
    public static final int crop_aspect_oval_9x16 = 0x7f0700b7;
    public static final int crop_aspect_oval_free = 0x7f0700b8;
    public static final int crop_aspect_oval_orig = 0x7f0700b9;
    /**
     * crop_aspect_rect closes this run at 0x7f0700ba. The next field starts at 0x7f0700cb, so the
     * 16 values 0x7f0700bb to 0x7f0700ca are held by no field here.
     */
    public static final int crop_aspect_rect = 0x7f0700ba;
    /**
     * From here, 138 fields run without a break to feedback_edittext_bg at 0x7f070154 (0x154 minus
     * 0xcb is 137, plus one). The name is used exactly as written.
     */
    public static final int default_listview_seletor = 0x7f0700cb;
    public static final int design_fab_background = 0x7f0700cc;
    public static final int design_ic_visibility = 0x7f0700cd;
    public static final int design_ic_visibility_off = 0x7f0700ce;
    public static final int design_password_eye = 0x7f0700cf;
    public static final int design_snackbar_background = 0x7f0700d0;
    /**
     * dialog_bg (0x7f0700d1) precedes dialog_button_* because 'g' sorts before 'u'. The four
     * button names follow alphabetically as blue, gray, pink and red.
     */
    public static final int dialog_bg = 0x7f0700d1;
    public static final int dialog_button_blue = 0x7f0700d2;
    public static final int dialog_button_gray = 0x7f0700d3;
    public static final int dialog_button_pink = 0x7f0700d4;
    public static final int dialog_button_red = 0x7f0700d5;
    public static final int doodle_base_item_checked = 0x7f0700d6;
    public static final int doodle_base_mask_check = 0x7f0700d7;
    /**
     * doodle_brush_bubble_1 to _5 take 0x7f0700d8 to 0x7f0700dc. Suffixes below 10 sort in numeric
     * order, so within this series, bubble_1 plus 4 does give bubble_5.
     */
    public static final int doodle_brush_bubble_1 = 0x7f0700d8;
    public static final int doodle_brush_bubble_2 = 0x7f0700d9;
    public static final int doodle_brush_bubble_3 = 0x7f0700da;
    public static final int doodle_brush_bubble_4 = 0x7f0700db;
    public static final int doodle_brush_bubble_5 = 0x7f0700dc;
    /**
     * butterfly2_* and butterfly3_* sort before butterfly_* because '2' (0x32) and '3' (0x33) are
     * below '_' (0x5f). So doodle_brush_butterfly_1 gets 0x7f0700e3, after the six
     * numbered-variant entries.
     */
    public static final int doodle_brush_butterfly2_1 = 0x7f0700dd;
    public static final int doodle_brush_butterfly2_2 = 0x7f0700de;
    public static final int doodle_brush_butterfly3_1 = 0x7f0700df;
    public static final int doodle_brush_butterfly3_2 = 0x7f0700e0;
    public static final int doodle_brush_butterfly3_3 = 0x7f0700e1;
    public static final int doodle_brush_butterfly3_4 = 0x7f0700e2;
    public static final int doodle_brush_butterfly_1 = 0x7f0700e3;
    public static final int doodle_brush_butterfly_2 = 0x7f0700e4;
    public static final int doodle_brush_butterfly_3 = 0x7f0700e5;
    public static final int doodle_brush_butterfly_4 = 0x7f0700e6;
    public static final int doodle_brush_confetti_1 = 0x7f0700e7;
    public static final int doodle_brush_confetti_2 = 0x7f0700e8;
    public static final int doodle_brush_confetti_3 = 0x7f0700e9;
    public static final int doodle_brush_confetti_4 = 0x7f0700ea;
    public static final int doodle_brush_confetti_5 = 0x7f0700eb;
    public static final int doodle_brush_dandelion_1 = 0x7f0700ec;
    public static final int doodle_brush_dandelion_2 = 0x7f0700ed;
    public static final int doodle_brush_dandelion_3 = 0x7f0700ee;
    public static final int doodle_brush_dandelion_4 = 0x7f0700ef;
    public static final int doodle_brush_firework_1 = 0x7f0700f0;
    public static final int doodle_brush_firework_2 = 0x7f0700f1;
    public static final int doodle_brush_firework_3 = 0x7f0700f2;
    public static final int doodle_brush_firework_4 = 0x7f0700f3;
    /**
     * The same digit-before-underscore rule places doodle_brush_flower2_1 to _4 (0x7f0700f4 to
     * 0x7f0700f7) ahead of doodle_brush_flower_1 to _4 (0x7f0700f8 to 0x7f0700fb).
     */
    public static final int doodle_brush_flower2_1 = 0x7f0700f4;
    public static final int doodle_brush_flower2_2 = 0x7f0700f5;
    public static final int doodle_brush_flower2_3 = 0x7f0700f6;
    public static final int doodle_brush_flower2_4 = 0x7f0700f7;
    public static final int doodle_brush_flower_1 = 0x7f0700f8;
    public static final int doodle_brush_flower_2 = 0x7f0700f9;
    public static final int doodle_brush_flower_3 = 0x7f0700fa;
    public static final int doodle_brush_flower_4 = 0x7f0700fb;
    public static final int doodle_brush_glitter_1 = 0x7f0700fc;
    public static final int doodle_brush_glitter_2 = 0x7f0700fd;
    public static final int doodle_brush_glitter_3 = 0x7f0700fe;
    public static final int doodle_brush_glitter_4 = 0x7f0700ff;
    public static final int doodle_brush_glitter_5 = 0x7f070100;
    /**
     * doodle_brush_heart and doodle_brush_heart2 take 0x7f070101 and 0x7f070102, with the prefix
     * first. The icon names follow because "hea" sorts before "ico".
     */
    public static final int doodle_brush_heart = 0x7f070101;
    public static final int doodle_brush_heart2 = 0x7f070102;
    /**
     * The 25 doodle_brush_icon_* names run from 0x7f070103 to 0x7f07011b, from blur to star_2.
     * Each suffix ending in _2 or _3 follows its base name, e.g. doodle_brush_icon_butterfly, then
     * _butterfly_2, then _butterfly_3.
     */
    public static final int doodle_brush_icon_blur = 0x7f070103;
    public static final int doodle_brush_icon_border = 0x7f070104;
    public static final int doodle_brush_icon_bubble = 0x7f070105;
    public static final int doodle_brush_icon_butterfly = 0x7f070106;
    public static final int doodle_brush_icon_butterfly_2 = 0x7f070107;
    public static final int doodle_brush_icon_butterfly_3 = 0x7f070108;
    public static final int doodle_brush_icon_confetti = 0x7f070109;
    public static final int doodle_brush_icon_curve = 0x7f07010a;
    public static final int doodle_brush_icon_dandelion = 0x7f07010b;
    public static final int doodle_brush_icon_dash = 0x7f07010c;
    public static final int doodle_brush_icon_firework = 0x7f07010d;
    public static final int doodle_brush_icon_flower = 0x7f07010e;
    public static final int doodle_brush_icon_flower_2 = 0x7f07010f;
    public static final int doodle_brush_icon_glitter = 0x7f070110;
    public static final int doodle_brush_icon_heart = 0x7f070111;
    public static final int doodle_brush_icon_heart_2 = 0x7f070112;
    public static final int doodle_brush_icon_love = 0x7f070113;
    public static final int doodle_brush_icon_love_2 = 0x7f070114;
    public static final int doodle_brush_icon_neon = 0x7f070115;
    public static final int doodle_brush_icon_neon_transparent = 0x7f070116;
    public static final int doodle_brush_icon_neon_white = 0x7f070117;
    public static final int doodle_brush_icon_six = 0x7f070118;
    public static final int doodle_brush_icon_snow = 0x7f070119;
    public static final int doodle_brush_icon_star = 0x7f07011a;
    public static final int doodle_brush_icon_star_2 = 0x7f07011b;
    /**
     * love2_1 to love2_4 (0x7f07011c to 0x7f07011f) precede love_1 to love_3 (0x7f070120 to
     * 0x7f070122), by the same digit-before-underscore rule as butterfly2.
     */
    public static final int doodle_brush_love2_1 = 0x7f07011c;
    public static final int doodle_brush_love2_2 = 0x7f07011d;
    public static final int doodle_brush_love2_3 = 0x7f07011e;
    public static final int doodle_brush_love2_4 = 0x7f07011f;
    public static final int doodle_brush_love_1 = 0x7f070120;
    public static final int doodle_brush_love_2 = 0x7f070121;
    public static final int doodle_brush_love_3 = 0x7f070122;
    /**
     * doodle_brush_six (0x7f070123) sits between the love and snow series because 's' follows 'l'
     * and "si" sorts before "sn".
     */
    public static final int doodle_brush_six = 0x7f070123;
    public static final int doodle_brush_snow_1 = 0x7f070124;
    public static final int doodle_brush_snow_2 = 0x7f070125;
    public static final int doodle_brush_snow_3 = 0x7f070126;
    /**
     * star2_1 and star2_2 take 0x7f070127 and 0x7f070128, ahead of star_1 to star_5 at 0x7f070129
     * to 0x7f07012d.
     */
    public static final int doodle_brush_star2_1 = 0x7f070127;
    public static final int doodle_brush_star2_2 = 0x7f070128;
    public static final int doodle_brush_star_1 = 0x7f070129;
    public static final int doodle_brush_star_2 = 0x7f07012a;
    public static final int doodle_brush_star_3 = 0x7f07012b;
    public static final int doodle_brush_star_4 = 0x7f07012c;
    public static final int doodle_brush_star_5 = 0x7f07012d;
    /**
     * doodle_button_bg follows the brush names because "bru" sorts before "but". It takes
     * 0x7f07012e, right after doodle_brush_star_5.
     */
    public static final int doodle_button_bg = 0x7f07012e;
    public static final int doodle_item_copy = 0x7f07012f;
    public static final int doodle_item_delete = 0x7f070130;
    public static final int doodle_item_flip_horizontal = 0x7f070131;
    public static final int doodle_item_flip_vertical = 0x7f070132;
    public static final int doodle_item_rotate = 0x7f070133;
    /**
     * Ten doodle_mosaic_icon_* fields run from 0x7f070134 to 0x7f07013d, and seven plain
     * doodle_mosaic_* fields from 0x7f07013e to 0x7f070144. The two sets do not pair at a fixed
     * offset. doodle_mosaic_icon_math to doodle_mosaic_math is 9, but doodle_mosaic_icon_omg to
     * doodle_mosaic_omg is 7, because only the icon set has blur, more and normal.
     */
    public static final int doodle_mosaic_icon_blur = 0x7f070134;
    public static final int doodle_mosaic_icon_math = 0x7f070135;
    /**
     * The money names order their country suffixes cn before en inside each number, so _1_cn,
     * _1_en, _2_cn, _2_en take four consecutive values.
     */
    public static final int doodle_mosaic_icon_money_1_cn = 0x7f070136;
    public static final int doodle_mosaic_icon_money_1_en = 0x7f070137;
    public static final int doodle_mosaic_icon_money_2_cn = 0x7f070138;
    public static final int doodle_mosaic_icon_money_2_en = 0x7f070139;
    public static final int doodle_mosaic_icon_more = 0x7f07013a;
    public static final int doodle_mosaic_icon_music = 0x7f07013b;
    public static final int doodle_mosaic_icon_normal = 0x7f07013c;
    public static final int doodle_mosaic_icon_omg = 0x7f07013d;
    public static final int doodle_mosaic_math = 0x7f07013e;
    public static final int doodle_mosaic_money_1_cn = 0x7f07013f;
    public static final int doodle_mosaic_money_1_en = 0x7f070140;
    public static final int doodle_mosaic_money_2_cn = 0x7f070141;
    public static final int doodle_mosaic_money_2_en = 0x7f070142;
    public static final int doodle_mosaic_music = 0x7f070143;
    public static final int doodle_mosaic_omg = 0x7f070144;
    public static final int doodle_shape_border_bg = 0x7f070145;
    /**
     * doodle_shape_icon_poly_3 to _8 take 0x7f070149 to 0x7f07014e. With single-digit suffixes
     * only, poly_3 plus 5 equals poly_8, and here index arithmetic on the values matches the
     * names.
     */
    public static final int doodle_shape_icon_arrow = 0x7f070146;
    public static final int doodle_shape_icon_line = 0x7f070147;
    public static final int doodle_shape_icon_oval = 0x7f070148;
    public static final int doodle_shape_icon_poly_3 = 0x7f070149;
    public static final int doodle_shape_icon_poly_4 = 0x7f07014a;
    public static final int doodle_shape_icon_poly_5 = 0x7f07014b;
    public static final int doodle_shape_icon_poly_6 = 0x7f07014c;
    public static final int doodle_shape_icon_poly_7 = 0x7f07014d;
    public static final int doodle_shape_icon_poly_8 = 0x7f07014e;
    public static final int doodle_shape_icon_rect = 0x7f07014f;
    /**
     * doodle_text_button_bg precedes doodle_translate_icon because "te" sorts before "tr". The
     * translate icon is followed by its _normal and _pressed variants, base name first.
     */
    public static final int doodle_text_button_bg = 0x7f070150;
    public static final int doodle_translate_icon = 0x7f070151;
    public static final int doodle_translate_icon_normal = 0x7f070152;
    public static final int doodle_translate_icon_pressed = 0x7f070153;
    public static final int feedback_edittext_bg = 0x7f070154;
    /**
     * The value jumps from feedback_edittext_bg at 0x7f070154 to 0x7f0701d1. 124 values,
     * 0x7f070155 to 0x7f0701d0, are held by no field in this class. This is the widest such
     * stretch here.
     */
    public static final int flip_horizontal = 0x7f0701d1;
    public static final int flip_vertical = 0x7f0701d2;
    /**
     * From flip_vertical at 0x7f0701d2 the value jumps to 0x7f07020f, and 60 values lie between.
     * Five fields then run to gradient_picker_del_icon at 0x7f070213.
     */
    public static final int gesture_float_icon = 0x7f07020f;
    public static final int gesture_float_icon_normal = 0x7f070210;
    public static final int gesture_float_icon_pressed = 0x7f070211;
    public static final int gradient_picker_add_icon = 0x7f070212;
    public static final int gradient_picker_del_icon = 0x7f070213;
    /**
     * home_black takes 0x7f07021a after six values (0x7f070214 to 0x7f070219) that no field here
     * holds. Six more follow before ic_clock_black_24dp.
     */
    public static final int home_black = 0x7f07021a;
    /**
     * ic_clock_black_24dp through ic_keyboard_black_24dp take 0x7f070221 to 0x7f070224, in the
     * order clock, dot_off, dot_on, keyboard. off precedes on because 'f' sorts before 'n'.
     */
    public static final int ic_clock_black_24dp = 0x7f070221;
    public static final int ic_dot_off = 0x7f070222;
    public static final int ic_dot_on = 0x7f070223;
    public static final int ic_keyboard_black_24dp = 0x7f070224;
    /**
     * 0x7f070225 is held by no field here. From this line, 73 fields run without a break to
     * item_picked_bg at 0x7f07026e.
     */
    public static final int ic_mtrl_checked_circle = 0x7f070226;
    /**
     * ic_mtrl_checked_circle precedes ic_mtrl_chip_* because "che" sorts before "chi", even though
     * both start with "ch".
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f070227;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070228;
    public static final int ic_mtrl_chip_close_circle = 0x7f070229;
    /**
     * icon_* names follow ic_* names because '_' (0x5f) sorts before 'o' (0x6f). So every ic_
     * entry has a smaller value than every icon_ entry.
     */
    public static final int icon_arrow_black = 0x7f07022a;
    public static final int icon_arrow_white = 0x7f07022b;
    public static final int icon_check_black = 0x7f07022c;
    public static final int icon_check_pink = 0x7f07022d;
    public static final int icon_check_white = 0x7f07022e;
    public static final int icon_close_black = 0x7f07022f;
    public static final int icon_close_white = 0x7f070230;
    /**
     * icon_compare, icon_compare_normal and icon_compare_pressed are ordered base first. They
     * precede icon_confirm_* because 'm' sorts before 'n'.
     */
    public static final int icon_compare = 0x7f070231;
    public static final int icon_compare_normal = 0x7f070232;
    public static final int icon_compare_pressed = 0x7f070233;
    public static final int icon_confirm_black = 0x7f070234;
    public static final int icon_confirm_white = 0x7f070235;
    public static final int icon_load_black = 0x7f070236;
    public static final int icon_load_white = 0x7f070237;
    public static final int icon_lock_black = 0x7f070238;
    public static final int icon_lock_white = 0x7f070239;
    public static final int icon_more = 0x7f07023a;
    public static final int icon_more_app_gray = 0x7f07023b;
    public static final int icon_new_gray = 0x7f07023c;
    public static final int icon_none_black = 0x7f07023d;
    public static final int icon_privacy_gray = 0x7f07023e;
    public static final int icon_rate_gray = 0x7f07023f;
    /**
     * icon_reset_black precedes icon_revert_* because "res" sorts before "rev".
     */
    public static final int icon_reset_black = 0x7f070240;
    public static final int icon_revert_black = 0x7f070241;
    public static final int icon_revert_white = 0x7f070242;
    public static final int icon_setting = 0x7f070243;
    public static final int icon_setting_gray = 0x7f070244;
    public static final int icon_share_black = 0x7f070245;
    public static final int icon_share_gray = 0x7f070246;
    public static final int icon_share_white = 0x7f070247;
    /**
     * icon_step_back and its _disable and _normal variants precede icon_step_bg_left and
     * icon_step_bg_right because "ba" sorts before "bg". The forward entries come last.
     */
    public static final int icon_step_back = 0x7f070248;
    public static final int icon_step_back_disable = 0x7f070249;
    public static final int icon_step_back_normal = 0x7f07024a;
    public static final int icon_step_bg_left = 0x7f07024b;
    public static final int icon_step_bg_right = 0x7f07024c;
    public static final int icon_step_forward = 0x7f07024d;
    public static final int icon_step_forward_disable = 0x7f07024e;
    public static final int icon_step_forward_normal = 0x7f07024f;
    /**
     * The input_* names begin at 0x7f070250 and are grouped by their second word: color, edit,
     * font, text, then tool. "text" sorts before "tool" because 'e' is before 'o'.
     */
    public static final int input_color_clear_icon = 0x7f070250;
    public static final int input_color_edit_icon = 0x7f070251;
    public static final int input_color_pattern = 0x7f070252;
    public static final int input_color_style_bg = 0x7f070253;
    public static final int input_edit_text_bg = 0x7f070254;
    public static final int input_edit_text_clear = 0x7f070255;
    public static final int input_font_download_icon = 0x7f070256;
    public static final int input_font_item_bg = 0x7f070257;
    /**
     * The horizontal alignment names (center, left, right) take 0x7f070258 to 0x7f07025a, and the
     * vertical ones (bottom, center, top) take 0x7f07025b to 0x7f07025d, each in letter order.
     */
    public static final int input_text_align_horizontal_center = 0x7f070258;
    public static final int input_text_align_horizontal_left = 0x7f070259;
    public static final int input_text_align_horizontal_right = 0x7f07025a;
    public static final int input_text_align_vertical_bottom = 0x7f07025b;
    public static final int input_text_align_vertical_center = 0x7f07025c;
    public static final int input_text_align_vertical_top = 0x7f07025d;
    public static final int input_text_bold = 0x7f07025e;
    public static final int input_text_char_space = 0x7f07025f;
    public static final int input_text_color_title_bg = 0x7f070260;
    public static final int input_text_italic = 0x7f070261;
    /**
     * none and space sort between horizontal and vertical, since 'h' < 'n' < 's' < 'v'. So
     * input_text_line_none (0x7f070265) and input_text_line_space (0x7f070266) sit between the two
     * groups of three.
     */
    public static final int input_text_line_horizontal_bottom = 0x7f070262;
    public static final int input_text_line_horizontal_mid = 0x7f070263;
    public static final int input_text_line_horizontal_top = 0x7f070264;
    public static final int input_text_line_none = 0x7f070265;
    public static final int input_text_line_space = 0x7f070266;
    public static final int input_text_line_vertical_bottom = 0x7f070267;
    public static final int input_text_line_vertical_mid = 0x7f070268;
    public static final int input_text_line_vertical_top = 0x7f070269;
    /**
     * The four input_tool_* names take 0x7f07026a to 0x7f07026d in the order color, keyboard,
     * style, typeface.
     */
    public static final int input_tool_color = 0x7f07026a;
    public static final int input_tool_keyboard = 0x7f07026b;
    public static final int input_tool_style = 0x7f07026c;
    public static final int input_tool_typeface = 0x7f07026d;
    /**
     * item_picked_bg closes the 73-field run at 0x7f07026e. The values 0x7f07026f to 0x7f070274
     * are held by no field here.
     */
    public static final int item_picked_bg = 0x7f07026e;
    /**
     * From here, 239 fields run without a break to photo_album_picked_mark at 0x7f070363 (0x363
     * minus 0x275 is 238, plus one).
     */
    public static final int material_background = 0x7f070275;
    public static final int material_background_pressed = 0x7f070276;
    public static final int material_button = 0x7f070277;
    public static final int material_cursor_drawable = 0x7f070278;
    public static final int material_ic_calendar_black_24dp = 0x7f070279;
    public static final int material_ic_clear_black_24dp = 0x7f07027a;
    public static final int material_ic_edit_black_24dp = 0x7f07027b;
    /**
     * The keyboard arrow names order left, next, previous, right by letter. So the next/previous
     * pair lies between left and right in the values 0x7f07027c to 0x7f07027f.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07027c;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07027d;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07027e;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07027f;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070280;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070281;
    public static final int more_icon = 0x7f070282;
    /**
     * mtrl_* sorts after more_icon because "mo" comes before "mt". The mtrl block runs from
     * 0x7f070283 to 0x7f07028c.
     */
    public static final int mtrl_dialog_background = 0x7f070283;
    public static final int mtrl_dropdown_arrow = 0x7f070284;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070285;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070286;
    public static final int mtrl_ic_cancel = 0x7f070287;
    public static final int mtrl_ic_error = 0x7f070288;
    public static final int mtrl_navigation_bar_item_background = 0x7f070289;
    public static final int mtrl_popupmenu_background = 0x7f07028a;
    public static final int mtrl_popupmenu_background_dark = 0x7f07028b;
    public static final int mtrl_tabs_default_indicator = 0x7f07028c;
    public static final int music_item_bg = 0x7f07028d;
    public static final int music_pause = 0x7f07028e;
    public static final int music_start = 0x7f07028f;
    public static final int music_thumb = 0x7f070290;
    public static final int navigation_empty_icon = 0x7f070291;
    /**
     * The eleven notification_* fields take 0x7f070292 to 0x7f07029c.
     * notify_panel_notification_icon_bg follows at 0x7f07029d because "notifi" sorts before
     * "notify".
     */
    public static final int notification_action_background = 0x7f070292;
    /**
     * notification_bg is followed by notification_bg_low and its variants before
     * notification_bg_normal, since 'l' sorts before 'n'. Each base name again precedes its longer
     * forms.
     */
    public static final int notification_bg = 0x7f070293;
    public static final int notification_bg_low = 0x7f070294;
    public static final int notification_bg_low_normal = 0x7f070295;
    public static final int notification_bg_low_pressed = 0x7f070296;
    public static final int notification_bg_normal = 0x7f070297;
    public static final int notification_bg_normal_pressed = 0x7f070298;
    public static final int notification_icon_background = 0x7f070299;
    public static final int notification_template_icon_bg = 0x7f07029a;
    public static final int notification_template_icon_low_bg = 0x7f07029b;
    public static final int notification_tile_bg = 0x7f07029c;
    public static final int notify_panel_notification_icon_bg = 0x7f07029d;
    /**
     * The pattern_* families are numbered from 1, but values follow the text order of the suffix:
     * _1, _10 to _19, _2, _20 and up, _3 and so on. For example, pattern_colorful_1 (0x7f07029e)
     * plus 1 is pattern_colorful_10, and pattern_colorful_2 is 0x7f0702a9, 11 higher. Code must
     * not compute a numbered entry by adding an index to entry 1.
     */
    public static final int pattern_colorful_1 = 0x7f07029e;
    public static final int pattern_colorful_10 = 0x7f07029f;
    public static final int pattern_colorful_11 = 0x7f0702a0;
    public static final int pattern_colorful_12 = 0x7f0702a1;
    public static final int pattern_colorful_13 = 0x7f0702a2;
    public static final int pattern_colorful_14 = 0x7f0702a3;
    public static final int pattern_colorful_15 = 0x7f0702a4;
    public static final int pattern_colorful_16 = 0x7f0702a5;
    public static final int pattern_colorful_17 = 0x7f0702a6;
    public static final int pattern_colorful_18 = 0x7f0702a7;
    public static final int pattern_colorful_19 = 0x7f0702a8;
    public static final int pattern_colorful_2 = 0x7f0702a9;
    public static final int pattern_colorful_20 = 0x7f0702aa;
    public static final int pattern_colorful_21 = 0x7f0702ab;
    public static final int pattern_colorful_22 = 0x7f0702ac;
    public static final int pattern_colorful_23 = 0x7f0702ad;
    public static final int pattern_colorful_24 = 0x7f0702ae;
    public static final int pattern_colorful_25 = 0x7f0702af;
    public static final int pattern_colorful_26 = 0x7f0702b0;
    public static final int pattern_colorful_27 = 0x7f0702b1;
    public static final int pattern_colorful_28 = 0x7f0702b2;
    public static final int pattern_colorful_3 = 0x7f0702b3;
    public static final int pattern_colorful_4 = 0x7f0702b4;
    public static final int pattern_colorful_5 = 0x7f0702b5;
    public static final int pattern_colorful_6 = 0x7f0702b6;
    public static final int pattern_colorful_7 = 0x7f0702b7;
    public static final int pattern_colorful_8 = 0x7f0702b8;
    public static final int pattern_colorful_9 = 0x7f0702b9;
    /**
     * pattern_dot has 33 entries, from 0x7f0702ba to 0x7f0702da. Three blocks of ten-plus-one come
     * first, so pattern_dot_3 is 0x7f0702d0, which is 22 above pattern_dot_1 rather than 2.
     */
    public static final int pattern_dot_1 = 0x7f0702ba;
    public static final int pattern_dot_10 = 0x7f0702bb;
    public static final int pattern_dot_11 = 0x7f0702bc;
    public static final int pattern_dot_12 = 0x7f0702bd;
    public static final int pattern_dot_13 = 0x7f0702be;
    public static final int pattern_dot_14 = 0x7f0702bf;
    public static final int pattern_dot_15 = 0x7f0702c0;
    public static final int pattern_dot_16 = 0x7f0702c1;
    public static final int pattern_dot_17 = 0x7f0702c2;
    public static final int pattern_dot_18 = 0x7f0702c3;
    public static final int pattern_dot_19 = 0x7f0702c4;
    public static final int pattern_dot_2 = 0x7f0702c5;
    public static final int pattern_dot_20 = 0x7f0702c6;
    public static final int pattern_dot_21 = 0x7f0702c7;
    public static final int pattern_dot_22 = 0x7f0702c8;
    public static final int pattern_dot_23 = 0x7f0702c9;
    public static final int pattern_dot_24 = 0x7f0702ca;
    public static final int pattern_dot_25 = 0x7f0702cb;
    public static final int pattern_dot_26 = 0x7f0702cc;
    public static final int pattern_dot_27 = 0x7f0702cd;
    public static final int pattern_dot_28 = 0x7f0702ce;
    public static final int pattern_dot_29 = 0x7f0702cf;
    public static final int pattern_dot_3 = 0x7f0702d0;
    public static final int pattern_dot_30 = 0x7f0702d1;
    public static final int pattern_dot_31 = 0x7f0702d2;
    public static final int pattern_dot_32 = 0x7f0702d3;
    public static final int pattern_dot_33 = 0x7f0702d4;
    public static final int pattern_dot_4 = 0x7f0702d5;
    public static final int pattern_dot_5 = 0x7f0702d6;
    public static final int pattern_dot_6 = 0x7f0702d7;
    public static final int pattern_dot_7 = 0x7f0702d8;
    public static final int pattern_dot_8 = 0x7f0702d9;
    public static final int pattern_dot_9 = 0x7f0702da;
    /**
     * pattern_love has 28 entries, from 0x7f0702db to 0x7f0702f6. pattern_colorful also has 28 and
     * the same suffix order, so each love entry lies exactly 61 (0x3d) above the colorful entry
     * with the same number. For example, 0x7f0702a9 plus 61 is pattern_love_2 at 0x7f0702e6.
     */
    public static final int pattern_love_1 = 0x7f0702db;
    public static final int pattern_love_10 = 0x7f0702dc;
    public static final int pattern_love_11 = 0x7f0702dd;
    public static final int pattern_love_12 = 0x7f0702de;
    public static final int pattern_love_13 = 0x7f0702df;
    public static final int pattern_love_14 = 0x7f0702e0;
    public static final int pattern_love_15 = 0x7f0702e1;
    public static final int pattern_love_16 = 0x7f0702e2;
    public static final int pattern_love_17 = 0x7f0702e3;
    public static final int pattern_love_18 = 0x7f0702e4;
    public static final int pattern_love_19 = 0x7f0702e5;
    public static final int pattern_love_2 = 0x7f0702e6;
    public static final int pattern_love_20 = 0x7f0702e7;
    public static final int pattern_love_21 = 0x7f0702e8;
    public static final int pattern_love_22 = 0x7f0702e9;
    public static final int pattern_love_23 = 0x7f0702ea;
    public static final int pattern_love_24 = 0x7f0702eb;
    public static final int pattern_love_25 = 0x7f0702ec;
    public static final int pattern_love_26 = 0x7f0702ed;
    public static final int pattern_love_27 = 0x7f0702ee;
    public static final int pattern_love_28 = 0x7f0702ef;
    public static final int pattern_love_3 = 0x7f0702f0;
    public static final int pattern_love_4 = 0x7f0702f1;
    public static final int pattern_love_5 = 0x7f0702f2;
    public static final int pattern_love_6 = 0x7f0702f3;
    public static final int pattern_love_7 = 0x7f0702f4;
    public static final int pattern_love_8 = 0x7f0702f5;
    public static final int pattern_love_9 = 0x7f0702f6;
    /**
     * pattern_ornaments has 25 entries, from 0x7f0702f7 to 0x7f07030f. With only _20 to _25 in the
     * twenties, pattern_ornaments_3 (0x7f070309) sits 7 above pattern_ornaments_2 (0x7f070302).
     */
    public static final int pattern_ornaments_1 = 0x7f0702f7;
    public static final int pattern_ornaments_10 = 0x7f0702f8;
    public static final int pattern_ornaments_11 = 0x7f0702f9;
    public static final int pattern_ornaments_12 = 0x7f0702fa;
    public static final int pattern_ornaments_13 = 0x7f0702fb;
    public static final int pattern_ornaments_14 = 0x7f0702fc;
    public static final int pattern_ornaments_15 = 0x7f0702fd;
    public static final int pattern_ornaments_16 = 0x7f0702fe;
    public static final int pattern_ornaments_17 = 0x7f0702ff;
    public static final int pattern_ornaments_18 = 0x7f070300;
    public static final int pattern_ornaments_19 = 0x7f070301;
    public static final int pattern_ornaments_2 = 0x7f070302;
    public static final int pattern_ornaments_20 = 0x7f070303;
    public static final int pattern_ornaments_21 = 0x7f070304;
    public static final int pattern_ornaments_22 = 0x7f070305;
    public static final int pattern_ornaments_23 = 0x7f070306;
    public static final int pattern_ornaments_24 = 0x7f070307;
    public static final int pattern_ornaments_25 = 0x7f070308;
    public static final int pattern_ornaments_3 = 0x7f070309;
    public static final int pattern_ornaments_4 = 0x7f07030a;
    public static final int pattern_ornaments_5 = 0x7f07030b;
    public static final int pattern_ornaments_6 = 0x7f07030c;
    public static final int pattern_ornaments_7 = 0x7f07030d;
    public static final int pattern_ornaments_8 = 0x7f07030e;
    public static final int pattern_ornaments_9 = 0x7f07030f;
    /**
     * pattern_poly has 28 entries, from 0x7f070310 to 0x7f07032b, in the same suffix order as
     * pattern_colorful and pattern_love.
     */
    public static final int pattern_poly_1 = 0x7f070310;
    public static final int pattern_poly_10 = 0x7f070311;
    public static final int pattern_poly_11 = 0x7f070312;
    public static final int pattern_poly_12 = 0x7f070313;
    public static final int pattern_poly_13 = 0x7f070314;
    public static final int pattern_poly_14 = 0x7f070315;
    public static final int pattern_poly_15 = 0x7f070316;
    public static final int pattern_poly_16 = 0x7f070317;
    public static final int pattern_poly_17 = 0x7f070318;
    public static final int pattern_poly_18 = 0x7f070319;
    public static final int pattern_poly_19 = 0x7f07031a;
    public static final int pattern_poly_2 = 0x7f07031b;
    public static final int pattern_poly_20 = 0x7f07031c;
    public static final int pattern_poly_21 = 0x7f07031d;
    public static final int pattern_poly_22 = 0x7f07031e;
    public static final int pattern_poly_23 = 0x7f07031f;
    public static final int pattern_poly_24 = 0x7f070320;
    public static final int pattern_poly_25 = 0x7f070321;
    public static final int pattern_poly_26 = 0x7f070322;
    public static final int pattern_poly_27 = 0x7f070323;
    public static final int pattern_poly_28 = 0x7f070324;
    public static final int pattern_poly_3 = 0x7f070325;
    public static final int pattern_poly_4 = 0x7f070326;
    public static final int pattern_poly_5 = 0x7f070327;
    public static final int pattern_poly_6 = 0x7f070328;
    public static final int pattern_poly_7 = 0x7f070329;
    public static final int pattern_poly_8 = 0x7f07032a;
    public static final int pattern_poly_9 = 0x7f07032b;
    /**
     * pattern_wallpaper has 28 entries, from 0x7f07032c to 0x7f070347. Since pattern_poly also has
     * 28, each wallpaper entry is 28 above the poly entry with the same number, e.g. 0x7f070310
     * plus 28 is 0x7f07032c.
     */
    public static final int pattern_wallpaper_1 = 0x7f07032c;
    public static final int pattern_wallpaper_10 = 0x7f07032d;
    public static final int pattern_wallpaper_11 = 0x7f07032e;
    public static final int pattern_wallpaper_12 = 0x7f07032f;
    public static final int pattern_wallpaper_13 = 0x7f070330;
    public static final int pattern_wallpaper_14 = 0x7f070331;
    public static final int pattern_wallpaper_15 = 0x7f070332;
    public static final int pattern_wallpaper_16 = 0x7f070333;
    public static final int pattern_wallpaper_17 = 0x7f070334;
    public static final int pattern_wallpaper_18 = 0x7f070335;
    public static final int pattern_wallpaper_19 = 0x7f070336;
    public static final int pattern_wallpaper_2 = 0x7f070337;
    public static final int pattern_wallpaper_20 = 0x7f070338;
    public static final int pattern_wallpaper_21 = 0x7f070339;
    public static final int pattern_wallpaper_22 = 0x7f07033a;
    public static final int pattern_wallpaper_23 = 0x7f07033b;
    public static final int pattern_wallpaper_24 = 0x7f07033c;
    public static final int pattern_wallpaper_25 = 0x7f07033d;
    public static final int pattern_wallpaper_26 = 0x7f07033e;
    public static final int pattern_wallpaper_27 = 0x7f07033f;
    public static final int pattern_wallpaper_28 = 0x7f070340;
    public static final int pattern_wallpaper_3 = 0x7f070341;
    public static final int pattern_wallpaper_4 = 0x7f070342;
    public static final int pattern_wallpaper_5 = 0x7f070343;
    public static final int pattern_wallpaper_6 = 0x7f070344;
    public static final int pattern_wallpaper_7 = 0x7f070345;
    public static final int pattern_wallpaper_8 = 0x7f070346;
    public static final int pattern_wallpaper_9 = 0x7f070347;
    /**
     * pattern_xmas has 27 entries, from 0x7f070348 to 0x7f070362. It closes the seven pattern
     * families, which together hold 197 consecutive values.
     */
    public static final int pattern_xmas_1 = 0x7f070348;
    public static final int pattern_xmas_10 = 0x7f070349;
    public static final int pattern_xmas_11 = 0x7f07034a;
    public static final int pattern_xmas_12 = 0x7f07034b;
    public static final int pattern_xmas_13 = 0x7f07034c;
    public static final int pattern_xmas_14 = 0x7f07034d;
    public static final int pattern_xmas_15 = 0x7f07034e;
    public static final int pattern_xmas_16 = 0x7f07034f;
    public static final int pattern_xmas_17 = 0x7f070350;
    public static final int pattern_xmas_18 = 0x7f070351;
    public static final int pattern_xmas_19 = 0x7f070352;
    public static final int pattern_xmas_2 = 0x7f070353;
    public static final int pattern_xmas_20 = 0x7f070354;
    public static final int pattern_xmas_21 = 0x7f070355;
    public static final int pattern_xmas_22 = 0x7f070356;
    public static final int pattern_xmas_23 = 0x7f070357;
    public static final int pattern_xmas_24 = 0x7f070358;
    public static final int pattern_xmas_25 = 0x7f070359;
    public static final int pattern_xmas_26 = 0x7f07035a;
    public static final int pattern_xmas_27 = 0x7f07035b;
    public static final int pattern_xmas_3 = 0x7f07035c;
    public static final int pattern_xmas_4 = 0x7f07035d;
    public static final int pattern_xmas_5 = 0x7f07035e;
    public static final int pattern_xmas_6 = 0x7f07035f;
    public static final int pattern_xmas_7 = 0x7f070360;
    public static final int pattern_xmas_8 = 0x7f070361;
    public static final int pattern_xmas_9 = 0x7f070362;
    /**
     * photo_album_picked_mark ends the 239-field run at 0x7f070363, and 0x7f070364 belongs to no
     * field here. The next run has 40 fields, up to service_load_success at 0x7f07038c.
     */
    public static final int photo_album_picked_mark = 0x7f070363;
    /**
     * photo_picked_delete_icon precedes every photo_picker_* name because "picked" sorts before
     * "picker" ('d' before 'r').
     */
    public static final int photo_picked_delete_icon = 0x7f070365;
    public static final int photo_picker_album_arrow = 0x7f070366;
    public static final int photo_picker_album_bg = 0x7f070367;
    public static final int photo_picker_empty = 0x7f070368;
    public static final int photo_picker_item_delete_icon = 0x7f070369;
    public static final int photo_picker_item_mask = 0x7f07036a;
    public static final int photo_picker_item_preview_icon = 0x7f07036b;
    public static final int photo_picker_loading = 0x7f07036c;
    /**
     * photo_picker_new_canvas precedes photo_picker_next_bg because "new" sorts before "nex" ('w'
     * before 'x').
     */
    public static final int photo_picker_new_canvas = 0x7f07036d;
    public static final int photo_picker_next_bg = 0x7f07036e;
    public static final int progress_button_background = 0x7f07036f;
    public static final int rate_us_bg = 0x7f070370;
    public static final int rate_us_star_1 = 0x7f070371;
    public static final int rate_us_star_2 = 0x7f070372;
    public static final int rotate_anti_clockwise = 0x7f070373;
    public static final int rotate_clockwise = 0x7f070374;
    /**
     * The round_* suffixes compare as text. round_black_100 (0x7f070376) therefore precedes
     * round_black_4 (0x7f070377), and the digits all precede round_black_bg_100, since digits sort
     * before letters.
     */
    public static final int round_black_0 = 0x7f070375;
    public static final int round_black_100 = 0x7f070376;
    public static final int round_black_4 = 0x7f070377;
    public static final int round_black_8 = 0x7f070378;
    public static final int round_black_bg_100 = 0x7f070379;
    public static final int round_gray_bg_8 = 0x7f07037a;
    public static final int round_mask_4 = 0x7f07037b;
    /**
     * The round_pink_* names order as 100, 15, 30, bg_100, bg_2, bg_4, bg_8, lll_100. They take
     * eight consecutive values from 0x7f07037c to 0x7f070383.
     */
    public static final int round_pink_100 = 0x7f07037c;
    public static final int round_pink_15 = 0x7f07037d;
    public static final int round_pink_30 = 0x7f07037e;
    public static final int round_pink_bg_100 = 0x7f07037f;
    public static final int round_pink_bg_2 = 0x7f070380;
    public static final int round_pink_bg_4 = 0x7f070381;
    public static final int round_pink_bg_8 = 0x7f070382;
    public static final int round_pink_lll_100 = 0x7f070383;
    public static final int round_white_100 = 0x7f070384;
    public static final int round_white_4 = 0x7f070385;
    public static final int round_white_bg_100 = 0x7f070386;
    public static final int round_white_bg_8 = 0x7f070387;
    /**
     * seek_bar_progress, seek_bar_progress_width_stroke and seek_bar_thumb keep the
     * base-before-longer rule, which places the stroke variant between progress and thumb.
     */
    public static final int seek_bar_progress = 0x7f070388;
    public static final int seek_bar_progress_width_stroke = 0x7f070389;
    public static final int seek_bar_thumb = 0x7f07038a;
    /**
     * service_* follows seek_* because "se" is shared and 'e' sorts before 'r'.
     * service_load_success at 0x7f07038c closes the 40-field run.
     */
    public static final int service_load_failed = 0x7f07038b;
    public static final int service_load_success = 0x7f07038c;
    /**
     * single_checkbox_* takes 0x7f070396 to 0x7f070398, after nine values (0x7f07038d to
     * 0x7f070395) that no field here holds. 0x7f070399 is likewise held by no field here.
     */
    public static final int single_checkbox_checked = 0x7f070396;
    public static final int single_checkbox_selector = 0x7f070397;
    public static final int single_checkbox_uncheck = 0x7f070398;
    /**
     * From this line the longest unbroken run starts: 813 fields up to title_back_white_bg at
     * 0x7f0706c6. sticker_birthday has 54 entries, from 0x7f07039a to 0x7f0703cf, in text order,
     * so sticker_birthday_5 (0x7f0703c6) is 44 above sticker_birthday_1.
     */
    public static final int sticker_birthday_1 = 0x7f07039a;
    public static final int sticker_birthday_10 = 0x7f07039b;
    public static final int sticker_birthday_11 = 0x7f07039c;
    public static final int sticker_birthday_12 = 0x7f07039d;
    public static final int sticker_birthday_13 = 0x7f07039e;
    public static final int sticker_birthday_14 = 0x7f07039f;
    public static final int sticker_birthday_15 = 0x7f0703a0;
    public static final int sticker_birthday_16 = 0x7f0703a1;
    public static final int sticker_birthday_17 = 0x7f0703a2;
    public static final int sticker_birthday_18 = 0x7f0703a3;
    public static final int sticker_birthday_19 = 0x7f0703a4;
    public static final int sticker_birthday_2 = 0x7f0703a5;
    public static final int sticker_birthday_20 = 0x7f0703a6;
    public static final int sticker_birthday_21 = 0x7f0703a7;
    public static final int sticker_birthday_22 = 0x7f0703a8;
    public static final int sticker_birthday_23 = 0x7f0703a9;
    public static final int sticker_birthday_24 = 0x7f0703aa;
    public static final int sticker_birthday_25 = 0x7f0703ab;
    public static final int sticker_birthday_26 = 0x7f0703ac;
    public static final int sticker_birthday_27 = 0x7f0703ad;
    public static final int sticker_birthday_28 = 0x7f0703ae;
    public static final int sticker_birthday_29 = 0x7f0703af;
    public static final int sticker_birthday_3 = 0x7f0703b0;
    public static final int sticker_birthday_30 = 0x7f0703b1;
    public static final int sticker_birthday_31 = 0x7f0703b2;
    public static final int sticker_birthday_32 = 0x7f0703b3;
    public static final int sticker_birthday_33 = 0x7f0703b4;
    public static final int sticker_birthday_34 = 0x7f0703b5;
    public static final int sticker_birthday_35 = 0x7f0703b6;
    public static final int sticker_birthday_36 = 0x7f0703b7;
    public static final int sticker_birthday_37 = 0x7f0703b8;
    public static final int sticker_birthday_38 = 0x7f0703b9;
    public static final int sticker_birthday_39 = 0x7f0703ba;
    public static final int sticker_birthday_4 = 0x7f0703bb;
    public static final int sticker_birthday_40 = 0x7f0703bc;
    public static final int sticker_birthday_41 = 0x7f0703bd;
    public static final int sticker_birthday_42 = 0x7f0703be;
    public static final int sticker_birthday_43 = 0x7f0703bf;
    public static final int sticker_birthday_44 = 0x7f0703c0;
    public static final int sticker_birthday_45 = 0x7f0703c1;
    public static final int sticker_birthday_46 = 0x7f0703c2;
    public static final int sticker_birthday_47 = 0x7f0703c3;
    public static final int sticker_birthday_48 = 0x7f0703c4;
    public static final int sticker_birthday_49 = 0x7f0703c5;
    public static final int sticker_birthday_5 = 0x7f0703c6;
    public static final int sticker_birthday_50 = 0x7f0703c7;
    public static final int sticker_birthday_51 = 0x7f0703c8;
    public static final int sticker_birthday_52 = 0x7f0703c9;
    public static final int sticker_birthday_53 = 0x7f0703ca;
    public static final int sticker_birthday_54 = 0x7f0703cb;
    public static final int sticker_birthday_6 = 0x7f0703cc;
    public static final int sticker_birthday_7 = 0x7f0703cd;
    public static final int sticker_birthday_8 = 0x7f0703ce;
    public static final int sticker_birthday_9 = 0x7f0703cf;
    /**
     * sticker_cat has 40 entries, from 0x7f0703d0 to 0x7f0703f7. sticker_cat_4 sits at 0x7f0703f1,
     * right before sticker_cat_40, and is followed by _5 to _9.
     */
    public static final int sticker_cat_1 = 0x7f0703d0;
    public static final int sticker_cat_10 = 0x7f0703d1;
    public static final int sticker_cat_11 = 0x7f0703d2;
    public static final int sticker_cat_12 = 0x7f0703d3;
    public static final int sticker_cat_13 = 0x7f0703d4;
    public static final int sticker_cat_14 = 0x7f0703d5;
    public static final int sticker_cat_15 = 0x7f0703d6;
    public static final int sticker_cat_16 = 0x7f0703d7;
    public static final int sticker_cat_17 = 0x7f0703d8;
    public static final int sticker_cat_18 = 0x7f0703d9;
    public static final int sticker_cat_19 = 0x7f0703da;
    public static final int sticker_cat_2 = 0x7f0703db;
    public static final int sticker_cat_20 = 0x7f0703dc;
    public static final int sticker_cat_21 = 0x7f0703dd;
    public static final int sticker_cat_22 = 0x7f0703de;
    public static final int sticker_cat_23 = 0x7f0703df;
    public static final int sticker_cat_24 = 0x7f0703e0;
    public static final int sticker_cat_25 = 0x7f0703e1;
    public static final int sticker_cat_26 = 0x7f0703e2;
    public static final int sticker_cat_27 = 0x7f0703e3;
    public static final int sticker_cat_28 = 0x7f0703e4;
    public static final int sticker_cat_29 = 0x7f0703e5;
    public static final int sticker_cat_3 = 0x7f0703e6;
    public static final int sticker_cat_30 = 0x7f0703e7;
    public static final int sticker_cat_31 = 0x7f0703e8;
    public static final int sticker_cat_32 = 0x7f0703e9;
    public static final int sticker_cat_33 = 0x7f0703ea;
    public static final int sticker_cat_34 = 0x7f0703eb;
    public static final int sticker_cat_35 = 0x7f0703ec;
    public static final int sticker_cat_36 = 0x7f0703ed;
    public static final int sticker_cat_37 = 0x7f0703ee;
    public static final int sticker_cat_38 = 0x7f0703ef;
    public static final int sticker_cat_39 = 0x7f0703f0;
    public static final int sticker_cat_4 = 0x7f0703f1;
    public static final int sticker_cat_40 = 0x7f0703f2;
    public static final int sticker_cat_5 = 0x7f0703f3;
    public static final int sticker_cat_6 = 0x7f0703f4;
    public static final int sticker_cat_7 = 0x7f0703f5;
    public static final int sticker_cat_8 = 0x7f0703f6;
    public static final int sticker_cat_9 = 0x7f0703f7;
    /**
     * sticker_char has 46 entries, from 0x7f0703f8 to 0x7f070425. "char" sorts after "cat" because
     * 'h' follows 'a'.
     */
    public static final int sticker_char_1 = 0x7f0703f8;
    public static final int sticker_char_10 = 0x7f0703f9;
    public static final int sticker_char_11 = 0x7f0703fa;
    public static final int sticker_char_12 = 0x7f0703fb;
    public static final int sticker_char_13 = 0x7f0703fc;
    public static final int sticker_char_14 = 0x7f0703fd;
    public static final int sticker_char_15 = 0x7f0703fe;
    public static final int sticker_char_16 = 0x7f0703ff;
    public static final int sticker_char_17 = 0x7f070400;
    public static final int sticker_char_18 = 0x7f070401;
    public static final int sticker_char_19 = 0x7f070402;
    public static final int sticker_char_2 = 0x7f070403;
    public static final int sticker_char_20 = 0x7f070404;
    public static final int sticker_char_21 = 0x7f070405;
    public static final int sticker_char_22 = 0x7f070406;
    public static final int sticker_char_23 = 0x7f070407;
    public static final int sticker_char_24 = 0x7f070408;
    public static final int sticker_char_25 = 0x7f070409;
    public static final int sticker_char_26 = 0x7f07040a;
    public static final int sticker_char_27 = 0x7f07040b;
    public static final int sticker_char_28 = 0x7f07040c;
    public static final int sticker_char_29 = 0x7f07040d;
    public static final int sticker_char_3 = 0x7f07040e;
    public static final int sticker_char_30 = 0x7f07040f;
    public static final int sticker_char_31 = 0x7f070410;
    public static final int sticker_char_32 = 0x7f070411;
    public static final int sticker_char_33 = 0x7f070412;
    public static final int sticker_char_34 = 0x7f070413;
    public static final int sticker_char_35 = 0x7f070414;
    public static final int sticker_char_36 = 0x7f070415;
    public static final int sticker_char_37 = 0x7f070416;
    public static final int sticker_char_38 = 0x7f070417;
    public static final int sticker_char_39 = 0x7f070418;
    public static final int sticker_char_4 = 0x7f070419;
    public static final int sticker_char_40 = 0x7f07041a;
    public static final int sticker_char_41 = 0x7f07041b;
    public static final int sticker_char_42 = 0x7f07041c;
    public static final int sticker_char_43 = 0x7f07041d;
    public static final int sticker_char_44 = 0x7f07041e;
    public static final int sticker_char_45 = 0x7f07041f;
    public static final int sticker_char_46 = 0x7f070420;
    public static final int sticker_char_5 = 0x7f070421;
    public static final int sticker_char_6 = 0x7f070422;
    public static final int sticker_char_7 = 0x7f070423;
    public static final int sticker_char_8 = 0x7f070424;
    public static final int sticker_char_9 = 0x7f070425;
    /**
     * sticker_dog has 38 entries, from 0x7f070426 to 0x7f07044b.
     */
    public static final int sticker_dog_1 = 0x7f070426;
    public static final int sticker_dog_10 = 0x7f070427;
    public static final int sticker_dog_11 = 0x7f070428;
    public static final int sticker_dog_12 = 0x7f070429;
    public static final int sticker_dog_13 = 0x7f07042a;
    public static final int sticker_dog_14 = 0x7f07042b;
    public static final int sticker_dog_15 = 0x7f07042c;
    public static final int sticker_dog_16 = 0x7f07042d;
    public static final int sticker_dog_17 = 0x7f07042e;
    public static final int sticker_dog_18 = 0x7f07042f;
    public static final int sticker_dog_19 = 0x7f070430;
    public static final int sticker_dog_2 = 0x7f070431;
    public static final int sticker_dog_20 = 0x7f070432;
    public static final int sticker_dog_21 = 0x7f070433;
    public static final int sticker_dog_22 = 0x7f070434;
    public static final int sticker_dog_23 = 0x7f070435;
    public static final int sticker_dog_24 = 0x7f070436;
    public static final int sticker_dog_25 = 0x7f070437;
    public static final int sticker_dog_26 = 0x7f070438;
    public static final int sticker_dog_27 = 0x7f070439;
    public static final int sticker_dog_28 = 0x7f07043a;
    public static final int sticker_dog_29 = 0x7f07043b;
    public static final int sticker_dog_3 = 0x7f07043c;
    public static final int sticker_dog_30 = 0x7f07043d;
    public static final int sticker_dog_31 = 0x7f07043e;
    public static final int sticker_dog_32 = 0x7f07043f;
    public static final int sticker_dog_33 = 0x7f070440;
    public static final int sticker_dog_34 = 0x7f070441;
    public static final int sticker_dog_35 = 0x7f070442;
    public static final int sticker_dog_36 = 0x7f070443;
    public static final int sticker_dog_37 = 0x7f070444;
    public static final int sticker_dog_38 = 0x7f070445;
    public static final int sticker_dog_4 = 0x7f070446;
    public static final int sticker_dog_5 = 0x7f070447;
    public static final int sticker_dog_6 = 0x7f070448;
    public static final int sticker_dog_7 = 0x7f070449;
    public static final int sticker_dog_8 = 0x7f07044a;
    public static final int sticker_dog_9 = 0x7f07044b;
    /**
     * sticker_emoji has 112 entries, from 0x7f07044c to 0x7f0704bb, with three-digit suffixes.
     * sticker_emoji_1 plus 1 is _10, plus 2 is _100, and sticker_emoji_2 (0x7f070464) is 24 above
     * _1. The entries before it are _1, _10, _100 to _109, _11, _110 to _112 and _12 to _19.
     */
    public static final int sticker_emoji_1 = 0x7f07044c;
    public static final int sticker_emoji_10 = 0x7f07044d;
    public static final int sticker_emoji_100 = 0x7f07044e;
    public static final int sticker_emoji_101 = 0x7f07044f;
    public static final int sticker_emoji_102 = 0x7f070450;
    public static final int sticker_emoji_103 = 0x7f070451;
    public static final int sticker_emoji_104 = 0x7f070452;
    public static final int sticker_emoji_105 = 0x7f070453;
    public static final int sticker_emoji_106 = 0x7f070454;
    public static final int sticker_emoji_107 = 0x7f070455;
    public static final int sticker_emoji_108 = 0x7f070456;
    public static final int sticker_emoji_109 = 0x7f070457;
    public static final int sticker_emoji_11 = 0x7f070458;
    public static final int sticker_emoji_110 = 0x7f070459;
    public static final int sticker_emoji_111 = 0x7f07045a;
    public static final int sticker_emoji_112 = 0x7f07045b;
    public static final int sticker_emoji_12 = 0x7f07045c;
    public static final int sticker_emoji_13 = 0x7f07045d;
    public static final int sticker_emoji_14 = 0x7f07045e;
    public static final int sticker_emoji_15 = 0x7f07045f;
    public static final int sticker_emoji_16 = 0x7f070460;
    public static final int sticker_emoji_17 = 0x7f070461;
    public static final int sticker_emoji_18 = 0x7f070462;
    public static final int sticker_emoji_19 = 0x7f070463;
    public static final int sticker_emoji_2 = 0x7f070464;
    public static final int sticker_emoji_20 = 0x7f070465;
    public static final int sticker_emoji_21 = 0x7f070466;
    public static final int sticker_emoji_22 = 0x7f070467;
    public static final int sticker_emoji_23 = 0x7f070468;
    public static final int sticker_emoji_24 = 0x7f070469;
    public static final int sticker_emoji_25 = 0x7f07046a;
    public static final int sticker_emoji_26 = 0x7f07046b;
    public static final int sticker_emoji_27 = 0x7f07046c;
    public static final int sticker_emoji_28 = 0x7f07046d;
    public static final int sticker_emoji_29 = 0x7f07046e;
    public static final int sticker_emoji_3 = 0x7f07046f;
    public static final int sticker_emoji_30 = 0x7f070470;
    public static final int sticker_emoji_31 = 0x7f070471;
    public static final int sticker_emoji_32 = 0x7f070472;
    public static final int sticker_emoji_33 = 0x7f070473;
    public static final int sticker_emoji_34 = 0x7f070474;
    public static final int sticker_emoji_35 = 0x7f070475;
    public static final int sticker_emoji_36 = 0x7f070476;
    public static final int sticker_emoji_37 = 0x7f070477;
    public static final int sticker_emoji_38 = 0x7f070478;
    public static final int sticker_emoji_39 = 0x7f070479;
    public static final int sticker_emoji_4 = 0x7f07047a;
    public static final int sticker_emoji_40 = 0x7f07047b;
    public static final int sticker_emoji_41 = 0x7f07047c;
    public static final int sticker_emoji_42 = 0x7f07047d;
    public static final int sticker_emoji_43 = 0x7f07047e;
    public static final int sticker_emoji_44 = 0x7f07047f;
    public static final int sticker_emoji_45 = 0x7f070480;
    public static final int sticker_emoji_46 = 0x7f070481;
    public static final int sticker_emoji_47 = 0x7f070482;
    public static final int sticker_emoji_48 = 0x7f070483;
    public static final int sticker_emoji_49 = 0x7f070484;
    public static final int sticker_emoji_5 = 0x7f070485;
    public static final int sticker_emoji_50 = 0x7f070486;
    public static final int sticker_emoji_51 = 0x7f070487;
    public static final int sticker_emoji_52 = 0x7f070488;
    public static final int sticker_emoji_53 = 0x7f070489;
    public static final int sticker_emoji_54 = 0x7f07048a;
    public static final int sticker_emoji_55 = 0x7f07048b;
    public static final int sticker_emoji_56 = 0x7f07048c;
    public static final int sticker_emoji_57 = 0x7f07048d;
    public static final int sticker_emoji_58 = 0x7f07048e;
    public static final int sticker_emoji_59 = 0x7f07048f;
    public static final int sticker_emoji_6 = 0x7f070490;
    public static final int sticker_emoji_60 = 0x7f070491;
    public static final int sticker_emoji_61 = 0x7f070492;
    public static final int sticker_emoji_62 = 0x7f070493;
    public static final int sticker_emoji_63 = 0x7f070494;
    public static final int sticker_emoji_64 = 0x7f070495;
    public static final int sticker_emoji_65 = 0x7f070496;
    public static final int sticker_emoji_66 = 0x7f070497;
    public static final int sticker_emoji_67 = 0x7f070498;
    public static final int sticker_emoji_68 = 0x7f070499;
    public static final int sticker_emoji_69 = 0x7f07049a;
    public static final int sticker_emoji_7 = 0x7f07049b;
    public static final int sticker_emoji_70 = 0x7f07049c;
    public static final int sticker_emoji_71 = 0x7f07049d;
    public static final int sticker_emoji_72 = 0x7f07049e;
    public static final int sticker_emoji_73 = 0x7f07049f;
    public static final int sticker_emoji_74 = 0x7f0704a0;
    public static final int sticker_emoji_75 = 0x7f0704a1;
    public static final int sticker_emoji_76 = 0x7f0704a2;
    public static final int sticker_emoji_77 = 0x7f0704a3;
    public static final int sticker_emoji_78 = 0x7f0704a4;
    public static final int sticker_emoji_79 = 0x7f0704a5;
    public static final int sticker_emoji_8 = 0x7f0704a6;
    public static final int sticker_emoji_80 = 0x7f0704a7;
    public static final int sticker_emoji_81 = 0x7f0704a8;
    public static final int sticker_emoji_82 = 0x7f0704a9;
    public static final int sticker_emoji_83 = 0x7f0704aa;
    public static final int sticker_emoji_84 = 0x7f0704ab;
    public static final int sticker_emoji_85 = 0x7f0704ac;
    public static final int sticker_emoji_86 = 0x7f0704ad;
    public static final int sticker_emoji_87 = 0x7f0704ae;
    public static final int sticker_emoji_88 = 0x7f0704af;
    public static final int sticker_emoji_89 = 0x7f0704b0;
    public static final int sticker_emoji_9 = 0x7f0704b1;
    public static final int sticker_emoji_90 = 0x7f0704b2;
    public static final int sticker_emoji_91 = 0x7f0704b3;
    public static final int sticker_emoji_92 = 0x7f0704b4;
    public static final int sticker_emoji_93 = 0x7f0704b5;
    public static final int sticker_emoji_94 = 0x7f0704b6;
    public static final int sticker_emoji_95 = 0x7f0704b7;
    public static final int sticker_emoji_96 = 0x7f0704b8;
    public static final int sticker_emoji_97 = 0x7f0704b9;
    public static final int sticker_emoji_98 = 0x7f0704ba;
    public static final int sticker_emoji_99 = 0x7f0704bb;
    /**
     * sticker_flag has 259 entries, from 0x7f0704bc to 0x7f0705be, the largest family here.
     * sticker_flag_2 (0x7f07052b) is 111 above sticker_flag_1: each of _10 to _19 is followed by
     * its ten three-digit extensions, which makes 110 entries between them.
     */
    public static final int sticker_flag_1 = 0x7f0704bc;
    public static final int sticker_flag_10 = 0x7f0704bd;
    public static final int sticker_flag_100 = 0x7f0704be;
    public static final int sticker_flag_101 = 0x7f0704bf;
    public static final int sticker_flag_102 = 0x7f0704c0;
    public static final int sticker_flag_103 = 0x7f0704c1;
    public static final int sticker_flag_104 = 0x7f0704c2;
    public static final int sticker_flag_105 = 0x7f0704c3;
    public static final int sticker_flag_106 = 0x7f0704c4;
    public static final int sticker_flag_107 = 0x7f0704c5;
    public static final int sticker_flag_108 = 0x7f0704c6;
    public static final int sticker_flag_109 = 0x7f0704c7;
    public static final int sticker_flag_11 = 0x7f0704c8;
    public static final int sticker_flag_110 = 0x7f0704c9;
    public static final int sticker_flag_111 = 0x7f0704ca;
    public static final int sticker_flag_112 = 0x7f0704cb;
    public static final int sticker_flag_113 = 0x7f0704cc;
    public static final int sticker_flag_114 = 0x7f0704cd;
    public static final int sticker_flag_115 = 0x7f0704ce;
    public static final int sticker_flag_116 = 0x7f0704cf;
    public static final int sticker_flag_117 = 0x7f0704d0;
    public static final int sticker_flag_118 = 0x7f0704d1;
    public static final int sticker_flag_119 = 0x7f0704d2;
    public static final int sticker_flag_12 = 0x7f0704d3;
    public static final int sticker_flag_120 = 0x7f0704d4;
    public static final int sticker_flag_121 = 0x7f0704d5;
    public static final int sticker_flag_122 = 0x7f0704d6;
    public static final int sticker_flag_123 = 0x7f0704d7;
    public static final int sticker_flag_124 = 0x7f0704d8;
    public static final int sticker_flag_125 = 0x7f0704d9;
    public static final int sticker_flag_126 = 0x7f0704da;
    public static final int sticker_flag_127 = 0x7f0704db;
    public static final int sticker_flag_128 = 0x7f0704dc;
    public static final int sticker_flag_129 = 0x7f0704dd;
    public static final int sticker_flag_13 = 0x7f0704de;
    public static final int sticker_flag_130 = 0x7f0704df;
    public static final int sticker_flag_131 = 0x7f0704e0;
    public static final int sticker_flag_132 = 0x7f0704e1;
    public static final int sticker_flag_133 = 0x7f0704e2;
    public static final int sticker_flag_134 = 0x7f0704e3;
    public static final int sticker_flag_135 = 0x7f0704e4;
    public static final int sticker_flag_136 = 0x7f0704e5;
    public static final int sticker_flag_137 = 0x7f0704e6;
    public static final int sticker_flag_138 = 0x7f0704e7;
    public static final int sticker_flag_139 = 0x7f0704e8;
    public static final int sticker_flag_14 = 0x7f0704e9;
    public static final int sticker_flag_140 = 0x7f0704ea;
    public static final int sticker_flag_141 = 0x7f0704eb;
    public static final int sticker_flag_142 = 0x7f0704ec;
    public static final int sticker_flag_143 = 0x7f0704ed;
    public static final int sticker_flag_144 = 0x7f0704ee;
    public static final int sticker_flag_145 = 0x7f0704ef;
    public static final int sticker_flag_146 = 0x7f0704f0;
    public static final int sticker_flag_147 = 0x7f0704f1;
    public static final int sticker_flag_148 = 0x7f0704f2;
    public static final int sticker_flag_149 = 0x7f0704f3;
    public static final int sticker_flag_15 = 0x7f0704f4;
    public static final int sticker_flag_150 = 0x7f0704f5;
    public static final int sticker_flag_151 = 0x7f0704f6;
    public static final int sticker_flag_152 = 0x7f0704f7;
    public static final int sticker_flag_153 = 0x7f0704f8;
    public static final int sticker_flag_154 = 0x7f0704f9;
    public static final int sticker_flag_155 = 0x7f0704fa;
    public static final int sticker_flag_156 = 0x7f0704fb;
    public static final int sticker_flag_157 = 0x7f0704fc;
    public static final int sticker_flag_158 = 0x7f0704fd;
    public static final int sticker_flag_159 = 0x7f0704fe;
    public static final int sticker_flag_16 = 0x7f0704ff;
    public static final int sticker_flag_160 = 0x7f070500;
    public static final int sticker_flag_161 = 0x7f070501;
    public static final int sticker_flag_162 = 0x7f070502;
    public static final int sticker_flag_163 = 0x7f070503;
    public static final int sticker_flag_164 = 0x7f070504;
    public static final int sticker_flag_165 = 0x7f070505;
    public static final int sticker_flag_166 = 0x7f070506;
    public static final int sticker_flag_167 = 0x7f070507;
    public static final int sticker_flag_168 = 0x7f070508;
    public static final int sticker_flag_169 = 0x7f070509;
    public static final int sticker_flag_17 = 0x7f07050a;
    public static final int sticker_flag_170 = 0x7f07050b;
    public static final int sticker_flag_171 = 0x7f07050c;
    public static final int sticker_flag_172 = 0x7f07050d;
    public static final int sticker_flag_173 = 0x7f07050e;
    public static final int sticker_flag_174 = 0x7f07050f;
    public static final int sticker_flag_175 = 0x7f070510;
    public static final int sticker_flag_176 = 0x7f070511;
    public static final int sticker_flag_177 = 0x7f070512;
    public static final int sticker_flag_178 = 0x7f070513;
    public static final int sticker_flag_179 = 0x7f070514;
    public static final int sticker_flag_18 = 0x7f070515;
    public static final int sticker_flag_180 = 0x7f070516;
    public static final int sticker_flag_181 = 0x7f070517;
    public static final int sticker_flag_182 = 0x7f070518;
    public static final int sticker_flag_183 = 0x7f070519;
    public static final int sticker_flag_184 = 0x7f07051a;
    public static final int sticker_flag_185 = 0x7f07051b;
    public static final int sticker_flag_186 = 0x7f07051c;
    public static final int sticker_flag_187 = 0x7f07051d;
    public static final int sticker_flag_188 = 0x7f07051e;
    public static final int sticker_flag_189 = 0x7f07051f;
    public static final int sticker_flag_19 = 0x7f070520;
    public static final int sticker_flag_190 = 0x7f070521;
    public static final int sticker_flag_191 = 0x7f070522;
    public static final int sticker_flag_192 = 0x7f070523;
    public static final int sticker_flag_193 = 0x7f070524;
    public static final int sticker_flag_194 = 0x7f070525;
    public static final int sticker_flag_195 = 0x7f070526;
    public static final int sticker_flag_196 = 0x7f070527;
    public static final int sticker_flag_197 = 0x7f070528;
    public static final int sticker_flag_198 = 0x7f070529;
    public static final int sticker_flag_199 = 0x7f07052a;
    public static final int sticker_flag_2 = 0x7f07052b;
    public static final int sticker_flag_20 = 0x7f07052c;
    public static final int sticker_flag_200 = 0x7f07052d;
    public static final int sticker_flag_201 = 0x7f07052e;
    public static final int sticker_flag_202 = 0x7f07052f;
    public static final int sticker_flag_203 = 0x7f070530;
    public static final int sticker_flag_204 = 0x7f070531;
    public static final int sticker_flag_205 = 0x7f070532;
    public static final int sticker_flag_206 = 0x7f070533;
    public static final int sticker_flag_207 = 0x7f070534;
    public static final int sticker_flag_208 = 0x7f070535;
    public static final int sticker_flag_209 = 0x7f070536;
    public static final int sticker_flag_21 = 0x7f070537;
    public static final int sticker_flag_210 = 0x7f070538;
    public static final int sticker_flag_211 = 0x7f070539;
    public static final int sticker_flag_212 = 0x7f07053a;
    public static final int sticker_flag_213 = 0x7f07053b;
    public static final int sticker_flag_214 = 0x7f07053c;
    public static final int sticker_flag_215 = 0x7f07053d;
    public static final int sticker_flag_216 = 0x7f07053e;
    public static final int sticker_flag_217 = 0x7f07053f;
    public static final int sticker_flag_218 = 0x7f070540;
    public static final int sticker_flag_219 = 0x7f070541;
    public static final int sticker_flag_22 = 0x7f070542;
    public static final int sticker_flag_220 = 0x7f070543;
    public static final int sticker_flag_221 = 0x7f070544;
    public static final int sticker_flag_222 = 0x7f070545;
    public static final int sticker_flag_223 = 0x7f070546;
    public static final int sticker_flag_224 = 0x7f070547;
    public static final int sticker_flag_225 = 0x7f070548;
    public static final int sticker_flag_226 = 0x7f070549;
    public static final int sticker_flag_227 = 0x7f07054a;
    public static final int sticker_flag_228 = 0x7f07054b;
    public static final int sticker_flag_229 = 0x7f07054c;
    public static final int sticker_flag_23 = 0x7f07054d;
    public static final int sticker_flag_230 = 0x7f07054e;
    public static final int sticker_flag_231 = 0x7f07054f;
    public static final int sticker_flag_232 = 0x7f070550;
    public static final int sticker_flag_233 = 0x7f070551;
    public static final int sticker_flag_234 = 0x7f070552;
    public static final int sticker_flag_235 = 0x7f070553;
    public static final int sticker_flag_236 = 0x7f070554;
    public static final int sticker_flag_237 = 0x7f070555;
    public static final int sticker_flag_238 = 0x7f070556;
    public static final int sticker_flag_239 = 0x7f070557;
    public static final int sticker_flag_24 = 0x7f070558;
    public static final int sticker_flag_240 = 0x7f070559;
    public static final int sticker_flag_241 = 0x7f07055a;
    public static final int sticker_flag_242 = 0x7f07055b;
    public static final int sticker_flag_243 = 0x7f07055c;
    public static final int sticker_flag_244 = 0x7f07055d;
    public static final int sticker_flag_245 = 0x7f07055e;
    public static final int sticker_flag_246 = 0x7f07055f;
    public static final int sticker_flag_247 = 0x7f070560;
    public static final int sticker_flag_248 = 0x7f070561;
    public static final int sticker_flag_249 = 0x7f070562;
    public static final int sticker_flag_25 = 0x7f070563;
    public static final int sticker_flag_250 = 0x7f070564;
    public static final int sticker_flag_251 = 0x7f070565;
    public static final int sticker_flag_252 = 0x7f070566;
    public static final int sticker_flag_253 = 0x7f070567;
    public static final int sticker_flag_254 = 0x7f070568;
    public static final int sticker_flag_255 = 0x7f070569;
    public static final int sticker_flag_256 = 0x7f07056a;
    public static final int sticker_flag_257 = 0x7f07056b;
    public static final int sticker_flag_258 = 0x7f07056c;
    public static final int sticker_flag_259 = 0x7f07056d;
    public static final int sticker_flag_26 = 0x7f07056e;
    public static final int sticker_flag_27 = 0x7f07056f;
    public static final int sticker_flag_28 = 0x7f070570;
    public static final int sticker_flag_29 = 0x7f070571;
    public static final int sticker_flag_3 = 0x7f070572;
    public static final int sticker_flag_30 = 0x7f070573;
    public static final int sticker_flag_31 = 0x7f070574;
    public static final int sticker_flag_32 = 0x7f070575;
    public static final int sticker_flag_33 = 0x7f070576;
    public static final int sticker_flag_34 = 0x7f070577;
    public static final int sticker_flag_35 = 0x7f070578;
    public static final int sticker_flag_36 = 0x7f070579;
    public static final int sticker_flag_37 = 0x7f07057a;
    public static final int sticker_flag_38 = 0x7f07057b;
    public static final int sticker_flag_39 = 0x7f07057c;
    public static final int sticker_flag_4 = 0x7f07057d;
    public static final int sticker_flag_40 = 0x7f07057e;
    public static final int sticker_flag_41 = 0x7f07057f;
    public static final int sticker_flag_42 = 0x7f070580;
    public static final int sticker_flag_43 = 0x7f070581;
    public static final int sticker_flag_44 = 0x7f070582;
    public static final int sticker_flag_45 = 0x7f070583;
    public static final int sticker_flag_46 = 0x7f070584;
    public static final int sticker_flag_47 = 0x7f070585;
    public static final int sticker_flag_48 = 0x7f070586;
    public static final int sticker_flag_49 = 0x7f070587;
    public static final int sticker_flag_5 = 0x7f070588;
    public static final int sticker_flag_50 = 0x7f070589;
    public static final int sticker_flag_51 = 0x7f07058a;
    public static final int sticker_flag_52 = 0x7f07058b;
    public static final int sticker_flag_53 = 0x7f07058c;
    public static final int sticker_flag_54 = 0x7f07058d;
    public static final int sticker_flag_55 = 0x7f07058e;
    public static final int sticker_flag_56 = 0x7f07058f;
    public static final int sticker_flag_57 = 0x7f070590;
    public static final int sticker_flag_58 = 0x7f070591;
    public static final int sticker_flag_59 = 0x7f070592;
    public static final int sticker_flag_6 = 0x7f070593;
    public static final int sticker_flag_60 = 0x7f070594;
    public static final int sticker_flag_61 = 0x7f070595;
    public static final int sticker_flag_62 = 0x7f070596;
    public static final int sticker_flag_63 = 0x7f070597;
    public static final int sticker_flag_64 = 0x7f070598;
    public static final int sticker_flag_65 = 0x7f070599;
    public static final int sticker_flag_66 = 0x7f07059a;
    public static final int sticker_flag_67 = 0x7f07059b;
    public static final int sticker_flag_68 = 0x7f07059c;
    public static final int sticker_flag_69 = 0x7f07059d;
    public static final int sticker_flag_7 = 0x7f07059e;
    public static final int sticker_flag_70 = 0x7f07059f;
    public static final int sticker_flag_71 = 0x7f0705a0;
    public static final int sticker_flag_72 = 0x7f0705a1;
    public static final int sticker_flag_73 = 0x7f0705a2;
    public static final int sticker_flag_74 = 0x7f0705a3;
    public static final int sticker_flag_75 = 0x7f0705a4;
    public static final int sticker_flag_76 = 0x7f0705a5;
    public static final int sticker_flag_77 = 0x7f0705a6;
    public static final int sticker_flag_78 = 0x7f0705a7;
    public static final int sticker_flag_79 = 0x7f0705a8;
    public static final int sticker_flag_8 = 0x7f0705a9;
    public static final int sticker_flag_80 = 0x7f0705aa;
    public static final int sticker_flag_81 = 0x7f0705ab;
    public static final int sticker_flag_82 = 0x7f0705ac;
    public static final int sticker_flag_83 = 0x7f0705ad;
    public static final int sticker_flag_84 = 0x7f0705ae;
    public static final int sticker_flag_85 = 0x7f0705af;
    public static final int sticker_flag_86 = 0x7f0705b0;
    public static final int sticker_flag_87 = 0x7f0705b1;
    public static final int sticker_flag_88 = 0x7f0705b2;
    public static final int sticker_flag_89 = 0x7f0705b3;
    public static final int sticker_flag_9 = 0x7f0705b4;
    public static final int sticker_flag_90 = 0x7f0705b5;
    public static final int sticker_flag_91 = 0x7f0705b6;
    public static final int sticker_flag_92 = 0x7f0705b7;
    public static final int sticker_flag_93 = 0x7f0705b8;
    public static final int sticker_flag_94 = 0x7f0705b9;
    public static final int sticker_flag_95 = 0x7f0705ba;
    public static final int sticker_flag_96 = 0x7f0705bb;
    public static final int sticker_flag_97 = 0x7f0705bc;
    public static final int sticker_flag_98 = 0x7f0705bd;
    public static final int sticker_flag_99 = 0x7f0705be;
    /**
     * sticker_hair_long has 35 entries, from 0x7f0705bf to 0x7f0705e1. It precedes
     * sticker_hair_short, which has 28 entries from 0x7f0705e2 to 0x7f0705fd, because "long" sorts
     * before "short".
     */
    public static final int sticker_hair_long_1 = 0x7f0705bf;
    public static final int sticker_hair_long_10 = 0x7f0705c0;
    public static final int sticker_hair_long_11 = 0x7f0705c1;
    public static final int sticker_hair_long_12 = 0x7f0705c2;
    public static final int sticker_hair_long_13 = 0x7f0705c3;
    public static final int sticker_hair_long_14 = 0x7f0705c4;
    public static final int sticker_hair_long_15 = 0x7f0705c5;
    public static final int sticker_hair_long_16 = 0x7f0705c6;
    public static final int sticker_hair_long_17 = 0x7f0705c7;
    public static final int sticker_hair_long_18 = 0x7f0705c8;
    public static final int sticker_hair_long_19 = 0x7f0705c9;
    public static final int sticker_hair_long_2 = 0x7f0705ca;
    public static final int sticker_hair_long_20 = 0x7f0705cb;
    public static final int sticker_hair_long_21 = 0x7f0705cc;
    public static final int sticker_hair_long_22 = 0x7f0705cd;
    public static final int sticker_hair_long_23 = 0x7f0705ce;
    public static final int sticker_hair_long_24 = 0x7f0705cf;
    public static final int sticker_hair_long_25 = 0x7f0705d0;
    public static final int sticker_hair_long_26 = 0x7f0705d1;
    public static final int sticker_hair_long_27 = 0x7f0705d2;
    public static final int sticker_hair_long_28 = 0x7f0705d3;
    public static final int sticker_hair_long_29 = 0x7f0705d4;
    public static final int sticker_hair_long_3 = 0x7f0705d5;
    public static final int sticker_hair_long_30 = 0x7f0705d6;
    public static final int sticker_hair_long_31 = 0x7f0705d7;
    public static final int sticker_hair_long_32 = 0x7f0705d8;
    public static final int sticker_hair_long_33 = 0x7f0705d9;
    public static final int sticker_hair_long_34 = 0x7f0705da;
    public static final int sticker_hair_long_35 = 0x7f0705db;
    public static final int sticker_hair_long_4 = 0x7f0705dc;
    public static final int sticker_hair_long_5 = 0x7f0705dd;
    public static final int sticker_hair_long_6 = 0x7f0705de;
    public static final int sticker_hair_long_7 = 0x7f0705df;
    public static final int sticker_hair_long_8 = 0x7f0705e0;
    public static final int sticker_hair_long_9 = 0x7f0705e1;
    public static final int sticker_hair_short_1 = 0x7f0705e2;
    public static final int sticker_hair_short_10 = 0x7f0705e3;
    public static final int sticker_hair_short_11 = 0x7f0705e4;
    public static final int sticker_hair_short_12 = 0x7f0705e5;
    public static final int sticker_hair_short_13 = 0x7f0705e6;
    public static final int sticker_hair_short_14 = 0x7f0705e7;
    public static final int sticker_hair_short_15 = 0x7f0705e8;
    public static final int sticker_hair_short_16 = 0x7f0705e9;
    public static final int sticker_hair_short_17 = 0x7f0705ea;
    public static final int sticker_hair_short_18 = 0x7f0705eb;
    public static final int sticker_hair_short_19 = 0x7f0705ec;
    public static final int sticker_hair_short_2 = 0x7f0705ed;
    public static final int sticker_hair_short_20 = 0x7f0705ee;
    public static final int sticker_hair_short_21 = 0x7f0705ef;
    public static final int sticker_hair_short_22 = 0x7f0705f0;
    public static final int sticker_hair_short_23 = 0x7f0705f1;
    public static final int sticker_hair_short_24 = 0x7f0705f2;
    public static final int sticker_hair_short_25 = 0x7f0705f3;
    public static final int sticker_hair_short_26 = 0x7f0705f4;
    public static final int sticker_hair_short_27 = 0x7f0705f5;
    public static final int sticker_hair_short_28 = 0x7f0705f6;
    public static final int sticker_hair_short_3 = 0x7f0705f7;
    public static final int sticker_hair_short_4 = 0x7f0705f8;
    public static final int sticker_hair_short_5 = 0x7f0705f9;
    public static final int sticker_hair_short_6 = 0x7f0705fa;
    public static final int sticker_hair_short_7 = 0x7f0705fb;
    public static final int sticker_hair_short_8 = 0x7f0705fc;
    public static final int sticker_hair_short_9 = 0x7f0705fd;
    /**
     * sticker_love has 47 entries, from 0x7f0705fe to 0x7f07062c. sticker_love_4 (0x7f07061f)
     * falls between _39 and _40.
     */
    public static final int sticker_love_1 = 0x7f0705fe;
    public static final int sticker_love_10 = 0x7f0705ff;
    public static final int sticker_love_11 = 0x7f070600;
    public static final int sticker_love_12 = 0x7f070601;
    public static final int sticker_love_13 = 0x7f070602;
    public static final int sticker_love_14 = 0x7f070603;
    public static final int sticker_love_15 = 0x7f070604;
    public static final int sticker_love_16 = 0x7f070605;
    public static final int sticker_love_17 = 0x7f070606;
    public static final int sticker_love_18 = 0x7f070607;
    public static final int sticker_love_19 = 0x7f070608;
    public static final int sticker_love_2 = 0x7f070609;
    public static final int sticker_love_20 = 0x7f07060a;
    public static final int sticker_love_21 = 0x7f07060b;
    public static final int sticker_love_22 = 0x7f07060c;
    public static final int sticker_love_23 = 0x7f07060d;
    public static final int sticker_love_24 = 0x7f07060e;
    public static final int sticker_love_25 = 0x7f07060f;
    public static final int sticker_love_26 = 0x7f070610;
    public static final int sticker_love_27 = 0x7f070611;
    public static final int sticker_love_28 = 0x7f070612;
    public static final int sticker_love_29 = 0x7f070613;
    public static final int sticker_love_3 = 0x7f070614;
    public static final int sticker_love_30 = 0x7f070615;
    public static final int sticker_love_31 = 0x7f070616;
    public static final int sticker_love_32 = 0x7f070617;
    public static final int sticker_love_33 = 0x7f070618;
    public static final int sticker_love_34 = 0x7f070619;
    public static final int sticker_love_35 = 0x7f07061a;
    public static final int sticker_love_36 = 0x7f07061b;
    public static final int sticker_love_37 = 0x7f07061c;
    public static final int sticker_love_38 = 0x7f07061d;
    public static final int sticker_love_39 = 0x7f07061e;
    public static final int sticker_love_4 = 0x7f07061f;
    public static final int sticker_love_40 = 0x7f070620;
    public static final int sticker_love_41 = 0x7f070621;
    public static final int sticker_love_42 = 0x7f070622;
    public static final int sticker_love_43 = 0x7f070623;
    public static final int sticker_love_44 = 0x7f070624;
    public static final int sticker_love_45 = 0x7f070625;
    public static final int sticker_love_46 = 0x7f070626;
    public static final int sticker_love_47 = 0x7f070627;
    public static final int sticker_love_5 = 0x7f070628;
    public static final int sticker_love_6 = 0x7f070629;
    public static final int sticker_love_7 = 0x7f07062a;
    public static final int sticker_love_8 = 0x7f07062b;
    public static final int sticker_love_9 = 0x7f07062c;
    /**
     * sticker_rate has 38 entries, from 0x7f07062d to 0x7f070652.
     */
    public static final int sticker_rate_1 = 0x7f07062d;
    public static final int sticker_rate_10 = 0x7f07062e;
    public static final int sticker_rate_11 = 0x7f07062f;
    public static final int sticker_rate_12 = 0x7f070630;
    public static final int sticker_rate_13 = 0x7f070631;
    public static final int sticker_rate_14 = 0x7f070632;
    public static final int sticker_rate_15 = 0x7f070633;
    public static final int sticker_rate_16 = 0x7f070634;
    public static final int sticker_rate_17 = 0x7f070635;
    public static final int sticker_rate_18 = 0x7f070636;
    public static final int sticker_rate_19 = 0x7f070637;
    public static final int sticker_rate_2 = 0x7f070638;
    public static final int sticker_rate_20 = 0x7f070639;
    public static final int sticker_rate_21 = 0x7f07063a;
    public static final int sticker_rate_22 = 0x7f07063b;
    public static final int sticker_rate_23 = 0x7f07063c;
    public static final int sticker_rate_24 = 0x7f07063d;
    public static final int sticker_rate_25 = 0x7f07063e;
    public static final int sticker_rate_26 = 0x7f07063f;
    public static final int sticker_rate_27 = 0x7f070640;
    public static final int sticker_rate_28 = 0x7f070641;
    public static final int sticker_rate_29 = 0x7f070642;
    public static final int sticker_rate_3 = 0x7f070643;
    public static final int sticker_rate_30 = 0x7f070644;
    public static final int sticker_rate_31 = 0x7f070645;
    public static final int sticker_rate_32 = 0x7f070646;
    public static final int sticker_rate_33 = 0x7f070647;
    public static final int sticker_rate_34 = 0x7f070648;
    public static final int sticker_rate_35 = 0x7f070649;
    public static final int sticker_rate_36 = 0x7f07064a;
    public static final int sticker_rate_37 = 0x7f07064b;
    public static final int sticker_rate_38 = 0x7f07064c;
    public static final int sticker_rate_4 = 0x7f07064d;
    public static final int sticker_rate_5 = 0x7f07064e;
    public static final int sticker_rate_6 = 0x7f07064f;
    public static final int sticker_rate_7 = 0x7f070650;
    public static final int sticker_rate_8 = 0x7f070651;
    public static final int sticker_rate_9 = 0x7f070652;
    /**
     * sticker_text has 32 numbered entries, from 0x7f070653 to 0x7f070672. sticker_text_shader_2
     * and sticker_text_shader_strike follow at 0x7f070673 and 0x7f070674 because 's' sorts after
     * every digit.
     */
    public static final int sticker_text_1 = 0x7f070653;
    public static final int sticker_text_10 = 0x7f070654;
    public static final int sticker_text_11 = 0x7f070655;
    public static final int sticker_text_12 = 0x7f070656;
    public static final int sticker_text_13 = 0x7f070657;
    public static final int sticker_text_14 = 0x7f070658;
    public static final int sticker_text_15 = 0x7f070659;
    public static final int sticker_text_16 = 0x7f07065a;
    public static final int sticker_text_17 = 0x7f07065b;
    public static final int sticker_text_18 = 0x7f07065c;
    public static final int sticker_text_19 = 0x7f07065d;
    public static final int sticker_text_2 = 0x7f07065e;
    public static final int sticker_text_20 = 0x7f07065f;
    public static final int sticker_text_21 = 0x7f070660;
    public static final int sticker_text_22 = 0x7f070661;
    public static final int sticker_text_23 = 0x7f070662;
    public static final int sticker_text_24 = 0x7f070663;
    public static final int sticker_text_25 = 0x7f070664;
    public static final int sticker_text_26 = 0x7f070665;
    public static final int sticker_text_27 = 0x7f070666;
    public static final int sticker_text_28 = 0x7f070667;
    public static final int sticker_text_29 = 0x7f070668;
    public static final int sticker_text_3 = 0x7f070669;
    public static final int sticker_text_30 = 0x7f07066a;
    public static final int sticker_text_31 = 0x7f07066b;
    public static final int sticker_text_32 = 0x7f07066c;
    public static final int sticker_text_4 = 0x7f07066d;
    public static final int sticker_text_5 = 0x7f07066e;
    public static final int sticker_text_6 = 0x7f07066f;
    public static final int sticker_text_7 = 0x7f070670;
    public static final int sticker_text_8 = 0x7f070671;
    public static final int sticker_text_9 = 0x7f070672;
    public static final int sticker_text_shader_2 = 0x7f070673;
    public static final int sticker_text_shader_strike = 0x7f070674;
    /**
     * sticker_thug has 12 entries, from 0x7f070675 to 0x7f070680, ordered _1, _10, _11, _12, then
     * _2 to _9. So sticker_thug_2 (0x7f070679) is 4 above sticker_thug_1.
     */
    public static final int sticker_thug_1 = 0x7f070675;
    public static final int sticker_thug_10 = 0x7f070676;
    public static final int sticker_thug_11 = 0x7f070677;
    public static final int sticker_thug_12 = 0x7f070678;
    public static final int sticker_thug_2 = 0x7f070679;
    public static final int sticker_thug_3 = 0x7f07067a;
    public static final int sticker_thug_4 = 0x7f07067b;
    public static final int sticker_thug_5 = 0x7f07067c;
    public static final int sticker_thug_6 = 0x7f07067d;
    public static final int sticker_thug_7 = 0x7f07067e;
    public static final int sticker_thug_8 = 0x7f07067f;
    public static final int sticker_thug_9 = 0x7f070680;
    /**
     * sticker_weather has 24 entries, from 0x7f070681 to 0x7f070698. sticker_weather_2
     * (0x7f07068c) is 11 above _1, after _10 to _19.
     */
    public static final int sticker_weather_1 = 0x7f070681;
    public static final int sticker_weather_10 = 0x7f070682;
    public static final int sticker_weather_11 = 0x7f070683;
    public static final int sticker_weather_12 = 0x7f070684;
    public static final int sticker_weather_13 = 0x7f070685;
    public static final int sticker_weather_14 = 0x7f070686;
    public static final int sticker_weather_15 = 0x7f070687;
    public static final int sticker_weather_16 = 0x7f070688;
    public static final int sticker_weather_17 = 0x7f070689;
    public static final int sticker_weather_18 = 0x7f07068a;
    public static final int sticker_weather_19 = 0x7f07068b;
    public static final int sticker_weather_2 = 0x7f07068c;
    public static final int sticker_weather_20 = 0x7f07068d;
    public static final int sticker_weather_21 = 0x7f07068e;
    public static final int sticker_weather_22 = 0x7f07068f;
    public static final int sticker_weather_23 = 0x7f070690;
    public static final int sticker_weather_24 = 0x7f070691;
    public static final int sticker_weather_3 = 0x7f070692;
    public static final int sticker_weather_4 = 0x7f070693;
    public static final int sticker_weather_5 = 0x7f070694;
    public static final int sticker_weather_6 = 0x7f070695;
    public static final int sticker_weather_7 = 0x7f070696;
    public static final int sticker_weather_8 = 0x7f070697;
    public static final int sticker_weather_9 = 0x7f070698;
    /**
     * test_custom_background (0x7f070699) follows sticker_weather_9 because 't' sorts after 's'.
     * It precedes text_* because "tes" sorts before "tex".
     */
    public static final int test_custom_background = 0x7f070699;
    /**
     * text_bubble has 20 entries, from 0x7f07069a to 0x7f0706ad. text_bubble_2 (0x7f0706a5) is 11
     * above text_bubble_1.
     */
    public static final int text_bubble_1 = 0x7f07069a;
    public static final int text_bubble_10 = 0x7f07069b;
    public static final int text_bubble_11 = 0x7f07069c;
    public static final int text_bubble_12 = 0x7f07069d;
    public static final int text_bubble_13 = 0x7f07069e;
    public static final int text_bubble_14 = 0x7f07069f;
    public static final int text_bubble_15 = 0x7f0706a0;
    public static final int text_bubble_16 = 0x7f0706a1;
    public static final int text_bubble_17 = 0x7f0706a2;
    public static final int text_bubble_18 = 0x7f0706a3;
    public static final int text_bubble_19 = 0x7f0706a4;
    public static final int text_bubble_2 = 0x7f0706a5;
    public static final int text_bubble_20 = 0x7f0706a6;
    public static final int text_bubble_3 = 0x7f0706a7;
    public static final int text_bubble_4 = 0x7f0706a8;
    public static final int text_bubble_5 = 0x7f0706a9;
    public static final int text_bubble_6 = 0x7f0706aa;
    public static final int text_bubble_7 = 0x7f0706ab;
    public static final int text_bubble_8 = 0x7f0706ac;
    public static final int text_bubble_9 = 0x7f0706ad;
    /**
     * text_stamps has 21 entries, from 0x7f0706ae to 0x7f0706c2. The single _20 and _21 come right
     * after _2, so text_stamps_3 is 0x7f0706bc.
     */
    public static final int text_stamps_1 = 0x7f0706ae;
    public static final int text_stamps_10 = 0x7f0706af;
    public static final int text_stamps_11 = 0x7f0706b0;
    public static final int text_stamps_12 = 0x7f0706b1;
    public static final int text_stamps_13 = 0x7f0706b2;
    public static final int text_stamps_14 = 0x7f0706b3;
    public static final int text_stamps_15 = 0x7f0706b4;
    public static final int text_stamps_16 = 0x7f0706b5;
    public static final int text_stamps_17 = 0x7f0706b6;
    public static final int text_stamps_18 = 0x7f0706b7;
    public static final int text_stamps_19 = 0x7f0706b8;
    public static final int text_stamps_2 = 0x7f0706b9;
    public static final int text_stamps_20 = 0x7f0706ba;
    public static final int text_stamps_21 = 0x7f0706bb;
    public static final int text_stamps_3 = 0x7f0706bc;
    public static final int text_stamps_4 = 0x7f0706bd;
    public static final int text_stamps_5 = 0x7f0706be;
    public static final int text_stamps_6 = 0x7f0706bf;
    public static final int text_stamps_7 = 0x7f0706c0;
    public static final int text_stamps_8 = 0x7f0706c1;
    public static final int text_stamps_9 = 0x7f0706c2;
    /**
     * The four title_back_* names take 0x7f0706c3 to 0x7f0706c6. title_back_white_bg ends the
     * 813-field run.
     */
    public static final int title_back_black = 0x7f0706c3;
    public static final int title_back_pink = 0x7f0706c4;
    public static final int title_back_white = 0x7f0706c5;
    public static final int title_back_white_bg = 0x7f0706c6;
    /**
     * tooltip_frame_dark takes 0x7f0706eb after 36 values (0x7f0706c7 to 0x7f0706ea) that no field
     * here holds.
     */
    public static final int tooltip_frame_dark = 0x7f0706eb;
    public static final int tooltip_frame_light = 0x7f0706ec;
    /**
     * transparent and transparent_bg take 0x7f0706ed and 0x7f0706ee, base name first.
     */
    public static final int transparent = 0x7f0706ed;
    public static final int transparent_bg = 0x7f0706ee;
    /**
     * typeface_default takes 0x7f070702 after 19 values (0x7f0706ef to 0x7f070701) held by no
     * field here. The last five fields run without a break to 0x7f070706.
     */
    public static final int typeface_default = 0x7f070702;
    public static final int unlock_ad_video = 0x7f070703;
    public static final int unlock_arrow = 0x7f070704;
    public static final int unlock_unlock_result = 0x7f070705;
    /**
     * This is the largest value in the class. Of the 1793 values from 0x7f070006 to 0x7f070706,
     * the 1465 fields hold 1465, and the other 328 fall in the stretches noted above. Because
     * every value is distinct, mapping a value back to its name is one-to-one within this class.
     */
    public static final int unlock_watch_ads = 0x7f070706;

    /**
     * This empty private constructor is the class's only constructor. No code outside the class
     * can create an instance, and the constant fields are read through the class name alone.
     */
    private R$drawable() {
    }
}
