/*
 * Maps each drawable name to a fixed int identifier held in a public static final field, so other
 * code can refer to a drawable through a named constant instead of a bare number. Nothing here
 * reads, writes or computes these values; the class only supplies them. Every value in this
 * listing shares the high bits 0x7f07, and the values rise in the same character order as the
 * names, with gaps where numbers are skipped. Each field is a compile-time constant, so Java
 * copies its value into any class that uses it, and a changed value here reaches those callers
 * only when they are recompiled as well.
 */
package com.galreria.framework;

/**
 * Declared final with a private constructor, so the type serves only as a holder of static
 * constants: it cannot be subclassed, and code outside it cannot create an instance.
 */
public final class R$drawable {
  /**
   * The lowest value in the class is 0x7f070006; the six values 0x7f070000 through 0x7f070005 are
   * held by no field here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The suffixes _00001 and _00012 sit next to each other and take the consecutive values
   * 0x7f070013 and 0x7f070014, so the numbers inside a name say nothing about how far apart the
   * values are.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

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

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  public static final int abc_vector_test = 0x7f070054;

  /**
   * abc_vector_test (0x7f070054) is followed by action_clear_icon at 0x7f070055 because 'b' sorts
   * before 'c' in the second character, which keeps the abc_ run unbroken from 0x7f070006 up to
   * this point.
   */
  public static final int action_clear_icon = 0x7f070055;

  public static final int ads_close_button = 0x7f070056;

  public static final int ads_close_button_circle = 0x7f070057;

  public static final int ads_info = 0x7f070058;

  public static final int ads_lock_icon = 0x7f070059;

  public static final int ads_lock_icon_round = 0x7f07005a;

  public static final int ads_logo = 0x7f07005b;

  public static final int ads_unlock_button_bg_normal = 0x7f07005c;

  public static final int ads_unlock_button_bg_pressed = 0x7f07005d;

  public static final int app_rec_rate_icon = 0x7f07005e;

  /**
   * The value jumps by ten, from 0x7f07005e to 0x7f070068, leaving 0x7f07005f through 0x7f070067
   * unnamed. IDs are therefore not consecutive across the class, and one field's value cannot be
   * found by adding an offset to another's.
   */
  public static final int avd_hide_password = 0x7f070068;

  public static final int avd_show_password = 0x7f070069;

  /**
   * Another jump, from 0x7f070069 to 0x7f07008b, a difference of 0x22 with nothing named in
   * between.
   */
  public static final int bottom_round_top_16 = 0x7f07008b;

  public static final int btn_checkbox_checked_mtrl = 0x7f07008c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07008e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008f;

  public static final int btn_radio_off_mtrl = 0x7f070090;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070091;

  public static final int btn_radio_on_mtrl = 0x7f070092;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070093;

  public static final int checkbox_checked = 0x7f070094;

  public static final int checkbox_selector = 0x7f070095;

  public static final int checkbox_uncheck = 0x7f070096;

  public static final int circle_bg_black = 0x7f070097;

  /**
   * The values go from 0x7f070097 to 0x7f0700cb, but the name order still holds across the skip,
   * since circle_ sorts before default_.
   */
  public static final int default_listview_seletor = 0x7f0700cb;

  public static final int design_fab_background = 0x7f0700cc;

  public static final int design_ic_visibility = 0x7f0700cd;

  public static final int design_ic_visibility_off = 0x7f0700ce;

  public static final int design_password_eye = 0x7f0700cf;

  public static final int design_snackbar_background = 0x7f0700d0;

  public static final int dialog_bg = 0x7f0700d1;

  public static final int dialog_button_blue = 0x7f0700d2;

  public static final int dialog_button_gray = 0x7f0700d3;

  public static final int dialog_button_pink = 0x7f0700d4;

  public static final int dialog_button_red = 0x7f0700d5;

