/*
 * Declares 442 named int constants in one holder class. Each is public static final and set from
 * an integer literal, so each is a compile-time constant whose value javac copies into every class
 * that reads it; a changed number reaches those classes only once they are recompiled too. There
 * are no methods and no instance state, so no call order applies. Values rise strictly from the
 * first field to the last, 2131361793 up to 2131362513, which makes every value distinct and lets
 * any subset serve as case labels in one switch. The numbers are not contiguous, so a field's
 * value plus one is not always another field.
 */
package app.res;

/**
 * Marked final, so no subclass can add or shadow constants. With no constructor declared, Java
 * supplies a public no-argument one, yet an instance holds nothing because every field is static.
 */
public final class ViewIds {
    /**
     * Lowest value in the class. The highest, zero_corner_chip, is 2131362513, so the difference
     * between any two fields is at most 720 in size, and comparing by subtraction stays far from
     * int overflow.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Four above BOTTOM_START (2131361798 minus 2131361794). No field here holds 2131361795
     * through 2131361797, so code that counts upward from one constant cannot assume it reaches
     * the next.
     */
    public static final int NO_DEBUG = 2131361798;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 2131361800 to
     * 2131361802, in the same order as their names.
     */
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    /**
     * Each END/START pair in this group sits one apart with END first: BOTTOM_END 2131361793 and
     * BOTTOM_START 2131361794, TOP_END 2131361804 and TOP_START 2131361805. For both pairs, the
     * START value equals the END value plus one.
     */
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * Upper-case names sort before lower-case ones by character code, and values follow that
     * order: TOP_START at 2131361805 is followed directly by accelerate at 2131361806.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * Starts a run of 32 fields, suffixes 0 through 31, holding 2131361808 through 2131361839 with
     * no value skipped. Suffixes are placed in text order, not numeric order, so a field's value
     * minus 2131361808 is not its suffix.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    /**
     * Worked example of the text ordering: suffix 10 holds 2131361810, only two above suffix 0,
     * because "10" sorts right after "1". Adding 10 to the suffix-0 value gives 2131361818, which
     * is suffix 18.
     */
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Suffix 2 lands at 2131361820, after suffix 19 at 2131361819, because "2" sorts after every
     * name ending in "1x". Finding the field for a number n therefore needs the names, not
     * arithmetic on suffix 0.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    /**
     * The single-digit suffixes 4 through 9 close the run at 2131361834 to 2131361839, after
     * suffix 31 at 2131361833.
     */
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * action0 precedes action_bar because the digit 0 has a lower character code than the
     * underscore. The next field jumps from 2131361840 to 2131361844, and no field here holds the
     * three numbers between them.
     */
    public static final int action0 = 2131361840;
    /**
     * action_bar through action_bar_title hold seven consecutive values, 2131361844 to 2131361850,
     * ordered by their names as text.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361852;
    public static final int action_context_bar = 2131361853;
    public static final int action_divider = 2131361854;
    public static final int action_image = 2131361855;
    public static final int action_menu_divider = 2131361856;
    public static final int action_menu_presenter = 2131361857;
    public static final int action_mode_bar = 2131361858;
    public static final int action_mode_bar_stub = 2131361859;
    public static final int action_mode_close_button = 2131361860;
    /**
     * action_settings at 2131361861 and action_text at 2131361863 are two apart, so neighbouring
     * names do not guarantee neighbouring values.
     */
    public static final int action_settings = 2131361861;
    public static final int action_text = 2131361863;
    public static final int actions = 2131361864;
    public static final int activity_chooser_view_content = 2131361865;
    /**
     * Sits 11 above activity_chooser_view_content (2131361876 minus 2131361865), the widest step
     * so far in this class.
     */
    public static final int add = 2131361876;
    public static final int alertTitle = 2131361879;
    public static final int aligned = 2131361880;
    public static final int animView = 2131361884;
    /**
     * animView at 2131361884 comes before this field because upper-case V sorts before lower-case
     * a. animateToEnd 2131361885 and animateToStart 2131361886 repeat the END-then-START,
     * one-apart pattern from the top, as do the autoComplete and jump pairs further down.
     */
    public static final int animateToEnd = 2131361885;
    public static final int animateToStart = 2131361886;
    public static final int ans_container = 2131361888;
    public static final int ans_icon = 2131361889;
    public static final int ans_icon_good = 2131361890;
    public static final int answer_text = 2131361891;
    public static final int arc = 2131361896;
    public static final int asConfigured = 2131361897;
    public static final int async = 2131361898;
    public static final int auto = 2131361906;
    public static final int autoComplete = 2131361907;
    public static final int autoCompleteToEnd = 2131361908;
    public static final int autoCompleteToStart = 2131361909;
    public static final int barrier = 2131361912;
    public static final int baseline = 2131361913;
    public static final int blocking = 2131361917;
    public static final int bottom = 2131361918;
    public static final int bounce = 2131361920;
    /**
     * btn_no, btn_play_again, btn_share and btn_yes take 2131361931 to 2131361934 in a row. btn_no
     * is therefore less than btn_yes, and sorting these four by value sorts them by name.
     */
    public static final int btn_no = 2131361931;
    public static final int btn_play_again = 2131361932;
    public static final int btn_share = 2131361933;
    public static final int btn_yes = 2131361934;
    public static final int buttonPanel = 2131361935;
    public static final int cancel_action = 2131361944;
    public static final int cancel_button = 2131361945;
    public static final int card_view = 2131361947;
    /**
     * The three category fields hold 2131361949, 2131361950 and 2131361951, followed at once by
     * center at 2131361952.
     */
    public static final int categoryLinearLayout = 2131361949;
    public static final int categoryRecyclerView = 2131361950;
    public static final int categoryViewPager = 2131361951;
    public static final int center = 2131361952;
    public static final int chain = 2131361955;
    public static final int checkbox = 2131361959;
    public static final int checked = 2131361960;
    public static final int chip = 2131361961;
    /**
     * chip1, chip2 and chip3 equal chip plus 1, 2 and 3 (chip is 2131361961). chip plus 4 gives
     * 2131361965, which is chip_group, so the pattern stops at three.
     */
    public static final int chip1 = 2131361962;
    public static final int chip2 = 2131361963;
    public static final int chip3 = 2131361964;
    public static final int chip_group = 2131361965;
    public static final int chronometer = 2131361966;
    public static final int circle_center = 2131361967;
    public static final int clear_text = 2131361969;
    public static final int clockwise = 2131361972;
    public static final int compress = 2131361979;
    public static final int confirm_button = 2131361980;
    public static final int container = 2131361984;
    public static final int content = 2131361985;
    public static final int contentPanel = 2131361988;
    public static final int contiguous = 2131361990;
    public static final int coordinator = 2131361992;
    public static final int correct_ans_text = 2131361995;
    /**
     * Sits between correct_ans_text at 2131361995 and counterclockwise at 2131361997, one apart
     * from each.
     */
    public static final int cos = 2131361996;
    public static final int counterclockwise = 2131361997;
    public static final int custom = 2131362001;
    public static final int customPanel = 2131362002;
    public static final int cut = 2131362003;
    public static final int date_picker_actions = 2131362006;
    public static final int decelerate = 2131362007;
    public static final int decelerateAndComplete = 2131362008;
    public static final int decor_content_parent = 2131362009;
    public static final int default_activity_button = 2131362010;
    public static final int deltaRelative = 2131362011;
    public static final int design_bottom_sheet = 2131362013;
    public static final int design_menu_item_action_area = 2131362014;
    public static final int design_menu_item_action_area_stub = 2131362015;
    public static final int design_menu_item_text = 2131362016;
    public static final int design_navigation_view = 2131362017;
    public static final int dialog_button = 2131362020;
    public static final int disjoint = 2131362027;
    /**
     * The six drag fields run Down, End, Left, Right, Start, Up over 2131362033 to 2131362038, an
     * order set by their names alone. disjoint, just above, is six lower.
     */
    public static final int dragDown = 2131362033;
    public static final int dragEnd = 2131362034;
    public static final int dragLeft = 2131362035;
    public static final int dragRight = 2131362036;
    public static final int dragStart = 2131362037;
    public static final int dragUp = 2131362038;
    public static final int dropdown_menu = 2131362040;
    /**
     * easeIn, easeInOut and easeOut take 2131362042 to 2131362044. easeInOut sorts between the
     * other two because it extends the name easeIn.
     */
    public static final int easeIn = 2131362042;
    public static final int easeInOut = 2131362043;
    public static final int easeOut = 2131362044;
    public static final int edit_query = 2131362048;
    public static final int elastic = 2131362049;
    /**
     * end at 2131362058 and endToStart at 2131362059 are one apart, the same step as start at
     * 2131362388 and startHorizontal at 2131362389 near the bottom.
     */
    public static final int end = 2131362058;
    public static final int endToStart = 2131362059;
    public static final int end_padder = 2131362060;
    public static final int expand_activities_button = 2131362064;
    public static final int expanded_menu = 2131362065;
    /**
     * fab and fabNext are consecutive, 2131362066 and 2131362067.
     */
    public static final int fab = 2131362066;
    public static final int fabNext = 2131362067;
    public static final int fade = 2131362069;
    public static final int fill = 2131362070;
    public static final int filled = 2131362073;
    public static final int first_text = 2131362075;
    public static final int fixed = 2131362077;
    public static final int flip = 2131362078;
    public static final int floating = 2131362079;
    public static final int forever = 2131362080;
    public static final int fragment_container_view_tag = 2131362082;
    public static final int ghost_view = 2131362089;
    public static final int ghost_view_holder = 2131362090;
    public static final int given_ans_text = 2131362091;
    /**
     * gone at 2131362092 is lower than invisible at 2131362133, which is lower than visible at
     * 2131362493. The numeric order of these three follows their names and nothing else.
     */
    public static final int gone = 2131362092;
    public static final int greeting_text = 2131362095;
    public static final int group_divider = 2131362099;
    public static final int guideline = 2131362103;
    public static final int header_title = 2131362106;
    public static final int home = 2131362109;
    public static final int honorRequest = 2131362111;
    public static final int icon = 2131362114;
    public static final int icon_group = 2131362116;
    public static final int ignore = 2131362119;
    public static final int ignoreRequest = 2131362120;
    public static final int image = 2131362121;
    public static final int imageView = 2131362122;
    public static final int imageViewMenu = 2131362124;
    public static final int imageViewQuestion = 2131362125;
    public static final int info = 2131362131;
    public static final int infoText = 2131362132;
    public static final int invisible = 2131362133;
    public static final int inward = 2131362135;
    public static final int italic = 2131362136;
    /**
     * item1 through item4 fill 2131362137 to 2131362140, so item1 plus 3 gives item4. item1 plus 4
     * reaches item_touch_helper_previous_elevation at 2131362141.
     */
    public static final int item1 = 2131362137;
    public static final int item2 = 2131362138;
    public static final int item3 = 2131362139;
    public static final int item4 = 2131362140;
    public static final int item_touch_helper_previous_elevation = 2131362141;
    public static final int jumpToEnd = 2131362142;
    public static final int jumpToStart = 2131362143;
    public static final int labeled = 2131362144;
    public static final int layout = 2131362145;
    public static final int left = 2131362146;
    public static final int leftToRight = 2131362147;
    public static final int lifeLinearLayout = 2131362149;
    /**
     * line1 and line3 are consecutive, 2131362151 and 2131362152, so the digit in a name does not
     * give an offset. line1 plus 2 is 2131362153, which is linear.
     */
    public static final int line1 = 2131362151;
    public static final int line3 = 2131362152;
    public static final int linear = 2131362153;
    public static final int linearLayoutResult = 2131362154;
    public static final int linearQustion = 2131362155;
    public static final int linear_test = 2131362156;
    public static final int listMode = 2131362157;
    public static final int list_item = 2131362158;
    public static final int loadingView = 2131362159;
    public static final int lyt_graph = 2131362162;
    public static final int masked = 2131362172;
    /**
     * The material fields from here through material_value_index hold 19 consecutive values,
     * 2131362175 to 2131362193.
     */
    public static final int material_clock_display = 2131362175;
    public static final int material_clock_face = 2131362176;
    public static final int material_clock_hand = 2131362177;
    public static final int material_clock_period_am_button = 2131362178;
    public static final int material_clock_period_pm_button = 2131362179;
    public static final int material_clock_period_toggle = 2131362180;
    public static final int material_hour_text_input = 2131362181;
    public static final int material_hour_tv = 2131362182;
    public static final int material_label = 2131362183;
    public static final int material_minute_text_input = 2131362184;
    public static final int material_minute_tv = 2131362185;
    public static final int material_textinput_timepicker = 2131362186;
    public static final int material_timepicker_cancel_button = 2131362187;
    public static final int material_timepicker_container = 2131362188;
    public static final int material_timepicker_edit_text = 2131362189;
    public static final int material_timepicker_mode_button = 2131362190;
    public static final int material_timepicker_ok_button = 2131362191;
    public static final int material_timepicker_view = 2131362192;
    public static final int material_value_index = 2131362193;
    public static final int media_actions = 2131362194;
    public static final int menuView = 2131362195;
    public static final int message = 2131362196;
    /**
     * Two above message at 2131362196, and the step from mini to month_grid skips again
     * (2131362199 to 2131362201), so this stretch is not contiguous.
     */
    public static final int middle = 2131362198;
    public static final int mini = 2131362199;
    public static final int month_grid = 2131362201;
    public static final int month_navigation_bar = 2131362202;
    public static final int month_navigation_fragment_toggle = 2131362203;
    public static final int month_navigation_next = 2131362204;
    public static final int month_navigation_previous = 2131362205;
    public static final int month_title = 2131362206;
    public static final int motion_base = 2131362207;
    /**
     * From mtrl_anchor_parent at 2131362208 through multiply at 2131362231 there are 24 fields on
     * 24 consecutive values, with no number skipped.
     */
    public static final int mtrl_anchor_parent = 2131362208;
    public static final int mtrl_calendar_day_selector_frame = 2131362209;
    public static final int mtrl_calendar_days_of_week = 2131362210;
    public static final int mtrl_calendar_frame = 2131362211;
    public static final int mtrl_calendar_main_pane = 2131362212;
    public static final int mtrl_calendar_months = 2131362213;
    public static final int mtrl_calendar_selection_frame = 2131362214;
    public static final int mtrl_calendar_text_input_frame = 2131362215;
    public static final int mtrl_calendar_year_selector_frame = 2131362216;
    public static final int mtrl_card_checked_layer_id = 2131362217;
    public static final int mtrl_child_content_container = 2131362218;
    public static final int mtrl_internal_children_alpha_tag = 2131362219;
    public static final int mtrl_motion_snapshot_view = 2131362220;
    public static final int mtrl_picker_fullscreen = 2131362221;
    public static final int mtrl_picker_header = 2131362222;
    public static final int mtrl_picker_header_selection_text = 2131362223;
    public static final int mtrl_picker_header_title_and_selection = 2131362224;
    public static final int mtrl_picker_header_toggle = 2131362225;
    public static final int mtrl_picker_text_input_date = 2131362226;
    public static final int mtrl_picker_text_input_range_end = 2131362227;
    public static final int mtrl_picker_text_input_range_start = 2131362228;
    public static final int mtrl_picker_title_text = 2131362229;
    public static final int mtrl_view_tag_bottom_padding = 2131362230;
    public static final int multiply = 2131362231;
    /**
     * Opens six navigation_bar_item fields at 2131362245 to 2131362250, 14 above multiply;
     * navigation_header_container follows at 2131362251.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131362245;
    public static final int navigation_bar_item_icon_container = 2131362246;
    public static final int navigation_bar_item_icon_view = 2131362247;
    public static final int navigation_bar_item_labels_group = 2131362248;
    public static final int navigation_bar_item_large_label_view = 2131362249;
    public static final int navigation_bar_item_small_label_view = 2131362250;
    public static final int navigation_header_container = 2131362251;
    public static final int noDataView = 2131362255;
    public static final int none = 2131362258;
    public static final int normal = 2131362259;
    public static final int notification_background = 2131362261;
    public static final int notification_main_column = 2131362262;
    public static final int notification_main_column_container = 2131362263;
    /**
     * off and on are consecutive, 2131362264 and 2131362265, with off lower only because its name
     * sorts first.
     */
    public static final int off = 2131362264;
    public static final int on = 2131362265;
    public static final int outline = 2131362267;
    public static final int outward = 2131362268;
    public static final int packed = 2131362270;
    public static final int parallax = 2131362271;
    public static final int parent = 2131362272;
    public static final int parentPanel = 2131362273;
    public static final int parentRelative = 2131362274;
    public static final int parent_matrix = 2131362275;
    public static final int password_toggle = 2131362278;
    /**
     * path and pathRelative are one apart, 2131362279 and 2131362280, while parentRelative at
     * 2131362274 is five below path.
     */
    public static final int path = 2131362279;
    public static final int pathRelative = 2131362280;
    public static final int percent = 2131362282;
    public static final int pin = 2131362286;
    public static final int position = 2131362287;
    public static final int postLayout = 2131362288;
    public static final int previous_progress_bar = 2131362289;
    public static final int progressBarLoader = 2131362290;
    public static final int progress_circular = 2131362291;
    public static final int progress_horizontal = 2131362292;
    public static final int prompt_container = 2131362295;
    public static final int question_text = 2131362296;
    public static final int radio = 2131362297;
    /**
     * rectangles at 2131362303 is followed by reverseSawtooth at 2131362310, a step of seven, and
     * sawtooth comes 12 higher still at 2131362322.
     */
    public static final int rectangles = 2131362303;
    public static final int reverseSawtooth = 2131362310;
    public static final int right = 2131362311;
    public static final int rightToLeft = 2131362312;
    public static final int right_icon = 2131362313;
    public static final int right_side = 2131362314;
    public static final int rounded = 2131362316;
    public static final int row_index_key = 2131362317;
    public static final int rvContentScore = 2131362318;
    public static final int rvQuiz = 2131362319;
    public static final int save_non_transition_alpha = 2131362320;
    public static final int save_overlay_view = 2131362321;
    public static final int sawtooth = 2131362322;
    public static final int scale = 2131362323;
    /**
     * score_progress_bar is score_container plus 1 and score_prompt is score_container plus 2
     * (2131362324 to 2131362326). The same progress-bar-then-prompt step of one recurs in the skip
     * and wrong pairs below.
     */
    public static final int score_container = 2131362324;
    public static final int score_progress_bar = 2131362325;
    public static final int score_prompt = 2131362326;
    public static final int screen = 2131362327;
    /**
     * scrollIndicatorDown 2131362329 and scrollIndicatorUp 2131362330 are consecutive. scrollView
     * and scrollable continue to 2131362332, in that order because upper-case V sorts before
     * lower-case a.
     */
    public static final int scrollIndicatorDown = 2131362329;
    public static final int scrollIndicatorUp = 2131362330;
    public static final int scrollView = 2131362331;
    public static final int scrollable = 2131362332;
    /**
     * search_badge through search_voice_btn are ten fields on ten consecutive values, 2131362334
     * to 2131362343.
     */
    public static final int search_badge = 2131362334;
    public static final int search_bar = 2131362335;
    public static final int search_button = 2131362336;
    public static final int search_close_btn = 2131362337;
    public static final int search_edit_frame = 2131362338;
    public static final int search_go_btn = 2131362339;
    public static final int search_mag_icon = 2131362340;
    public static final int search_plate = 2131362341;
    public static final int search_src_text = 2131362342;
    public static final int search_voice_btn = 2131362343;
    public static final int select_dialog_listview = 2131362346;
    public static final int selected = 2131362347;
    public static final int selection_type = 2131362348;
    public static final int share_text = 2131362353;
    public static final int shortcut = 2131362356;
    /**
     * Holds 2131362364, 368 above cos at 2131361996.
     */
    public static final int sin = 2131362364;
    public static final int skip_progress_bar = 2131362366;
    public static final int skip_prompt = 2131362367;
    public static final int slide = 2131362369;
    public static final int snackbar_action = 2131362370;
    public static final int snackbar_text = 2131362371;
    public static final int spacer = 2131362375;
    public static final int special_effects_controller_view_tag = 2131362376;
    public static final int spline = 2131362378;
    public static final int split_action_bar = 2131362379;
    public static final int spread = 2131362380;
    public static final int spread_inside = 2131362381;
    public static final int square = 2131362383;
    /**
     * src_atop, src_in and src_over hold 2131362384 to 2131362386 and lead into standard and start
     * at 2131362387 and 2131362388.
     */
    public static final int src_atop = 2131362384;
    public static final int src_in = 2131362385;
    public static final int src_over = 2131362386;
    public static final int standard = 2131362387;
    /**
     * start through startVertical fill 2131362388 to 2131362391. startToEnd falls between
     * startHorizontal and startVertical because T sorts before V.
     */
    public static final int start = 2131362388;
    public static final int startHorizontal = 2131362389;
    public static final int startToEnd = 2131362390;
    public static final int startVertical = 2131362391;
    public static final int staticLayout = 2131362392;
    public static final int staticPostLayout = 2131362393;
    public static final int status_bar_latest_event_content = 2131362394;
    public static final int stop = 2131362395;
    public static final int stretch = 2131362396;
    public static final int submenuarrow = 2131362397;
    public static final int submit_area = 2131362398;
    public static final int tabLayout = 2131362401;
    public static final int tabMode = 2131362402;
    /**
     * The tag fields run 13 in a row, 2131362404 through 2131362416, with no number skipped.
     */
    public static final int tag_accessibility_actions = 2131362404;
    public static final int tag_accessibility_clickable_spans = 2131362405;
    public static final int tag_accessibility_heading = 2131362406;
    public static final int tag_accessibility_pane_title = 2131362407;
    public static final int tag_on_apply_window_listener = 2131362408;
    public static final int tag_on_receive_content_listener = 2131362409;
    public static final int tag_on_receive_content_mime_types = 2131362410;
    public static final int tag_screen_reader_focusable = 2131362411;
    public static final int tag_state_description = 2131362412;
    public static final int tag_transition_group = 2131362413;
    public static final int tag_unhandled_key_event_manager = 2131362414;
    public static final int tag_unhandled_key_listeners = 2131362415;
    public static final int tag_window_insets_animation_callback = 2131362416;
    /**
     * The four test fields hold 2131362418 to 2131362421, ordered checkbox before radiobutton, and
     * android before app within each.
     */
    public static final int test_checkbox_android_button_tint = 2131362418;
    public static final int test_checkbox_app_button_tint = 2131362419;
    public static final int test_radiobutton_android_button_tint = 2131362420;
    public static final int test_radiobutton_app_button_tint = 2131362421;
    /**
     * text and text2 are consecutive at 2131362422 and 2131362423, so text2 minus text is 1, not
     * 2.
     */
    public static final int text = 2131362422;
    public static final int text2 = 2131362423;
    public static final int textSpacerNoButtons = 2131362425;
    public static final int textSpacerNoTitle = 2131362426;
    /**
     * Opens a run that ends at textViewResult_second. textViewResult, textViewResult_first and
     * textViewResult_second are consecutive, 2131362433 to 2131362435.
     */
    public static final int textViewNameMenu = 2131362432;
    public static final int textViewResult = 2131362433;
    public static final int textViewResult_first = 2131362434;
    public static final int textViewResult_second = 2131362435;
    /**
     * The three text_input icon fields take 2131362438 to 2131362440, then the six textinput
     * fields take 2131362441 to 2131362446, because the underscore sorts before the letter i.
     */
    public static final int text_input_end_icon = 2131362438;
    public static final int text_input_error_icon = 2131362439;
    public static final int text_input_start_icon = 2131362440;
    public static final int textinput_counter = 2131362441;
    public static final int textinput_error = 2131362442;
    public static final int textinput_helper_text = 2131362443;
    public static final int textinput_placeholder = 2131362444;
    public static final int textinput_prefix_text = 2131362445;
    public static final int textinput_suffix_text = 2131362446;
    public static final int third_text = 2131362447;
    public static final int time = 2131362449;
    public static final int title = 2131362450;
    public static final int titleDividerNoCustom = 2131362452;
    public static final int title_template = 2131362454;
    public static final int toolbar = 2131362456;
    public static final int top = 2131362457;
    public static final int topPanel = 2131362458;
    public static final int touch_outside = 2131362461;
    /**
     * The five transition fields run 2131362464 to 2131362468 without a gap, ending just below
     * triangle at 2131362469.
     */
    public static final int transition_current_scene = 2131362464;
    public static final int transition_layout_save = 2131362465;
    public static final int transition_position = 2131362466;
    public static final int transition_scene_layoutid_cache = 2131362467;
    public static final int transition_transform = 2131362468;
    public static final int triangle = 2131362469;
    /**
     * tvQuestionText and tvQuestionTitle are 2131362473 and 2131362474. txt_score, txt_skip and
     * txt_wrong continue straight on to 2131362477.
     */
    public static final int tvQuestionText = 2131362473;
    public static final int tvQuestionTitle = 2131362474;
    public static final int txt_score = 2131362475;
    public static final int txt_skip = 2131362476;
    public static final int txt_wrong = 2131362477;
    public static final int unchecked = 2131362478;
    public static final int uniform = 2131362479;
    public static final int unlabeled = 2131362480;
    public static final int up = 2131362481;
    /**
     * view_0 and view_1 are 2131362486 and 2131362487, so here the suffix equals the offset from
     * view_0. In the accessibility run that holds only up to suffix 1.
     */
    public static final int view_0 = 2131362486;
    public static final int view_1 = 2131362487;
    public static final int view_offset_helper = 2131362488;
    /**
     * The three view_tree fields take 2131362490 to 2131362492, one above view_offset_helper's
     * 2131362488 plus a skipped number.
     */
    public static final int view_tree_lifecycle_owner = 2131362490;
    public static final int view_tree_saved_state_registry_owner = 2131362491;
    public static final int view_tree_view_model_store_owner = 2131362492;
    public static final int visible = 2131362493;
    public static final int visible_removing_fragment_view_tag = 2131362494;
    public static final int vw_loader = 2131362495;
    public static final int withinBounds = 2131362503;
    public static final int wrap = 2131362504;
    public static final int wrap_content = 2131362505;
    /**
     * wrong_progress_bar and wrong_prompt at 2131362507 and 2131362508 complete the third
     * progress-bar-then-prompt pair with a step of one.
     */
    public static final int wrong_progress_bar = 2131362507;
    public static final int wrong_prompt = 2131362508;
    public static final int your_ans_container = 2131362512;
    /**
     * Highest value in the class, 2131362513, which is 720 above BOTTOM_END. It is 16121134 below
     * Integer.MAX_VALUE (2147483647), so adding small offsets to any field here cannot overflow
     * int.
     */
    public static final int zero_corner_chip = 2131362513;
}
