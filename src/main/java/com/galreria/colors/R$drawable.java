/*
 * Holds int constants, each tied to the drawable resource that its doc comment names in Android's
 * @drawable/ reference form, so other code can refer to a drawable by a compile-time field instead
 * of a bare number. The class only holds data: it has no methods besides a private constructor, no
 * state beyond static final ints, and no order of calls. The values rise down the listing but skip
 * numbers in places, for example from app_rec_rate_icon at 2131165278 to avd_hide_password at
 * 2131165288. Callers should therefore only read a field by name and never compute one identifier
 * from another.
 */
package com.galreria.colors;

/**
 * Being final with only static final int fields initialised from literals, every field is a
 * compile-time constant, so Java copies its value into each class that reads it. A changed value
 * here only reaches those classes once they are recompiled. Numbered families are not laid out by
 * their number: names sort as text, so pattern_colorful_1 is 2131165854, pattern_colorful_10
 * through pattern_colorful_19 take 2131165855 to 2131165864, and pattern_colorful_2 is 2131165865.
 * Adding n minus 1 to the first entry's value therefore gives the wrong drawable for any n above
 * 1.
 */
public final class R$drawable {
  /**
   * The private constructor keeps other classes from creating instances. Every member is static,
   * so an instance would hold nothing, and the final modifier on the class already rules out
   * subclasses that could reach this constructor.
   */
  private R$drawable() {
  }

  /**
   * @drawable/abc_ab_share_pack_mtrl_alpha
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  /**
   * @drawable/abc_action_bar_item_background_material
   */
  public static final int abc_action_bar_item_background_material = 2131165191;

  /**
   * @drawable/abc_btn_borderless_material
   */
  public static final int abc_btn_borderless_material = 2131165192;

  /**
   * @drawable/abc_btn_check_material
   */
  public static final int abc_btn_check_material = 2131165193;

  /**
   * @drawable/abc_btn_check_material_anim
   */
  public static final int abc_btn_check_material_anim = 2131165194;

  /**
   * @drawable/abc_btn_check_to_on_mtrl_000
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

  /**
   * @drawable/abc_btn_check_to_on_mtrl_015
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

  /**
   * @drawable/abc_btn_colored_material
   */
  public static final int abc_btn_colored_material = 2131165197;

  /**
   * @drawable/abc_btn_default_mtrl_shape
   */
  public static final int abc_btn_default_mtrl_shape = 2131165198;

  /**
   * @drawable/abc_btn_radio_material
   */
  public static final int abc_btn_radio_material = 2131165199;

  /**
   * @drawable/abc_btn_radio_material_anim
   */
  public static final int abc_btn_radio_material_anim = 2131165200;

  /**
   * @drawable/abc_btn_radio_to_on_mtrl_000
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

  /**
   * @drawable/abc_btn_radio_to_on_mtrl_015
   */
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

  /**
   * @drawable/abc_btn_switch_to_on_mtrl_00001
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

  /**
   * @drawable/abc_btn_switch_to_on_mtrl_00012
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

  /**
   * @drawable/abc_cab_background_internal_bg
   */
  public static final int abc_cab_background_internal_bg = 2131165205;

  /**
   * @drawable/abc_cab_background_top_material
   */
  public static final int abc_cab_background_top_material = 2131165206;

  /**
   * @drawable/abc_cab_background_top_mtrl_alpha
   */
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

  /**
   * @drawable/abc_control_background_material
   */
  public static final int abc_control_background_material = 2131165208;

  /**
   * @drawable/abc_dialog_material_background
   */
  public static final int abc_dialog_material_background = 2131165209;

  /**
   * @drawable/abc_edit_text_material
   */
  public static final int abc_edit_text_material = 2131165210;

  /**
   * @drawable/abc_ic_ab_back_material
   */
  public static final int abc_ic_ab_back_material = 2131165211;

  /**
   * @drawable/abc_ic_arrow_drop_right_black_24dp
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

  /**
   * @drawable/abc_ic_clear_material
   */
  public static final int abc_ic_clear_material = 2131165213;

  /**
   * @drawable/abc_ic_commit_search_api_mtrl_alpha
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

  /**
   * @drawable/abc_ic_go_search_api_material
   */
  public static final int abc_ic_go_search_api_material = 2131165215;

  /**
   * @drawable/abc_ic_menu_copy_mtrl_am_alpha
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

  /**
   * @drawable/abc_ic_menu_cut_mtrl_alpha
   */
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

  /**
   * @drawable/abc_ic_menu_overflow_material
   */
  public static final int abc_ic_menu_overflow_material = 2131165218;

  /**
   * @drawable/abc_ic_menu_paste_mtrl_am_alpha
   */
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

  /**
   * @drawable/abc_ic_menu_selectall_mtrl_alpha
   */
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

  /**
   * @drawable/abc_ic_menu_share_mtrl_alpha
   */
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

  /**
   * @drawable/abc_ic_search_api_material
   */
  public static final int abc_ic_search_api_material = 2131165222;

  /**
   * @drawable/abc_ic_voice_search_api_material
   */
  public static final int abc_ic_voice_search_api_material = 2131165223;

  /**
   * @drawable/abc_item_background_holo_dark
   */
  public static final int abc_item_background_holo_dark = 2131165224;

  /**
   * @drawable/abc_item_background_holo_light
   */
  public static final int abc_item_background_holo_light = 2131165225;

  /**
   * @drawable/abc_list_divider_material
   */
  public static final int abc_list_divider_material = 2131165226;

  /**
   * @drawable/abc_list_divider_mtrl_alpha
   */
  public static final int abc_list_divider_mtrl_alpha = 2131165227;

  /**
   * @drawable/abc_list_focused_holo
   */
  public static final int abc_list_focused_holo = 2131165228;

  /**
   * @drawable/abc_list_longpressed_holo
   */
  public static final int abc_list_longpressed_holo = 2131165229;

  /**
   * @drawable/abc_list_pressed_holo_dark
   */
  public static final int abc_list_pressed_holo_dark = 2131165230;

  /**
   * @drawable/abc_list_pressed_holo_light
   */
  public static final int abc_list_pressed_holo_light = 2131165231;

  /**
   * @drawable/abc_list_selector_background_transition_holo_dark
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

  /**
   * @drawable/abc_list_selector_background_transition_holo_light
   */
  public static final int abc_list_selector_background_transition_holo_light = 2131165233;

  /**
   * @drawable/abc_list_selector_disabled_holo_dark
   */
  public static final int abc_list_selector_disabled_holo_dark = 2131165234;

  /**
   * @drawable/abc_list_selector_disabled_holo_light
   */
  public static final int abc_list_selector_disabled_holo_light = 2131165235;

  /**
   * @drawable/abc_list_selector_holo_dark
   */
  public static final int abc_list_selector_holo_dark = 2131165236;

  /**
   * @drawable/abc_list_selector_holo_light
   */
  public static final int abc_list_selector_holo_light = 2131165237;

  /**
   * @drawable/abc_menu_hardkey_panel_mtrl_mult
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

  /**
   * @drawable/abc_popup_background_mtrl_mult
   */
  public static final int abc_popup_background_mtrl_mult = 2131165239;

  /**
   * @drawable/abc_ratingbar_indicator_material
   */
  public static final int abc_ratingbar_indicator_material = 2131165240;

  /**
   * @drawable/abc_ratingbar_material
   */
  public static final int abc_ratingbar_material = 2131165241;

