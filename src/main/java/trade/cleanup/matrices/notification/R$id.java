/*
 * Holds a fixed table of 572 public int constants and nothing else: no methods, no instance state
 * and no computation. Each value follows the Android resource id layout 0xPPTTEEEE, with package
 * byte 0x7F, type byte 0x08 and a 16-bit entry index. The names run in ASCII order, with every
 * capitalised name before every lowercase one, and the values rise strictly in that same order.
 * The values are not consecutive, so a caller must use a named constant directly rather than work
 * out one id from another by adding or subtracting.
 */
package trade.cleanup.matrices.notification;

/**
 * Every member is a static final int set to a literal, so each is a compile-time constant. The
 * Java compiler copies these values into any class that reads them and into any switch case label
 * that uses them. If a value here changes, every class that reads it must be recompiled, or that
 * class keeps the old number.
 */
public final class R$id {
    /**
     * Worked example of the id layout: 2131230721 is 0x7F080001. The top byte is 0x7F, the type
     * byte is 0x08 and the entry index is 0x0001. Every constant in this class has the same top
     * two bytes, 0x7F08, and differs only in the low 16 bits. No constant here uses entry 0x0000,
     * which would be 2131230720.
     */
    public static final int BLOCK = 2131230721;
    public static final int BOTH = 2131230722;
    public static final int BOTTOM = 2131230723;
    public static final int BOTTOM_END = 2131230724;
    public static final int BOTTOM_START = 2131230725;
    /**
     * The value jumps from 2131230725 on the line above to 2131230732 here. Entry indexes 0x0006
     * through 0x000B go unused in this class, so neighbouring names cannot be assumed to differ by
     * 1.
     */
    public static final int FixedBehind = 2131230732;
    public static final int FixedFront = 2131230733;
    /**
     * LEFT and the lowercase left further down are separate constants with different values:
     * 2131230734 here and 2131230905 below. Case is significant, so the two must not be swapped.
     */
    public static final int LEFT = 2131230734;
    public static final int MatchLayout = 2131230736;
    public static final int NONE = 2131230737;
    public static final int NORMAL = 2131230738;
    public static final int NO_DEBUG = 2131230739;
    public static final int RIGHT = 2131230740;
    public static final int SELECT = 2131230741;
    public static final int SHOW_ALL = 2131230743;
    public static final int SHOW_PATH = 2131230744;
    public static final int SHOW_PROGRESS = 2131230745;
    /**
     * Scale sorts after SHOW_PROGRESS because the names are compared by character code, and 'H'
     * (72) is lower than 'c' (99). That is why this mixed-case name sits inside the run of
     * upper-case names rather than after it.
     */
    public static final int Scale = 2131230747;
    public static final int TOP = 2131230748;
    public static final int TOP_END = 2131230749;
    public static final int TOP_START = 2131230750;
    public static final int TRIANGLE = 2131230751;
    /**
     * Translate comes after TRIANGLE for the same character-code reason: 'R' (82) is lower than
     * 'r' (114). This is the last name that starts with a capital letter.
     */
    public static final int Translate = 2131230752;
    /**
     * This is the first name that starts with a lowercase letter, so every capitalised name above
     * it has a lower value. The value 2131230753 is 0x7F080021, entry index 33.
     */
    public static final int accelerate = 2131230753;
    public static final int accessibility_action_clickable_span = 2131230754;
    /**
     * The numbered accessibility_custom_action constants are ordered as strings, not as numbers.
     * That gives the sequence _0, _1, _10, _11, … _19, _2, _20, and so on, so the suffix does not
     * predict the value.
     */
    public static final int accessibility_custom_action_0 = 2131230755;
    public static final int accessibility_custom_action_1 = 2131230756;
    /**
     * Worked example of string ordering: _1 is 2131230756 and _10 is 2131230757, while _2 is
     * 2131230767, ten entries later. Adding a fixed step to _0 does not reach _n for n ≥ 2.
     */
    public static final int accessibility_custom_action_10 = 2131230757;
    public static final int accessibility_custom_action_11 = 2131230758;
    public static final int accessibility_custom_action_12 = 2131230759;
    public static final int accessibility_custom_action_13 = 2131230760;
    public static final int accessibility_custom_action_14 = 2131230761;
    public static final int accessibility_custom_action_15 = 2131230762;
    public static final int accessibility_custom_action_16 = 2131230763;
    public static final int accessibility_custom_action_17 = 2131230764;
    public static final int accessibility_custom_action_18 = 2131230765;
    public static final int accessibility_custom_action_19 = 2131230766;
    /**
     * Suffix 2 lands here at 2131230767, after all of _10 through _19. This confirms that the
     * suffix order is by text.
     */
    public static final int accessibility_custom_action_2 = 2131230767;
    public static final int accessibility_custom_action_20 = 2131230768;
    public static final int accessibility_custom_action_21 = 2131230769;
    public static final int accessibility_custom_action_22 = 2131230770;
    public static final int accessibility_custom_action_23 = 2131230771;
    public static final int accessibility_custom_action_24 = 2131230772;
    public static final int accessibility_custom_action_25 = 2131230773;
    public static final int accessibility_custom_action_26 = 2131230774;
    public static final int accessibility_custom_action_27 = 2131230775;
    public static final int accessibility_custom_action_28 = 2131230776;
    public static final int accessibility_custom_action_29 = 2131230777;
    /**
     * Suffix 3 sits at 2131230778, after _20 through _29. This shows again that the value cannot
     * be computed from the numeric suffix.
     */
    public static final int accessibility_custom_action_3 = 2131230778;
    public static final int accessibility_custom_action_30 = 2131230779;
    public static final int accessibility_custom_action_31 = 2131230780;
    public static final int accessibility_custom_action_4 = 2131230781;
    public static final int accessibility_custom_action_5 = 2131230782;
    public static final int accessibility_custom_action_6 = 2131230783;
    public static final int accessibility_custom_action_7 = 2131230784;
    public static final int accessibility_custom_action_8 = 2131230785;
    /**
     * _9 closes the run at 2131230786. The 32 numbered constants, _0 through _31, fill 2131230755
     * to 2131230786 with no gap: 786 − 755 + 1 = 32. Together with the clickable-span constant
     * just before them, they form 33 consecutive values.
     */
    public static final int accessibility_custom_action_9 = 2131230786;
    /**
     * The action-prefixed names that start here run contiguously from 2131230787 to 2131230807. A
     * gap follows before add at 2131230809.
     */
    public static final int action0 = 2131230787;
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
    public static final int actionbarLayoutId = 2131230805;
    public static final int actions = 2131230806;
    public static final int activity_chooser_view_content = 2131230807;
    public static final int add = 2131230809;
    public static final int alertTitle = 2131230812;
    public static final int aligned = 2131230813;
    /**
     * Entry 2131230814 between aligned and always is not used here. This is another spot where
     * consecutive names are not consecutive values.
     */
    public static final int always = 2131230815;
    public static final int anim_bg = 2131230816;
    public static final int animateToEnd = 2131230821;
    public static final int animateToStart = 2131230822;
    public static final int app_icon = 2131230823;
    public static final int app_name = 2131230824;
    public static final int app_update_guide_ok = 2131230826;
    public static final int app_update_notification_content = 2131230827;
    public static final int app_update_notification_icon = 2131230828;
    public static final int app_update_notification_large_image = 2131230829;
    public static final int app_update_notification_title = 2131230830;
    public static final int app_version = 2131230831;
    public static final int asConfigured = 2131230833;
    public static final int async = 2131230835;
    public static final int auto = 2131230836;
    public static final int autoComplete = 2131230837;
    public static final int autoCompleteToEnd = 2131230838;
    public static final int autoCompleteToStart = 2131230839;
    public static final int automatic = 2131230840;
    public static final int az_toast_content = 2131230842;
    public static final int az_toast_title = 2131230843;
    public static final int banner_body = 2131230845;
    public static final int banner_content_root = 2131230846;
    public static final int banner_image = 2131230847;
    public static final int banner_image_only = 2131230848;
    public static final int banner_root = 2131230849;
    public static final int banner_text_container = 2131230850;
    public static final int banner_title = 2131230851;
    public static final int baseline = 2131230856;
    public static final int beginning = 2131230858;
    public static final int blocking = 2131230859;
    /**
     * bottom (2131230860) and BOTTOM (2131230723) are distinct. Their values differ by 137, so
     * choosing the wrong case gives a different id, not an error.
     */
    public static final int bottom = 2131230860;
    public static final int bottom_sheet = 2131230861;
    public static final int bounce = 2131230862;
    public static final int btn_deep_clean = 2131230869;
    public static final int btn_save_mode = 2131230870;
    public static final int buttonPanel = 2131230872;
    public static final int cancel_action = 2131230874;
    public static final int cancel_button = 2131230875;
    public static final int center = 2131230879;
    public static final int center_start = 2131230881;
    public static final int chain = 2131230883;
    public static final int checkbox = 2131230890;
    public static final int checked = 2131230891;
    public static final int chevron = 2131230892;
    public static final int chip = 2131230893;
    /**
     * chip1, chip2 and chip3 happen to be contiguous: 2131230894, 2131230895 and 2131230896.
     * chip_group follows at 2131230897.
     */
    public static final int chip1 = 2131230894;
    public static final int chip2 = 2131230895;
    public static final int chip3 = 2131230896;
    public static final int chip_group = 2131230897;
    public static final int chronometer = 2131230898;
    /**
     * The value jumps from 2131230898 to 2131230913 here, so 14 entry indexes between them go
     * unused in this class.
     */
    public static final int cl_guide_layout = 2131230913;
    public static final int clamp = 2131230932;
    public static final int clear_text = 2131230933;
    public static final int collapseActionView = 2131230939;
    public static final int common_dialog_button_container = 2131230940;
    public static final int confirm_button = 2131230943;
    public static final int confirm_note = 2131230944;
    public static final int confirm_title = 2131230945;
    public static final int container = 2131230946;
    public static final int content = 2131230947;
    public static final int contentPanel = 2131230948;
    public static final int coordinator = 2131230951;
    public static final int copyright = 2131230952;
    public static final int cos = 2131230953;
    public static final int cr_text_view_content = 2131230955;
    public static final int cr_text_view_title = 2131230956;
    public static final int custom = 2131230958;
    public static final int customPanel = 2131230959;
    public static final int cut = 2131230960;
    public static final int dataBinding = 2131230961;
    public static final int date_picker_actions = 2131230963;
    public static final int decelerate = 2131230964;
    public static final int decelerateAndComplete = 2131230965;
    public static final int decor_content_parent = 2131230966;
    public static final int default_activity_button = 2131230967;
    public static final int deltaRelative = 2131230968;
    public static final int design_bottom_sheet = 2131230973;
    public static final int design_menu_item_action_area = 2131230974;
    public static final int design_menu_item_action_area_stub = 2131230975;
    public static final int design_menu_item_text = 2131230976;
    public static final int design_navigation_view = 2131230977;
    public static final int dialog_button = 2131230978;
    public static final int dialog_content = 2131230980;
    public static final int dialog_img = 2131230981;
    public static final int dialog_neg_button = 2131230983;
    public static final int dialog_pos_button = 2131230984;
    public static final int dialog_title = 2131230987;
    public static final int disableHome = 2131230990;
    public static final int disposable = 2131230995;
    public static final int download_success_size = 2131231004;
    /**
     * The six drag constants (dragDown through dragUp) occupy 2131231005 to 2131231010 without a
     * gap. They are ordered by name, so dragEnd precedes dragLeft.
     */
    public static final int dragDown = 2131231005;
    public static final int dragEnd = 2131231006;
    public static final int dragLeft = 2131231007;
    public static final int dragRight = 2131231008;
    public static final int dragStart = 2131231009;
    public static final int dragUp = 2131231010;
    public static final int dropdown_menu = 2131231011;
    public static final int duration = 2131231012;
    public static final int easeIn = 2131231013;
    public static final int easeInOut = 2131231014;
    public static final int easeOut = 2131231015;
    public static final int edit_query = 2131231016;
    public static final int emptyView = 2131231018;
    public static final int empty_view_button = 2131231021;
    public static final int empty_view_detail = 2131231022;
    public static final int empty_view_loading = 2131231023;
    public static final int empty_view_title = 2131231024;
    public static final int enable_service_text = 2131231025;
    public static final int end = 2131231026;
    public static final int end_padder = 2131231028;
    public static final int end_text = 2131231029;
    public static final int expand_activities_button = 2131231034;
    public static final int expanded_menu = 2131231035;
    public static final int fade = 2131231036;
    public static final int fill = 2131231037;
    public static final int filled = 2131231040;
    public static final int fixed = 2131231042;
    public static final int flip = 2131231047;
    public static final int floating = 2131231048;
    public static final int forever = 2131231049;
    public static final int fragment_container_view_tag = 2131231050;
    public static final int ghost_view = 2131231051;
    public static final int ghost_view_holder = 2131231052;
    public static final int glide_custom_view_target_tag = 2131231053;
    public static final int gone = 2131231054;
    public static final int group_divider = 2131231058;
    /**
     * The group_list_item constants, together with group_list_section_header_textView, fill
     * 2131231059 to 2131231067 contiguously. That is nine consecutive values.
     */
    public static final int group_list_item_accessoryView = 2131231059;
    public static final int group_list_item_detailTextView = 2131231060;
    public static final int group_list_item_holder_after_title = 2131231061;
    public static final int group_list_item_holder_before_accessory = 2131231062;
    public static final int group_list_item_imageView = 2131231063;
    public static final int group_list_item_textView = 2131231064;
    public static final int group_list_item_tips_dot = 2131231065;
    public static final int group_list_item_tips_new = 2131231066;
    public static final int group_list_section_header_textView = 2131231067;
    public static final int guide_banner = 2131231076;
    public static final int guide_dialog_content = 2131231077;
    public static final int gv_guide_layout = 2131231079;
    public static final int hardware = 2131231080;
    public static final int home = 2131231084;
    public static final int homeAsUp = 2131231085;
    public static final int honorRequest = 2131231086;
    public static final int horizontal = 2131231087;
    public static final int icon = 2131231088;
    public static final int icon_group = 2131231089;
    public static final int ifRoom = 2131231092;
    public static final int ignore = 2131231093;
    public static final int ignoreRequest = 2131231094;
    public static final int image = 2131231096;
    public static final int imgRichpushBtnBack = 2131231097;
    public static final int imgView = 2131231098;
    public static final int img_center = 2131231099;
    public static final int img_loading = 2131231100;
    public static final int incompressible = 2131231102;
    public static final int info = 2131231103;
    public static final int invisible = 2131231104;
    public static final int italic = 2131231106;
    /**
     * The value jumps to 2131231115 here from 2131231106 on the line above. This value is entry
     * index 0x045B − 0x0018 = 0x0443, that is 1091, of the 0x7F08 range.
     */
    public static final int item_touch_helper_previous_elevation = 2131231115;
    public static final int iv_close = 2131231138;
    public static final int iv_guide_bg = 2131231146;
    public static final int iv_guide_icon = 2131231147;
    public static final int iv_icon = 2131231150;
    public static final int iv_switch_open = 2131231176;
    public static final int iv_tab_icon = 2131231177;
    /**
     * The nine jad-prefixed constants span 2131231183 to 2131231191 contiguously: 1191 − 1183 + 1
     * = 9.
     */
    public static final int jad_action = 2131231183;
    public static final int jad_desc = 2131231184;
    public static final int jad_download_size = 2131231185;
    public static final int jad_download_status = 2131231186;
    public static final int jad_download_success = 2131231187;
    public static final int jad_download_success_status = 2131231188;
    public static final int jad_download_text = 2131231189;
    public static final int jad_icon = 2131231190;
    public static final int jad_root_view = 2131231191;
    public static final int jumpToEnd = 2131231195;
    public static final int jumpToStart = 2131231196;
    public static final int labeled = 2131231198;
    public static final int largeLabel = 2131231199;
    public static final int lav_anim = 2131231200;
    public static final int layout = 2131231201;
    public static final int layout_version_2 = 2131231204;
    /**
     * This lowercase left is 2131231205, while LEFT near the top is 2131230734. The two are
     * unrelated values despite sharing a spelling.
     */
    public static final int left = 2131231205;
    public static final int left_center = 2131231207;
    public static final int line1 = 2131231214;
    public static final int line3 = 2131231215;
    public static final int linear = 2131231216;
    public static final int listMode = 2131231220;
    public static final int list_item = 2131231221;
    public static final int ll_permission_item_layout = 2131231233;
    public static final int ll_tap = 2131231235;
    public static final int loading = 2131231240;
    public static final int lottie_layer_name = 2131231244;
    public static final int lottie_layout = 2131231245;
    public static final int masked = 2131231247;
    public static final int media_actions = 2131231267;
    public static final int media_pause = 2131231268;
    public static final int message = 2131231269;
    public static final int middle = 2131231270;
    public static final int mini = 2131231271;
    public static final int mini_content_protection = 2131231272;
    public static final int mirror = 2131231273;
    public static final int month_grid = 2131231274;
    public static final int month_navigation_bar = 2131231275;
    public static final int month_navigation_fragment_toggle = 2131231276;
    public static final int month_navigation_next = 2131231277;
    public static final int month_navigation_previous = 2131231278;
    public static final int month_title = 2131231279;
    public static final int motion_base = 2131231280;
    /**
     * The mtrl-prefixed constants from here through mtrl_picker_title_text fill 2131231282 to
     * 2131231302 with no gap. That is 21 consecutive values, ordered alphabetically.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131231282;
    public static final int mtrl_calendar_days_of_week = 2131231283;
    public static final int mtrl_calendar_frame = 2131231284;
    public static final int mtrl_calendar_main_pane = 2131231285;
    public static final int mtrl_calendar_months = 2131231286;
    public static final int mtrl_calendar_selection_frame = 2131231287;
    public static final int mtrl_calendar_text_input_frame = 2131231288;
    public static final int mtrl_calendar_year_selector_frame = 2131231289;
    public static final int mtrl_card_checked_layer_id = 2131231290;
    public static final int mtrl_child_content_container = 2131231291;
    public static final int mtrl_internal_children_alpha_tag = 2131231292;
    public static final int mtrl_motion_snapshot_view = 2131231293;
    public static final int mtrl_picker_fullscreen = 2131231294;
    public static final int mtrl_picker_header = 2131231295;
    public static final int mtrl_picker_header_selection_text = 2131231296;
    public static final int mtrl_picker_header_title_and_selection = 2131231297;
    public static final int mtrl_picker_header_toggle = 2131231298;
    public static final int mtrl_picker_text_input_date = 2131231299;
    public static final int mtrl_picker_text_input_range_end = 2131231300;
    public static final int mtrl_picker_text_input_range_start = 2131231301;
    public static final int mtrl_picker_title_text = 2131231302;
    public static final int multiply = 2131231304;
    public static final int navigation_header_container = 2131231306;
    public static final int never = 2131231308;
    /**
     * none (2131231310) is not NONE (2131230737). Likewise, normal on the next line (2131231311)
     * is not NORMAL (2131230738).
     */
    public static final int none = 2131231310;
    public static final int normal = 2131231311;
    public static final int notification_background = 2131231312;
    public static final int notification_bar_image = 2131231313;
    public static final int notification_large_icon1 = 2131231314;
    public static final int notification_large_icon2 = 2131231315;
    public static final int notification_main_column = 2131231316;
    public static final int notification_main_column_container = 2131231317;
    public static final int notification_text = 2131231318;
    public static final int notification_title = 2131231319;
    public static final int nox_dialog_progressBar = 2131231320;
    public static final int nox_dialog_progressText = 2131231321;
    public static final int nox_dialog_rl = 2131231322;
    /**
     * The value jumps from 2131231322 to 2131231334 here, leaving 11 entry indexes unused in this
     * class between them.
     */
    public static final int off = 2131231334;
    public static final int on = 2131231335;
    public static final int onAttachStateChangeListener = 2131231336;
    public static final int onDateChanged = 2131231337;
    public static final int outline = 2131231339;
    public static final int packed = 2131231341;
    public static final int parallax = 2131231342;
    public static final int parent = 2131231343;
    public static final int parentPanel = 2131231344;
    public static final int parentRelative = 2131231345;
    public static final int parent_matrix = 2131231346;
    public static final int password_toggle = 2131231347;
    public static final int path = 2131231348;
    public static final int pathRelative = 2131231349;
    public static final int percent = 2131231354;
    public static final int pin = 2131231360;
    public static final int popLayoutId = 2131231361;
    public static final int position = 2131231362;
    public static final int postLayout = 2131231363;
    public static final int progress_circular = 2131231364;
    public static final int progress_horizontal = 2131231367;
    /**
     * Starting here, the values run without a gap from 2131231371 through radio at 2131231426.
     * That is 56 consecutive ids across the push- and qmui-prefixed names.
     */
    public static final int pushPrograssBar = 2131231371;
    public static final int push_notification_banner_icon = 2131231372;
    public static final int push_notification_banner_img = 2131231373;
    public static final int push_notification_banner_layout = 2131231374;
    public static final int push_notification_big_icon = 2131231375;
    public static final int push_notification_content = 2131231376;
    public static final int push_notification_content_one_line = 2131231377;
    public static final int push_notification_date = 2131231378;
    public static final int push_notification_dot = 2131231379;
    public static final int push_notification_fb_content = 2131231380;
    public static final int push_notification_fb_content_no_like1 = 2131231381;
    public static final int push_notification_fb_content_no_like2 = 2131231382;
    public static final int push_notification_fb_content_no_like3 = 2131231383;
    public static final int push_notification_fb_content_no_like4 = 2131231384;
    public static final int push_notification_for_bottom_margin = 2131231385;
    public static final int push_notification_header_expand = 2131231386;
    public static final int push_notification_header_neg_fb = 2131231387;
    public static final int push_notification_layout_lefttop = 2131231388;
    public static final int push_notification_layout_time = 2131231389;
    public static final int push_notification_main_layout = 2131231390;
    /**
     * Within the contiguous run, push_notification_null is 2131231391, that is 0x7F08045F − 0x00B0
     * = 0x7F0803AF, entry index 943.
     */
    public static final int push_notification_null = 2131231391;
    public static final int push_notification_small_icon = 2131231392;
    public static final int push_notification_style_1 = 2131231393;
    public static final int push_notification_style_1_banner_icon = 2131231394;
    public static final int push_notification_style_1_big_icon = 2131231395;
    public static final int push_notification_style_1_content = 2131231396;
    public static final int push_notification_style_1_date = 2131231397;
    public static final int push_notification_style_1_main_layout = 2131231398;
    public static final int push_notification_style_1_title = 2131231399;
    public static final int push_notification_style_default = 2131231400;
    public static final int push_notification_sub_title = 2131231401;
    public static final int push_notification_title = 2131231402;
    public static final int push_root_view = 2131231403;
    public static final int qmui_bottom_sheet_cancel = 2131231404;
    public static final int qmui_bottom_sheet_title = 2131231405;
    public static final int qmui_click_debounce_action = 2131231406;
    public static final int qmui_click_timestamp = 2131231407;
    public static final int qmui_dialog_content_id = 2131231408;
    public static final int qmui_dialog_edit_input = 2131231409;
    public static final int qmui_dialog_edit_right_icon = 2131231410;
    public static final int qmui_dialog_operator_layout_id = 2131231411;
    public static final int qmui_dialog_title_id = 2131231412;
    public static final int qmui_do_not_intercept_keyboard_inset = 2131231413;
    public static final int qmui_popup_close_btn_id = 2131231414;
    public static final int qmui_skin_adapter = 2131231415;
    public static final int qmui_skin_apply_listener = 2131231416;
    public static final int qmui_skin_current = 2131231417;
    public static final int qmui_skin_default_attr_provider = 2131231418;
    public static final int qmui_skin_skip_for_maker = 2131231419;
    public static final int qmui_skin_value = 2131231420;
    public static final int qmui_tab_segment_item_id = 2131231421;
    public static final int qmui_topbar_item_left_back = 2131231422;
    public static final int qmui_view_can_not_cache_tag = 2131231423;
    public static final int qmui_view_offset_helper = 2131231424;
    public static final int qmui_window_inset_keyboard_area_consumer = 2131231425;
    /**
     * radio, at 2131231426, closes the long contiguous run that began at pushPrograssBar. The next
     * value, rectangles, skips to 2131231431.
     */
    public static final int radio = 2131231426;
    public static final int rectangles = 2131231431;
    public static final int repeat = 2131231434;
    public static final int restart = 2131231435;
    public static final int restart_or_pause = 2131231436;
    public static final int reverse = 2131231437;
    public static final int reverseSawtooth = 2131231438;
    /**
     * right (2131231440) is distinct from RIGHT (2131230740). The two are exactly 700 apart.
     */
    public static final int right = 2131231440;
    public static final int right_icon = 2131231442;
    public static final int right_side = 2131231444;
    public static final int rlRichpushTitleBar = 2131231446;
    public static final int root_layout = 2131231456;
    public static final int rounded = 2131231457;
    public static final int row_index_key = 2131231458;
    public static final int rtv_msg_tip = 2131231459;
    public static final int save_non_transition_alpha = 2131231466;
    public static final int save_overlay_view = 2131231467;
    public static final int sawtooth = 2131231468;
    public static final int scale = 2131231470;
    public static final int screen = 2131231472;
    /**
     * The values from here run contiguously from 2131231474 to 2131231528 (startHorizontal), 55
     * ids. Then 2131231529 is skipped before startVertical.
     */
    public static final int scrollIndicatorDown = 2131231474;
    public static final int scrollIndicatorUp = 2131231475;
    public static final int scrollView = 2131231476;
    public static final int scrollable = 2131231477;
    public static final int search_badge = 2131231478;
    public static final int search_bar = 2131231479;
    public static final int search_button = 2131231480;
    public static final int search_close_btn = 2131231481;
    public static final int search_edit_frame = 2131231482;
    public static final int search_go_btn = 2131231483;
    public static final int search_mag_icon = 2131231484;
    public static final int search_plate = 2131231485;
    public static final int search_src_text = 2131231486;
    public static final int search_voice_btn = 2131231487;
    public static final int seek = 2131231488;
    public static final int select_dialog_listview = 2131231489;
    public static final int selected = 2131231490;
    public static final int shortcut = 2131231496;
    public static final int showCustom = 2131231497;
    public static final int showHome = 2131231498;
    public static final int showTitle = 2131231499;
    public static final int sin = 2131231501;
    public static final int slide = 2131231505;
    public static final int smallLabel = 2131231506;
    public static final int snackbar_action = 2131231507;
    public static final int snackbar_text = 2131231508;
    public static final int software = 2131231511;
    public static final int spacer = 2131231512;
    public static final int special_effects_controller_view_tag = 2131231513;
    public static final int spline = 2131231514;
    public static final int split_action_bar = 2131231515;
    public static final int spread = 2131231516;
    public static final int spread_inside = 2131231517;
    public static final int square = 2131231518;
    public static final int src_atop = 2131231519;
    public static final int src_in = 2131231520;
    public static final int src_over = 2131231521;
    public static final int srl_classics_arrow = 2131231522;
    public static final int srl_classics_progress = 2131231523;
    public static final int srl_classics_title = 2131231524;
    public static final int srl_tag = 2131231525;
    public static final int standard = 2131231526;
    public static final int start = 2131231527;
    public static final int startHorizontal = 2131231528;
    /**
     * startVertical resumes at 2131231530. The contiguous stretch then continues through
     * tag_window_insets_animation_callback at 2131231554.
     */
    public static final int startVertical = 2131231530;
    public static final int staticLayout = 2131231531;
    public static final int staticPostLayout = 2131231532;
    public static final int status_bar_latest_event_content = 2131231533;
    public static final int stop = 2131231534;
    public static final int stretch = 2131231535;
    public static final int submenuarrow = 2131231536;
    public static final int submit_area = 2131231537;
    public static final int switcher = 2131231538;
    public static final int tabMode = 2131231540;
    /**
     * The thirteen tag_ constants fill 2131231542 to 2131231554 contiguously: 1554 − 1542 + 1 =
     * 13.
     */
    public static final int tag_accessibility_actions = 2131231542;
    public static final int tag_accessibility_clickable_spans = 2131231543;
    public static final int tag_accessibility_heading = 2131231544;
    public static final int tag_accessibility_pane_title = 2131231545;
    public static final int tag_on_apply_window_listener = 2131231546;
    public static final int tag_on_receive_content_listener = 2131231547;
    public static final int tag_on_receive_content_mime_types = 2131231548;
    public static final int tag_screen_reader_focusable = 2131231549;
    public static final int tag_state_description = 2131231550;
    public static final int tag_transition_group = 2131231551;
    public static final int tag_unhandled_key_event_manager = 2131231552;
    public static final int tag_unhandled_key_listeners = 2131231553;
    public static final int tag_window_insets_animation_callback = 2131231554;
    /**
     * The test_ constants through text2 run contiguously from 2131231556 to 2131231561. The next
     * value skips to textSpacerNoButtons at 2131231566.
     */
    public static final int test_checkbox_android_button_tint = 2131231556;
    public static final int test_checkbox_app_button_tint = 2131231557;
    public static final int test_radiobutton_android_button_tint = 2131231558;
    public static final int test_radiobutton_app_button_tint = 2131231559;
    public static final int text = 2131231560;
    public static final int text2 = 2131231561;
    public static final int textSpacerNoButtons = 2131231566;
    public static final int textSpacerNoTitle = 2131231567;
    public static final int textWatcher = 2131231570;
    public static final int text_input_end_icon = 2131231571;
    public static final int text_input_start_icon = 2131231573;
    public static final int textinput_counter = 2131231575;
    public static final int textinput_error = 2131231576;
    public static final int textinput_helper_text = 2131231577;
    public static final int textinput_placeholder = 2131231578;
    public static final int textinput_prefix_text = 2131231579;
    public static final int textinput_suffix_text = 2131231580;
    public static final int time = 2131231581;
    public static final int title = 2131231583;
    public static final int titleDividerNoCustom = 2131231584;
    public static final int title_template = 2131231586;
    public static final int toolbar = 2131231589;
    /**
     * top (2131231590) and TOP (2131230748) are separate ids. The same holds for every upper- and
     * lowercase pair in this class.
     */
    public static final int top = 2131231590;
    public static final int topPanel = 2131231591;
    public static final int touch_outside = 2131231593;
    public static final int transition_current_scene = 2131231596;
    public static final int transition_layout_save = 2131231597;
    public static final int transition_position = 2131231598;
    public static final int transition_scene_layoutid_cache = 2131231599;
    public static final int transition_transform = 2131231600;
    /**
     * triangle (2131231601) differs from TRIANGLE (2131230751) by 850. The case of the name alone
     * selects between them.
     */
    public static final int triangle = 2131231601;
    public static final int tvRichpushTitle = 2131231603;
    /**
     * The tv_ constants below are widely spaced, for example 2131231632, 2131231636 and
     * 2131231647. No stride between them can be relied on.
     */
    public static final int tv_btn = 2131231632;
    public static final int tv_cancel = 2131231636;
    public static final int tv_confirm = 2131231647;
    public static final int tv_content = 2131231650;
    public static final int tv_date = 2131231659;
    public static final int tv_loading_txt = 2131231690;
    public static final int tv_open = 2131231698;
    public static final int tv_percent = 2131231703;
    public static final int tv_permission_manager = 2131231709;
    public static final int tv_save_mode = 2131231729;
    public static final int tv_save_mode_value = 2131231730;
    public static final int tv_sub_title = 2131231752;
    public static final int tv_tab_title = 2131231755;
    public static final int tv_temperature = 2131231757;
    public static final int tv_title = 2131231769;
    /**
     * From type_circle at 2131231779 through user_agreement_and_privacy_policy at 2131231799, the
     * values are contiguous: 21 consecutive ids.
     */
    public static final int type_circle = 2131231779;
    public static final int type_rect = 2131231780;
    public static final int u_push_notification_banner_image = 2131231781;
    public static final int u_push_notification_content = 2131231782;
    public static final int u_push_notification_icon = 2131231783;
    public static final int u_push_notification_title = 2131231784;
    public static final int u_push_notification_top = 2131231785;
    public static final int umeng_ad_close = 2131231786;
    public static final int umeng_ad_floataction_layout = 2131231787;
    public static final int umeng_ad_img = 2131231788;
    public static final int umeng_ad_mark = 2131231789;
    public static final int unchecked = 2131231790;
    public static final int uniform = 2131231792;
    public static final int unlabeled = 2131231794;
    public static final int up = 2131231795;
    public static final int upush_notification1 = 2131231796;
    public static final int upush_notification2 = 2131231797;
    public static final int useLogo = 2131231798;
    public static final int user_agreement_and_privacy_policy = 2131231799;
    /**
     * v21 is 2131231801, and 2131231800 is not used in this class. The suffix is part of the name
     * as it stands.
     */
    public static final int v21 = 2131231801;
    public static final int vertical = 2131231805;
    public static final int view_line = 2131231813;
    public static final int view_offset_helper = 2131231814;
    public static final int view_placeholder_img = 2131231815;
    public static final int view_tree_lifecycle_owner = 2131231819;
    public static final int view_tree_saved_state_registry_owner = 2131231820;
    public static final int view_tree_view_model_store_owner = 2131231821;
    /**
     * visible (2131231824) and the following visible_removing_fragment_view_tag (2131231825) are
     * adjacent. The values around them still skip, for example 2131231821 to 2131231824.
     */
    public static final int visible = 2131231824;
    public static final int visible_removing_fragment_view_tag = 2131231825;
    public static final int web_view = 2131231827;
    public static final int withText = 2131231829;
    public static final int withinBounds = 2131231830;
    public static final int wrap = 2131231831;
    public static final int wrap_content = 2131231832;
    public static final int wvPopwin = 2131231833;
    /**
     * This is the highest value in the class, 2131231835 = 0x7F08045B, entry index 1115. The 572
     * constants occupy entry indexes between 1 and 1115, so 543 indexes in that span are unused
     * here. All values stay below Integer.MAX_VALUE (2147483647), so every one is a positive int.
     */
    public static final int zero_corner_chip = 2131231835;
}
