/*
 * Declares a fixed table of named int constants, one per field, on a final class whose only
 * constructor is private, so callers can only read the fields statically. Nothing is computed or
 * stored at run time and no state changes. All values share the upper half 0x7f07, and they rise
 * in step with the plain character-by-character order of the names. Some stretches of values
 * between groups are held by no constant here.
 */
package com.galreria.input;

/**
 * The fields are static final ints with constant initializers, so Java treats them as compile-time
 * constants. Code in other classes that reads them gets the literal value copied in when it is
 * compiled, and it can use them as switch case labels. Changing a value here has no effect on
 * callers already compiled until they are rebuilt. The class is top-level with a dollar sign in
 * its name, so other code refers to it as R$drawable.
 */
public final class R$drawable {
  /**
   * The lowest value in the class is 0x7f070006. No constant here holds 0x7f070000 through
   * 0x7f070005. Code that steps through values by adding one from 0x7f070000 would land on numbers
   * with no name in this table.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  /**
   * A name that is a prefix of another sorts first. abc_btn_check_material is 0x7f070009, and the
   * longer abc_btn_check_material_anim takes the next value, 0x7f07000a.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * Numeric suffixes are compared as text, not as numbers. _000 (0x7f07000b) comes before _015
   * (0x7f07000c) because the character '0' sorts below '1'.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  /**
   * The five-digit suffixes follow the same text order. _00001 is 0x7f070013 and _00012 is
   * 0x7f070014.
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
  /**
   * arrow_drop_right sorts ahead of clear because 'a' comes before 'c', so it takes 0x7f07001c,
   * the first value after abc_ic_ab_back_material.
   */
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
  /**
   * This is the last abc_ name, at 0x7f070054. The next constant, after the blank line, is
   * 0x7f070055. The blank lines in this class group names visually and do not mark breaks in the
   * values.
   */
  public static final int abc_vector_test = 0x7f070054;

  /**
   * action_ continues directly from the abc_ group with no value skipped. 'c' in action is
   * compared with 'b' in abc, which places every action_ name after every abc_ name.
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
  /**
   * app_rec_rate_icon ends a contiguous run at 0x7f07005e. The run starts at action_clear_icon,
   * 0x7f070055, and its ten values are 0x55 through 0x5e.
   */
  public static final int app_rec_rate_icon = 0x7f07005e;
  /**
   * The values skip here. 0x68 minus 0x5e is 10, so the nine values 0x7f07005f through 0x7f070067
   * are held by no constant in this class.
   */
  public static final int avd_hide_password = 0x7f070068;
  public static final int avd_show_password = 0x7f070069;
  /**
   * A larger skip follows. 0x8b minus 0x69 is 0x22, which is 34, so 33 values between
   * avd_show_password and bottom_round_top_16 have no name here.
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
  /**
   * checkbox_checked continues directly at 0x7f070094 after btn_radio_on_to_off_mtrl_animation at
   * 0x7f070093. checkbox_selector sits between checked and uncheck because 's' sorts between 'c'
   * and 'u'.
   */
  public static final int checkbox_checked = 0x7f070094;
  public static final int checkbox_selector = 0x7f070095;
  public static final int checkbox_uncheck = 0x7f070096;
  public static final int circle_bg_black = 0x7f070097;
  public static final int color_color_icon = 0x7f070098;
  public static final int color_edit_icon = 0x7f070099;
  public static final int color_gradient_icon = 0x7f07009a;
  /**
   * The color_mask_ names run check, checked, checked_white, ring. A shorter name that is a prefix
   * of a longer one always sorts first, which gives 0x9b, 0x9c, 0x9d, 0x9e.
   */
  public static final int color_mask_check = 0x7f07009b;
  public static final int color_mask_checked = 0x7f07009c;
  public static final int color_mask_checked_white = 0x7f07009d;
  public static final int color_mask_ring = 0x7f07009e;
  public static final int color_none = 0x7f07009f;
  public static final int color_palette_icon = 0x7f0700a0;
  public static final int color_pattern_icon = 0x7f0700a1;
  /**
   * The color_picker_ names fall after color_pattern_icon because 'i' sorts after 'a'. They then
   * order by focus, reset, seekbar and slider.
   */
  public static final int color_picker_focus_icon = 0x7f0700a2;
  public static final int color_picker_reset_icon = 0x7f0700a3;
  public static final int color_picker_seekbar_progress = 0x7f0700a4;
  public static final int color_picker_slider_thumb = 0x7f0700a5;