  /**
   * @drawable/abc_ratingbar_small_material
   */
  public static final int abc_ratingbar_small_material = 2131165242;

  /**
   * @drawable/abc_scrubber_control_off_mtrl_alpha
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

  /**
   * @drawable/abc_scrubber_control_to_pressed_mtrl_000
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

  /**
   * @drawable/abc_scrubber_control_to_pressed_mtrl_005
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

  /**
   * @drawable/abc_scrubber_primary_mtrl_alpha
   */
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

  /**
   * @drawable/abc_scrubber_track_mtrl_alpha
   */
  public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

  /**
   * @drawable/abc_seekbar_thumb_material
   */
  public static final int abc_seekbar_thumb_material = 2131165248;

  /**
   * @drawable/abc_seekbar_tick_mark_material
   */
  public static final int abc_seekbar_tick_mark_material = 2131165249;

  /**
   * @drawable/abc_seekbar_track_material
   */
  public static final int abc_seekbar_track_material = 2131165250;

  /**
   * @drawable/abc_spinner_mtrl_am_alpha
   */
  public static final int abc_spinner_mtrl_am_alpha = 2131165251;

  /**
   * @drawable/abc_spinner_textfield_background_material
   */
  public static final int abc_spinner_textfield_background_material = 2131165252;

  /**
   * @drawable/abc_star_black_48dp
   */
  public static final int abc_star_black_48dp = 2131165253;

  /**
   * @drawable/abc_star_half_black_48dp
   */
  public static final int abc_star_half_black_48dp = 2131165254;

  /**
   * @drawable/abc_switch_thumb_material
   */
  public static final int abc_switch_thumb_material = 2131165255;

  /**
   * @drawable/abc_switch_track_mtrl_alpha
   */
  public static final int abc_switch_track_mtrl_alpha = 2131165256;

  /**
   * @drawable/abc_tab_indicator_material
   */
  public static final int abc_tab_indicator_material = 2131165257;

  /**
   * @drawable/abc_tab_indicator_mtrl_alpha
   */
  public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

  /**
   * @drawable/abc_text_cursor_material
   */
  public static final int abc_text_cursor_material = 2131165259;

  /**
   * @drawable/abc_text_select_handle_left_mtrl
   */
  public static final int abc_text_select_handle_left_mtrl = 2131165260;

  /**
   * @drawable/abc_text_select_handle_middle_mtrl
   */
  public static final int abc_text_select_handle_middle_mtrl = 2131165261;

  /**
   * @drawable/abc_text_select_handle_right_mtrl
   */
  public static final int abc_text_select_handle_right_mtrl = 2131165262;

  /**
   * @drawable/abc_textfield_activated_mtrl_alpha
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

  /**
   * @drawable/abc_textfield_default_mtrl_alpha
   */
  public static final int abc_textfield_default_mtrl_alpha = 2131165264;

  /**
   * @drawable/abc_textfield_search_activated_mtrl_alpha
   */
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

  /**
   * @drawable/abc_textfield_search_default_mtrl_alpha
   */
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

  /**
   * @drawable/abc_textfield_search_material
   */
  public static final int abc_textfield_search_material = 2131165267;

  /**
   * @drawable/abc_vector_test
   */
  public static final int abc_vector_test = 2131165268;

  /**
   * @drawable/action_clear_icon
   */
  public static final int action_clear_icon = 2131165269;

  /**
   * @drawable/ads_close_button
   */
  public static final int ads_close_button = 2131165270;

  /**
   * @drawable/ads_close_button_circle
   */
  public static final int ads_close_button_circle = 2131165271;

  /**
   * @drawable/ads_info
   */
  public static final int ads_info = 2131165272;

  /**
   * @drawable/ads_lock_icon
   */
  public static final int ads_lock_icon = 2131165273;

  /**
   * @drawable/ads_lock_icon_round
   */
  public static final int ads_lock_icon_round = 2131165274;

  /**
   * @drawable/ads_logo
   */
  public static final int ads_logo = 2131165275;

  /**
   * @drawable/ads_unlock_button_bg_normal
   */
  public static final int ads_unlock_button_bg_normal = 2131165276;

  /**
   * @drawable/ads_unlock_button_bg_pressed
   */
  public static final int ads_unlock_button_bg_pressed = 2131165277;

  /**
   * @drawable/app_rec_rate_icon
   */
  public static final int app_rec_rate_icon = 2131165278;

  /**
   * @drawable/avd_hide_password
   */
  public static final int avd_hide_password = 2131165288;

  /**
   * @drawable/avd_show_password
   */
  public static final int avd_show_password = 2131165289;

  /**
   * @drawable/bottom_round_top_16
   */
  public static final int bottom_round_top_16 = 2131165323;

  /**
   * @drawable/btn_checkbox_checked_mtrl
   */
  public static final int btn_checkbox_checked_mtrl = 2131165324;

  /**
   * @drawable/btn_checkbox_checked_to_unchecked_mtrl_animation
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165325;

  /**
   * @drawable/btn_checkbox_unchecked_mtrl
   */
  public static final int btn_checkbox_unchecked_mtrl = 2131165326;

  /**
   * @drawable/btn_checkbox_unchecked_to_checked_mtrl_animation
   */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165327;

  /**
   * @drawable/btn_radio_off_mtrl
   */
  public static final int btn_radio_off_mtrl = 2131165328;

  /**
   * @drawable/btn_radio_off_to_on_mtrl_animation
   */
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165329;

  /**
   * @drawable/btn_radio_on_mtrl
   */
  public static final int btn_radio_on_mtrl = 2131165330;

  /**
   * @drawable/btn_radio_on_to_off_mtrl_animation
   */
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165331;

  /**
   * @drawable/checkbox_checked
   */
  public static final int checkbox_checked = 2131165332;

  /**
   * @drawable/checkbox_selector
   */
  public static final int checkbox_selector = 2131165333;

  /**
   * @drawable/checkbox_uncheck
   */
  public static final int checkbox_uncheck = 2131165334;

  /**
   * @drawable/circle_bg_black
   */
  public static final int circle_bg_black = 2131165335;

  /**
   * @drawable/color_color_icon
   */
  public static final int color_color_icon = 2131165336;

  /**
   * @drawable/color_edit_icon
   */
  public static final int color_edit_icon = 2131165337;

  /**
   * @drawable/color_gradient_icon
   */
  public static final int color_gradient_icon = 2131165338;

  /**
   * @drawable/color_mask_check
   */
  public static final int color_mask_check = 2131165339;

  /**
   * @drawable/color_mask_checked
   */
  public static final int color_mask_checked = 2131165340;

  /**
   * @drawable/color_mask_checked_white
   */
  public static final int color_mask_checked_white = 2131165341;

  /**
   * @drawable/color_mask_ring
   */
  public static final int color_mask_ring = 2131165342;

  /**
   * @drawable/color_none
   */
  public static final int color_none = 2131165343;

  /**
   * @drawable/color_palette_icon
   */
  public static final int color_palette_icon = 2131165344;

  /**
   * @drawable/color_pattern_icon
   */
  public static final int color_pattern_icon = 2131165345;

  /**
   * @drawable/color_picker_focus_icon
   */
  public static final int color_picker_focus_icon = 2131165346;

  /**
   * @drawable/color_picker_reset_icon
   */
  public static final int color_picker_reset_icon = 2131165347;

