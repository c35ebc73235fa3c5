/*
 * Maps each string resource name used by the app to its integer id, held as public static final
 * int fields. Most fields get their value in the declaration, which makes them compile-time
 * constants that javac copies into every class reading them. Eleven are blank finals assigned once
 * in the static block, so reading them is an ordinary run-time field access and they cannot be
 * used as switch case labels. No two fields share a value, and the values are not contiguous, so
 * one id cannot be worked out by arithmetic from another. CategoryAdapter looks up category titles
 * by name with getIdentifier rather than through these fields.
 */
package app.res;

/** Ids of the app's string resources. */
public final class StringResources {
    /**
     * The entries from here down to wrong are sorted by name, and their values rise in the same
     * order, from 2131886381 to 2131886776. Keeping a new entry in both orders makes a duplicate
     * or misplaced value stand out next to its neighbours.
     */
    public static final int abc_action_bar_home_description = 2131886381;
    public static final int abc_action_bar_up_description = 2131886382;
    public static final int abc_action_menu_overflow_description = 2131886383;
    public static final int abc_action_mode_done = 2131886384;
    public static final int abc_activity_chooser_view_see_all = 2131886385;
    public static final int abc_activitychooserview_choose_application = 2131886386;
    public static final int abc_capital_off = 2131886387;
    public static final int abc_capital_on = 2131886388;
    public static final int abc_menu_alt_shortcut_label = 2131886389;
    public static final int abc_menu_ctrl_shortcut_label = 2131886390;
    public static final int abc_menu_delete_shortcut_label = 2131886391;
    public static final int abc_menu_enter_shortcut_label = 2131886392;
    public static final int abc_menu_function_shortcut_label = 2131886393;
    public static final int abc_menu_meta_shortcut_label = 2131886394;
    public static final int abc_menu_shift_shortcut_label = 2131886395;
    public static final int abc_menu_space_shortcut_label = 2131886396;
    public static final int abc_menu_sym_shortcut_label = 2131886397;
    public static final int abc_prepend_shortcut_label = 2131886398;
    public static final int abc_search_hint = 2131886399;
    public static final int abc_searchview_description_clear = 2131886400;
    public static final int abc_searchview_description_query = 2131886401;
    public static final int abc_searchview_description_search = 2131886402;
    public static final int abc_searchview_description_submit = 2131886403;
    public static final int abc_searchview_description_voice = 2131886404;
    public static final int abc_shareactionprovider_share_with = 2131886405;
    public static final int abc_shareactionprovider_share_with_application = 2131886406;
    public static final int abc_toolbar_collapse_description = 2131886407;
    /**
     * Values jump between neighbours: abc_toolbar_collapse_description is 2131886407 and app_name
     * is 2131886427, a gap of 20. Adding one to an id here can therefore land on a value that no
     * field in this class holds.
     */
    public static final int app_name = 2131886427;
    public static final int app_title = 2131886429;
    public static final int appbar_scrolling_view_behavior = 2131886430;
    public static final int bottom_sheet_behavior = 2131886434;
    public static final int bottomsheet_action_expand_halfway = 2131886435;
    public static final int character_counter_content_description = 2131886439;
    public static final int character_counter_overflowed_content_description = 2131886440;
    public static final int character_counter_pattern = 2131886441;
    public static final int chip_text = 2131886443;
    public static final int clear_text_end_icon_content_description = 2131886444;
    public static final int error_icon_content_description = 2131886473;
    public static final int exposed_dropdown_menu_content_description = 2131886476;
    public static final int fab_transformation_scrim_behavior = 2131886477;
    public static final int fab_transformation_sheet_behavior = 2131886478;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886587;
    public static final int icon_content_description = 2131886588;
    public static final int item_view_role_description = 2131886589;
    /**
     * The 25 entries starting here hold consecutive values, 2131886592 up to 2131886616, so within
     * this run each id is its predecessor plus one. The material_ run that follows does the same
     * from 2131886619, three above the end of this run.
     */
    public static final int m3_ref_typeface_brand_display_regular = 2131886592;
    public static final int m3_ref_typeface_brand_medium = 2131886593;
    public static final int m3_ref_typeface_brand_regular = 2131886594;
    public static final int m3_ref_typeface_plain_medium = 2131886595;
    public static final int m3_ref_typeface_plain_regular = 2131886596;
    public static final int m3_sys_motion_easing_accelerated = 2131886597;
    public static final int m3_sys_motion_easing_decelerated = 2131886598;
    public static final int m3_sys_motion_easing_emphasized = 2131886599;
    public static final int m3_sys_motion_easing_linear = 2131886600;
    public static final int m3_sys_motion_easing_standard = 2131886601;
    public static final int m3_sys_typescale_body_large_font = 2131886602;
    public static final int m3_sys_typescale_body_medium_font = 2131886603;
    public static final int m3_sys_typescale_body_small_font = 2131886604;
    public static final int m3_sys_typescale_display_large_font = 2131886605;
    public static final int m3_sys_typescale_display_medium_font = 2131886606;
    public static final int m3_sys_typescale_display_small_font = 2131886607;
    public static final int m3_sys_typescale_headline_large_font = 2131886608;
    public static final int m3_sys_typescale_headline_medium_font = 2131886609;
    public static final int m3_sys_typescale_headline_small_font = 2131886610;
    public static final int m3_sys_typescale_label_large_font = 2131886611;
    public static final int m3_sys_typescale_label_medium_font = 2131886612;
    public static final int m3_sys_typescale_label_small_font = 2131886613;
    public static final int m3_sys_typescale_title_large_font = 2131886614;
    public static final int m3_sys_typescale_title_medium_font = 2131886615;
    public static final int m3_sys_typescale_title_small_font = 2131886616;
    public static final int material_clock_display_divider = 2131886619;
    public static final int material_clock_toggle_content_description = 2131886620;
    public static final int material_hour_selection = 2131886621;
    public static final int material_hour_suffix = 2131886622;
    public static final int material_minute_selection = 2131886623;
    public static final int material_minute_suffix = 2131886624;
    public static final int material_motion_easing_accelerated = 2131886625;
    public static final int material_motion_easing_decelerated = 2131886626;
    public static final int material_motion_easing_emphasized = 2131886627;
    public static final int material_motion_easing_linear = 2131886628;
    public static final int material_motion_easing_standard = 2131886629;
    public static final int material_slider_range_end = 2131886630;
    public static final int material_slider_range_start = 2131886631;
    public static final int material_timepicker_am = 2131886632;
    public static final int material_timepicker_clock_mode_description = 2131886633;
    public static final int material_timepicker_hour = 2131886634;
    public static final int material_timepicker_minute = 2131886635;
    public static final int material_timepicker_pm = 2131886636;
    public static final int material_timepicker_select_time = 2131886637;
    public static final int material_timepicker_text_input_mode_description = 2131886638;
    /**
     * The 36 mtrl_ entries are again consecutive, 2131886641 through 2131886676, and no field
     * holds 2131886639 or 2131886640 between the material_ run and this one.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886641;
    public static final int mtrl_chip_close_icon_content_description = 2131886642;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886643;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886644;
    public static final int mtrl_picker_a11y_next_month = 2131886645;
    public static final int mtrl_picker_a11y_prev_month = 2131886646;
    public static final int mtrl_picker_announce_current_selection = 2131886647;
    public static final int mtrl_picker_cancel = 2131886648;
    public static final int mtrl_picker_confirm = 2131886649;
    public static final int mtrl_picker_date_header_selected = 2131886650;
    public static final int mtrl_picker_date_header_title = 2131886651;
    public static final int mtrl_picker_date_header_unselected = 2131886652;
    public static final int mtrl_picker_day_of_week_column_header = 2131886653;
    public static final int mtrl_picker_invalid_format = 2131886654;
    public static final int mtrl_picker_invalid_format_example = 2131886655;
    public static final int mtrl_picker_invalid_format_use = 2131886656;
    public static final int mtrl_picker_invalid_range = 2131886657;
    public static final int mtrl_picker_navigate_to_year_description = 2131886658;
    public static final int mtrl_picker_out_of_range = 2131886659;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886660;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886661;
    public static final int mtrl_picker_range_header_selected = 2131886662;
    public static final int mtrl_picker_range_header_title = 2131886663;
    public static final int mtrl_picker_range_header_unselected = 2131886664;
    public static final int mtrl_picker_save = 2131886665;
    public static final int mtrl_picker_text_input_date_hint = 2131886666;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886667;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886668;
    public static final int mtrl_picker_text_input_day_abbr = 2131886669;
    public static final int mtrl_picker_text_input_month_abbr = 2131886670;
    public static final int mtrl_picker_text_input_year_abbr = 2131886671;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886672;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886673;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886674;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886675;
    public static final int mtrl_timepicker_confirm = 2131886676;
    /**
     * From next_question onward the values skip ahead irregularly again; 2131886676 to 2131886692
     * is a jump of 16.
     */
    public static final int next_question = 2131886692;
    public static final int password_toggle_content_description = 2131886707;
    public static final int path_password_eye = 2131886708;
    public static final int path_password_eye_mask_strike_through = 2131886709;
    public static final int path_password_eye_mask_visible = 2131886710;
    public static final int path_password_strike_through = 2131886711;
    public static final int play_again = 2131886712;
    public static final int record_result = 2131886730;
    public static final int score = 2131886739;
    public static final int score_card = 2131886740;
    public static final int search_menu_title = 2131886744;
    public static final int select_a_category = 2131886746;
    public static final int share_now = 2131886753;
    public static final int share_prompt = 2131886754;
    public static final int skip_prompt = 2131886760;
    public static final int status_bar_notification_info_overflow = 2131886763;
    public static final int text_intro_test = 2131886766;
    public static final int title_activity_t = 2131886771;
    /**
     * wrong closes the ordered block at 2131886776; your_ans, declared further down, holds
     * 2131886777, one more than this.
     */
    public static final int wrong = 2131886776;
    /**
     * greeting_text1 through tv_description, except tap_again, are declared without a value. A
     * static final field declared this way must be assigned exactly once in the static block
     * below, or the class does not compile.
     */
    public static final int greeting_text1;
    public static final int greeting_text2;
    public static final int greeting_text3;
    public static final int no_data;
    public static final int quiz_promt_third_text;
    public static final int quiz_question_title;
    public static final int score_card_first;
    public static final int score_card_second;
    public static final int send_to;
    public static final int sharing_text;
    /**
     * tap_again and the five fields after tv_description are outside the sorted order of the first
     * block. Before a new entry reuses a number, it must be checked against the whole list, not
     * only its neighbours; correct_ans, for example, holds 2131886465, below most of the other
     * values.
     */
    public static final int tap_again = 2131886765;
    public static final int tv_description;
    public static final int your_ans = 2131886777;
    public static final int skipped = 2131886762;
    public static final int correct_ans = 2131886465;
    /**
     * last_result at 2131886591 sits just below the m3_ run that starts at 2131886592, so the gaps
     * between runs already hold some ids and are not free for new entries.
     */
    public static final int last_result = 2131886591;
    public static final int skip_text = 2131886761;

    static {
        // This block runs once, when the class is initialized, and must assign each of the eleven
        // blank finals. Code that reads only the inline constants never triggers it, because those
        // reads are copied into the reading class. greeting_text1 through greeting_text3 get the
        // consecutive values 2131886583 to 2131886585.
        greeting_text1 = 2131886583;
        greeting_text2 = 2131886584;
        greeting_text3 = 2131886585;
        no_data = 2131886695;
        quiz_promt_third_text = 2131886726;
        quiz_question_title = 2131886727;
        score_card_first = 2131886741;
        score_card_second = 2131886742;
        send_to = 2131886751;
        sharing_text = 2131886758;
        tv_description = 2131886772;
    }
}