  /**
   * One value is skipped before this group. color_picker_slider_thumb is 0x7f0700a5 and
   * crop_aspect_16x9 is 0x7f0700a7, so 0x7f0700a6 has no name here. Among the aspect names, 16x9
   * precedes 1x1 because '6' sorts below 'x'.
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
  /**
   * orig sorts ahead of every oval_ name because 'r' (0x72) is below 'v' (0x76). So
   * crop_aspect_orig is 0x7f0700b0 and the first oval_ name is 0x7f0700b1.
   */
  public static final int crop_aspect_orig = 0x7f0700b0;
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
   * rect follows all the oval_ names because 'r' sorts after 'o', closing the crop group at
   * 0x7f0700ba.
   */
  public static final int crop_aspect_rect = 0x7f0700ba;
  /**
   * 0xcb minus 0xba is 17, so 16 values before this constant have no name in this class. The name
   * is used exactly as spelled; any lookup by name must match it character for character.
   */
  public static final int default_listview_seletor = 0x7f0700cb;
  public static final int design_fab_background = 0x7f0700cc;
  public static final int design_ic_visibility = 0x7f0700cd;
  public static final int design_ic_visibility_off = 0x7f0700ce;
  public static final int design_password_eye = 0x7f0700cf;
  public static final int design_snackbar_background = 0x7f0700d0;
  /**
   * The dialog_ names sort after design_ because 'i' sorts after 'e'. Their values continue
   * without a skip from design_snackbar_background at 0x7f0700d0.
   */
  public static final int dialog_bg = 0x7f0700d1;
  public static final int dialog_button_blue = 0x7f0700d2;
  public static final int dialog_button_gray = 0x7f0700d3;
  public static final int dialog_button_pink = 0x7f0700d4;
  public static final int dialog_button_red = 0x7f0700d5;

  /**
   * This single constant stands after a skip of 0x154 minus 0xd5, which is 0x7f or 127. That
   * leaves 126 values held by no constant here.
   */
  public static final int feedback_edittext_bg = 0x7f070154;

  /**
   * 0x1d1 minus 0x154 is 0x7d, which is 125, so 124 unassigned values separate
   * feedback_edittext_bg from flip_horizontal. The two flip names are adjacent, at 0x1d1 and
   * 0x1d2.
   */
  public static final int flip_horizontal = 0x7f0701d1;
  public static final int flip_vertical = 0x7f0701d2;

  /**
   * 0x20f minus 0x1d2 is 0x3d, which is 61, so 60 values are skipped. The five gesture_ and
   * gradient_ names then run contiguously from 0x20f to 0x213.
   */
  public static final int gesture_float_icon = 0x7f07020f;
  public static final int gesture_float_icon_normal = 0x7f070210;
  public static final int gesture_float_icon_pressed = 0x7f070211;
  public static final int gradient_picker_add_icon = 0x7f070212;
  public static final int gradient_picker_del_icon = 0x7f070213;

  /**
   * home_black stands alone, 7 above gradient_picker_del_icon (0x213 to 0x21a). That leaves six
   * values with no name here.
   */
  public static final int home_black = 0x7f07021a;

  /**
   * Another skip of seven, from 0x21a to 0x221. The four names that follow then take 0x221 through
   * 0x224.
   */
  public static final int ic_clock_black_24dp = 0x7f070221;
  public static final int ic_dot_off = 0x7f070222;
  public static final int ic_dot_on = 0x7f070223;
  public static final int ic_keyboard_black_24dp = 0x7f070224;
  /**
   * ic_mtrl_checked_circle is 0x7f070226, two above ic_keyboard_black_24dp, so 0x7f070225 has no
   * name here.
   */
  public static final int ic_mtrl_checked_circle = 0x7f070226;
  public static final int ic_mtrl_chip_checked_black = 0x7f070227;
  public static final int ic_mtrl_chip_checked_circle = 0x7f070228;
  public static final int ic_mtrl_chip_close_circle = 0x7f070229;
  /**
   * The icon_ names come after every ic_ name because the underscore (0x5f) sorts below 'o'
   * (0x6f). The list continues with no skip from 0x229 to 0x22a.
   */
  public static final int icon_arrow_black = 0x7f07022a;
  public static final int icon_arrow_white = 0x7f07022b;
  public static final int icon_check_black = 0x7f07022c;
  public static final int icon_check_pink = 0x7f07022d;
  public static final int icon_check_white = 0x7f07022e;
  public static final int icon_close_black = 0x7f07022f;
  public static final int icon_close_white = 0x7f070230;
  /**
   * icon_compare is a prefix of icon_compare_normal and icon_compare_pressed, so it takes the
   * lowest of the three values, 0x231, ahead of 0x232 and 0x233.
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
  public static final int icon_reset_black = 0x7f070240;
  public static final int icon_revert_black = 0x7f070241;
  public static final int icon_revert_white = 0x7f070242;
  public static final int icon_setting = 0x7f070243;
  public static final int icon_setting_gray = 0x7f070244;
  public static final int icon_share_black = 0x7f070245;
  public static final int icon_share_gray = 0x7f070246;
  public static final int icon_share_white = 0x7f070247;
  /**
   * The step names order as back, back_disable, back_normal, bg_left, bg_right, forward. "back"
   * sorts before "bg" because 'a' is below 'g', which puts the two bg names between the back and
   * forward sets.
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
   * The input_ names come after every icon_ name because 'n' sorts after 'c'. They run
   * contiguously from 0x250 to 0x26d.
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
   * The alignment names run horizontal center, left, right and then vertical bottom, center, top.
   * Text order sorts within each axis, so the values don't follow screen position.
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
   * The line_ names interleave with other input_text_ names by text order: line_horizontal_*,
   * line_none, line_space, then line_vertical_*. As a result line_space (0x266) sits between the
   * horizontal and vertical sets.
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
   * The input_tool_ names follow input_text_ because 'o' sorts after 'e', taking 0x26a through
   * 0x26d.
   */
  public static final int input_tool_color = 0x7f07026a;
  public static final int input_tool_keyboard = 0x7f07026b;
  public static final int input_tool_style = 0x7f07026c;
  public static final int input_tool_typeface = 0x7f07026d;
  public static final int item_picked_bg = 0x7f07026e;

