/*
 * Maps each name to a distinct int identifier: 357 public static final int fields in this class,
 * with values that rise strictly in declaration order from 2131558400 to 2131558959. Each field is
 * a compile-time constant, so code that reads one embeds the number itself rather than reading
 * this class at run time. Because no two fields share a value, an int taken from here can be
 * matched back to exactly one name. The class holds no other state and no behaviour, and instances
 * cannot be made.
 */
package com.galreria.filter;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated; it is used purely through its static fields.
 */
public final class R$string {
    /**
     * The 27 abc_ fields, down to abc_toolbar_collapse_description, take the consecutive values
     * 2131558400 through 2131558426. For example, abc_action_bar_up_description is 2131558401, one
     * above this first field.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    public static final int abc_menu_alt_shortcut_label = 2131558408;
    public static final int abc_menu_ctrl_shortcut_label = 2131558409;
    public static final int abc_menu_delete_shortcut_label = 2131558410;
    public static final int abc_menu_enter_shortcut_label = 2131558411;
    public static final int abc_menu_function_shortcut_label = 2131558412;
    public static final int abc_menu_meta_shortcut_label = 2131558413;
    public static final int abc_menu_shift_shortcut_label = 2131558414;
    public static final int abc_menu_space_shortcut_label = 2131558415;
    public static final int abc_menu_sym_shortcut_label = 2131558416;
    public static final int abc_prepend_shortcut_label = 2131558417;
    public static final int abc_search_hint = 2131558418;
    public static final int abc_searchview_description_clear = 2131558419;
    public static final int abc_searchview_description_query = 2131558420;
    public static final int abc_searchview_description_search = 2131558421;
    public static final int abc_searchview_description_submit = 2131558422;
    public static final int abc_searchview_description_voice = 2131558423;
    public static final int abc_shareactionprovider_share_with = 2131558424;
    public static final int abc_shareactionprovider_share_with_application = 2131558425;
    public static final int abc_toolbar_collapse_description = 2131558426;
    /**
     * Fields declared after the abc_ group keep rising but do not always step by one. agree is
     * 2131558427 and the next field, appbar_scrolling_view_behavior, is 2131558429. Code should
     * not compute one identifier from another by adding an offset.
     */
    public static final int agree = 2131558427;
    public static final int appbar_scrolling_view_behavior = 2131558429;
    /**
     * bottom_sheet_behavior is 2131558469, well above the 2131558429 before it. Any check that
     * treats these values as a dense range would be wrong across this point.
     */
    public static final int bottom_sheet_behavior = 2131558469;
    public static final int bottomsheet_action_expand_halfway = 2131558470;
    public static final int cancel = 2131558471;
    /**
     * The three character_counter_ fields are consecutive, 2131558472 to 2131558474. Together with
     * clear_text_end_icon_content_description, the color_ fields and the commit fields, they form
     * an unbroken run that ends at contacts, 2131558484.
     */
    public static final int character_counter_content_description = 2131558472;
    public static final int character_counter_overflowed_content_description = 2131558473;
    public static final int character_counter_pattern = 2131558474;
    public static final int chip_text = 2131558475;
    public static final int clear_text_end_icon_content_description = 2131558476;
    /**
     * color_blur, color_picker and color_title sit at 2131558477, 2131558478 and 2131558479, in
     * the same order as their names.
     */
    public static final int color_blur = 2131558477;
    public static final int color_picker = 2131558478;
    public static final int color_title = 2131558479;
    public static final int coming_soon = 2131558480;
    /**
     * commit, commit_fail and commit_success are 2131558481, 2131558482 and 2131558483. A caller
     * that picks between the fail and success values gets two ids that differ only in the last
     * digit, so compare the whole int.
     */
    public static final int commit = 2131558481;
    public static final int commit_fail = 2131558482;
    public static final int commit_success = 2131558483;
    public static final int contacts = 2131558484;
    /**
     * default_text jumps to 2131558487 from contacts at 2131558484. From here the run stays
     * consecutive through hide_bottom_view_on_scroll_behavior at 2131558661.
     */
    public static final int default_text = 2131558487;
    public static final int delete = 2131558488;
    public static final int disagree = 2131558489;
    /**
     * The ten doodle_ fields are consecutive, 2131558490 for doodle_alpha through 2131558499 for
     * doodle_size, with doodle_eraser_tips between doodle_eraser and doodle_feather.
     */
    public static final int doodle_alpha = 2131558490;
    public static final int doodle_border = 2131558491;
    public static final int doodle_color = 2131558492;
    public static final int doodle_corner = 2131558493;
    public static final int doodle_eraser = 2131558494;
    public static final int doodle_eraser_tips = 2131558495;
    public static final int doodle_feather = 2131558496;
    public static final int doodle_fill = 2131558497;
    public static final int doodle_shape = 2131558498;
    public static final int doodle_size = 2131558499;
    /**
     * empty, error, error_icon_content_description, exit and exit_tips run from 2131558500 to
     * 2131558504. Plain names such as error are separate constants from prefixed ones such as
     * filter_error at 2131558551.
     */
    public static final int empty = 2131558500;
    public static final int error = 2131558501;
    public static final int error_icon_content_description = 2131558502;
    public static final int exit = 2131558503;
    public static final int exit_tips = 2131558504;
    public static final int exposed_dropdown_menu_content_description = 2131558505;
    public static final int fab_transformation_scrim_behavior = 2131558506;
    public static final int fab_transformation_sheet_behavior = 2131558507;
    /**
     * The six feedback fields, feedback through feedback_hint, are consecutive at 2131558508 to
     * 2131558513.
     */
    public static final int feedback = 2131558508;
    public static final int feedback_contacts = 2131558509;
    public static final int feedback_contacts_hint = 2131558510;
    public static final int feedback_content = 2131558511;
    public static final int feedback_content_empty = 2131558512;
    public static final int feedback_hint = 2131558513;
    /**
     * The filter_ fields from here to filter_shader_xpro2 number 139 and are fully consecutive,
     * 2131558514 through 2131558652. This run holds filter_error and filter_orig as well as the
     * prefixed groups. The 11 filter_blur_ fields take 2131558514 to 2131558524.
     */
    public static final int filter_blur_circle = 2131558514;
    public static final int filter_blur_distort = 2131558515;
    public static final int filter_blur_dots = 2131558516;
    public static final int filter_blur_echo = 2131558517;
    public static final int filter_blur_gaussian = 2131558518;
    public static final int filter_blur_glass = 2131558519;
    public static final int filter_blur_melting = 2131558520;
    public static final int filter_blur_radial = 2131558521;
    public static final int filter_blur_rainy = 2131558522;
    public static final int filter_blur_sands = 2131558523;
    public static final int filter_blur_vortex = 2131558524;
    /**
     * The 26 filter_color_ fields run from 2131558525 for filter_color_black_white to 2131558550
     * for filter_color_yellow. filter_color_red_carmine follows filter_color_red with 2131558544,
     * one above it.
     */
    public static final int filter_color_black_white = 2131558525;
    public static final int filter_color_blue = 2131558526;
    public static final int filter_color_bright = 2131558527;
    public static final int filter_color_brown = 2131558528;
    public static final int filter_color_cyan = 2131558529;
    public static final int filter_color_dreamy = 2131558530;
    public static final int filter_color_enhance = 2131558531;
    public static final int filter_color_film = 2131558532;
    public static final int filter_color_gothic = 2131558533;
    public static final int filter_color_green = 2131558534;
    public static final int filter_color_grey = 2131558535;
    public static final int filter_color_inverse = 2131558536;
    public static final int filter_color_lake = 2131558537;
    public static final int filter_color_light = 2131558538;
    public static final int filter_color_morning = 2131558539;
    public static final int filter_color_night = 2131558540;
    public static final int filter_color_old_time = 2131558541;
    public static final int filter_color_peace = 2131558542;
    public static final int filter_color_red = 2131558543;
    public static final int filter_color_red_carmine = 2131558544;
    public static final int filter_color_retro = 2131558545;
    public static final int filter_color_romantic = 2131558546;
    public static final int filter_color_sharp = 2131558547;
    public static final int filter_color_tradition = 2131558548;
    public static final int filter_color_vintage = 2131558549;
    public static final int filter_color_yellow = 2131558550;
    /**
     * filter_error has 2131558551. It sits between the filter_color_ and filter_glitch_ groups, so
     * its value is one above filter_color_yellow and one below filter_glitch_bad_tv.
     */
    public static final int filter_error = 2131558551;
    /**
     * The nine filter_glitch_ fields take 2131558552 to 2131558560. The numbered variant
     * filter_glitch_cracked_2 immediately follows filter_glitch_cracked at 2131558555.
     */
    public static final int filter_glitch_bad_tv = 2131558552;
    public static final int filter_glitch_block = 2131558553;
    public static final int filter_glitch_cracked = 2131558554;
    public static final int filter_glitch_cracked_2 = 2131558555;
    public static final int filter_glitch_distort = 2131558556;
    public static final int filter_glitch_echo = 2131558557;
    public static final int filter_glitch_jitter = 2131558558;
    public static final int filter_glitch_old_tv = 2131558559;
    public static final int filter_glitch_split = 2131558560;
    /**
     * The 11 filter_group_ fields, art through twist, are consecutive from 2131558561 to
     * 2131558571 and come between the glitch and ornament entries.
     */
    public static final int filter_group_art = 2131558561;
    public static final int filter_group_beauty = 2131558562;
    public static final int filter_group_blur = 2131558563;
    public static final int filter_group_color = 2131558564;
    public static final int filter_group_glitch = 2131558565;
    public static final int filter_group_gradient = 2131558566;
    public static final int filter_group_hue = 2131558567;
    public static final int filter_group_ornament = 2131558568;
    public static final int filter_group_poly = 2131558569;
    public static final int filter_group_sketch = 2131558570;
    public static final int filter_group_twist = 2131558571;
    /**
     * filter_orig is 2131558572, one below the first filter_ornament_ field and one above
     * filter_group_twist.
     */
    public static final int filter_orig = 2131558572;
    /**
     * The 11 filter_ornament_ fields run from 2131558573 for filter_ornament_curve to 2131558583
     * for filter_ornament_sunshine.
     */
    public static final int filter_ornament_curve = 2131558573;
    public static final int filter_ornament_frosted = 2131558574;
    public static final int filter_ornament_glow_dots = 2131558575;
    public static final int filter_ornament_raindrop = 2131558576;
    public static final int filter_ornament_rays = 2131558577;
    public static final int filter_ornament_ripple = 2131558578;
    public static final int filter_ornament_snow = 2131558579;
    public static final int filter_ornament_square = 2131558580;
    public static final int filter_ornament_starry = 2131558581;
    public static final int filter_ornament_stars = 2131558582;
    public static final int filter_ornament_sunshine = 2131558583;
    /**
     * The 12 filter_poly_ fields take 2131558584 to 2131558595. This includes the numbered pairs
     * filter_poly_hexagon_2 and filter_poly_square_2, which each sit one above their base name.
     */
    public static final int filter_poly_brick = 2131558584;
    public static final int filter_poly_circle = 2131558585;
    public static final int filter_poly_color_poly = 2131558586;
    public static final int filter_poly_color_voronoi = 2131558587;
    public static final int filter_poly_hexagon = 2131558588;
    public static final int filter_poly_hexagon_2 = 2131558589;
    public static final int filter_poly_low_poly = 2131558590;
    public static final int filter_poly_sector = 2131558591;
    public static final int filter_poly_square = 2131558592;
    public static final int filter_poly_square_2 = 2131558593;
    public static final int filter_poly_triangle = 2131558594;
    public static final int filter_poly_voronoi = 2131558595;
    /**
     * The 57 filter_shader_ fields, the largest prefixed group here, run consecutively from
     * 2131558596 for filter_shader_adjust to 2131558652 for filter_shader_xpro2.
     * filter_shader_n1977 has 2131558629.
     */
    public static final int filter_shader_adjust = 2131558596;
    public static final int filter_shader_amaro = 2131558597;
    public static final int filter_shader_antique = 2131558598;
    public static final int filter_shader_ascii_char = 2131558599;
    public static final int filter_shader_ascii_dot = 2131558600;
    public static final int filter_shader_beauty = 2131558601;
    public static final int filter_shader_black_cat = 2131558602;
    public static final int filter_shader_brannan = 2131558603;
    public static final int filter_shader_brightness = 2131558604;
    public static final int filter_shader_brooklyn = 2131558605;
    public static final int filter_shader_calm = 2131558606;
    public static final int filter_shader_circle = 2131558607;
    public static final int filter_shader_contrast = 2131558608;
    public static final int filter_shader_cool = 2131558609;
    public static final int filter_shader_crayon = 2131558610;
    public static final int filter_shader_cross = 2131558611;
    public static final int filter_shader_curve = 2131558612;
    public static final int filter_shader_early_bird = 2131558613;
    public static final int filter_shader_edge = 2131558614;
    public static final int filter_shader_emerald = 2131558615;
    public static final int filter_shader_ever_green = 2131558616;
    public static final int filter_shader_exposure = 2131558617;
    public static final int filter_shader_fairy_tale = 2131558618;
    public static final int filter_shader_freud = 2131558619;
    public static final int filter_shader_healthy = 2131558620;
    public static final int filter_shader_hefe = 2131558621;
    public static final int filter_shader_hudson = 2131558622;
    public static final int filter_shader_inkwell = 2131558623;
    public static final int filter_shader_kevin = 2131558624;
    public static final int filter_shader_latte = 2131558625;
    public static final int filter_shader_lego = 2131558626;
    public static final int filter_shader_lemon = 2131558627;
    public static final int filter_shader_mosaic = 2131558628;
    public static final int filter_shader_n1977 = 2131558629;
    public static final int filter_shader_nashville = 2131558630;
    public static final int filter_shader_nostalgia = 2131558631;
    public static final int filter_shader_pixar = 2131558632;
    public static final int filter_shader_pixelize = 2131558633;
    public static final int filter_shader_rise = 2131558634;
    public static final int filter_shader_romance = 2131558635;
    public static final int filter_shader_sakura = 2131558636;
    public static final int filter_shader_saturation = 2131558637;
    public static final int filter_shader_sharpen = 2131558638;
    public static final int filter_shader_sierra = 2131558639;
    public static final int filter_shader_sketch = 2131558640;
    public static final int filter_shader_sun_rise = 2131558641;
    public static final int filter_shader_sun_set = 2131558642;
    public static final int filter_shader_sutro = 2131558643;
    public static final int filter_shader_sweets = 2131558644;
    public static final int filter_shader_tender = 2131558645;
    public static final int filter_shader_toaster = 2131558646;
    public static final int filter_shader_valencia = 2131558647;
    public static final int filter_shader_walden = 2131558648;
    public static final int filter_shader_warm = 2131558649;
    public static final int filter_shader_white_cat = 2131558650;
    public static final int filter_shader_whiten = 2131558651;
    public static final int filter_shader_xpro2 = 2131558652;
    /**
     * The four font_loading fields are 2131558653 to 2131558656, continuing the run straight after
     * filter_shader_xpro2.
     */
    public static final int font_loading = 2131558653;
    public static final int font_loading_cancel = 2131558654;
    public static final int font_loading_failed = 2131558655;
    public static final int font_loading_success = 2131558656;
    /**
     * The four gradient_ fields take 2131558657 to 2131558660. gradient_max_color comes before
     * gradient_min_color, so it has the lower value.
     */
    public static final int gradient_max_color = 2131558657;
    public static final int gradient_min_color = 2131558658;
    public static final int gradient_picker = 2131558659;
    public static final int gradient_title = 2131558660;
    public static final int hide_bottom_view_on_scroll_behavior = 2131558661;
    /**
     * icon_content_description is 2131558685, well above hide_bottom_view_on_scroll_behavior at
     * 2131558661.
     */
    public static final int icon_content_description = 2131558685;
    /**
     * The nine input_text_ fields are 2131558687 to 2131558695, and the four input_tool_ fields
     * that follow take 2131558696 to 2131558699. Together they give 13 consecutive values.
     */
    public static final int input_text_align = 2131558687;
    public static final int input_text_color_background = 2131558688;
    public static final int input_text_color_background_color = 2131558689;
    public static final int input_text_color_background_gradient = 2131558690;
    public static final int input_text_color_color = 2131558691;
    public static final int input_text_color_style = 2131558692;
    public static final int input_text_hint = 2131558693;
    public static final int input_text_space = 2131558694;
    public static final int input_text_text = 2131558695;
    public static final int input_tool_color = 2131558696;
    public static final int input_tool_keyboard = 2131558697;
    public static final int input_tool_style = 2131558698;
    public static final int input_tool_typeface = 2131558699;
    public static final int item_view_role_description = 2131558700;
    /**
     * The 20 material_ fields run consecutively from 2131558704 to 2131558723, from
     * material_clock_display_divider to material_timepicker_text_input_mode_description.
     */
    public static final int material_clock_display_divider = 2131558704;
    public static final int material_clock_toggle_content_description = 2131558705;
    public static final int material_hour_selection = 2131558706;
    public static final int material_hour_suffix = 2131558707;
    public static final int material_minute_selection = 2131558708;
    public static final int material_minute_suffix = 2131558709;
    public static final int material_motion_easing_accelerated = 2131558710;
    public static final int material_motion_easing_decelerated = 2131558711;
    public static final int material_motion_easing_emphasized = 2131558712;
    public static final int material_motion_easing_linear = 2131558713;
    public static final int material_motion_easing_standard = 2131558714;
    public static final int material_slider_range_end = 2131558715;
    public static final int material_slider_range_start = 2131558716;
    public static final int material_timepicker_am = 2131558717;
    public static final int material_timepicker_clock_mode_description = 2131558718;
    public static final int material_timepicker_hour = 2131558719;
    public static final int material_timepicker_minute = 2131558720;
    public static final int material_timepicker_pm = 2131558721;
    public static final int material_timepicker_select_time = 2131558722;
    public static final int material_timepicker_text_input_mode_description = 2131558723;
    /**
     * more and more_apps are 2131558724 and 2131558725. They sit between the material_ and mtrl_
     * groups.
     */
    public static final int more = 2131558724;
    public static final int more_apps = 2131558725;
    /**
     * The 35 mtrl_ fields take 2131558726 to 2131558760. The last 31 of them, from 2131558730 on,
     * share the mtrl_picker_ prefix.
     */
    public static final int mtrl_badge_numberless_content_description = 2131558726;
    public static final int mtrl_chip_close_icon_content_description = 2131558727;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131558728;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131558729;
    public static final int mtrl_picker_a11y_next_month = 2131558730;
    public static final int mtrl_picker_a11y_prev_month = 2131558731;
    public static final int mtrl_picker_announce_current_selection = 2131558732;
    public static final int mtrl_picker_cancel = 2131558733;
    public static final int mtrl_picker_confirm = 2131558734;
    public static final int mtrl_picker_date_header_selected = 2131558735;
    public static final int mtrl_picker_date_header_title = 2131558736;
    public static final int mtrl_picker_date_header_unselected = 2131558737;
    public static final int mtrl_picker_day_of_week_column_header = 2131558738;
    public static final int mtrl_picker_invalid_format = 2131558739;
    public static final int mtrl_picker_invalid_format_example = 2131558740;
    public static final int mtrl_picker_invalid_format_use = 2131558741;
    public static final int mtrl_picker_invalid_range = 2131558742;
    public static final int mtrl_picker_navigate_to_year_description = 2131558743;
    public static final int mtrl_picker_out_of_range = 2131558744;
    public static final int mtrl_picker_range_header_only_end_selected = 2131558745;
    public static final int mtrl_picker_range_header_only_start_selected = 2131558746;
    public static final int mtrl_picker_range_header_selected = 2131558747;
    public static final int mtrl_picker_range_header_title = 2131558748;
    public static final int mtrl_picker_range_header_unselected = 2131558749;
    public static final int mtrl_picker_save = 2131558750;
    public static final int mtrl_picker_text_input_date_hint = 2131558751;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131558752;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131558753;
    public static final int mtrl_picker_text_input_day_abbr = 2131558754;
    public static final int mtrl_picker_text_input_month_abbr = 2131558755;
    public static final int mtrl_picker_text_input_year_abbr = 2131558756;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131558757;
    public static final int mtrl_picker_toggle_to_day_selection = 2131558758;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131558759;
    public static final int mtrl_picker_toggle_to_year_selection = 2131558760;
    /**
     * music_picker and next are 2131558761 and 2131558762. password_toggle_content_description
     * then resumes at 2131558764.
     */
    public static final int music_picker = 2131558761;
    public static final int next = 2131558762;
    public static final int password_toggle_content_description = 2131558764;
    /**
     * The four path_password_ fields are 2131558765 to 2131558768.
     */
    public static final int path_password_eye = 2131558765;
    public static final int path_password_eye_mask_strike_through = 2131558766;
    public static final int path_password_eye_mask_visible = 2131558767;
    public static final int path_password_strike_through = 2131558768;
    /**
     * The nine pattern_ fields run from 2131558769 to 2131558777. pattern_title falls between
     * pattern_poly and pattern_wallpaper because the values follow name order.
     */
    public static final int pattern_colorful = 2131558769;
    public static final int pattern_dot = 2131558770;
    public static final int pattern_geometric = 2131558771;
    public static final int pattern_love = 2131558772;
    public static final int pattern_ornaments = 2131558773;
    public static final int pattern_poly = 2131558774;
    public static final int pattern_title = 2131558775;
    public static final int pattern_wallpaper = 2131558776;
    public static final int pattern_xmas = 2131558777;
    /**
     * permission_camera and permission_external_storage are 2131558778 and 2131558779, and
     * photo_album follows at 2131558780.
     */
    public static final int permission_camera = 2131558778;
    public static final int permission_external_storage = 2131558779;
    public static final int photo_album = 2131558780;
    /**
     * The eight photo_picker_ fields are consecutive at 2131558783 to 2131558790. The five
     * privacy_ fields and privacy_policy continue the run to 2131558795.
     */
    public static final int photo_picker_all = 2131558783;
    public static final int photo_picker_choose_album = 2131558784;
    public static final int photo_picker_loading = 2131558785;
    public static final int photo_picker_max_limit = 2131558786;
    public static final int photo_picker_min_limit = 2131558787;
    public static final int photo_picker_preview = 2131558788;
    public static final int photo_picker_send = 2131558789;
    public static final int photo_picker_title = 2131558790;
    public static final int privacy_agree_text = 2131558791;
    public static final int privacy_disagree_text = 2131558792;
    public static final int privacy_policy = 2131558793;
    public static final int privacy_window_text = 2131558794;
    public static final int privacy_window_title = 2131558795;
    /**
     * save, save_failed and save_success are 2131558801, 2131558802 and 2131558804. These three
     * are not consecutive, so code must use each named field rather than an offset from save.
     */
    public static final int save = 2131558801;
    public static final int save_failed = 2131558802;
    public static final int save_success = 2131558804;
    public static final int search_menu_title = 2131558805;
    public static final int security_check_error = 2131558806;
    public static final int service_policy = 2131558807;
    /**
     * The 15 setting fields form two consecutive runs. The first seven, setting through
     * setting_clear_cache_success, take 2131558808 to 2131558814. The eight from setting_rating_us
     * to setting_version take 2131558819 to 2131558826.
     */
    public static final int setting = 2131558808;
    public static final int setting_about_us = 2131558809;
    public static final int setting_about_us_company = 2131558810;
    public static final int setting_ad = 2131558811;
    public static final int setting_ad_context = 2131558812;
    public static final int setting_clear_cache = 2131558813;
    public static final int setting_clear_cache_success = 2131558814;
    public static final int setting_rating_us = 2131558819;
    public static final int setting_rating_us_cancel = 2131558820;
    public static final int setting_rating_us_msg_1 = 2131558821;
    public static final int setting_rating_us_msg_2 = 2131558822;
    public static final int setting_rating_us_ok = 2131558823;
    public static final int setting_update = 2131558824;
    public static final int setting_update_latest = 2131558825;
    public static final int setting_version = 2131558826;
    /**
     * share, skip, start and status_bar_notification_info_overflow take 2131558835, 2131558837,
     * 2131558838 and 2131558839. Like the rest of the class, they rise with name order.
     */
    public static final int share = 2131558835;
    public static final int skip = 2131558837;
    public static final int start = 2131558838;
    public static final int status_bar_notification_info_overflow = 2131558839;
    /**
     * stop is 2131558864, and the next field, unlock, jumps to 2131558953.
     */
    public static final int stop = 2131558864;
    /**
     * unlock and its five unlock_ variants are consecutive at 2131558953 to 2131558958. yes then
     * closes the class at 2131558959, the largest value here.
     */
    public static final int unlock = 2131558953;
    public static final int unlock_ads = 2131558954;
    public static final int unlock_ads_all = 2131558955;
    public static final int unlock_ads_group = 2131558956;
    public static final int unlock_failed = 2131558957;
    public static final int unlock_success = 2131558958;
    public static final int yes = 2131558959;

    /**
     * A private, empty constructor stops other classes from creating instances. Since the class is
     * also final, its fields are reached only as R$string.name.
     */
    private R$string() {
    }
}
