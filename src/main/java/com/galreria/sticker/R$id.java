/*
 * Provides a flat table of named integer identifiers, each a public static final int field of a
 * class that cannot be instantiated; other code reads them directly as R$id.name, and there are no
 * methods or mutable state. Names appear in case-sensitive character order, with names starting in
 * upper case before any starting in lower case. Each value in the listing is larger than the one
 * before it, with gaps between some neighbors. Every field is a compile-time constant, so javac
 * copies the number into each class that reads it, and a changed value here reaches only callers
 * that are recompiled.
 */
package com.galreria.sticker;

/**
 * Being final with only a private constructor, the class cannot be subclassed or created from
 * other classes, so it acts purely as a namespace for the constants below. The dollar sign is part
 * of the declared name, so source that refers to these fields must spell R$id exactly as written
 * here.
 */
public final class R$id {
   /**
    * Values are written in hex. 0x7f080001 equals 2131230721 in decimal, and the largest value in
    * the table, 0x7f080333 on zero_corner_chip, equals 2131231539. Every entry is therefore a
    * positive int below Integer.MAX_VALUE (2147483647), and sign checks such as value > 0 hold for
    * all of them.
    */
   public static final int BOTTOM_END = 0x7f080001;
   /**
    * BOTTOM_START is exactly one above BOTTOM_END. END sorts before START because 'E' comes before
    * 'S', and the value order follows the name order.
    */
   public static final int BOTTOM_START = 0x7f080002;
   /**
    * The step from 0x7f080002 to 0x7f080004 shows that values are not dense: 0x7f080003 belongs to
    * no field in this class. A lookup that adds an offset to a neighbor's value can land on a
    * number that names nothing, so each identifier has to be read from its own field.
    */
   public static final int ChasingDots = 0x7f080004;
   public static final int Circle = 0x7f080005;
   public static final int CubeGrid = 0x7f080006;
   public static final int DoubleBounce = 0x7f080007;
   public static final int FadingCircle = 0x7f080009;
   public static final int FloatingCircle = 0x7f08000a;
   public static final int FoldingCube = 0x7f08000b;
   public static final int MultiplePulse = 0x7f08000d;
   public static final int MultiplePulseRing = 0x7f08000e;
   /**
    * NO_DEBUG sits between MultiplePulseRing and Pulse because the order compares raw characters:
    * 'M' < 'N' < 'P'. All-capital names and capitalized mixed-case names therefore interleave by
    * their first letters rather than forming separate blocks.
    */
   public static final int NO_DEBUG = 0x7f08000f;
   public static final int Pulse = 0x7f080010;
   public static final int PulseRing = 0x7f080011;
   public static final int RotatingCircle = 0x7f080012;
   public static final int RotatingPlane = 0x7f080013;
   public static final int SHOW_ALL = 0x7f080015;
   public static final int SHOW_PATH = 0x7f080016;
   public static final int SHOW_PROGRESS = 0x7f080017;
   /**
    * TOP_END and TOP_START come before ThreeBounce because 'O' (0x4F) sorts before 'h' (0x68) in a
    * case-sensitive comparison. A case-insensitive sort would compare 'o' with 'h' and put
    * ThreeBounce first, so any tool that regenerates or checks this list must use the
    * case-sensitive rule to keep the values rising.
    */
   public static final int TOP_END = 0x7f080019;
   public static final int TOP_START = 0x7f08001a;
   public static final int ThreeBounce = 0x7f08001b;
   public static final int WanderingCubes = 0x7f08001c;
   public static final int Wave = 0x7f08001d;
   /**
    * accelerate is the first lower-case name, placed right after Wave, because 'W' (0x57) is below
    * 'a' (0x61). Every name beginning with a capital letter therefore precedes every name
    * beginning with a lower-case letter, and the values follow that split.
    */
   public static final int accelerate = 0x7f080022;
   public static final int accessibility_action_clickable_span = 0x7f080023;
   /**
    * The 32 accessibility_custom_action fields, numbered 0 to 31, run in character order, not
    * numeric order. For example, _10 follows _1 because "1" is a prefix of "10". As a result, the
    * value of _0 plus 2 is 0x7f080026, which is _10, not _2. Code that needs action n must pick
    * the named field rather than compute it from _0.
    */
   public static final int accessibility_custom_action_0 = 0x7f080024;
   public static final int accessibility_custom_action_1 = 0x7f080025;
   public static final int accessibility_custom_action_10 = 0x7f080026;
   public static final int accessibility_custom_action_11 = 0x7f080027;
   public static final int accessibility_custom_action_12 = 0x7f080028;
   public static final int accessibility_custom_action_13 = 0x7f080029;
   public static final int accessibility_custom_action_14 = 0x7f08002a;
   public static final int accessibility_custom_action_15 = 0x7f08002b;
   public static final int accessibility_custom_action_16 = 0x7f08002c;
   public static final int accessibility_custom_action_17 = 0x7f08002d;
   public static final int accessibility_custom_action_18 = 0x7f08002e;
   public static final int accessibility_custom_action_19 = 0x7f08002f;
   /**
    * _2 holds 0x7f080030, four above _19 at 0x7f08002f. The ten fields _10 through _19 sit between
    * _1 and _2 in both name and value.
    */
   public static final int accessibility_custom_action_2 = 0x7f080030;
   public static final int accessibility_custom_action_20 = 0x7f080031;
   public static final int accessibility_custom_action_21 = 0x7f080032;
   public static final int accessibility_custom_action_22 = 0x7f080033;
   public static final int accessibility_custom_action_23 = 0x7f080034;
   public static final int accessibility_custom_action_24 = 0x7f080035;
   public static final int accessibility_custom_action_25 = 0x7f080036;
   public static final int accessibility_custom_action_26 = 0x7f080037;
   public static final int accessibility_custom_action_27 = 0x7f080038;
   public static final int accessibility_custom_action_28 = 0x7f080039;
   public static final int accessibility_custom_action_29 = 0x7f08003a;
   /**
    * _3 comes right after _29 (0x7f08003a) with 0x7f08003b, and only _30 and _31 separate it from
    * _4. The suffix digits carry no arithmetic relation to the stored value.
    */
   public static final int accessibility_custom_action_3 = 0x7f08003b;
   public static final int accessibility_custom_action_30 = 0x7f08003c;
   public static final int accessibility_custom_action_31 = 0x7f08003d;
   public static final int accessibility_custom_action_4 = 0x7f08003e;
   public static final int accessibility_custom_action_5 = 0x7f08003f;
   public static final int accessibility_custom_action_6 = 0x7f080040;
   public static final int accessibility_custom_action_7 = 0x7f080041;
   public static final int accessibility_custom_action_8 = 0x7f080042;
   public static final int accessibility_custom_action_9 = 0x7f080043;
   /**
    * Because these fields are compile-time constants, they can serve as case labels in a switch.
    * Each value in this listing is distinct, so a switch or an equality check can tell any two
    * fields apart. A new field must keep its value unique to preserve that, because duplicate case
    * labels do not compile.
    */
   public static final int action_bar = 0x7f080044;
   public static final int action_bar_activity_content = 0x7f080045;
   public static final int action_bar_container = 0x7f080046;
   public static final int action_bar_root = 0x7f080047;
   public static final int action_bar_spinner = 0x7f080048;
   public static final int action_bar_subtitle = 0x7f080049;
   public static final int action_bar_title = 0x7f08004a;
   public static final int action_container = 0x7f08004b;
   public static final int action_context_bar = 0x7f08004c;
   public static final int action_divider = 0x7f08004d;
   public static final int action_image = 0x7f08004e;
   public static final int action_menu_divider = 0x7f08004f;
   public static final int action_menu_presenter = 0x7f080050;
   public static final int action_mode_bar = 0x7f080051;
   public static final int action_mode_bar_stub = 0x7f080052;
   public static final int action_mode_close_button = 0x7f080053;
   public static final int action_text = 0x7f080054;
   public static final int actions = 0x7f080055;
   public static final int activity_chooser_view_content = 0x7f080056;
   /**
    * add (0x7f080057) and alertTitle (0x7f08007c) are 37 apart. 'd' sorts before 'l', which keeps
    * the two names adjacent here despite the wide numeric gap.
    */
   public static final int add = 0x7f080057;
   public static final int alertTitle = 0x7f08007c;
   public static final int alignBaseLine = 0x7f08007d;
   public static final int aligned = 0x7f08007e;
   public static final int animateToEnd = 0x7f080081;
   public static final int animateToStart = 0x7f080082;
   public static final int app_rec_app_icon = 0x7f080083;
   public static final int app_rec_title_view = 0x7f080084;
   public static final int arc = 0x7f080085;
   public static final int asConfigured = 0x7f080086;
   public static final int async = 0x7f080087;
   public static final int auto = 0x7f080088;
   public static final int autoComplete = 0x7f080089;
   public static final int autoCompleteToEnd = 0x7f08008a;
   public static final int autoCompleteToStart = 0x7f08008b;
   /**
    * barrier follows autoCompleteToStart at 0x7f08008b with 0x7f080094, another gap of nine. Range
    * checks such as first <= id && id <= last cannot prove that an id belongs to this class.
    */
   public static final int barrier = 0x7f080094;
   public static final int baseline = 0x7f080095;
   public static final int blocking = 0x7f080099;
   /**
    * bottom is a separate field from BOTTOM_END and BOTTOM_START because Java identifiers are
    * case-sensitive. Its value 0x7f0800aa differs from both, so mixing up the case of a name
    * selects a different number rather than causing an error.
    */
   public static final int bottom = 0x7f0800aa;
   public static final int bounce = 0x7f0800ab;
   public static final int buttonPanel = 0x7f0800ac;
   public static final int cancel_button = 0x7f0800ad;
   public static final int center = 0x7f0800af;
   public static final int centerBaseLine = 0x7f0800b0;
   public static final int chain = 0x7f0800b3;
   public static final int checkbox = 0x7f0800b5;
   public static final int checked = 0x7f0800b6;
   public static final int chip = 0x7f0800b7;
   /**
    * chip1, chip2 and chip3 hold consecutive values 0x7f0800b8 to 0x7f0800ba, directly after chip.
    * Only here does a digit suffix happen to line up with value order, and it should not be relied
    * on elsewhere, as the accessibility_custom_action fields show.
    */
   public static final int chip1 = 0x7f0800b8;
   public static final int chip2 = 0x7f0800b9;
   public static final int chip3 = 0x7f0800ba;
   public static final int chip_group = 0x7f0800bb;
   public static final int chronometer = 0x7f0800bc;
   public static final int circle_center = 0x7f0800bd;
   public static final int clamp = 0x7f0800be;
   public static final int clear_text = 0x7f0800bf;
   public static final int clockwise = 0x7f0800c2;
   public static final int color_picker_close_button = 0x7f0800c6;
   public static final int color_picker_color_view = 0x7f0800c7;
   public static final int color_picker_reset_button = 0x7f0800c8;
   public static final int compare_button = 0x7f0800c9;
   public static final int confirm_button = 0x7f0800ca;
   public static final int container = 0x7f0800cc;
   public static final int content = 0x7f0800cd;
   public static final int contentPanel = 0x7f0800ce;
   public static final int contiguous = 0x7f0800cf;
   public static final int coordinator = 0x7f0800d0;
   public static final int cos = 0x7f0800d1;
   public static final int counterclockwise = 0x7f0800d2;
   public static final int custom = 0x7f0800d3;
   public static final int customPanel = 0x7f0800d4;
   public static final int cut = 0x7f0800d5;
   public static final int date_picker_actions = 0x7f0800d8;
   public static final int decelerate = 0x7f0800d9;
   public static final int decelerateAndComplete = 0x7f0800da;
   public static final int decor_content_parent = 0x7f0800db;
   public static final int default_activity_button = 0x7f0800dc;
   public static final int deltaRelative = 0x7f0800dd;
   public static final int design_bottom_sheet = 0x7f0800de;
   public static final int design_menu_item_action_area = 0x7f0800df;
   public static final int design_menu_item_action_area_stub = 0x7f0800e0;
   public static final int design_menu_item_text = 0x7f0800e1;
   public static final int design_navigation_view = 0x7f0800e2;
   public static final int dialog_button = 0x7f0800e3;
   public static final int disjoint = 0x7f0800e9;
   /**
    * The 33 doodle_ fields fill one unbroken run from 0x7f0800ea to 0x7f08010a (0x10a - 0xea = 32,
    * plus one). Inside the run, the names follow character order, so doodle_bottom_ names precede
    * doodle_color_layout and the doodle_shape_ names sit together.
    */
   public static final int doodle_alpha_button = 0x7f0800ea;
   public static final int doodle_base_image_view = 0x7f0800eb;
   public static final int doodle_base_item_text_icon = 0x7f0800ec;
   public static final int doodle_base_item_text_layout = 0x7f0800ed;
   public static final int doodle_base_item_text_view = 0x7f0800ee;
   public static final int doodle_base_lock_view = 0x7f0800ef;
   public static final int doodle_base_mask_view = 0x7f0800f0;
   public static final int doodle_bottom_close_button = 0x7f0800f1;
   public static final int doodle_bottom_confirm_button = 0x7f0800f2;
   public static final int doodle_bottom_content_button = 0x7f0800f3;
   public static final int doodle_bottom_eraser_button = 0x7f0800f4;
   public static final int doodle_bottom_layout = 0x7f0800f5;
   public static final int doodle_bottom_root = 0x7f0800f6;
   public static final int doodle_color_layout = 0x7f0800f7;
   public static final int doodle_content_container = 0x7f0800f8;
   public static final int doodle_doodle_view = 0x7f0800f9;
   public static final int doodle_eraser_brush_size = 0x7f0800fa;
   public static final int doodle_eraser_feather_size = 0x7f0800fb;
   public static final int doodle_list_layout = 0x7f0800fc;
   public static final int doodle_seek_bar = 0x7f0800fd;
   public static final int doodle_shape_border_circle = 0x7f0800fe;
   public static final int doodle_shape_border_dash = 0x7f0800ff;
   public static final int doodle_shape_border_normal = 0x7f080100;
   public static final int doodle_shape_border_seek_bar = 0x7f080101;
   public static final int doodle_shape_border_triangle = 0x7f080102;
   public static final int doodle_shape_color_alpha = 0x7f080103;
   public static final int doodle_shape_color_layout = 0x7f080104;
   public static final int doodle_shape_content_container = 0x7f080105;
   public static final int doodle_shape_corner_size = 0x7f080106;
   public static final int doodle_shape_group_layout = 0x7f080107;
   public static final int doodle_size_button = 0x7f080108;
   public static final int doodle_size_tips_view = 0x7f080109;
   public static final int doodle_unlock_layout = 0x7f08010a;
   /**
    * dragDown at 0x7f08010c follows doodle_unlock_layout at 0x7f08010a, skipping one value. The
    * six drag fields then run consecutively in character order: Down, End, Left, Right, Start, Up.
    */
   public static final int dragDown = 0x7f08010c;
   public static final int dragEnd = 0x7f08010d;
   public static final int dragLeft = 0x7f08010e;
   public static final int dragRight = 0x7f08010f;
   public static final int dragStart = 0x7f080110;
   public static final int dragUp = 0x7f080111;
   public static final int dropdown_menu = 0x7f080112;
   public static final int easeIn = 0x7f080113;
   public static final int easeInOut = 0x7f080114;
   public static final int easeOut = 0x7f080115;
   public static final int edit_query = 0x7f080116;
   public static final int elastic = 0x7f080117;
   /**
    * end and endToStart are adjacent (0x7f080118 and 0x7f080119) because a name that is a prefix
    * of another sorts first. The same rule places start before startHorizontal and text before
    * text2.
    */
   public static final int end = 0x7f080118;
   public static final int endToStart = 0x7f080119;
   public static final int expand_activities_button = 0x7f08011d;
   public static final int expanded_menu = 0x7f08011e;
   public static final int fade = 0x7f08011f;
   public static final int feedback_commit_bt = 0x7f080129;
   public static final int feedback_contacts_view = 0x7f08012a;
   public static final int feedback_content_view = 0x7f08012b;
   public static final int fill = 0x7f08012c;
   public static final int filled = 0x7f08012f;
   public static final int fixed = 0x7f080145;
   public static final int flip = 0x7f080146;
   public static final int floating = 0x7f080147;
   /**
    * The six font_load_dialog_ fields run consecutively from 0x7f080148 to 0x7f08014d.
    * _cancel_button comes first and _text_view last under character ordering of their suffixes.
    */
   public static final int font_load_dialog_cancel_button = 0x7f080148;
   public static final int font_load_dialog_layout = 0x7f080149;
   public static final int font_load_dialog_progress_bar = 0x7f08014a;
   public static final int font_load_dialog_progress_view = 0x7f08014b;
   public static final int font_load_dialog_result_image_view = 0x7f08014c;
   public static final int font_load_dialog_text_view = 0x7f08014d;
   public static final int forever = 0x7f08014e;
   public static final int fragment_container_view_tag = 0x7f08014f;
   public static final int ghost_view = 0x7f080150;
   public static final int ghost_view_holder = 0x7f080151;
   public static final int glide_custom_view_target_tag = 0x7f080152;
   public static final int gone = 0x7f080153;
   /**
    * The four gradient_picker_color_ names come before gradient_picker_orientation_layout because
    * 'c' < 'o'. All five gradient_picker_ values are consecutive, from 0x7f080154 to 0x7f080158.
    */
   public static final int gradient_picker_color_item_color = 0x7f080154;
   public static final int gradient_picker_color_item_del = 0x7f080155;
   public static final int gradient_picker_color_layout = 0x7f080156;
   public static final int gradient_picker_color_view = 0x7f080157;
   public static final int gradient_picker_orientation_layout = 0x7f080158;
   public static final int group_divider = 0x7f08015b;
   public static final int guideline = 0x7f08015d;
   public static final int header_title = 0x7f08015e;
   public static final int home = 0x7f080160;
   public static final int honorRequest = 0x7f080168;
   public static final int icon = 0x7f08016a;
   public static final int icon_group = 0x7f08016b;
   public static final int ignore = 0x7f08016d;
   public static final int ignoreRequest = 0x7f08016e;
   public static final int image = 0x7f08016f;
   public static final int info = 0x7f080170;
   /**
    * The 39 input_ fields occupy a continuous run from 0x7f080171 to 0x7f080197 (0x197 - 0x171 =
    * 38, plus one). Sub-groups such as input_text_align_ and input_tool_ therefore sit side by
    * side in value as well as in name.
    */
   public static final int input_bottom_layout = 0x7f080171;
   public static final int input_color_layout = 0x7f080172;
   public static final int input_color_style_layout = 0x7f080173;
   public static final int input_color_text_background_layout = 0x7f080174;
   public static final int input_color_text_color_layout = 0x7f080175;
   public static final int input_edit_ok_button = 0x7f080176;
   public static final int input_edit_text = 0x7f080177;
   public static final int input_edit_text_clear = 0x7f080178;
   public static final int input_edit_text_layout = 0x7f080179;
   public static final int input_font_item_download = 0x7f08017a;
   public static final int input_font_item_image_view = 0x7f08017b;
   public static final int input_font_item_layout = 0x7f08017c;
   public static final int input_layout = 0x7f08017d;
   public static final int input_rich_text_view = 0x7f08017e;
   public static final int input_simple_layout = 0x7f08017f;
   /**
    * The three horizontal alignment fields order center, left, right by character, and the
    * vertical ones order bottom, center, top. This is alphabetical, not spatial, so their values
    * give no ordering of positions.
    */
   public static final int input_text_align_horizontal_center = 0x7f080180;
   public static final int input_text_align_horizontal_left = 0x7f080181;
   public static final int input_text_align_horizontal_right = 0x7f080182;
   public static final int input_text_align_vertical_bottom = 0x7f080183;
   public static final int input_text_align_vertical_center = 0x7f080184;
   public static final int input_text_align_vertical_top = 0x7f080185;
   public static final int input_text_char_space_seek_bar = 0x7f080186;
   public static final int input_text_line_pos_bottom = 0x7f080187;
   public static final int input_text_line_pos_mid = 0x7f080188;
   public static final int input_text_line_pos_none = 0x7f080189;
   public static final int input_text_line_pos_top = 0x7f08018a;
   public static final int input_text_line_space_seek_bar = 0x7f08018b;
   public static final int input_text_style_bold = 0x7f08018c;
   public static final int input_text_style_italic = 0x7f08018d;
   public static final int input_text_style_layout = 0x7f08018e;
   public static final int input_tool_color_button = 0x7f08018f;
   public static final int input_tool_container = 0x7f080190;
   public static final int input_tool_keyboard_button = 0x7f080191;
   public static final int input_tool_layout = 0x7f080192;
   public static final int input_tool_style_button = 0x7f080193;
   public static final int input_tool_typeface_button = 0x7f080194;
   public static final int input_top_layout = 0x7f080195;
   public static final int input_top_layout_cancel = 0x7f080196;
   public static final int input_top_layout_ok = 0x7f080197;
   public static final int invisible = 0x7f080198;
   public static final int inward = 0x7f080199;
   public static final int italic = 0x7f08019a;
   public static final int item_touch_helper_previous_elevation = 0x7f08019b;
   public static final int jumpToEnd = 0x7f08019f;
   public static final int jumpToStart = 0x7f0801a0;
   public static final int labeled = 0x7f0801a1;
   public static final int layout = 0x7f0801a2;
   public static final int left = 0x7f0801a3;
   public static final int leftToRight = 0x7f0801a4;
   /**
    * line1 and line3 hold adjacent values 0x7f0801a6 and 0x7f0801a7. This is one more case where a
    * numeric suffix in a name tells nothing about the gap between values.
    */
   public static final int line1 = 0x7f0801a6;
   public static final int line3 = 0x7f0801a7;
   public static final int linear = 0x7f0801a8;
   public static final int listMode = 0x7f0801ab;
   public static final int list_item = 0x7f0801ac;
   public static final int loading_layout = 0x7f0801ae;
   public static final int masked = 0x7f0801b5;
   /**
    * The 19 material_ fields run without a break from 0x7f0801b6 to 0x7f0801c8, followed directly
    * by message at 0x7f0801c9.
    */
   public static final int material_clock_display = 0x7f0801b6;
   public static final int material_clock_face = 0x7f0801b7;
   public static final int material_clock_hand = 0x7f0801b8;
   public static final int material_clock_period_am_button = 0x7f0801b9;
   public static final int material_clock_period_pm_button = 0x7f0801ba;
   public static final int material_clock_period_toggle = 0x7f0801bb;
   public static final int material_hour_text_input = 0x7f0801bc;
   public static final int material_hour_tv = 0x7f0801bd;
   public static final int material_label = 0x7f0801be;
   public static final int material_minute_text_input = 0x7f0801bf;
   public static final int material_minute_tv = 0x7f0801c0;
   public static final int material_textinput_timepicker = 0x7f0801c1;
   public static final int material_timepicker_cancel_button = 0x7f0801c2;
   public static final int material_timepicker_container = 0x7f0801c3;
   public static final int material_timepicker_edit_text = 0x7f0801c4;
   public static final int material_timepicker_mode_button = 0x7f0801c5;
   public static final int material_timepicker_ok_button = 0x7f0801c6;
   public static final int material_timepicker_view = 0x7f0801c7;
   public static final int material_value_index = 0x7f0801c8;
   public static final int message = 0x7f0801c9;
   public static final int middle = 0x7f0801cb;
   public static final int mini = 0x7f0801cc;
   public static final int mirror = 0x7f0801cd;
   public static final int month_grid = 0x7f0801ce;
   public static final int month_navigation_bar = 0x7f0801cf;
   public static final int month_navigation_fragment_toggle = 0x7f0801d0;
   public static final int month_navigation_next = 0x7f0801d1;
   public static final int month_navigation_previous = 0x7f0801d2;
   public static final int month_title = 0x7f0801d3;
   public static final int motion_base = 0x7f0801d4;
   /**
    * The 23 mtrl_ fields form a continuous block from 0x7f0801d5 to 0x7f0801eb (0x1eb - 0x1d5 =
    * 22, plus one). They come after motion_base and before multiply, per character order.
    */
   public static final int mtrl_anchor_parent = 0x7f0801d5;
   public static final int mtrl_calendar_day_selector_frame = 0x7f0801d6;
   public static final int mtrl_calendar_days_of_week = 0x7f0801d7;
   public static final int mtrl_calendar_frame = 0x7f0801d8;
   public static final int mtrl_calendar_main_pane = 0x7f0801d9;
   public static final int mtrl_calendar_months = 0x7f0801da;
   public static final int mtrl_calendar_selection_frame = 0x7f0801db;
   public static final int mtrl_calendar_text_input_frame = 0x7f0801dc;
   public static final int mtrl_calendar_year_selector_frame = 0x7f0801dd;
   public static final int mtrl_card_checked_layer_id = 0x7f0801de;
   public static final int mtrl_child_content_container = 0x7f0801df;
   public static final int mtrl_internal_children_alpha_tag = 0x7f0801e0;
   public static final int mtrl_motion_snapshot_view = 0x7f0801e1;
   public static final int mtrl_picker_fullscreen = 0x7f0801e2;
   public static final int mtrl_picker_header = 0x7f0801e3;
   public static final int mtrl_picker_header_selection_text = 0x7f0801e4;
   public static final int mtrl_picker_header_title_and_selection = 0x7f0801e5;
   public static final int mtrl_picker_header_toggle = 0x7f0801e6;
   public static final int mtrl_picker_text_input_date = 0x7f0801e7;
   public static final int mtrl_picker_text_input_range_end = 0x7f0801e8;
   public static final int mtrl_picker_text_input_range_start = 0x7f0801e9;
   public static final int mtrl_picker_title_text = 0x7f0801ea;
   public static final int mtrl_view_tag_bottom_padding = 0x7f0801eb;
   public static final int multiply = 0x7f0801ec;
   /**
    * The seven music_ fields run consecutively from 0x7f0801ed to 0x7f0801f3, ordered by suffix:
    * artist, duration, item, play, recycler, thumb, title.
    */
   public static final int music_artist_text = 0x7f0801ed;
   public static final int music_duration_text = 0x7f0801ee;
   public static final int music_item_layout = 0x7f0801ef;
   public static final int music_play_button = 0x7f0801f0;
   public static final int music_recycler_view = 0x7f0801f1;
   public static final int music_thumb_view = 0x7f0801f2;
   public static final int music_title_text = 0x7f0801f3;
   public static final int navigation_bar_item_icon_view = 0x7f0801f4;
   public static final int navigation_bar_item_labels_group = 0x7f0801f5;
   public static final int navigation_bar_item_large_label_view = 0x7f0801f6;
   public static final int navigation_bar_item_small_label_view = 0x7f0801f7;
   public static final int navigation_header_container = 0x7f0801f8;
   /**
    * none at 0x7f0801fe follows navigation_header_container at 0x7f0801f8 after a gap of six. The
    * fields from notification_background through the end of this stretch then continue one value
    * apart.
    */
   public static final int none = 0x7f0801fe;
   public static final int normal = 0x7f0801ff;
   public static final int notification_background = 0x7f080200;
   public static final int notification_main_column = 0x7f080201;
   public static final int notification_main_column_container = 0x7f080202;
   public static final int off = 0x7f080203;
   public static final int on = 0x7f080204;
   public static final int outline = 0x7f080205;
   public static final int outward = 0x7f080206;
   public static final int packed = 0x7f080207;
   public static final int parallax = 0x7f080208;
   public static final int parent = 0x7f080209;
   public static final int parentPanel = 0x7f08020a;
   public static final int parentRelative = 0x7f08020b;
   public static final int parent_matrix = 0x7f08020c;
   public static final int password_toggle = 0x7f08020d;
   public static final int path = 0x7f08020e;
   public static final int pathRelative = 0x7f08020f;
   public static final int percent = 0x7f080211;
   /**
    * The 48 photo_ fields span 0x7f080213 to 0x7f080243. That range holds 49 values, and the only
    * one left out is 0x7f080224, between photo_crop_top_revert_button and photo_picked_layout.
    */
   public static final int photo_album_image = 0x7f080213;
   public static final int photo_album_picked_mark = 0x7f080214;
   public static final int photo_album_size = 0x7f080215;
   public static final int photo_album_title = 0x7f080216;
   public static final int photo_crop_aspect_layout = 0x7f080217;
   public static final int photo_crop_aspect_recycler_view = 0x7f080218;
   public static final int photo_crop_aspect_shape_oval = 0x7f080219;
   public static final int photo_crop_aspect_shape_rect = 0x7f08021a;
   public static final int photo_crop_bottom_layout = 0x7f08021b;
   public static final int photo_crop_crop_view = 0x7f08021c;
   public static final int photo_crop_flip_horizontal_button = 0x7f08021d;
   public static final int photo_crop_flip_vertical_button = 0x7f08021e;
   public static final int photo_crop_ruler_view = 0x7f08021f;
   public static final int photo_crop_top_cancel_button = 0x7f080220;
   public static final int photo_crop_top_layout = 0x7f080221;
   public static final int photo_crop_top_ok_button = 0x7f080222;
   public static final int photo_crop_top_revert_button = 0x7f080223;
   /**
    * photo_picked_layout sorts before photo_picker_ names because "picked" and "picker" differ
    * only in their last letter, and 'd' < 'r'.
    */
   public static final int photo_picked_layout = 0x7f080225;
   public static final int photo_picker_album_arrow = 0x7f080226;
   public static final int photo_picker_album_button_layout = 0x7f080227;
   public static final int photo_picker_album_container = 0x7f080228;
   public static final int photo_picker_album_dim_view = 0x7f080229;
   public static final int photo_picker_album_layout = 0x7f08022a;
   public static final int photo_picker_album_title = 0x7f08022b;
   public static final int photo_picker_album_view = 0x7f08022c;
   public static final int photo_picker_content_layout = 0x7f08022d;
   public static final int photo_picker_empty_view = 0x7f08022e;
   public static final int photo_picker_exit_button = 0x7f08022f;
   public static final int photo_picker_item_delete = 0x7f080230;
   public static final int photo_picker_item_photo = 0x7f080231;
   public static final int photo_picker_item_preview = 0x7f080232;
   public static final int photo_picker_item_text = 0x7f080233;
   public static final int photo_picker_new_canvas_layout = 0x7f080234;
   public static final int photo_picker_next_button = 0x7f080235;
   public static final int photo_picker_num_text_layout = 0x7f080236;
   public static final int photo_picker_num_text_min_max = 0x7f080237;
   public static final int photo_picker_num_text_picked = 0x7f080238;
   public static final int photo_picker_photo_layout = 0x7f080239;
   public static final int photo_picker_photo_list = 0x7f08023a;
   public static final int photo_picker_top_layout = 0x7f08023b;
   public static final int photo_preview_back = 0x7f08023c;
   public static final int photo_preview_gesture_button = 0x7f08023d;
   public static final int photo_preview_image_viewpager = 0x7f08023e;
   public static final int photo_preview_page_index = 0x7f08023f;
   public static final int photo_preview_select_photo_size = 0x7f080240;
   public static final int photo_preview_send = 0x7f080241;
   public static final int photo_preview_top_layout = 0x7f080242;
   public static final int photo_preview_viewpager = 0x7f080243;
   public static final int pin = 0x7f080244;
   public static final int position = 0x7f080245;
   public static final int postLayout = 0x7f080246;
   public static final int privacy_agree_button = 0x7f080247;
   public static final int privacy_disagree_button = 0x7f080248;
   public static final int privacy_text_view = 0x7f080249;
   public static final int progress_circular = 0x7f08024b;
   public static final int progress_horizontal = 0x7f08024c;
   public static final int radio = 0x7f08024d;
   public static final int rate_us_cancel_button = 0x7f08024e;
   public static final int rate_us_ok_button = 0x7f08024f;
   public static final int rate_us_top_view = 0x7f080250;
   /**
    * rectangles at 0x7f080252 skips 0x7f080251 after rate_us_top_view, and reverseSawtooth at
    * 0x7f080265 follows repeat at 0x7f080253 after a gap of eighteen.
    */
   public static final int rectangles = 0x7f080252;
   public static final int repeat = 0x7f080253;
   public static final int reverseSawtooth = 0x7f080265;
   public static final int right = 0x7f080266;
   public static final int rightToLeft = 0x7f080267;
   public static final int right_icon = 0x7f080268;
   public static final int right_side = 0x7f080269;
   public static final int rounded = 0x7f08026a;
   public static final int row_index_key = 0x7f08026b;
   public static final int save_non_transition_alpha = 0x7f08026c;
   public static final int save_overlay_view = 0x7f08026d;
   public static final int sawtooth = 0x7f08026e;
   public static final int scale = 0x7f08026f;
   public static final int screen = 0x7f080270;
   public static final int scrollIndicatorDown = 0x7f080272;
   public static final int scrollIndicatorUp = 0x7f080273;
   public static final int scrollView = 0x7f080274;
   public static final int scrollable = 0x7f080275;
   public static final int search_badge = 0x7f080276;
   public static final int search_bar = 0x7f080277;
   public static final int search_button = 0x7f080278;
   public static final int search_close_btn = 0x7f080279;
   public static final int search_edit_frame = 0x7f08027a;
   public static final int search_go_btn = 0x7f08027b;
   public static final int search_mag_icon = 0x7f08027c;
   public static final int search_plate = 0x7f08027d;
   public static final int search_src_text = 0x7f08027e;
   public static final int search_voice_btn = 0x7f08027f;
   public static final int seek_bar = 0x7f080280;
   public static final int select_dialog_listview = 0x7f080281;
   public static final int selected = 0x7f080282;
   public static final int selection_type = 0x7f080283;
   /**
    * shortcut (0x7f08028a) is six above selection_type (0x7f080283), and sin (0x7f08028e) four
    * above shortcut. These widely spaced values are why counts of fields and spans of values do
    * not match in this part of the table.
    */
   public static final int shortcut = 0x7f08028a;
   public static final int sin = 0x7f08028e;
   public static final int slide = 0x7f080290;
   public static final int snackbar_action = 0x7f080291;
   public static final int snackbar_text = 0x7f080292;
   public static final int spacer = 0x7f080295;
   public static final int special_effects_controller_view_tag = 0x7f080296;
   public static final int spline = 0x7f08029a;
   public static final int split_action_bar = 0x7f08029b;
   public static final int spread = 0x7f08029c;
   public static final int spread_inside = 0x7f08029d;
   public static final int square = 0x7f08029e;
   /**
    * src_atop, src_in and src_over run consecutively (0x7f08029f to 0x7f0802a1), again in plain
    * character order of their suffixes.
    */
   public static final int src_atop = 0x7f08029f;
   public static final int src_in = 0x7f0802a0;
   public static final int src_over = 0x7f0802a1;
   public static final int standard = 0x7f0802a2;
   public static final int start = 0x7f0802a3;
   public static final int startHorizontal = 0x7f0802a4;
   public static final int startToEnd = 0x7f0802a5;
   public static final int startVertical = 0x7f0802a6;
   public static final int staticLayout = 0x7f0802a7;
   public static final int staticPostLayout = 0x7f0802a8;
   public static final int step_back_button = 0x7f0802a9;
   public static final int step_forward_button = 0x7f0802aa;
   public static final int step_layout = 0x7f0802ab;
   /**
    * The 15 sticker_ fields occupy an unbroken run from 0x7f0802ac to 0x7f0802ba. sticker_bottom_
    * names come first, then sticker_doodle_view, the eraser fields, and finally the group, list
    * and unlock fields.
    */
   public static final int sticker_bottom_close_button = 0x7f0802ac;
   public static final int sticker_bottom_confirm_button = 0x7f0802ad;
   public static final int sticker_bottom_content_container = 0x7f0802ae;
   public static final int sticker_bottom_layout = 0x7f0802af;
   public static final int sticker_bottom_root = 0x7f0802b0;
   public static final int sticker_bottom_sticker_button = 0x7f0802b1;
   public static final int sticker_bottom_sticker_eraser = 0x7f0802b2;
   public static final int sticker_doodle_view = 0x7f0802b3;
   public static final int sticker_eraser_brush_size = 0x7f0802b4;
   public static final int sticker_eraser_feather_size = 0x7f0802b5;
   public static final int sticker_eraser_tips_view = 0x7f0802b6;
   public static final int sticker_group_layout = 0x7f0802b7;
   public static final int sticker_list_empty_view = 0x7f0802b8;
   public static final int sticker_list_layout = 0x7f0802b9;
   public static final int sticker_unlock_layout = 0x7f0802ba;
   public static final int stop = 0x7f0802bb;
   public static final int stretch = 0x7f0802bc;
   public static final int submenuarrow = 0x7f0802bd;
   public static final int submit_area = 0x7f0802be;
   public static final int tabMode = 0x7f0802bf;
   /**
    * The 13 tag_ fields run consecutively from 0x7f0802c0 to 0x7f0802cc, and the four test_ fields
    * continue directly after them from 0x7f0802cd.
    */
   public static final int tag_accessibility_actions = 0x7f0802c0;
   public static final int tag_accessibility_clickable_spans = 0x7f0802c1;
   public static final int tag_accessibility_heading = 0x7f0802c2;
   public static final int tag_accessibility_pane_title = 0x7f0802c3;
   public static final int tag_on_apply_window_listener = 0x7f0802c4;
   public static final int tag_on_receive_content_listener = 0x7f0802c5;
   public static final int tag_on_receive_content_mime_types = 0x7f0802c6;
   public static final int tag_screen_reader_focusable = 0x7f0802c7;
   public static final int tag_state_description = 0x7f0802c8;
   public static final int tag_transition_group = 0x7f0802c9;
   public static final int tag_unhandled_key_event_manager = 0x7f0802ca;
   public static final int tag_unhandled_key_listeners = 0x7f0802cb;
   public static final int tag_window_insets_animation_callback = 0x7f0802cc;
   public static final int test_checkbox_android_button_tint = 0x7f0802cd;
   public static final int test_checkbox_app_button_tint = 0x7f0802ce;
   public static final int test_radiobutton_android_button_tint = 0x7f0802cf;
   public static final int test_radiobutton_app_button_tint = 0x7f0802d0;
   /**
    * text (0x7f0802d1) and text2 (0x7f0802d2) are adjacent, but textSpacerNoButtons jumps to
    * 0x7f0802d4. Upper-case 'S' in textSpacer sorts before '_' in text_input because 0x53 < 0x5F,
    * and '_' in turn sorts before lower-case 'i' in textinput.
    */
   public static final int text = 0x7f0802d1;
   public static final int text2 = 0x7f0802d2;
   public static final int textSpacerNoButtons = 0x7f0802d4;
   public static final int textSpacerNoTitle = 0x7f0802d5;
   public static final int text_input_end_icon = 0x7f0802d8;
   public static final int text_input_error_icon = 0x7f0802d9;
   public static final int text_input_start_icon = 0x7f0802da;
   public static final int textinput_counter = 0x7f0802db;
   public static final int textinput_error = 0x7f0802dc;
   public static final int textinput_helper_text = 0x7f0802dd;
   public static final int textinput_placeholder = 0x7f0802de;
   public static final int textinput_prefix_text = 0x7f0802df;
   public static final int textinput_suffix_text = 0x7f0802e0;
   public static final int time = 0x7f0802e1;
   public static final int title = 0x7f0802e2;
   public static final int titleDividerNoCustom = 0x7f0802e3;
   public static final int title_template = 0x7f0802e5;
   /**
    * top at 0x7f0802f6 follows title_template at 0x7f0802e5, a gap of seventeen. That is the
    * widest step near the end of the table.
    */
   public static final int top = 0x7f0802f6;
   public static final int topPanel = 0x7f0802f7;
   public static final int touch_outside = 0x7f0802fb;
   public static final int transition_current_scene = 0x7f0802fe;
   public static final int transition_layout_save = 0x7f0802ff;
   public static final int transition_position = 0x7f080300;
   public static final int transition_scene_layoutid_cache = 0x7f080301;
   public static final int transition_transform = 0x7f080302;
   public static final int triangle = 0x7f080303;
   /**
    * unchecked at 0x7f08031d comes 26 above triangle at 0x7f080303. Sequential numbering resumes
    * at uniform and unlabeled.
    */
   public static final int unchecked = 0x7f08031d;
   public static final int uniform = 0x7f08031e;
   public static final int unlabeled = 0x7f08031f;
   public static final int unlock_panel_close_button = 0x7f080321;
   public static final int unlock_panel_unlock_button = 0x7f080322;
   public static final int up = 0x7f080323;
   public static final int view_offset_helper = 0x7f080326;
   /**
    * The three view_tree_ fields hold consecutive values from 0x7f080327 to 0x7f080329, with
    * lifecycle, saved_state and view_model in character order.
    */
   public static final int view_tree_lifecycle_owner = 0x7f080327;
   public static final int view_tree_saved_state_registry_owner = 0x7f080328;
   public static final int view_tree_view_model_store_owner = 0x7f080329;
   public static final int visible = 0x7f08032a;
   public static final int visible_removing_fragment_view_tag = 0x7f08032b;
   public static final int withinBounds = 0x7f080330;
   public static final int wrap = 0x7f080331;
   public static final int wrap_content = 0x7f080332;
   /**
    * zero_corner_chip holds the highest value in the class, 0x7f080333. The whole table spans
    * 0x7f080001 to 0x7f080333, a difference of 818, which is more than the number of fields
    * because of the gaps noted above.
    */
   public static final int zero_corner_chip = 0x7f080333;

   /**
    * The empty private constructor prevents other classes from creating an instance with new.
    * Together with the final modifier, it leaves static field access as the only use of the class.
    */
   private R$id() {}
}