  /**
   * 0x275 minus 0x26e is 7, so six values between item_picked_bg and material_background have no
   * name in this class.
   */
  public static final int material_background = 0x7f070275;
  public static final int material_background_pressed = 0x7f070276;
  public static final int material_button = 0x7f070277;
  public static final int material_cursor_drawable = 0x7f070278;
  public static final int material_ic_calendar_black_24dp = 0x7f070279;
  public static final int material_ic_clear_black_24dp = 0x7f07027a;
  public static final int material_ic_edit_black_24dp = 0x7f07027b;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07027c;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07027d;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07027e;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07027f;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070280;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070281;
  /**
   * more_icon sits between the material_ names and the mtrl_ names. "mo" sorts after "ma", and
   * "mt" sorts after "mo".
   */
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
   * The music_ names follow mtrl_ with no skip, since 'u' sorts after 't'.
   */
  public static final int music_item_bg = 0x7f07028d;
  public static final int music_pause = 0x7f07028e;
  public static final int music_start = 0x7f07028f;
  public static final int music_thumb = 0x7f070290;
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
  /**
   * notify_panel_notification_icon_bg closes a contiguous run at 0x29d, and the pattern_ group
   * starts at the very next value.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f07029d;

  /**
   * The pattern_colorful_ names hold 28 values, 0x29e through 0x2b9, since 0x2b9 minus 0x29e is
   * 0x1b, or 27. Suffixes order as text, so the sequence runs 1, 10 to 19, 2, 20 to 28, 3 to 9. A
   * suffix's number is not its position.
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
  /**
   * pattern_colorful_2 is 0x7f0702a9, right after pattern_colorful_19 at 0x7f0702a8. It is the
   * 12th entry of its group, since 0x2a9 minus 0x29e is 11.
   */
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
   * The pattern_dot_ names hold 33 values, 0x2ba through 0x2da, since 0x2da minus 0x2ba is 0x20,
   * or 32. This is the only pattern group here whose suffixes reach 33.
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
  /**
   * pattern_dot_3 is 0x7f0702d0 and follows _29. It is the 23rd entry of its group, since 0x2d0
   * minus 0x2ba is 0x16, or 22.
   */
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
   * The pattern_love_ names hold 28 values, 0x2db through 0x2f6, a span of 0x1b, or 27. They
   * follow the same text order of suffixes as the other pattern groups.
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
   * The pattern_ornaments_ names hold 25 values, 0x2f7 through 0x30f, a span of 0x18, or 24.
   * Suffixes stop at 25, so _3 follows _25 directly.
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
   * The pattern_poly_ names hold 28 values, 0x310 through 0x32b, a span of 0x1b.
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
   * The pattern_wallpaper_ names hold 28 values, 0x32c through 0x347, a span of 0x1b.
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
   * The pattern_xmas_ names hold 27 values, 0x348 through 0x362, a span of 0x1a, or 26. Suffixes
   * stop at 27, so _3 follows _27.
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
   * photo_album_picked_mark is 0x7f070363 and photo_picked_delete_icon is 0x7f070365, so
   * 0x7f070364 has no name here.
   */
  public static final int photo_album_picked_mark = 0x7f070363;
  public static final int photo_picked_delete_icon = 0x7f070365;
  public static final int photo_picker_album_arrow = 0x7f070366;
  public static final int photo_picker_album_bg = 0x7f070367;
  public static final int photo_picker_empty = 0x7f070368;
  public static final int photo_picker_item_delete_icon = 0x7f070369;
  public static final int photo_picker_item_mask = 0x7f07036a;
  public static final int photo_picker_item_preview_icon = 0x7f07036b;
  public static final int photo_picker_loading = 0x7f07036c;
  public static final int photo_picker_new_canvas = 0x7f07036d;
  public static final int photo_picker_next_bg = 0x7f07036e;
  public static final int progress_button_background = 0x7f07036f;
  public static final int rate_us_bg = 0x7f070370;
  public static final int rate_us_star_1 = 0x7f070371;
  public static final int rate_us_star_2 = 0x7f070372;
  public static final int rotate_anti_clockwise = 0x7f070373;
  public static final int rotate_clockwise = 0x7f070374;
  /**
   * The round_ names sort by text, not by their numeric suffix. round_black_0, _100, _4 and _8
   * take 0x375, 0x376, 0x377 and 0x378, so _100 comes before _4.
   */
  public static final int round_black_0 = 0x7f070375;
  public static final int round_black_100 = 0x7f070376;
  public static final int round_black_4 = 0x7f070377;
  public static final int round_black_8 = 0x7f070378;
  /**
   * round_black_bg_100 follows round_black_8 because 'b' (0x62) sorts above '8' (0x38).
   */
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
  /**
   * The name is used as it stands. It sorts after round_pink_bg_8 because 'l' sorts after 'b', and
   * takes 0x7f070383.
   */
  public static final int round_pink_lll_100 = 0x7f070383;
  public static final int round_white_100 = 0x7f070384;
  public static final int round_white_4 = 0x7f070385;
  public static final int round_white_bg_100 = 0x7f070386;
  public static final int round_white_bg_8 = 0x7f070387;
  public static final int seek_bar_progress = 0x7f070388;
  public static final int seek_bar_progress_width_stroke = 0x7f070389;
  public static final int seek_bar_thumb = 0x7f07038a;
  /**
   * service_load_failed and service_load_success take 0x38b and 0x38c. 0x38c is the top of the
   * long contiguous run that began at pattern_colorful_1.
   */
  public static final int service_load_failed = 0x7f07038b;
  public static final int service_load_success = 0x7f07038c;