  /**
   * @drawable/color_picker_seekbar_progress
   */
  public static final int color_picker_seekbar_progress = 2131165348;

  /**
   * @drawable/color_picker_slider_thumb
   */
  public static final int color_picker_slider_thumb = 2131165349;

  /**
   * @drawable/crop_aspect_16x9
   */
  public static final int crop_aspect_16x9 = 2131165351;

  /**
   * @drawable/crop_aspect_1x1
   */
  public static final int crop_aspect_1x1 = 2131165352;

  /**
   * @drawable/crop_aspect_2x3
   */
  public static final int crop_aspect_2x3 = 2131165353;

  /**
   * @drawable/crop_aspect_3x2
   */
  public static final int crop_aspect_3x2 = 2131165354;

  /**
   * @drawable/crop_aspect_3x4
   */
  public static final int crop_aspect_3x4 = 2131165355;

  /**
   * @drawable/crop_aspect_4x3
   */
  public static final int crop_aspect_4x3 = 2131165356;

  /**
   * @drawable/crop_aspect_9x16
   */
  public static final int crop_aspect_9x16 = 2131165357;

  /**
   * @drawable/crop_aspect_circle
   */
  public static final int crop_aspect_circle = 2131165358;

  /**
   * @drawable/crop_aspect_free
   */
  public static final int crop_aspect_free = 2131165359;

  /**
   * @drawable/crop_aspect_orig
   */
  public static final int crop_aspect_orig = 2131165360;

  /**
   * @drawable/crop_aspect_oval_16x9
   */
  public static final int crop_aspect_oval_16x9 = 2131165361;

  /**
   * @drawable/crop_aspect_oval_1x1
   */
  public static final int crop_aspect_oval_1x1 = 2131165362;

  /**
   * @drawable/crop_aspect_oval_2x3
   */
  public static final int crop_aspect_oval_2x3 = 2131165363;

  /**
   * @drawable/crop_aspect_oval_3x2
   */
  public static final int crop_aspect_oval_3x2 = 2131165364;

  /**
   * @drawable/crop_aspect_oval_3x4
   */
  public static final int crop_aspect_oval_3x4 = 2131165365;

  /**
   * @drawable/crop_aspect_oval_4x3
   */
  public static final int crop_aspect_oval_4x3 = 2131165366;

  /**
   * @drawable/crop_aspect_oval_9x16
   */
  public static final int crop_aspect_oval_9x16 = 2131165367;

  /**
   * @drawable/crop_aspect_oval_free
   */
  public static final int crop_aspect_oval_free = 2131165368;

  /**
   * @drawable/crop_aspect_oval_orig
   */
  public static final int crop_aspect_oval_orig = 2131165369;

  /**
   * @drawable/crop_aspect_rect
   */
  public static final int crop_aspect_rect = 2131165370;

  /**
   * @drawable/default_listview_seletor
   */
  public static final int default_listview_seletor = 2131165387;

  /**
   * @drawable/design_fab_background
   */
  public static final int design_fab_background = 2131165388;

  /**
   * @drawable/design_ic_visibility
   */
  public static final int design_ic_visibility = 2131165389;

  /**
   * @drawable/design_ic_visibility_off
   */
  public static final int design_ic_visibility_off = 2131165390;

  /**
   * @drawable/design_password_eye
   */
  public static final int design_password_eye = 2131165391;

  /**
   * @drawable/design_snackbar_background
   */
  public static final int design_snackbar_background = 2131165392;

  /**
   * @drawable/dialog_bg
   */
  public static final int dialog_bg = 2131165393;

  /**
   * @drawable/dialog_button_blue
   */
  public static final int dialog_button_blue = 2131165394;

  /**
   * @drawable/dialog_button_gray
   */
  public static final int dialog_button_gray = 2131165395;

  /**
   * @drawable/dialog_button_pink
   */
  public static final int dialog_button_pink = 2131165396;

  /**
   * @drawable/dialog_button_red
   */
  public static final int dialog_button_red = 2131165397;

  /**
   * @drawable/feedback_edittext_bg
   */
  public static final int feedback_edittext_bg = 2131165524;

  /**
   * @drawable/flip_horizontal
   */
  public static final int flip_horizontal = 2131165649;

  /**
   * @drawable/flip_vertical
   */
  public static final int flip_vertical = 2131165650;

  /**
   * @drawable/gesture_float_icon
   */
  public static final int gesture_float_icon = 2131165711;

  /**
   * @drawable/gesture_float_icon_normal
   */
  public static final int gesture_float_icon_normal = 2131165712;

  /**
   * @drawable/gesture_float_icon_pressed
   */
  public static final int gesture_float_icon_pressed = 2131165713;

  /**
   * @drawable/gradient_picker_add_icon
   */
  public static final int gradient_picker_add_icon = 2131165714;

  /**
   * @drawable/gradient_picker_del_icon
   */
  public static final int gradient_picker_del_icon = 2131165715;

  /**
   * @drawable/home_black
   */
  public static final int home_black = 2131165722;

  /**
   * @drawable/ic_clock_black_24dp
   */
  public static final int ic_clock_black_24dp = 2131165729;

  /**
   * @drawable/ic_dot_off
   */
  public static final int ic_dot_off = 2131165730;

  /**
   * @drawable/ic_dot_on
   */
  public static final int ic_dot_on = 2131165731;

  /**
   * @drawable/ic_keyboard_black_24dp
   */
  public static final int ic_keyboard_black_24dp = 2131165732;

  /**
   * @drawable/ic_mtrl_checked_circle
   */
  public static final int ic_mtrl_checked_circle = 2131165734;

  /**
   * @drawable/ic_mtrl_chip_checked_black
   */
  public static final int ic_mtrl_chip_checked_black = 2131165735;

  /**
   * @drawable/ic_mtrl_chip_checked_circle
   */
  public static final int ic_mtrl_chip_checked_circle = 2131165736;

  /**
   * @drawable/ic_mtrl_chip_close_circle
   */
  public static final int ic_mtrl_chip_close_circle = 2131165737;

  /**
   * @drawable/icon_arrow_black
   */
  public static final int icon_arrow_black = 2131165738;

  /**
   * @drawable/icon_arrow_white
   */
  public static final int icon_arrow_white = 2131165739;

  /**
   * @drawable/icon_check_black
   */
  public static final int icon_check_black = 2131165740;

  /**
   * @drawable/icon_check_pink
   */
  public static final int icon_check_pink = 2131165741;

  /**
   * @drawable/icon_check_white
   */
  public static final int icon_check_white = 2131165742;

  /**
   * @drawable/icon_close_black
   */
  public static final int icon_close_black = 2131165743;

  /**
   * @drawable/icon_close_white
   */
  public static final int icon_close_white = 2131165744;

  /**
   * @drawable/icon_compare
   */
  public static final int icon_compare = 2131165745;

  /**
   * @drawable/icon_compare_normal
   */
  public static final int icon_compare_normal = 2131165746;

  /**
   * @drawable/icon_compare_pressed
   */
  public static final int icon_compare_pressed = 2131165747;

  /**
   * @drawable/icon_confirm_black
   */
  public static final int icon_confirm_black = 2131165748;

  /**
   * @drawable/icon_confirm_white
   */
  public static final int icon_confirm_white = 2131165749;

  /**
   * @drawable/icon_load_black
   */
  public static final int icon_load_black = 2131165750;