  /**
   * feedback_edittext_bg at 0x7f070154 has wide skips on both sides, from 0x7f0700d5 before it and
   * to 0x7f07020f after it, so it stands alone in its stretch of values.
   */
  public static final int feedback_edittext_bg = 0x7f070154;

  public static final int gesture_float_icon = 0x7f07020f;

  public static final int gesture_float_icon_normal = 0x7f070210;

  public static final int gesture_float_icon_pressed = 0x7f070211;

  public static final int gradient_picker_add_icon = 0x7f070212;

  public static final int gradient_picker_del_icon = 0x7f070213;

  public static final int home_black = 0x7f07021a;

  /**
   * ic_clock_black_24dp comes before every icon_ field because after "ic" the character '_' sorts
   * below 'o'. All ic_ and icon_ entries in this listing follow that rule.
   */
  public static final int ic_clock_black_24dp = 0x7f070221;

  public static final int ic_dot_off = 0x7f070222;

  public static final int ic_dot_on = 0x7f070223;

  public static final int ic_keyboard_black_24dp = 0x7f070224;

  /**
   * The single value 0x7f070225 is skipped between ic_keyboard_black_24dp and
   * ic_mtrl_checked_circle, inside an otherwise consecutive run.
   */
  public static final int ic_mtrl_checked_circle = 0x7f070226;

  public static final int ic_mtrl_chip_checked_black = 0x7f070227;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070228;

  public static final int ic_mtrl_chip_close_circle = 0x7f070229;

  public static final int icon_arrow_black = 0x7f07022a;

  public static final int icon_arrow_white = 0x7f07022b;

  public static final int icon_check_black = 0x7f07022c;

  public static final int icon_check_pink = 0x7f07022d;

  public static final int icon_check_white = 0x7f07022e;

  public static final int icon_close_black = 0x7f07022f;

  public static final int icon_close_white = 0x7f070230;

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

  public static final int icon_reset_black = 0x7f070240;

  public static final int icon_revert_black = 0x7f070241;

  public static final int icon_revert_white = 0x7f070242;

  public static final int icon_setting = 0x7f070243;

  public static final int icon_setting_gray = 0x7f070244;

  public static final int icon_share_black = 0x7f070245;

  public static final int icon_share_gray = 0x7f070246;

  public static final int icon_share_white = 0x7f070247;

  /**
   * The base name icon_step_back (0x7f070248) precedes its _disable and _normal variants because a
   * name that is a prefix of another sorts first. icon_step_bg_left then follows at 0x7f07024b,
   * since "ba" sorts before "bg".
   */
  public static final int icon_step_back = 0x7f070248;

  public static final int icon_step_back_disable = 0x7f070249;

  public static final int icon_step_back_normal = 0x7f07024a;

  public static final int icon_step_bg_left = 0x7f07024b;

  public static final int icon_step_bg_right = 0x7f07024c;

  /**
   * The same base-then-variants pattern repeats for icon_step_forward, running 0x7f07024d through
   * 0x7f07024f.
   */
  public static final int icon_step_forward = 0x7f07024d;

  public static final int icon_step_forward_disable = 0x7f07024e;

  public static final int icon_step_forward_normal = 0x7f07024f;

  /**
   * From 0x7f07024f to 0x7f07026e, 30 values are skipped before item_picked_bg.
   */
  public static final int item_picked_bg = 0x7f07026e;

  public static final int material_background = 0x7f070275;

  public static final int material_background_pressed = 0x7f070276;

  public static final int material_button = 0x7f070277;

  public static final int material_cursor_drawable = 0x7f070278;

  public static final int material_ic_calendar_black_24dp = 0x7f070279;

  public static final int material_ic_clear_black_24dp = 0x7f07027a;

  public static final int material_ic_edit_black_24dp = 0x7f07027b;