  /**
   * 0x396 minus 0x38c is 10, so nine values before the single_checkbox_ names have no name here.
   */
  public static final int single_checkbox_checked = 0x7f070396;
  public static final int single_checkbox_selector = 0x7f070397;
  public static final int single_checkbox_uncheck = 0x7f070398;

  /**
   * This is the widest skip in the class. 0x699 minus 0x398 is 0x301, which is 769, so 768 values
   * between single_checkbox_uncheck and test_custom_background have no name in this class.
   */
  public static final int test_custom_background = 0x7f070699;

  /**
   * 0x6c3 minus 0x699 is 0x2a, which is 42, so 41 values are skipped before the four title_back_
   * names at 0x6c3 through 0x6c6.
   */
  public static final int title_back_black = 0x7f0706c3;
  public static final int title_back_pink = 0x7f0706c4;
  public static final int title_back_white = 0x7f0706c5;
  public static final int title_back_white_bg = 0x7f0706c6;

  /**
   * 0x6eb minus 0x6c6 is 0x25, which is 37, so 36 values are skipped. The tooltip_ and transparent
   * names then run from 0x6eb to 0x6ee.
   */
  public static final int tooltip_frame_dark = 0x7f0706eb;
  public static final int tooltip_frame_light = 0x7f0706ec;
  public static final int transparent = 0x7f0706ed;
  public static final int transparent_bg = 0x7f0706ee;

  /**
   * 0x702 minus 0x6ee is 0x14, which is 20, so 19 values are skipped before typeface_default.
   */
  public static final int typeface_default = 0x7f070702;
  public static final int unlock_ad_video = 0x7f070703;
  public static final int unlock_arrow = 0x7f070704;
  public static final int unlock_unlock_result = 0x7f070705;
  /**
   * At 0x7f070706 this is the largest value in the class. The unlock_ names run contiguously from
   * 0x703 and sort after typeface_default because 'u' follows 't'.
   */
  public static final int unlock_watch_ads = 0x7f070706;

  /**
   * The private constructor means code outside this class cannot create an instance. Together with
   * the final modifier, the fields can only be read statically.
   */
  private R$drawable() {}
}