  /**
   * @drawable/icon_load_white
   */
  public static final int icon_load_white = 2131165751;

  /**
   * @drawable/icon_lock_black
   */
  public static final int icon_lock_black = 2131165752;

  /**
   * @drawable/icon_lock_white
   */
  public static final int icon_lock_white = 2131165753;

  /**
   * @drawable/icon_more
   */
  public static final int icon_more = 2131165754;

  /**
   * @drawable/icon_more_app_gray
   */
  public static final int icon_more_app_gray = 2131165755;

  /**
   * @drawable/icon_new_gray
   */
  public static final int icon_new_gray = 2131165756;

  /**
   * @drawable/icon_none_black
   */
  public static final int icon_none_black = 2131165757;

  /**
   * @drawable/icon_privacy_gray
   */
  public static final int icon_privacy_gray = 2131165758;

  /**
   * @drawable/icon_rate_gray
   */
  public static final int icon_rate_gray = 2131165759;

  /**
   * @drawable/icon_reset_black
   */
  public static final int icon_reset_black = 2131165760;

  /**
   * @drawable/icon_revert_black
   */
  public static final int icon_revert_black = 2131165761;

  /**
   * @drawable/icon_revert_white
   */
  public static final int icon_revert_white = 2131165762;

  /**
   * @drawable/icon_setting
   */
  public static final int icon_setting = 2131165763;

  /**
   * @drawable/icon_setting_gray
   */
  public static final int icon_setting_gray = 2131165764;

  /**
   * @drawable/icon_share_black
   */
  public static final int icon_share_black = 2131165765;

  /**
   * @drawable/icon_share_gray
   */
  public static final int icon_share_gray = 2131165766;

  /**
   * @drawable/icon_share_white
   */
  public static final int icon_share_white = 2131165767;

  /**
   * @drawable/icon_step_back
   */
  public static final int icon_step_back = 2131165768;

  /**
   * @drawable/icon_step_back_disable
   */
  public static final int icon_step_back_disable = 2131165769;

  /**
   * @drawable/icon_step_back_normal
   */
  public static final int icon_step_back_normal = 2131165770;

  /**
   * @drawable/icon_step_bg_left
   */
  public static final int icon_step_bg_left = 2131165771;

  /**
   * @drawable/icon_step_bg_right
   */
  public static final int icon_step_bg_right = 2131165772;

  /**
   * @drawable/icon_step_forward
   */
  public static final int icon_step_forward = 2131165773;

  /**
   * @drawable/icon_step_forward_disable
   */
  public static final int icon_step_forward_disable = 2131165774;

  /**
   * @drawable/icon_step_forward_normal
   */
  public static final int icon_step_forward_normal = 2131165775;

  /**
   * @drawable/item_picked_bg
   */
  public static final int item_picked_bg = 2131165806;

  /**
   * @drawable/material_background
   */
  public static final int material_background = 2131165813;

  /**
   * @drawable/material_background_pressed
   */
  public static final int material_background_pressed = 2131165814;

  /**
   * @drawable/material_button
   */
  public static final int material_button = 2131165815;

  /**
   * @drawable/material_cursor_drawable
   */
  public static final int material_cursor_drawable = 2131165816;

  /**
   * @drawable/material_ic_calendar_black_24dp
   */
  public static final int material_ic_calendar_black_24dp = 2131165817;

  /**
   * @drawable/material_ic_clear_black_24dp
   */
  public static final int material_ic_clear_black_24dp = 2131165818;

  /**
   * @drawable/material_ic_edit_black_24dp
   */
  public static final int material_ic_edit_black_24dp = 2131165819;

  /**
   * @drawable/material_ic_keyboard_arrow_left_black_24dp
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165820;

  /**
   * @drawable/material_ic_keyboard_arrow_next_black_24dp
   */
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165821;

  /**
   * @drawable/material_ic_keyboard_arrow_previous_black_24dp
   */
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165822;

  /**
   * @drawable/material_ic_keyboard_arrow_right_black_24dp
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165823;

  /**
   * @drawable/material_ic_menu_arrow_down_black_24dp
   */
  public static final int material_ic_menu_arrow_down_black_24dp = 2131165824;

  /**
   * @drawable/material_ic_menu_arrow_up_black_24dp
   */
  public static final int material_ic_menu_arrow_up_black_24dp = 2131165825;

  /**
   * @drawable/more_icon
   */
  public static final int more_icon = 2131165826;

  /**
   * @drawable/mtrl_dialog_background
   */
  public static final int mtrl_dialog_background = 2131165827;

  /**
   * @drawable/mtrl_dropdown_arrow
   */
  public static final int mtrl_dropdown_arrow = 2131165828;

  /**
   * @drawable/mtrl_ic_arrow_drop_down
   */
  public static final int mtrl_ic_arrow_drop_down = 2131165829;

  /**
   * @drawable/mtrl_ic_arrow_drop_up
   */
  public static final int mtrl_ic_arrow_drop_up = 2131165830;

  /**
   * @drawable/mtrl_ic_cancel
   */
  public static final int mtrl_ic_cancel = 2131165831;

  /**
   * @drawable/mtrl_ic_error
   */
  public static final int mtrl_ic_error = 2131165832;

  /**
   * @drawable/mtrl_navigation_bar_item_background
   */
  public static final int mtrl_navigation_bar_item_background = 2131165833;

  /**
   * @drawable/mtrl_popupmenu_background
   */
  public static final int mtrl_popupmenu_background = 2131165834;

  /**
   * @drawable/mtrl_popupmenu_background_dark
   */
  public static final int mtrl_popupmenu_background_dark = 2131165835;

  /**
   * @drawable/mtrl_tabs_default_indicator
   */
  public static final int mtrl_tabs_default_indicator = 2131165836;

  /**
   * @drawable/music_item_bg
   */
  public static final int music_item_bg = 2131165837;

  /**
   * @drawable/music_pause
   */
  public static final int music_pause = 2131165838;

  /**
   * @drawable/music_start
   */
  public static final int music_start = 2131165839;

  /**
   * @drawable/music_thumb
   */
  public static final int music_thumb = 2131165840;

  /**
   * @drawable/navigation_empty_icon
   */
  public static final int navigation_empty_icon = 2131165841;

  /**
   * @drawable/notification_action_background
   */
  public static final int notification_action_background = 2131165842;

  /**
   * @drawable/notification_bg
   */
  public static final int notification_bg = 2131165843;

  /**
   * @drawable/notification_bg_low
   */
  public static final int notification_bg_low = 2131165844;

  /**
   * @drawable/notification_bg_low_normal
   */
  public static final int notification_bg_low_normal = 2131165845;

  /**
   * @drawable/notification_bg_low_pressed
   */
  public static final int notification_bg_low_pressed = 2131165846;

  /**
   * @drawable/notification_bg_normal
   */
  public static final int notification_bg_normal = 2131165847;

  /**
   * @drawable/notification_bg_normal_pressed
   */
  public static final int notification_bg_normal_pressed = 2131165848;

  /**
   * @drawable/notification_icon_background
   */
  public static final int notification_icon_background = 2131165849;

  /**
   * @drawable/notification_template_icon_bg
   */
  public static final int notification_template_icon_bg = 2131165850;

  /**
   * @drawable/notification_template_icon_low_bg
   */
  public static final int notification_template_icon_low_bg = 2131165851;

