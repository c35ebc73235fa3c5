/*
 * Holds view id numbers as public static final int fields of a final class with no methods. Each
 * field is set from an int literal, which makes it a compile-time constant. Java copies such
 * constants into every class that uses them, so a changed value takes effect only once those
 * classes are recompiled. The fields are listed in ASCII order of their names, and their values
 * rise strictly down the list. No two fields share a value, and a new field keeps this pattern
 * only if its value falls between those of its neighbours.
 */
package app.theme;

/** ID-константы представлений. */
public final class ViewIds {
  /**
   * BOTTOM_END through TOP_START are the only upper-case names, and they come first because
   * upper-case letters sort before lower-case ones in ASCII. Their values, 2131361793, 2131361794,
   * 2131361804 and 2131361805, show that neighbouring fields need not differ by one.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int TOP_END = 2131361804;

  public static final int TOP_START = 2131361805;

  /**
   * The value 2131361807 is two above TOP_START's 2131361805, one of several places where
   * consecutive fields differ by more than one.
   */
  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * accessibility_custom_action_0 to accessibility_custom_action_31 are 32 fields holding the 32
   * consecutive values 2131361808 to 2131361839. They are ordered by name as text, so the numeric
   * suffix does not map linearly onto the value.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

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
   * Traced: _0 is 2131361808 and _1 is 2131361809, then _10 to _19 take 2131361810 to 2131361819.
   * That puts _2 at 2131361820, not 2131361810, so code must name each field rather than add an
   * index to the value of _0.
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

  /**
   * _3 follows _29 (2131361830) at 2131361831 and comes before _30 and _31, the same text ordering
   * that placed _2 after _19.
   */
  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  /**
   * _4 to _9 close the group at 2131361834 to 2131361839, because no two-digit suffix here starts
   * with 4 or higher.
   */
  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action0 sorts before action_bar because the digit 0 (48) comes before the underscore (95) in
   * ASCII. Its value, 2131361840, is the first after the accessibility group.
   */
  public static final int action0 = 2131361840;

  /**
   * The action_bar fields run from 2131361844 to 2131361850 in steps of one, while
   * action_container at 2131361852 skips one value.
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

  public static final int action_text = 2131361863;

  public static final int actions = 2131361864;

  public static final int activity_chooser_view_content = 2131361865;

  public static final int add = 2131361876;

  /**
   * alertTitle is still placed by its leading lower-case letters: after add at 2131361876 and
   * before async at 2131361898, since l sorts between d and s.
   */
  public static final int alertTitle = 2131361879;

  public static final int async = 2131361898;

  public static final int auto = 2131361906;

  public static final int blocking = 2131361917;

  public static final int bottom = 2131361918;

  public static final int buttonPanel = 2131361935;

  public static final int cancel_action = 2131361944;

  public static final int cancel_button = 2131361945;

  public static final int center = 2131361952;

  public static final int checkbox = 2131361959;

  public static final int checked = 2131361960;

  public static final int chip = 2131361961;

  public static final int chip_group = 2131361965;

  public static final int chronometer = 2131361966;

  public static final int clear_text = 2131361969;

  public static final int confirm_button = 2131361980;

  public static final int container = 2131361984;

  public static final int content = 2131361985;

  /**
   * contentNestedScrollView and contentPanel show case-sensitive ordering: N (78) sorts before P
   * (80), giving 2131361986 and 2131361988.
   */
  public static final int contentNestedScrollView = 2131361986;

  public static final int contentPanel = 2131361988;

  public static final int coordinator = 2131361992;

  public static final int custom = 2131362001;

  public static final int customPanel = 2131362002;

  public static final int cut = 2131362003;

  public static final int date_picker_actions = 2131362006;

  public static final int decor_content_parent = 2131362009;

  public static final int default_activity_button = 2131362010;

  /**
   * design_bottom_sheet to design_navigation_view hold five consecutive values, 2131362013 to
   * 2131362017.
   */
  public static final int design_bottom_sheet = 2131362013;

  public static final int design_menu_item_action_area = 2131362014;

  public static final int design_menu_item_action_area_stub = 2131362015;

  public static final int design_menu_item_text = 2131362016;

  public static final int design_navigation_view = 2131362017;

  public static final int dialog_button = 2131362020;

  public static final int downTextView = 2131362030;

  public static final int dropdown_menu = 2131362040;

  public static final int edit_query = 2131362048;

  public static final int end = 2131362058;

  public static final int end_padder = 2131362060;

  public static final int expand_activities_button = 2131362064;

  public static final int expanded_menu = 2131362065;

  public static final int fade = 2131362069;

