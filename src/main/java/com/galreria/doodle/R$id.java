/*
 * Maps each of 550 names to a fixed int, so callers can refer to an id by name instead of by a
 * bare number. Every field is public, static, final and set from a literal, which makes each one a
 * compile-time constant that callers read directly. There are no methods, no mutable state and no
 * required call order. Values are distinct and positive, and they rise strictly from 2131230721 in
 * the first field to 2131231539 in the last. Names follow character-code order, so a name's place
 * in the list matches its place among the numbers.
 */
package com.galreria.doodle;

/**
 * Declared final with only a private constructor, so the class can neither be subclassed nor
 * instantiated from outside. Each field is a constant variable under the Java language rules, so
 * javac copies its value into every class that references it. Changing a number here therefore has
 * no effect on callers that are already compiled until they are recompiled too. The same property
 * lets these fields serve as case labels in a switch statement.
 */
public final class R$id {
    /**
     * Names sort by character code, which puts every name with an upper-case first letter before
     * every lower-case one, with '_' (95) falling between the two cases. BOTTOM_END precedes
     * BOTTOM_START because 'E' is below 'S', and it gets the lower value: 2131230721 against
     * 2131230722.
     */
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * The numbers are not packed. BOTTOM_START is 2131230722 and ChasingDots is 2131230724, so
     * 2131230723 belongs to no field. Across the class the 550 fields sit in a span of 819
     * possible values (2131231539 − 2131230721 + 1), leaving 269 unused, so no id may be derived
     * from a neighbour by adding one.
     */
    public static final int ChasingDots = 2131230724;
    public static final int Circle = 2131230725;
    public static final int CubeGrid = 2131230726;
    public static final int DoubleBounce = 2131230727;
    public static final int FadingCircle = 2131230729;
    public static final int FloatingCircle = 2131230730;
    public static final int FoldingCube = 2131230731;
    public static final int MultiplePulse = 2131230733;
    public static final int MultiplePulseRing = 2131230734;
    /**
     * The fields are plain ints, so the compiler does not keep groups apart. NO_DEBUG, SHOW_ALL or
     * Pulse compiles wherever any other field would, and a mix-up is not caught at compile time.
     * Compare ids with == against the exact field rather than relying on a group's numeric range.
     */
    public static final int NO_DEBUG = 2131230735;
    public static final int Pulse = 2131230736;
    public static final int PulseRing = 2131230737;
    public static final int RotatingCircle = 2131230738;
    public static final int RotatingPlane = 2131230739;
    public static final int SHOW_ALL = 2131230741;
    public static final int SHOW_PATH = 2131230742;
    public static final int SHOW_PROGRESS = 2131230743;
    public static final int TOP_END = 2131230745;
    public static final int TOP_START = 2131230746;
    public static final int ThreeBounce = 2131230747;
    public static final int WanderingCubes = 2131230748;
    public static final int Wave = 2131230749;
    /**
     * accelerate is the first name with a lower-case initial. Its value, 2131230754, is five above
     * Wave's 2131230749. The switch from upper-case to lower-case initials breaks the alphabetical
     * run of names, but the numbers keep rising.
     */
    public static final int accelerate = 2131230754;
    public static final int accessibility_action_clickable_span = 2131230755;
    /**
     * The 32 accessibility_custom_action fields hold the consecutive values 2131230756 to
     * 2131230787, but in the string order of their names, where "10" sorts before "2". So
     * accessibility_custom_action_0 + 2 gives 2131230758, which is accessibility_custom_action_10,
     * while accessibility_custom_action_2 is 2131230768. A lookup by index needs an explicit table
     * of these fields, not arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131230756;
    public static final int accessibility_custom_action_1 = 2131230757;
    public static final int accessibility_custom_action_10 = 2131230758;
    public static final int accessibility_custom_action_11 = 2131230759;
    public static final int accessibility_custom_action_12 = 2131230760;
    public static final int accessibility_custom_action_13 = 2131230761;
    public static final int accessibility_custom_action_14 = 2131230762;
    public static final int accessibility_custom_action_15 = 2131230763;
    public static final int accessibility_custom_action_16 = 2131230764;
    public static final int accessibility_custom_action_17 = 2131230765;
    public static final int accessibility_custom_action_18 = 2131230766;
    public static final int accessibility_custom_action_19 = 2131230767;
    public static final int accessibility_custom_action_2 = 2131230768;
    public static final int accessibility_custom_action_20 = 2131230769;
    public static final int accessibility_custom_action_21 = 2131230770;
    public static final int accessibility_custom_action_22 = 2131230771;
    public static final int accessibility_custom_action_23 = 2131230772;
    public static final int accessibility_custom_action_24 = 2131230773;
    public static final int accessibility_custom_action_25 = 2131230774;
    public static final int accessibility_custom_action_26 = 2131230775;
    public static final int accessibility_custom_action_27 = 2131230776;
    public static final int accessibility_custom_action_28 = 2131230777;
    public static final int accessibility_custom_action_29 = 2131230778;
    public static final int accessibility_custom_action_3 = 2131230779;
    public static final int accessibility_custom_action_30 = 2131230780;
    public static final int accessibility_custom_action_31 = 2131230781;
    public static final int accessibility_custom_action_4 = 2131230782;
    public static final int accessibility_custom_action_5 = 2131230783;
    public static final int accessibility_custom_action_6 = 2131230784;
    public static final int accessibility_custom_action_7 = 2131230785;
    public static final int accessibility_custom_action_8 = 2131230786;
    public static final int accessibility_custom_action_9 = 2131230787;
    /**
     * From action_bar to add, the twenty fields take every value from 2131230788 to 2131230807
     * with no gaps.
     */
    public static final int action_bar = 2131230788;
    public static final int action_bar_activity_content = 2131230789;
    public static final int action_bar_container = 2131230790;
    public static final int action_bar_root = 2131230791;
    public static final int action_bar_spinner = 2131230792;
    public static final int action_bar_subtitle = 2131230793;
    public static final int action_bar_title = 2131230794;
    public static final int action_container = 2131230795;
    public static final int action_context_bar = 2131230796;
    public static final int action_divider = 2131230797;
    public static final int action_image = 2131230798;
    public static final int action_menu_divider = 2131230799;
    public static final int action_menu_presenter = 2131230800;
    public static final int action_mode_bar = 2131230801;
    public static final int action_mode_bar_stub = 2131230802;
    public static final int action_mode_close_button = 2131230803;
    public static final int action_text = 2131230804;
    public static final int actions = 2131230805;
    public static final int activity_chooser_view_content = 2131230806;
    public static final int add = 2131230807;
    /**
     * The widest gap in the class lies here: add is 2131230807 and alertTitle is 2131230844, so
     * the 36 values between them belong to no field.
     */
    public static final int alertTitle = 2131230844;
    public static final int alignBaseLine = 2131230845;
    public static final int aligned = 2131230846;
    public static final int animateToEnd = 2131230849;
    public static final int animateToStart = 2131230850;
    public static final int app_rec_app_icon = 2131230851;
    public static final int app_rec_title_view = 2131230852;
    public static final int arc = 2131230853;
    public static final int asConfigured = 2131230854;
    public static final int async = 2131230855;
    public static final int auto = 2131230856;
    public static final int autoComplete = 2131230857;
    public static final int autoCompleteToEnd = 2131230858;
    public static final int autoCompleteToStart = 2131230859;
    public static final int barrier = 2131230868;
    public static final int baseline = 2131230869;
    public static final int blocking = 2131230873;
    /**
     * The plain side names sort alphabetically, not by geometry: bottom is 2131230890, end
     * 2131231000, left 2131231139, right 2131231334, start 2131231395 and top 2131231478. Their
     * numeric order says nothing about position.
     */
    public static final int bottom = 2131230890;
    public static final int bounce = 2131230891;
    public static final int buttonPanel = 2131230892;
    public static final int cancel_button = 2131230893;
    public static final int center = 2131230895;
    public static final int centerBaseLine = 2131230896;
    public static final int chain = 2131230899;
    public static final int checkbox = 2131230901;
    public static final int checked = 2131230902;
    public static final int chip = 2131230903;
    /**
     * chip1, chip2 and chip3 are 2131230904, 2131230905 and 2131230906, directly after chip at
     * 2131230903, so chip1 + 1 happens to equal chip2. The accessibility_custom_action block shows
     * the same pattern failing once a two-digit suffix appears.
     */
    public static final int chip1 = 2131230904;
    public static final int chip2 = 2131230905;
    public static final int chip3 = 2131230906;
    public static final int chip_group = 2131230907;
    public static final int chronometer = 2131230908;
    /**
     * circle_center (2131230909) is a different field from Circle (2131230725). Java names are
     * case-sensitive, so each spelling has its own value.
     */
    public static final int circle_center = 2131230909;
    public static final int clamp = 2131230910;
    public static final int clear_text = 2131230911;
    public static final int clockwise = 2131230914;
    public static final int color_picker_close_button = 2131230918;
    public static final int color_picker_color_view = 2131230919;
    public static final int color_picker_reset_button = 2131230920;
    public static final int compare_button = 2131230921;
    public static final int confirm_button = 2131230922;
    public static final int container = 2131230924;
    public static final int content = 2131230925;
    public static final int contentPanel = 2131230926;
    public static final int contiguous = 2131230927;
    public static final int coordinator = 2131230928;
    public static final int cos = 2131230929;
    public static final int counterclockwise = 2131230930;
    public static final int custom = 2131230931;
    public static final int customPanel = 2131230932;
    public static final int cut = 2131230933;
    public static final int date_picker_actions = 2131230936;
    public static final int decelerate = 2131230937;
    public static final int decelerateAndComplete = 2131230938;
    public static final int decor_content_parent = 2131230939;
    public static final int default_activity_button = 2131230940;
    public static final int deltaRelative = 2131230941;
    public static final int design_bottom_sheet = 2131230942;
    public static final int design_menu_item_action_area = 2131230943;
    public static final int design_menu_item_action_area_stub = 2131230944;
    public static final int design_menu_item_text = 2131230945;
    public static final int design_navigation_view = 2131230946;
    public static final int dialog_button = 2131230947;
    public static final int disjoint = 2131230953;
    /**
     * The 33 doodle_ fields, from doodle_alpha_button to doodle_unlock_layout, occupy every value
     * from 2131230954 to 2131230986. The value 2131230987 belongs to no field, and the next one,
     * dragDown, is 2131230988.
     */
    public static final int doodle_alpha_button = 2131230954;
    public static final int doodle_base_image_view = 2131230955;
    public static final int doodle_base_item_text_icon = 2131230956;
    public static final int doodle_base_item_text_layout = 2131230957;
    public static final int doodle_base_item_text_view = 2131230958;
    public static final int doodle_base_lock_view = 2131230959;
    public static final int doodle_base_mask_view = 2131230960;
    public static final int doodle_bottom_close_button = 2131230961;
    public static final int doodle_bottom_confirm_button = 2131230962;
    public static final int doodle_bottom_content_button = 2131230963;
    public static final int doodle_bottom_eraser_button = 2131230964;
    public static final int doodle_bottom_layout = 2131230965;
    public static final int doodle_bottom_root = 2131230966;
    public static final int doodle_color_layout = 2131230967;
    public static final int doodle_content_container = 2131230968;
    public static final int doodle_doodle_view = 2131230969;
    public static final int doodle_eraser_brush_size = 2131230970;
    public static final int doodle_eraser_feather_size = 2131230971;
    public static final int doodle_list_layout = 2131230972;
    public static final int doodle_seek_bar = 2131230973;
    /**
     * The doodle_shape_border_ names run circle, dash, normal, seek_bar, triangle at 2131230974 to
     * 2131230978, in alphabetical order. normal therefore sits third at 2131230976, and nothing
     * here ties that order to any border style.
     */
    public static final int doodle_shape_border_circle = 2131230974;
    public static final int doodle_shape_border_dash = 2131230975;
    public static final int doodle_shape_border_normal = 2131230976;
    public static final int doodle_shape_border_seek_bar = 2131230977;
    public static final int doodle_shape_border_triangle = 2131230978;
    public static final int doodle_shape_color_alpha = 2131230979;
    public static final int doodle_shape_color_layout = 2131230980;
    public static final int doodle_shape_content_container = 2131230981;
    public static final int doodle_shape_corner_size = 2131230982;
    public static final int doodle_shape_group_layout = 2131230983;
    public static final int doodle_size_button = 2131230984;
    public static final int doodle_size_tips_view = 2131230985;
    public static final int doodle_unlock_layout = 2131230986;
    public static final int dragDown = 2131230988;
    public static final int dragEnd = 2131230989;
    public static final int dragLeft = 2131230990;
    public static final int dragRight = 2131230991;
    public static final int dragStart = 2131230992;
    public static final int dragUp = 2131230993;
    public static final int dropdown_menu = 2131230994;
    public static final int easeIn = 2131230995;
    public static final int easeInOut = 2131230996;
    public static final int easeOut = 2131230997;
    public static final int edit_query = 2131230998;
    public static final int elastic = 2131230999;
    public static final int end = 2131231000;
    public static final int endToStart = 2131231001;
    public static final int expand_activities_button = 2131231005;
    public static final int expanded_menu = 2131231006;
    public static final int fade = 2131231007;
    public static final int feedback_commit_bt = 2131231017;
    public static final int feedback_contacts_view = 2131231018;
    public static final int feedback_content_view = 2131231019;
    public static final int fill = 2131231020;
    /**
     * filled is 2131231023 and fixed is 2131231045, leaving 21 unused values between them.
     */
    public static final int filled = 2131231023;
    public static final int fixed = 2131231045;
    public static final int flip = 2131231046;
    public static final int floating = 2131231047;
    public static final int font_load_dialog_cancel_button = 2131231048;
    public static final int font_load_dialog_layout = 2131231049;
    public static final int font_load_dialog_progress_bar = 2131231050;
    public static final int font_load_dialog_progress_view = 2131231051;
    public static final int font_load_dialog_result_image_view = 2131231052;
    public static final int font_load_dialog_text_view = 2131231053;
    public static final int forever = 2131231054;
    public static final int fragment_container_view_tag = 2131231055;
    public static final int ghost_view = 2131231056;
    public static final int ghost_view_holder = 2131231057;
    public static final int glide_custom_view_target_tag = 2131231058;
    public static final int gone = 2131231059;
    public static final int gradient_picker_color_item_color = 2131231060;
    public static final int gradient_picker_color_item_del = 2131231061;
    public static final int gradient_picker_color_layout = 2131231062;
    public static final int gradient_picker_color_view = 2131231063;
    public static final int gradient_picker_orientation_layout = 2131231064;
    public static final int group_divider = 2131231067;
    public static final int guideline = 2131231069;
    public static final int header_title = 2131231070;
    public static final int home = 2131231072;
    public static final int honorRequest = 2131231080;
    public static final int icon = 2131231082;
    public static final int icon_group = 2131231083;
    public static final int ignore = 2131231085;
    public static final int ignoreRequest = 2131231086;
    public static final int image = 2131231087;
    public static final int info = 2131231088;
    /**
     * The 39 input_ fields run without a break from input_bottom_layout at 2131231089 to
     * input_top_layout_ok at 2131231127.
     */
    public static final int input_bottom_layout = 2131231089;
    public static final int input_color_layout = 2131231090;
    public static final int input_color_style_layout = 2131231091;
    public static final int input_color_text_background_layout = 2131231092;
    public static final int input_color_text_color_layout = 2131231093;
    public static final int input_edit_ok_button = 2131231094;
    public static final int input_edit_text = 2131231095;
    public static final int input_edit_text_clear = 2131231096;
    public static final int input_edit_text_layout = 2131231097;
    public static final int input_font_item_download = 2131231098;
    public static final int input_font_item_image_view = 2131231099;
    public static final int input_font_item_layout = 2131231100;
    public static final int input_layout = 2131231101;
    public static final int input_rich_text_view = 2131231102;
    public static final int input_simple_layout = 2131231103;
    /**
     * The six alignment fields are ordered by name, not by position. Horizontal center is
     * 2131231104, left 2131231105 and right 2131231106, so left is not the smallest. Vertical
     * bottom (2131231107) comes before center and top. Mapping these to positions needs one
     * explicit branch per field.
     */
    public static final int input_text_align_horizontal_center = 2131231104;
    public static final int input_text_align_horizontal_left = 2131231105;
    public static final int input_text_align_horizontal_right = 2131231106;
    public static final int input_text_align_vertical_bottom = 2131231107;
    public static final int input_text_align_vertical_center = 2131231108;
    public static final int input_text_align_vertical_top = 2131231109;
    public static final int input_text_char_space_seek_bar = 2131231110;
    /**
     * The line_pos fields give bottom 2131231111, mid 2131231112, none 2131231113 and top
     * 2131231114. Because none falls between mid and top, it cannot act as a boundary in a range
     * test such as "greater than none".
     */
    public static final int input_text_line_pos_bottom = 2131231111;
    public static final int input_text_line_pos_mid = 2131231112;
    public static final int input_text_line_pos_none = 2131231113;
    public static final int input_text_line_pos_top = 2131231114;
    public static final int input_text_line_space_seek_bar = 2131231115;
    public static final int input_text_style_bold = 2131231116;
    public static final int input_text_style_italic = 2131231117;
    public static final int input_text_style_layout = 2131231118;
    public static final int input_tool_color_button = 2131231119;
    public static final int input_tool_container = 2131231120;
    public static final int input_tool_keyboard_button = 2131231121;
    public static final int input_tool_layout = 2131231122;
    public static final int input_tool_style_button = 2131231123;
    public static final int input_tool_typeface_button = 2131231124;
    public static final int input_top_layout = 2131231125;
    public static final int input_top_layout_cancel = 2131231126;
    public static final int input_top_layout_ok = 2131231127;
    public static final int invisible = 2131231128;
    public static final int inward = 2131231129;
    /**
     * italic (2131231130) and input_text_style_italic (2131231117) are separate fields with
     * different values, so matching one never matches the other.
     */
    public static final int italic = 2131231130;
    public static final int item_touch_helper_previous_elevation = 2131231131;
    public static final int jumpToEnd = 2131231135;
    public static final int jumpToStart = 2131231136;
    public static final int labeled = 2131231137;
    public static final int layout = 2131231138;
    public static final int left = 2131231139;
    public static final int leftToRight = 2131231140;
    /**
     * There is no line2. line1 is 2131231142 and line3 is 2131231143, so line1 + 1 already equals
     * line3, and line1 + 2 is linear at 2131231144.
     */
    public static final int line1 = 2131231142;
    public static final int line3 = 2131231143;
    public static final int linear = 2131231144;
    public static final int listMode = 2131231147;
    public static final int list_item = 2131231148;
    public static final int loading_layout = 2131231150;
    public static final int masked = 2131231157;
    /**
     * The material_ fields fill 2131231158 to 2131231176, and the mtrl_ fields fill 2131231189 to
     * 2131231211, each run without gaps. The two prefixes form separate runs because names
     * starting "me", "mi" and "mo" sort between them, and 2131231178, between message and middle,
     * is unused.
     */
    public static final int material_clock_display = 2131231158;
    public static final int material_clock_face = 2131231159;
    public static final int material_clock_hand = 2131231160;
    public static final int material_clock_period_am_button = 2131231161;
    public static final int material_clock_period_pm_button = 2131231162;
    public static final int material_clock_period_toggle = 2131231163;
    public static final int material_hour_text_input = 2131231164;
    public static final int material_hour_tv = 2131231165;
    public static final int material_label = 2131231166;
    public static final int material_minute_text_input = 2131231167;
    public static final int material_minute_tv = 2131231168;
    public static final int material_textinput_timepicker = 2131231169;
    public static final int material_timepicker_cancel_button = 2131231170;
    public static final int material_timepicker_container = 2131231171;
    public static final int material_timepicker_edit_text = 2131231172;
    public static final int material_timepicker_mode_button = 2131231173;
    public static final int material_timepicker_ok_button = 2131231174;
    public static final int material_timepicker_view = 2131231175;
    public static final int material_value_index = 2131231176;
    public static final int message = 2131231177;
    public static final int middle = 2131231179;
    public static final int mini = 2131231180;
    public static final int mirror = 2131231181;
    public static final int month_grid = 2131231182;
    public static final int month_navigation_bar = 2131231183;
    public static final int month_navigation_fragment_toggle = 2131231184;
    public static final int month_navigation_next = 2131231185;
    public static final int month_navigation_previous = 2131231186;
    public static final int month_title = 2131231187;
    public static final int motion_base = 2131231188;
    public static final int mtrl_anchor_parent = 2131231189;
    public static final int mtrl_calendar_day_selector_frame = 2131231190;
    public static final int mtrl_calendar_days_of_week = 2131231191;
    public static final int mtrl_calendar_frame = 2131231192;
    public static final int mtrl_calendar_main_pane = 2131231193;
    public static final int mtrl_calendar_months = 2131231194;
    public static final int mtrl_calendar_selection_frame = 2131231195;
    public static final int mtrl_calendar_text_input_frame = 2131231196;
    public static final int mtrl_calendar_year_selector_frame = 2131231197;
    public static final int mtrl_card_checked_layer_id = 2131231198;
    public static final int mtrl_child_content_container = 2131231199;
    public static final int mtrl_internal_children_alpha_tag = 2131231200;
    public static final int mtrl_motion_snapshot_view = 2131231201;
    public static final int mtrl_picker_fullscreen = 2131231202;
    public static final int mtrl_picker_header = 2131231203;
    public static final int mtrl_picker_header_selection_text = 2131231204;
    public static final int mtrl_picker_header_title_and_selection = 2131231205;
    public static final int mtrl_picker_header_toggle = 2131231206;
    public static final int mtrl_picker_text_input_date = 2131231207;
    public static final int mtrl_picker_text_input_range_end = 2131231208;
    public static final int mtrl_picker_text_input_range_start = 2131231209;
    public static final int mtrl_picker_title_text = 2131231210;
    public static final int mtrl_view_tag_bottom_padding = 2131231211;
    public static final int multiply = 2131231212;
    /**
     * The seven music_ fields hold 2131231213 to 2131231219 in name order, so music_artist_text is
     * the lowest and music_title_text the highest.
     */
    public static final int music_artist_text = 2131231213;
    public static final int music_duration_text = 2131231214;
    public static final int music_item_layout = 2131231215;
    public static final int music_play_button = 2131231216;
    public static final int music_recycler_view = 2131231217;
    public static final int music_thumb_view = 2131231218;
    public static final int music_title_text = 2131231219;
    public static final int navigation_bar_item_icon_view = 2131231220;
    public static final int navigation_bar_item_labels_group = 2131231221;
    public static final int navigation_bar_item_large_label_view = 2131231222;
    public static final int navigation_bar_item_small_label_view = 2131231223;
    public static final int navigation_header_container = 2131231224;
    public static final int none = 2131231230;
    public static final int normal = 2131231231;
    public static final int notification_background = 2131231232;
    public static final int notification_main_column = 2131231233;
    public static final int notification_main_column_container = 2131231234;
    /**
     * off (2131231235) sits below on (2131231236) only because "off" sorts before "on". The order
     * says nothing about state.
     */
    public static final int off = 2131231235;
    public static final int on = 2131231236;
    public static final int outline = 2131231237;
    public static final int outward = 2131231238;
    public static final int packed = 2131231239;
    public static final int parallax = 2131231240;
    public static final int parent = 2131231241;
    public static final int parentPanel = 2131231242;
    public static final int parentRelative = 2131231243;
    public static final int parent_matrix = 2131231244;
    public static final int password_toggle = 2131231245;
    public static final int path = 2131231246;
    public static final int pathRelative = 2131231247;
    public static final int percent = 2131231249;
    /**
     * The photo_ names span 2131231251 to 2131231299 with one hole. photo_crop_top_revert_button
     * is 2131231267 and photo_picked_layout is 2131231269, leaving 2131231268 unassigned, so 48
     * fields cover those 49 values.
     */
    public static final int photo_album_image = 2131231251;
    public static final int photo_album_picked_mark = 2131231252;
    public static final int photo_album_size = 2131231253;
    public static final int photo_album_title = 2131231254;
    public static final int photo_crop_aspect_layout = 2131231255;
    public static final int photo_crop_aspect_recycler_view = 2131231256;
    public static final int photo_crop_aspect_shape_oval = 2131231257;
    public static final int photo_crop_aspect_shape_rect = 2131231258;
    public static final int photo_crop_bottom_layout = 2131231259;
    public static final int photo_crop_crop_view = 2131231260;
    public static final int photo_crop_flip_horizontal_button = 2131231261;
    public static final int photo_crop_flip_vertical_button = 2131231262;
    public static final int photo_crop_ruler_view = 2131231263;
    public static final int photo_crop_top_cancel_button = 2131231264;
    public static final int photo_crop_top_layout = 2131231265;
    public static final int photo_crop_top_ok_button = 2131231266;
    public static final int photo_crop_top_revert_button = 2131231267;
    public static final int photo_picked_layout = 2131231269;
    public static final int photo_picker_album_arrow = 2131231270;
    public static final int photo_picker_album_button_layout = 2131231271;
    public static final int photo_picker_album_container = 2131231272;
    public static final int photo_picker_album_dim_view = 2131231273;
    public static final int photo_picker_album_layout = 2131231274;
    public static final int photo_picker_album_title = 2131231275;
    public static final int photo_picker_album_view = 2131231276;
    public static final int photo_picker_content_layout = 2131231277;
    public static final int photo_picker_empty_view = 2131231278;
    public static final int photo_picker_exit_button = 2131231279;
    public static final int photo_picker_item_delete = 2131231280;
    public static final int photo_picker_item_photo = 2131231281;
    public static final int photo_picker_item_preview = 2131231282;
    public static final int photo_picker_item_text = 2131231283;
    public static final int photo_picker_new_canvas_layout = 2131231284;
    public static final int photo_picker_next_button = 2131231285;
    public static final int photo_picker_num_text_layout = 2131231286;
    public static final int photo_picker_num_text_min_max = 2131231287;
    public static final int photo_picker_num_text_picked = 2131231288;
    public static final int photo_picker_photo_layout = 2131231289;
    public static final int photo_picker_photo_list = 2131231290;
    public static final int photo_picker_top_layout = 2131231291;
    public static final int photo_preview_back = 2131231292;
    public static final int photo_preview_gesture_button = 2131231293;
    public static final int photo_preview_image_viewpager = 2131231294;
    public static final int photo_preview_page_index = 2131231295;
    public static final int photo_preview_select_photo_size = 2131231296;
    public static final int photo_preview_send = 2131231297;
    public static final int photo_preview_top_layout = 2131231298;
    public static final int photo_preview_viewpager = 2131231299;
    public static final int pin = 2131231300;
    public static final int position = 2131231301;
    public static final int postLayout = 2131231302;
    public static final int privacy_agree_button = 2131231303;
    public static final int privacy_disagree_button = 2131231304;
    public static final int privacy_text_view = 2131231305;
    public static final int progress_circular = 2131231307;
    public static final int progress_horizontal = 2131231308;
    public static final int radio = 2131231309;
    public static final int rate_us_cancel_button = 2131231310;
    public static final int rate_us_ok_button = 2131231311;
    public static final int rate_us_top_view = 2131231312;
    public static final int rectangles = 2131231314;
    public static final int repeat = 2131231315;
    /**
     * reverseSawtooth (2131231333) follows repeat (2131231315) with 17 unused values between them.
     * It comes before right because 'e' sorts below 'i'.
     */
    public static final int reverseSawtooth = 2131231333;
    public static final int right = 2131231334;
    public static final int rightToLeft = 2131231335;
    public static final int right_icon = 2131231336;
    public static final int right_side = 2131231337;
    public static final int rounded = 2131231338;
    public static final int row_index_key = 2131231339;
    public static final int save_non_transition_alpha = 2131231340;
    public static final int save_overlay_view = 2131231341;
    public static final int sawtooth = 2131231342;
    public static final int scale = 2131231343;
    public static final int screen = 2131231344;
    public static final int scrollIndicatorDown = 2131231346;
    public static final int scrollIndicatorUp = 2131231347;
    public static final int scrollView = 2131231348;
    public static final int scrollable = 2131231349;
    public static final int search_badge = 2131231350;
    public static final int search_bar = 2131231351;
    public static final int search_button = 2131231352;
    public static final int search_close_btn = 2131231353;
    public static final int search_edit_frame = 2131231354;
    public static final int search_go_btn = 2131231355;
    public static final int search_mag_icon = 2131231356;
    public static final int search_plate = 2131231357;
    public static final int search_src_text = 2131231358;
    public static final int search_voice_btn = 2131231359;
    /**
     * seek_bar (2131231360) is a different field from doodle_seek_bar (2131230973),
     * doodle_shape_border_seek_bar and the input_text_ seek bars. Each name carries its own value,
     * and a shared suffix links nothing.
     */
    public static final int seek_bar = 2131231360;
    public static final int select_dialog_listview = 2131231361;
    public static final int selected = 2131231362;
    public static final int selection_type = 2131231363;
    public static final int shortcut = 2131231370;
    public static final int sin = 2131231374;
    public static final int slide = 2131231376;
    public static final int snackbar_action = 2131231377;
    public static final int snackbar_text = 2131231378;
    public static final int spacer = 2131231381;
    public static final int special_effects_controller_view_tag = 2131231382;
    public static final int spline = 2131231386;
    public static final int split_action_bar = 2131231387;
    public static final int spread = 2131231388;
    public static final int spread_inside = 2131231389;
    public static final int square = 2131231390;
    public static final int src_atop = 2131231391;
    public static final int src_in = 2131231392;
    public static final int src_over = 2131231393;
    public static final int standard = 2131231394;
    public static final int start = 2131231395;
    public static final int startHorizontal = 2131231396;
    public static final int startToEnd = 2131231397;
    public static final int startVertical = 2131231398;
    public static final int staticLayout = 2131231399;
    public static final int staticPostLayout = 2131231400;
    public static final int step_back_button = 2131231401;
    public static final int step_forward_button = 2131231402;
    public static final int step_layout = 2131231403;
    public static final int stop = 2131231419;
    public static final int stretch = 2131231420;
    public static final int submenuarrow = 2131231421;
    public static final int submit_area = 2131231422;
    public static final int tabMode = 2131231423;
    /**
     * The thirteen tag_ fields run unbroken from tag_accessibility_actions at 2131231424 to
     * tag_window_insets_animation_callback at 2131231436.
     */
    public static final int tag_accessibility_actions = 2131231424;
    public static final int tag_accessibility_clickable_spans = 2131231425;
    public static final int tag_accessibility_heading = 2131231426;
    public static final int tag_accessibility_pane_title = 2131231427;
    public static final int tag_on_apply_window_listener = 2131231428;
    public static final int tag_on_receive_content_listener = 2131231429;
    public static final int tag_on_receive_content_mime_types = 2131231430;
    public static final int tag_screen_reader_focusable = 2131231431;
    public static final int tag_state_description = 2131231432;
    public static final int tag_transition_group = 2131231433;
    public static final int tag_unhandled_key_event_manager = 2131231434;
    public static final int tag_unhandled_key_listeners = 2131231435;
    public static final int tag_window_insets_animation_callback = 2131231436;
    public static final int test_checkbox_android_button_tint = 2131231437;
    public static final int test_checkbox_app_button_tint = 2131231438;
    public static final int test_radiobutton_android_button_tint = 2131231439;
    public static final int test_radiobutton_app_button_tint = 2131231440;
    /**
     * text is 2131231441 and text2 is 2131231442, with no text1. textSpacerNoButtons follows at
     * 2131231444, so 2131231443 is unassigned; text2 sorts before textSpacer because '2' (50) is
     * below 'S' (83).
     */
    public static final int text = 2131231441;
    public static final int text2 = 2131231442;
    public static final int textSpacerNoButtons = 2131231444;
    public static final int textSpacerNoTitle = 2131231445;
    public static final int text_input_end_icon = 2131231448;
    public static final int text_input_error_icon = 2131231449;
    public static final int text_input_start_icon = 2131231450;
    public static final int textinput_counter = 2131231451;
    public static final int textinput_error = 2131231452;
    public static final int textinput_helper_text = 2131231453;
    public static final int textinput_placeholder = 2131231454;
    public static final int textinput_prefix_text = 2131231455;
    public static final int textinput_suffix_text = 2131231456;
    public static final int time = 2131231457;
    public static final int title = 2131231458;
    public static final int titleDividerNoCustom = 2131231459;
    public static final int title_template = 2131231461;
    /**
     * top (2131231478) and TOP_END or TOP_START (2131230745, 2131230746) are separate fields. Java
     * treats top and TOP as distinct identifiers, and their values are far apart.
     */
    public static final int top = 2131231478;
    public static final int topPanel = 2131231479;
    public static final int touch_outside = 2131231483;
    public static final int transition_current_scene = 2131231486;
    public static final int transition_layout_save = 2131231487;
    public static final int transition_position = 2131231488;
    public static final int transition_scene_layoutid_cache = 2131231489;
    public static final int transition_transform = 2131231490;
    /**
     * triangle (2131231491) and unchecked (2131231517) leave 25 unused values between them.
     * unchecked also lies far from checked (2131230902), so the pair is not related by any fixed
     * offset.
     */
    public static final int triangle = 2131231491;
    public static final int unchecked = 2131231517;
    public static final int uniform = 2131231518;
    public static final int unlabeled = 2131231519;
    public static final int unlock_panel_close_button = 2131231521;
    public static final int unlock_panel_unlock_button = 2131231522;
    public static final int up = 2131231523;
    public static final int view_offset_helper = 2131231526;
    public static final int view_tree_lifecycle_owner = 2131231527;
    public static final int view_tree_saved_state_registry_owner = 2131231528;
    public static final int view_tree_view_model_store_owner = 2131231529;
    public static final int visible = 2131231530;
    public static final int visible_removing_fragment_view_tag = 2131231531;
    public static final int withinBounds = 2131231536;
    public static final int wrap = 2131231537;
    public static final int wrap_content = 2131231538;
    /**
     * zero_corner_chip holds the largest value, 2131231539, which is 16252108 below
     * Integer.MAX_VALUE. Every value is positive, so subtracting any two of them cannot overflow
     * an int, but adding an offset larger than that margin would wrap to a negative number.
     */
    public static final int zero_corner_chip = 2131231539;

    /**
     * This is the sole constructor, and because it is private, new R$id() fails to compile in any
     * other class; no code inside the class calls it.
     */
    private R$id() {
    }
}