  /**
   * @drawable/notification_tile_bg
   */
  public static final int notification_tile_bg = 2131165852;

  /**
   * @drawable/notify_panel_notification_icon_bg
   */
  public static final int notify_panel_notification_icon_bg = 2131165853;

  /**
   * @drawable/pattern_colorful_1
   */
  public static final int pattern_colorful_1 = 2131165854;

  /**
   * @drawable/pattern_colorful_10
   */
  public static final int pattern_colorful_10 = 2131165855;

  /**
   * @drawable/pattern_colorful_11
   */
  public static final int pattern_colorful_11 = 2131165856;

  /**
   * @drawable/pattern_colorful_12
   */
  public static final int pattern_colorful_12 = 2131165857;

  /**
   * @drawable/pattern_colorful_13
   */
  public static final int pattern_colorful_13 = 2131165858;

  /**
   * @drawable/pattern_colorful_14
   */
  public static final int pattern_colorful_14 = 2131165859;

  /**
   * @drawable/pattern_colorful_15
   */
  public static final int pattern_colorful_15 = 2131165860;

  /**
   * @drawable/pattern_colorful_16
   */
  public static final int pattern_colorful_16 = 2131165861;

  /**
   * @drawable/pattern_colorful_17
   */
  public static final int pattern_colorful_17 = 2131165862;

  /**
   * @drawable/pattern_colorful_18
   */
  public static final int pattern_colorful_18 = 2131165863;

  /**
   * @drawable/pattern_colorful_19
   */
  public static final int pattern_colorful_19 = 2131165864;

  /**
   * @drawable/pattern_colorful_2
   */
  public static final int pattern_colorful_2 = 2131165865;

  /**
   * @drawable/pattern_colorful_20
   */
  public static final int pattern_colorful_20 = 2131165866;

  /**
   * @drawable/pattern_colorful_21
   */
  public static final int pattern_colorful_21 = 2131165867;

  /**
   * @drawable/pattern_colorful_22
   */
  public static final int pattern_colorful_22 = 2131165868;

  /**
   * @drawable/pattern_colorful_23
   */
  public static final int pattern_colorful_23 = 2131165869;

  /**
   * @drawable/pattern_colorful_24
   */
  public static final int pattern_colorful_24 = 2131165870;

  /**
   * @drawable/pattern_colorful_25
   */
  public static final int pattern_colorful_25 = 2131165871;

  /**
   * @drawable/pattern_colorful_26
   */
  public static final int pattern_colorful_26 = 2131165872;

  /**
   * @drawable/pattern_colorful_27
   */
  public static final int pattern_colorful_27 = 2131165873;

  /**
   * @drawable/pattern_colorful_28
   */
  public static final int pattern_colorful_28 = 2131165874;

  /**
   * @drawable/pattern_colorful_3
   */
  public static final int pattern_colorful_3 = 2131165875;

  /**
   * @drawable/pattern_colorful_4
   */
  public static final int pattern_colorful_4 = 2131165876;

  /**
   * @drawable/pattern_colorful_5
   */
  public static final int pattern_colorful_5 = 2131165877;

  /**
   * @drawable/pattern_colorful_6
   */
  public static final int pattern_colorful_6 = 2131165878;

  /**
   * @drawable/pattern_colorful_7
   */
  public static final int pattern_colorful_7 = 2131165879;

  /**
   * @drawable/pattern_colorful_8
   */
  public static final int pattern_colorful_8 = 2131165880;

  /**
   * @drawable/pattern_colorful_9
   */
  public static final int pattern_colorful_9 = 2131165881;

  /**
   * @drawable/pattern_dot_1
   */
  public static final int pattern_dot_1 = 2131165882;

  /**
   * @drawable/pattern_dot_10
   */
  public static final int pattern_dot_10 = 2131165883;

  /**
   * @drawable/pattern_dot_11
   */
  public static final int pattern_dot_11 = 2131165884;

  /**
   * @drawable/pattern_dot_12
   */
  public static final int pattern_dot_12 = 2131165885;

  /**
   * @drawable/pattern_dot_13
   */
  public static final int pattern_dot_13 = 2131165886;

  /**
   * @drawable/pattern_dot_14
   */
  public static final int pattern_dot_14 = 2131165887;

  /**
   * @drawable/pattern_dot_15
   */
  public static final int pattern_dot_15 = 2131165888;

  /**
   * @drawable/pattern_dot_16
   */
  public static final int pattern_dot_16 = 2131165889;

  /**
   * @drawable/pattern_dot_17
   */
  public static final int pattern_dot_17 = 2131165890;

  /**
   * @drawable/pattern_dot_18
   */
  public static final int pattern_dot_18 = 2131165891;

  /**
   * @drawable/pattern_dot_19
   */
  public static final int pattern_dot_19 = 2131165892;

  /**
   * @drawable/pattern_dot_2
   */
  public static final int pattern_dot_2 = 2131165893;

  /**
   * @drawable/pattern_dot_20
   */
  public static final int pattern_dot_20 = 2131165894;

  /**
   * @drawable/pattern_dot_21
   */
  public static final int pattern_dot_21 = 2131165895;

  /**
   * @drawable/pattern_dot_22
   */
  public static final int pattern_dot_22 = 2131165896;

  /**
   * @drawable/pattern_dot_23
   */
  public static final int pattern_dot_23 = 2131165897;

  /**
   * @drawable/pattern_dot_24
   */
  public static final int pattern_dot_24 = 2131165898;

  /**
   * @drawable/pattern_dot_25
   */
  public static final int pattern_dot_25 = 2131165899;

  /**
   * @drawable/pattern_dot_26
   */
  public static final int pattern_dot_26 = 2131165900;

  /**
   * @drawable/pattern_dot_27
   */
  public static final int pattern_dot_27 = 2131165901;

  /**
   * @drawable/pattern_dot_28
   */
  public static final int pattern_dot_28 = 2131165902;

  /**
   * @drawable/pattern_dot_29
   */
  public static final int pattern_dot_29 = 2131165903;

  /**
   * @drawable/pattern_dot_3
   */
  public static final int pattern_dot_3 = 2131165904;

  /**
   * @drawable/pattern_dot_30
   */
  public static final int pattern_dot_30 = 2131165905;

  /**
   * @drawable/pattern_dot_31
   */
  public static final int pattern_dot_31 = 2131165906;

  /**
   * @drawable/pattern_dot_32
   */
  public static final int pattern_dot_32 = 2131165907;

  /**
   * @drawable/pattern_dot_33
   */
  public static final int pattern_dot_33 = 2131165908;

  /**
   * @drawable/pattern_dot_4
   */
  public static final int pattern_dot_4 = 2131165909;

  /**
   * @drawable/pattern_dot_5
   */
  public static final int pattern_dot_5 = 2131165910;

  /**
   * @drawable/pattern_dot_6
   */
  public static final int pattern_dot_6 = 2131165911;

  /**
   * @drawable/pattern_dot_7
   */
  public static final int pattern_dot_7 = 2131165912;

  /**
   * @drawable/pattern_dot_8
   */
  public static final int pattern_dot_8 = 2131165913;

  /**
   * @drawable/pattern_dot_9
   */
  public static final int pattern_dot_9 = 2131165914;

  /**
   * @drawable/pattern_love_1
   */
  public static final int pattern_love_1 = 2131165915;

  /**
   * @drawable/pattern_love_10
   */
  public static final int pattern_love_10 = 2131165916;