  public static final int fill = 2131362070;

  public static final int filled = 2131362073;

  public static final int fixed = 2131362077;

  public static final int forever = 2131362080;

  public static final int fragment_container_view_tag = 2131362082;

  public static final int fullImageView = 2131362086;

  public static final int fullscreen_content_controls = 2131362087;

  public static final int fullscreen_content_rotate = 2131362088;

  public static final int ghost_view = 2131362089;

  public static final int groupColorImageView = 2131362096;

  public static final int groupNameTextView = 2131362097;

  public static final int groupRecyclerView = 2131362098;

  public static final int group_divider = 2131362099;

  public static final int home = 2131362109;

  public static final int icon = 2131362114;

  public static final int icon_frame = 2131362115;

  public static final int icon_group = 2131362116;

  public static final int image = 2131362121;

  public static final int info = 2131362131;

  public static final int italic = 2131362136;

  public static final int item_touch_helper_previous_elevation = 2131362141;

  public static final int labeled = 2131362144;

  public static final int left = 2131362146;

  public static final int line1 = 2131362151;

  public static final int line3 = 2131362152;

  /**
   * listMode comes before list_item because M (77) sorts before the underscore (95). Their values
   * differ by one: 2131362157 and 2131362158.
   */
  public static final int listMode = 2131362157;

  public static final int list_item = 2131362158;

  public static final int main_textview_title = 2131362169;

  public static final int masked = 2131362172;

  public static final int media_actions = 2131362194;

  public static final int message = 2131362196;

  public static final int mini = 2131362199;

  /**
   * The six month_ fields take the consecutive values 2131362201 to 2131362206 in name order.
   */
  public static final int month_grid = 2131362201;

  public static final int month_navigation_bar = 2131362202;

  public static final int month_navigation_fragment_toggle = 2131362203;

  public static final int month_navigation_next = 2131362204;

  public static final int month_navigation_previous = 2131362205;

  public static final int month_title = 2131362206;

  /**
   * The mtrl_calendar fields run from 2131362209 to 2131362216 but skip 2131362212 and 2131362213
   * between days_of_week and selection_frame.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362209;

  public static final int mtrl_calendar_days_of_week = 2131362210;

  public static final int mtrl_calendar_frame = 2131362211;

  public static final int mtrl_calendar_selection_frame = 2131362214;

  public static final int mtrl_calendar_text_input_frame = 2131362215;

  public static final int mtrl_calendar_year_selector_frame = 2131362216;

  public static final int mtrl_card_checked_layer_id = 2131362217;

  public static final int mtrl_child_content_container = 2131362218;

  public static final int mtrl_internal_children_alpha_tag = 2131362219;

  /**
   * mtrl_picker_fullscreen through mtrl_picker_title_text fill 2131362221 to 2131362229 with no
   * gap: nine fields in nine values.
   */
  public static final int mtrl_picker_fullscreen = 2131362221;

  public static final int mtrl_picker_header = 2131362222;

  public static final int mtrl_picker_header_selection_text = 2131362223;

  public static final int mtrl_picker_header_title_and_selection = 2131362224;

  public static final int mtrl_picker_header_toggle = 2131362225;

  public static final int mtrl_picker_text_input_date = 2131362226;

  public static final int mtrl_picker_text_input_range_end = 2131362227;

  public static final int mtrl_picker_text_input_range_start = 2131362228;

  public static final int mtrl_picker_title_text = 2131362229;

  public static final int multiply = 2131362231;

  public static final int navigation_header_container = 2131362251;

  public static final int none = 2131362258;

  public static final int normal = 2131362259;

  public static final int notification_background = 2131362261;

  public static final int notification_main_column = 2131362262;

  public static final int notification_main_column_container = 2131362263;

  public static final int off = 2131362264;

  public static final int on = 2131362265;

  public static final int outline = 2131362267;

  public static final int parallax = 2131362271;

  public static final int parentPanel = 2131362273;

  public static final int parent_matrix = 2131362275;

  public static final int password_toggle = 2131362278;

  public static final int pin = 2131362286;

  public static final int progress_circular = 2131362291;

  public static final int progress_horizontal = 2131362292;

  public static final int radio = 2131362297;

  public static final int recycler_view = 2131362307;

  public static final int right = 2131362311;

  public static final int right_icon = 2131362313;

  public static final int right_side = 2131362314;

  public static final int rounded = 2131362316;

  public static final int save_non_transition_alpha = 2131362320;

  public static final int scale = 2131362323;

  public static final int screen = 2131362327;

  public static final int scrollIndicatorDown = 2131362329;