  /**
   * The four keyboard arrow fields run left, next, previous and right, from 0x7f07027c to
   * 0x7f07027f. That is alphabetical order, not an order of direction, so a field's relative value
   * tells nothing about which arrow it is.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07027c;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07027d;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07027e;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07027f;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070280;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070281;

  public static final int more_icon = 0x7f070282;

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

  /**
   * Skips 0x7f07028d through 0x7f070290 after mtrl_tabs_default_indicator.
   */
  public static final int navigation_empty_icon = 0x7f070291;

  public static final int notification_action_background = 0x7f070292;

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
   * The values jump from 0x7f07029d to 0x7f07036f before progress_button_background. notify_
   * sorted after notification_ just above, because 'i' comes before 'y'.
   */
  public static final int progress_button_background = 0x7f07036f;

  public static final int rate_us_bg = 0x7f070370;

  public static final int rate_us_star_1 = 0x7f070371;

  public static final int rate_us_star_2 = 0x7f070372;

  /**
   * The four values skipped above this field are 0x7f070373 and 0x7f070374. round_black_100
   * (0x7f070376) comes before round_black_4 (0x7f070377) because the suffixes are compared as
   * characters, and '1' is lower than '4'. The digits in these names give no numeric order to the
   * values.
   */
  public static final int round_black_0 = 0x7f070375;

  public static final int round_black_100 = 0x7f070376;

  public static final int round_black_4 = 0x7f070377;

  public static final int round_black_8 = 0x7f070378;

  public static final int round_black_bg_100 = 0x7f070379;

  public static final int round_gray_bg_8 = 0x7f07037a;

  public static final int round_mask_4 = 0x7f07037b;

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
   * seek_bar_ sorts after round_ and before service_, since "see" is lower than "ser" at the third
   * character; the values continue in one run from 0x7f070388 to 0x7f07038c.
   */
  public static final int seek_bar_progress = 0x7f070388;

  public static final int seek_bar_progress_width_stroke = 0x7f070389;

  public static final int seek_bar_thumb = 0x7f07038a;

  public static final int service_load_failed = 0x7f07038b;

  public static final int service_load_success = 0x7f07038c;

  /**
   * From 0x7f07038c to 0x7f070396, nine values are left unnamed.
   */
  public static final int single_checkbox_checked = 0x7f070396;

  public static final int single_checkbox_selector = 0x7f070397;

  public static final int single_checkbox_uncheck = 0x7f070398;

  /**
   * test_custom_background at 0x7f070699 follows a jump from 0x7f070398, and the next field jumps
   * again to 0x7f0706c3.
   */
  public static final int test_custom_background = 0x7f070699;

  public static final int title_back_black = 0x7f0706c3;

  public static final int title_back_pink = 0x7f0706c4;

  public static final int title_back_white = 0x7f0706c5;

  public static final int title_back_white_bg = 0x7f0706c6;

  /**
   * From 0x7f0706c6 to 0x7f0706eb, 36 values are skipped.
   */
  public static final int tooltip_frame_dark = 0x7f0706eb;

  public static final int tooltip_frame_light = 0x7f0706ec;

  public static final int transparent = 0x7f0706ed;

  /**
   * transparent_bg takes the value right after transparent, because a name that is a prefix of
   * another sorts first.
   */
  public static final int transparent_bg = 0x7f0706ee;

  /**
   * From 0x7f0706ee to 0x7f070702, 19 values are skipped.
   */
  public static final int typeface_default = 0x7f070702;

  public static final int unlock_ad_video = 0x7f070703;

  public static final int unlock_arrow = 0x7f070704;

  public static final int unlock_unlock_result = 0x7f070705;

  /**
   * This is the highest value in the class, 0x7f070706. With the lowest at 0x7f070006, the 251
   * fields fall in a span of 0x701 values, so most numbers in that span belong to no field here.
   */
  public static final int unlock_watch_ads = 0x7f070706;

  /**
   * This empty constructor is the class's only constructor, so no instance of the holder can be
   * made from outside it.
   */
  private R$drawable() {}
}