  /**
   * @drawable/pattern_love_11
   */
  public static final int pattern_love_11 = 2131165917;

  /**
   * @drawable/pattern_love_12
   */
  public static final int pattern_love_12 = 2131165918;

  /**
   * @drawable/pattern_love_13
   */
  public static final int pattern_love_13 = 2131165919;

  /**
   * @drawable/pattern_love_14
   */
  public static final int pattern_love_14 = 2131165920;

  /**
   * @drawable/pattern_love_15
   */
  public static final int pattern_love_15 = 2131165921;

  /**
   * @drawable/pattern_love_16
   */
  public static final int pattern_love_16 = 2131165922;

  /**
   * @drawable/pattern_love_17
   */
  public static final int pattern_love_17 = 2131165923;

  /**
   * @drawable/pattern_love_18
   */
  public static final int pattern_love_18 = 2131165924;

  /**
   * @drawable/pattern_love_19
   */
  public static final int pattern_love_19 = 2131165925;

  /**
   * @drawable/pattern_love_2
   */
  public static final int pattern_love_2 = 2131165926;

  /**
   * @drawable/pattern_love_20
   */
  public static final int pattern_love_20 = 2131165927;

  /**
   * @drawable/pattern_love_21
   */
  public static final int pattern_love_21 = 2131165928;

  /**
   * @drawable/pattern_love_22
   */
  public static final int pattern_love_22 = 2131165929;

  /**
   * @drawable/pattern_love_23
   */
  public static final int pattern_love_23 = 2131165930;

  /**
   * @drawable/pattern_love_24
   */
  public static final int pattern_love_24 = 2131165931;

  /**
   * @drawable/pattern_love_25
   */
  public static final int pattern_love_25 = 2131165932;

  /**
   * @drawable/pattern_love_26
   */
  public static final int pattern_love_26 = 2131165933;

  /**
   * @drawable/pattern_love_27
   */
  public static final int pattern_love_27 = 2131165934;

  /**
   * @drawable/pattern_love_28
   */
  public static final int pattern_love_28 = 2131165935;

  /**
   * @drawable/pattern_love_3
   */
  public static final int pattern_love_3 = 2131165936;

  /**
   * @drawable/pattern_love_4
   */
  public static final int pattern_love_4 = 2131165937;

  /**
   * @drawable/pattern_love_5
   */
  public static final int pattern_love_5 = 2131165938;

  /**
   * @drawable/pattern_love_6
   */
  public static final int pattern_love_6 = 2131165939;

  /**
   * @drawable/pattern_love_7
   */
  public static final int pattern_love_7 = 2131165940;

  /**
   * @drawable/pattern_love_8
   */
  public static final int pattern_love_8 = 2131165941;

  /**
   * @drawable/pattern_love_9
   */
  public static final int pattern_love_9 = 2131165942;

  /**
   * @drawable/pattern_ornaments_1
   */
  public static final int pattern_ornaments_1 = 2131165943;

  /**
   * @drawable/pattern_ornaments_10
   */
  public static final int pattern_ornaments_10 = 2131165944;

  /**
   * @drawable/pattern_ornaments_11
   */
  public static final int pattern_ornaments_11 = 2131165945;

  /**
   * @drawable/pattern_ornaments_12
   */
  public static final int pattern_ornaments_12 = 2131165946;

  /**
   * @drawable/pattern_ornaments_13
   */
  public static final int pattern_ornaments_13 = 2131165947;

  /**
   * @drawable/pattern_ornaments_14
   */
  public static final int pattern_ornaments_14 = 2131165948;

  /**
   * @drawable/pattern_ornaments_15
   */
  public static final int pattern_ornaments_15 = 2131165949;

  /**
   * @drawable/pattern_ornaments_16
   */
  public static final int pattern_ornaments_16 = 2131165950;

  /**
   * @drawable/pattern_ornaments_17
   */
  public static final int pattern_ornaments_17 = 2131165951;

  /**
   * @drawable/pattern_ornaments_18
   */
  public static final int pattern_ornaments_18 = 2131165952;

  /**
   * @drawable/pattern_ornaments_19
   */
  public static final int pattern_ornaments_19 = 2131165953;

  /**
   * @drawable/pattern_ornaments_2
   */
  public static final int pattern_ornaments_2 = 2131165954;

  /**
   * @drawable/pattern_ornaments_20
   */
  public static final int pattern_ornaments_20 = 2131165955;

  /**
   * @drawable/pattern_ornaments_21
   */
  public static final int pattern_ornaments_21 = 2131165956;

  /**
   * @drawable/pattern_ornaments_22
   */
  public static final int pattern_ornaments_22 = 2131165957;

  /**
   * @drawable/pattern_ornaments_23
   */
  public static final int pattern_ornaments_23 = 2131165958;

  /**
   * @drawable/pattern_ornaments_24
   */
  public static final int pattern_ornaments_24 = 2131165959;

  /**
   * @drawable/pattern_ornaments_25
   */
  public static final int pattern_ornaments_25 = 2131165960;

  /**
   * @drawable/pattern_ornaments_3
   */
  public static final int pattern_ornaments_3 = 2131165961;

  /**
   * @drawable/pattern_ornaments_4
   */
  public static final int pattern_ornaments_4 = 2131165962;

  /**
   * @drawable/pattern_ornaments_5
   */
  public static final int pattern_ornaments_5 = 2131165963;

  /**
   * @drawable/pattern_ornaments_6
   */
  public static final int pattern_ornaments_6 = 2131165964;

  /**
   * @drawable/pattern_ornaments_7
   */
  public static final int pattern_ornaments_7 = 2131165965;

  /**
   * @drawable/pattern_ornaments_8
   */
  public static final int pattern_ornaments_8 = 2131165966;

  /**
   * @drawable/pattern_ornaments_9
   */
  public static final int pattern_ornaments_9 = 2131165967;

  /**
   * @drawable/pattern_poly_1
   */
  public static final int pattern_poly_1 = 2131165968;

  /**
   * @drawable/pattern_poly_10
   */
  public static final int pattern_poly_10 = 2131165969;

  /**
   * @drawable/pattern_poly_11
   */
  public static final int pattern_poly_11 = 2131165970;

  /**
   * @drawable/pattern_poly_12
   */
  public static final int pattern_poly_12 = 2131165971;

  /**
   * @drawable/pattern_poly_13
   */
  public static final int pattern_poly_13 = 2131165972;

  /**
   * @drawable/pattern_poly_14
   */
  public static final int pattern_poly_14 = 2131165973;

  /**
   * @drawable/pattern_poly_15
   */
  public static final int pattern_poly_15 = 2131165974;

  /**
   * @drawable/pattern_poly_16
   */
  public static final int pattern_poly_16 = 2131165975;

  /**
   * @drawable/pattern_poly_17
   */
  public static final int pattern_poly_17 = 2131165976;

  /**
   * @drawable/pattern_poly_18
   */
  public static final int pattern_poly_18 = 2131165977;

  /**
   * @drawable/pattern_poly_19
   */
  public static final int pattern_poly_19 = 2131165978;

  /**
   * @drawable/pattern_poly_2
   */
  public static final int pattern_poly_2 = 2131165979;

  /**
   * @drawable/pattern_poly_20
   */
  public static final int pattern_poly_20 = 2131165980;