  public static final int scrollIndicatorUp = 2131362330;

  public static final int scrollView = 2131362331;

  public static final int scrollable = 2131362332;

  /**
   * search_badge to search_voice_btn take ten consecutive values, 2131362334 to 2131362343.
   * seekbar, seekbar_value, select_dialog_listview and selected continue that run up to
   * 2131362347.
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

  public static final int seekbar = 2131362344;

  public static final int seekbar_value = 2131362345;

  public static final int select_dialog_listview = 2131362346;

  /**
   * selected follows select_dialog_listview because the underscore (95) sorts before e (101).
   */
  public static final int selected = 2131362347;

  public static final int shortcut = 2131362356;

  public static final int slide = 2131362369;

  public static final int snackbar_action = 2131362370;

  public static final int snackbar_text = 2131362371;

  public static final int spacer = 2131362375;

  public static final int spinner = 2131362377;

  public static final int split_action_bar = 2131362379;

  public static final int src_atop = 2131362384;

  public static final int src_in = 2131362385;

  public static final int src_over = 2131362386;

  public static final int start = 2131362388;

  public static final int status_bar_latest_event_content = 2131362394;

  public static final int stretch = 2131362396;

  public static final int submenuarrow = 2131362397;

  public static final int submit_area = 2131362398;

  public static final int switchWidget = 2131362400;

  public static final int tabMode = 2131362402;

  /**
   * The four tag_accessibility fields are consecutive at 2131362404 to 2131362407, while the next
   * tag_ fields jump to 2131362411 and 2131362413.
   */
  public static final int tag_accessibility_actions = 2131362404;

  public static final int tag_accessibility_clickable_spans = 2131362405;

  public static final int tag_accessibility_heading = 2131362406;

  public static final int tag_accessibility_pane_title = 2131362407;

  public static final int tag_screen_reader_focusable = 2131362411;

  public static final int tag_transition_group = 2131362413;

  public static final int tag_unhandled_key_event_manager = 2131362414;

  public static final int tag_unhandled_key_listeners = 2131362415;

  /**
   * The text fields show the whole ordering rule. The bare name text comes first. After it, a
   * following digit, upper-case letter, underscore or lower-case letter sorts in rising ASCII
   * order: text2, then textSpacerNoButtons, then text_input_end_icon, then textinput_counter.
   */
  public static final int text = 2131362422;

  public static final int text2 = 2131362423;

  public static final int textSpacerNoButtons = 2131362425;

  public static final int textSpacerNoTitle = 2131362426;

  public static final int text_input_end_icon = 2131362438;

  public static final int text_input_start_icon = 2131362440;

  /**
   * textinput_counter, textinput_error and textinput_helper_text use 2131362441 to 2131362443,
   * directly after text_input_start_icon at 2131362440.
   */
  public static final int textinput_counter = 2131362441;

  public static final int textinput_error = 2131362442;

  public static final int textinput_helper_text = 2131362443;

  public static final int time = 2131362449;

  public static final int title = 2131362450;

  public static final int titleCornerImageView = 2131362451;

  public static final int titleDividerNoCustom = 2131362452;

  public static final int title_template = 2131362454;

  public static final int toolbar = 2131362456;

  public static final int top = 2131362457;

  public static final int topPanel = 2131362458;

  public static final int touch_outside = 2131362461;

  /**
   * The five transition_ fields hold 2131362464 to 2131362468 without a gap.
   */
  public static final int transition_current_scene = 2131362464;

  public static final int transition_layout_save = 2131362465;

  public static final int transition_position = 2131362466;

  public static final int transition_scene_layoutid_cache = 2131362467;

  public static final int transition_transform = 2131362468;

  /**
   * tvContent sorts after transition_transform because v follows r, and its value 2131362472 keeps
   * the rising order.
   */
  public static final int tvContent = 2131362472;

  public static final int unchecked = 2131362478;

  public static final int uniform = 2131362479;

  public static final int unlabeled = 2131362480;

  /**
   * up and upTextView take 2131362481 and 2131362482, and the shorter name comes first because a
   * prefix sorts before any longer name.
   */
  public static final int up = 2131362481;

  public static final int upTextView = 2131362482;

  public static final int valueTextView = 2131362484;

  public static final int view_offset_helper = 2131362488;

  public static final int visible = 2131362493;

  public static final int visible_removing_fragment_view_tag = 2131362494;

  /**
   * wrap_content is last by name and has the highest value, 2131362505. All 258 fields therefore
   * lie between 2131361793 and 2131362505, a span of 713 values.
   */
  public static final int wrap_content = 2131362505;
}