  /**
   * @drawable/pattern_poly_21
   */
  public static final int pattern_poly_21 = 2131165981;

  /**
   * @drawable/pattern_poly_22
   */
  public static final int pattern_poly_22 = 2131165982;

  /**
   * @drawable/pattern_poly_23
   */
  public static final int pattern_poly_23 = 2131165983;

  /**
   * @drawable/pattern_poly_24
   */
  public static final int pattern_poly_24 = 2131165984;

  /**
   * @drawable/pattern_poly_25
   */
  public static final int pattern_poly_25 = 2131165985;

  /**
   * @drawable/pattern_poly_26
   */
  public static final int pattern_poly_26 = 2131165986;

  /**
   * @drawable/pattern_poly_27
   */
  public static final int pattern_poly_27 = 2131165987;

  /**
   * @drawable/pattern_poly_28
   */
  public static final int pattern_poly_28 = 2131165988;

  /**
   * @drawable/pattern_poly_3
   */
  public static final int pattern_poly_3 = 2131165989;

  /**
   * @drawable/pattern_poly_4
   */
  public static final int pattern_poly_4 = 2131165990;

  /**
   * @drawable/pattern_poly_5
   */
  public static final int pattern_poly_5 = 2131165991;

  /**
   * @drawable/pattern_poly_6
   */
  public static final int pattern_poly_6 = 2131165992;

  /**
   * @drawable/pattern_poly_7
   */
  public static final int pattern_poly_7 = 2131165993;

  /**
   * @drawable/pattern_poly_8
   */
  public static final int pattern_poly_8 = 2131165994;

  /**
   * @drawable/pattern_poly_9
   */
  public static final int pattern_poly_9 = 2131165995;

  /**
   * @drawable/pattern_wallpaper_1
   */
  public static final int pattern_wallpaper_1 = 2131165996;

  /**
   * @drawable/pattern_wallpaper_10
   */
  public static final int pattern_wallpaper_10 = 2131165997;

  /**
   * @drawable/pattern_wallpaper_11
   */
  public static final int pattern_wallpaper_11 = 2131165998;

  /**
   * @drawable/pattern_wallpaper_12
   */
  public static final int pattern_wallpaper_12 = 2131165999;

  /**
   * @drawable/pattern_wallpaper_13
   */
  public static final int pattern_wallpaper_13 = 2131166000;

  /**
   * @drawable/pattern_wallpaper_14
   */
  public static final int pattern_wallpaper_14 = 2131166001;

  /**
   * @drawable/pattern_wallpaper_15
   */
  public static final int pattern_wallpaper_15 = 2131166002;

  /**
   * @drawable/pattern_wallpaper_16
   */
  public static final int pattern_wallpaper_16 = 2131166003;

  /**
   * @drawable/pattern_wallpaper_17
   */
  public static final int pattern_wallpaper_17 = 2131166004;

  /**
   * @drawable/pattern_wallpaper_18
   */
  public static final int pattern_wallpaper_18 = 2131166005;

  /**
   * @drawable/pattern_wallpaper_19
   */
  public static final int pattern_wallpaper_19 = 2131166006;

  /**
   * @drawable/pattern_wallpaper_2
   */
  public static final int pattern_wallpaper_2 = 2131166007;

  /**
   * @drawable/pattern_wallpaper_20
   */
  public static final int pattern_wallpaper_20 = 2131166008;

  /**
   * @drawable/pattern_wallpaper_21
   */
  public static final int pattern_wallpaper_21 = 2131166009;

  /**
   * @drawable/pattern_wallpaper_22
   */
  public static final int pattern_wallpaper_22 = 2131166010;

  /**
   * @drawable/pattern_wallpaper_23
   */
  public static final int pattern_wallpaper_23 = 2131166011;

  /**
   * @drawable/pattern_wallpaper_24
   */
  public static final int pattern_wallpaper_24 = 2131166012;

  /**
   * @drawable/pattern_wallpaper_25
   */
  public static final int pattern_wallpaper_25 = 2131166013;

  /**
   * @drawable/pattern_wallpaper_26
   */
  public static final int pattern_wallpaper_26 = 2131166014;

  /**
   * @drawable/pattern_wallpaper_27
   */
  public static final int pattern_wallpaper_27 = 2131166015;

  /**
   * @drawable/pattern_wallpaper_28
   */
  public static final int pattern_wallpaper_28 = 2131166016;

  /**
   * @drawable/pattern_wallpaper_3
   */
  public static final int pattern_wallpaper_3 = 2131166017;

  /**
   * @drawable/pattern_wallpaper_4
   */
  public static final int pattern_wallpaper_4 = 2131166018;

  /**
   * @drawable/pattern_wallpaper_5
   */
  public static final int pattern_wallpaper_5 = 2131166019;

  /**
   * @drawable/pattern_wallpaper_6
   */
  public static final int pattern_wallpaper_6 = 2131166020;

  /**
   * @drawable/pattern_wallpaper_7
   */
  public static final int pattern_wallpaper_7 = 2131166021;

  /**
   * @drawable/pattern_wallpaper_8
   */
  public static final int pattern_wallpaper_8 = 2131166022;

  /**
   * @drawable/pattern_wallpaper_9
   */
  public static final int pattern_wallpaper_9 = 2131166023;

  /**
   * @drawable/pattern_xmas_1
   */
  public static final int pattern_xmas_1 = 2131166024;

  /**
   * @drawable/pattern_xmas_10
   */
  public static final int pattern_xmas_10 = 2131166025;

  /**
   * @drawable/pattern_xmas_11
   */
  public static final int pattern_xmas_11 = 2131166026;

  /**
   * @drawable/pattern_xmas_12
   */
  public static final int pattern_xmas_12 = 2131166027;

  /**
   * @drawable/pattern_xmas_13
   */
  public static final int pattern_xmas_13 = 2131166028;

  /**
   * @drawable/pattern_xmas_14
   */
  public static final int pattern_xmas_14 = 2131166029;

  /**
   * @drawable/pattern_xmas_15
   */
  public static final int pattern_xmas_15 = 2131166030;

  /**
   * @drawable/pattern_xmas_16
   */
  public static final int pattern_xmas_16 = 2131166031;

  /**
   * @drawable/pattern_xmas_17
   */
  public static final int pattern_xmas_17 = 2131166032;

  /**
   * @drawable/pattern_xmas_18
   */
  public static final int pattern_xmas_18 = 2131166033;

  /**
   * @drawable/pattern_xmas_19
   */
  public static final int pattern_xmas_19 = 2131166034;

  /**
   * @drawable/pattern_xmas_2
   */
  public static final int pattern_xmas_2 = 2131166035;

  /**
   * @drawable/pattern_xmas_20
   */
  public static final int pattern_xmas_20 = 2131166036;

  /**
   * @drawable/pattern_xmas_21
   */
  public static final int pattern_xmas_21 = 2131166037;

  /**
   * @drawable/pattern_xmas_22
   */
  public static final int pattern_xmas_22 = 2131166038;

  /**
   * @drawable/pattern_xmas_23
   */
  public static final int pattern_xmas_23 = 2131166039;

  /**
   * @drawable/pattern_xmas_24
   */
  public static final int pattern_xmas_24 = 2131166040;

  /**
   * @drawable/pattern_xmas_25
   */
  public static final int pattern_xmas_25 = 2131166041;

  /**
   * @drawable/pattern_xmas_26
   */
  public static final int pattern_xmas_26 = 2131166042;

  /**
   * @drawable/pattern_xmas_27
   */
  public static final int pattern_xmas_27 = 2131166043;

  /**
   * @drawable/pattern_xmas_3
   */
  public static final int pattern_xmas_3 = 2131166044;

  /**
   * @drawable/pattern_xmas_4
   */
  public static final int pattern_xmas_4 = 2131166045;

  /**
   * @drawable/pattern_xmas_5
   */
  public static final int pattern_xmas_5 = 2131166046;

  /**
   * @drawable/pattern_xmas_6
   */
  public static final int pattern_xmas_6 = 2131166047;

  /**
   * @drawable/pattern_xmas_7
   */
  public static final int pattern_xmas_7 = 2131166048;

  /**
   * @drawable/pattern_xmas_8
   */
  public static final int pattern_xmas_8 = 2131166049;

  /**
   * @drawable/pattern_xmas_9
   */
  public static final int pattern_xmas_9 = 2131166050;

  /**
   * @drawable/photo_album_picked_mark
   */
  public static final int photo_album_picked_mark = 2131166051;

  /**
   * @drawable/photo_picked_delete_icon
   */
  public static final int photo_picked_delete_icon = 2131166053;

  /**
   * @drawable/photo_picker_album_arrow
   */
  public static final int photo_picker_album_arrow = 2131166054;

  /**
   * @drawable/photo_picker_album_bg
   */
  public static final int photo_picker_album_bg = 2131166055;

  /**
   * @drawable/photo_picker_empty
   */
  public static final int photo_picker_empty = 2131166056;

  /**
   * @drawable/photo_picker_item_delete_icon
   */
  public static final int photo_picker_item_delete_icon = 2131166057;

  /**
   * @drawable/photo_picker_item_mask
   */
  public static final int photo_picker_item_mask = 2131166058;

  /**
   * @drawable/photo_picker_item_preview_icon
   */
  public static final int photo_picker_item_preview_icon = 2131166059;

  /**
   * @drawable/photo_picker_loading
   */
  public static final int photo_picker_loading = 2131166060;

  /**
   * @drawable/photo_picker_new_canvas
   */
  public static final int photo_picker_new_canvas = 2131166061;

  /**
   * @drawable/photo_picker_next_bg
   */
  public static final int photo_picker_next_bg = 2131166062;

  /**
   * @drawable/progress_button_background
   */
  public static final int progress_button_background = 2131166063;

  /**
   * @drawable/rate_us_bg
   */
  public static final int rate_us_bg = 2131166064;

  /**
   * @drawable/rate_us_star_1
   */
  public static final int rate_us_star_1 = 2131166065;

  /**
   * @drawable/rate_us_star_2
   */
  public static final int rate_us_star_2 = 2131166066;

  /**
   * @drawable/rotate_anti_clockwise
   */
  public static final int rotate_anti_clockwise = 2131166067;

  /**
   * @drawable/rotate_clockwise
   */
  public static final int rotate_clockwise = 2131166068;

  /**
   * @drawable/round_black_0
   */
  public static final int round_black_0 = 2131166069;

  /**
   * @drawable/round_black_100
   */
  public static final int round_black_100 = 2131166070;

  /**
   * @drawable/round_black_4
   */
  public static final int round_black_4 = 2131166071;

  /**
   * @drawable/round_black_8
   */
  public static final int round_black_8 = 2131166072;

  /**
   * @drawable/round_black_bg_100
   */
  public static final int round_black_bg_100 = 2131166073;

  /**
   * @drawable/round_gray_bg_8
   */
  public static final int round_gray_bg_8 = 2131166074;

  /**
   * @drawable/round_mask_4
   */
  public static final int round_mask_4 = 2131166075;

  /**
   * @drawable/round_pink_100
   */
  public static final int round_pink_100 = 2131166076;

  /**
   * @drawable/round_pink_15
   */
  public static final int round_pink_15 = 2131166077;

  /**
   * @drawable/round_pink_30
   */
  public static final int round_pink_30 = 2131166078;

  /**
   * @drawable/round_pink_bg_100
   */
  public static final int round_pink_bg_100 = 2131166079;

  /**
   * @drawable/round_pink_bg_2
   */
  public static final int round_pink_bg_2 = 2131166080;

  /**
   * @drawable/round_pink_bg_4
   */
  public static final int round_pink_bg_4 = 2131166081;

  /**
   * @drawable/round_pink_bg_8
   */
  public static final int round_pink_bg_8 = 2131166082;

  /**
   * @drawable/round_pink_lll_100
   */
  public static final int round_pink_lll_100 = 2131166083;

  /**
   * @drawable/round_white_100
   */
  public static final int round_white_100 = 2131166084;

  /**
   * @drawable/round_white_4
   */
  public static final int round_white_4 = 2131166085;

  /**
   * @drawable/round_white_bg_100
   */
  public static final int round_white_bg_100 = 2131166086;

  /**
   * @drawable/round_white_bg_8
   */
  public static final int round_white_bg_8 = 2131166087;

  /**
   * @drawable/seek_bar_progress
   */
  public static final int seek_bar_progress = 2131166088;

  /**
   * @drawable/seek_bar_progress_width_stroke
   */
  public static final int seek_bar_progress_width_stroke = 2131166089;

  /**
   * @drawable/seek_bar_thumb
   */
  public static final int seek_bar_thumb = 2131166090;

  /**
   * @drawable/service_load_failed
   */
  public static final int service_load_failed = 2131166091;

  /**
   * @drawable/service_load_success
   */
  public static final int service_load_success = 2131166092;

  /**
   * @drawable/single_checkbox_checked
   */
  public static final int single_checkbox_checked = 2131166102;

  /**
   * @drawable/single_checkbox_selector
   */
  public static final int single_checkbox_selector = 2131166103;

  /**
   * @drawable/single_checkbox_uncheck
   */
  public static final int single_checkbox_uncheck = 2131166104;

  /**
   * @drawable/test_custom_background
   */
  public static final int test_custom_background = 2131166873;

  /**
   * @drawable/title_back_black
   */
  public static final int title_back_black = 2131166915;

  /**
   * @drawable/title_back_pink
   */
  public static final int title_back_pink = 2131166916;

  /**
   * @drawable/title_back_white
   */
  public static final int title_back_white = 2131166917;

  /**
   * @drawable/title_back_white_bg
   */
  public static final int title_back_white_bg = 2131166918;

  /**
   * @drawable/tooltip_frame_dark
   */
  public static final int tooltip_frame_dark = 2131166955;

  /**
   * @drawable/tooltip_frame_light
   */
  public static final int tooltip_frame_light = 2131166956;

  /**
   * @drawable/transparent
   */
  public static final int transparent = 2131166957;

  /**
   * @drawable/transparent_bg
   */
  public static final int transparent_bg = 2131166958;

  /**
   * @drawable/typeface_default
   */
  public static final int typeface_default = 2131166978;

  /**
   * @drawable/unlock_ad_video
   */
  public static final int unlock_ad_video = 2131166979;

  /**
   * @drawable/unlock_arrow
   */
  public static final int unlock_arrow = 2131166980;

  /**
   * @drawable/unlock_unlock_result
   */
  public static final int unlock_unlock_result = 2131166981;

  /**
   * @drawable/unlock_watch_ads
   */
  public static final int unlock_watch_ads = 2131166982;
}
