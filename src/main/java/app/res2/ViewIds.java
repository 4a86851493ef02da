/*
 * Holds a fixed table of named int constants that other code reads directly by name, with no
 * methods, lookup or mutable state involved. Each field is public, static and final with a literal
 * initializer, so javac treats it as a compile-time constant and copies the value into every class
 * that references it. Changing a literal here therefore only reaches callers that are recompiled.
 * The values run from 2131296260 (DARK) to 2131297323 (xrefreshview), all positive and below
 * Integer.MAX_VALUE of 2147483647. They are not listed in numeric order.
 */
package app.res2;

/**
 * Abstract, so it cannot be instantiated with new ViewIds() directly. Every member that carries
 * data is static, so callers use ViewIds.name and never need an instance. Because the fields are
 * constant expressions, they can also serve as case labels in a switch over an int, which a
 * non-final or computed field could not.
 */
public abstract class ViewIds {
    /**
     * HUNDRED holds 2131296262, not the number 100, and the same holds for ONE, TWO, TEN, THOUSAND
     * and TEN_THOUSAND below. Code that needs an actual quantity must not take it from these
     * fields. Treat them only as opaque values to compare for equality against other int values.
     */
    public static final int HUNDRED = 2131296262;
    /**
     * black (2131296366) and white (2131297310) are plain int fields like the rest. Nothing here
     * ties them to the uppercase DARK and LIGHT fields. The two pairs hold different values, so a
     * comparison against one pair never matches the other.
     */
    public static final int black = 2131296366;
    public static final int bt_go_qr_code = 2131296385;
    public static final int combine_chart = 2131296448;
    /**
     * DARK (2131296260) is the smallest value in the table. The uppercase fields DARK, HUNDRED,
     * LIGHT, ONE, TEN, TEN_THOUSAND, THOUSAND and TWO all fall between 2131296260 and 2131296277,
     * below every lowercase field.
     */
    public static final int DARK = 2131296260;
    public static final int fl_bottom_content = 2131296560;
    public static final int ONE = 2131296266;
    public static final int horizontal = 2131296610;
    public static final int LIGHT = 2131296263;
    public static final int iv_bottom_close = 2131296648;
    public static final int iv_ocpp_select_state = 2131296683;
    public static final int rl_bottom_main = 2131296934;
    public static final int rl_item = 2131296938;
    public static final int rl_root = 2131296939;
    /**
     * TWO (2131296277) is declared far from ONE (2131296266), and the two values are not adjacent.
     * Any pairing between such fields comes from their names alone, not from their numbers.
     */
    public static final int TWO = 2131296277;
    public static final int tv_bottom_title = 2131297104;
    public static final int v_charger_icon = 2131297280;
    public static final int vertical = 2131297285;
    public static final int white = 2131297310;
    /**
     * THOUSAND (2131296274), TEN_THOUSAND (2131296273) and TEN (2131296272) are declared in
     * descending value order. Their magnitudes do not follow the sizes their names suggest.
     * Sorting by these values therefore does not sort by the words in the names.
     */
    public static final int THOUSAND = 2131296274;
    public static final int TEN_THOUSAND = 2131296273;
    public static final int TEN = 2131296272;
    /**
     * ll_root_view (2131296761) and ll_root (2131296760, declared further down) differ by one.
     * rl_root (2131296939) and rootView (2131296943) are separate values as well. An equality test
     * written with one of these root fields never matches another.
     */
    public static final int ll_root_view = 2131296761;
    public static final int ocpp_name_txt = 2131296864;
    public static final int switch_view_4g = 2131297030;
    public static final int iv_horizontal = 2131296669;
    public static final int iv_eth = 2131296664;
    public static final int bottom_view = 2131296374;
    public static final int iv_wifi = 2131296703;
    public static final int ll_root = 2131296760;
    public static final int fl_content = 2131296566;
    public static final int model_list = 2131296807;
    public static final int recycler_view = 2131296921;
    public static final int address_lay = 2131296336;
    public static final int bt_cancel = 2131296381;
    public static final int bt_manual_entry = 2131296388;
    public static final int bt_wifi_continue = 2131296400;
    public static final int certificate_lay = 2131296424;
    /**
     * ll_add_manually (2131296728) and ll_add_manual (2131296727) differ only by a trailing "ly"
     * in the name and by one in value. Swapping them by mistake compiles without error but
     * compares against the wrong number.
     */
    public static final int ll_add_manually = 2131296728;
    public static final int ll_wifi_choose = 2131296768;
    public static final int switch_view_wifi = 2131297034;
    public static final int ll_4g_config = 2131296725;
    public static final int et_wifi_name = 2131296539;
    public static final int title_view = 2131297079;
    public static final int ll_add_manual = 2131296727;
    public static final int tv_scan_qr_code = 2131297213;
    public static final int ll_wifi_enter = 2131296770;
    public static final int et_wifi_password = 2131296540;
    /**
     * password_config (2131296888), password_hide_img (2131296889) and password_lay (2131296890)
     * hold consecutive values. They are still declared as independent literals, so nothing here
     * keeps them consecutive if one literal is edited.
     */
    public static final int password_lay = 2131296890;
    public static final int bt_rfid_continue = 2131296391;
    public static final int password_hide_img = 2131296889;
    public static final int tv_certificate = 2131297109;
    public static final int manually_lay = 2131296774;
    public static final int iv_wifi_config = 2131296704;
    public static final int username_config = 2131297278;
    public static final int ll_charger_logo = 2131296736;
    public static final int cardView = 2131296415;
    public static final int et_apn = 2131296520;
    public static final int ll_wifi_config = 2131296769;
    public static final int charger_sn_txt = 2131296429;
    public static final int certificate_config = 2131296423;
    public static final int ll_locked_notice = 2131296747;
    public static final int et_meter_sn = 2131296527;
    public static final int import_txt = 2131296632;
    public static final int tv_logo = 2131297170;
    public static final int fl_config_meter = 2131296565;
    public static final int tv_meter_model_name = 2131297179;
    public static final int tv_change_meter = 2131297111;
    public static final int fl_network_config = 2131296571;
    public static final int boost_set_txt = 2131296370;
    public static final int result_view = 2131296924;
    public static final int bt_save = 2131296392;
    public static final int switch_view_eth = 2131297031;
    /**
     * et_password (2131296532) and et_pass (2131296531) are distinct fields with distinct values,
     * as are tv_password (2131297198) and tv_pass (2131297197). Similar names here never imply
     * equal values.
     */
    public static final int et_password = 2131296532;
    public static final int tv_password = 2131297198;
    public static final int password_config = 2131296888;
    public static final int rootView = 2131296943;
    public static final int tv_title = 2131297244;
    public static final int bt_meter_continue = 2131296389;
    public static final int tv_username = 2131297251;
    public static final int et_pass = 2131296531;
    public static final int et_username = 2131296538;
    public static final int webview = 2131297308;
    public static final int bt_cancel_reservation = 2131296382;
    /**
     * fl_ocpp_switch (2131296575), fl_ocpp (2131296573) and fl_ocpp_config (2131296574) sit close
     * together numerically but are not declared in value order. Reading them in declaration order
     * gives 575, 573, then later 574 in the last three digits.
     */
    public static final int fl_ocpp_switch = 2131296575;
    public static final int fl_ocpp = 2131296573;
    public static final int bt_un_share = 2131296397;
    public static final int tv_ok = 2131297196;
    public static final int fl_charger_state = 2131296564;
    public static final int bt_view = 2131296399;
    public static final int et_input = 2131296525;
    public static final int ll_empty_view = 2131296743;
    public static final int fl_ocpp_config = 2131296574;
    public static final int iv_identity = 2131296670;
    public static final int tv_card_sn = 2131297108;
    public static final int tv_is_owner = 2131297164;
    public static final int tv_charge_history = 2131297113;
    public static final int iv_sharer_phone = 2131296695;
    public static final int tv_sharer_name = 2131297224;
    public static final int tv_error_content = 2131297152;
    public static final int iv_charge_wave = 2131296654;
    public static final int tv_energy = 2131297149;
    public static final int tv_period = 2131297199;
    public static final int ll_content = 2131296738;
    public static final int bt_sn_continue = 2131296394;
    public static final int et_rfid_sn = 2131296535;
    public static final int tv_tip = 2131297243;
    public static final int tv_error_title = 2131297156;
    public static final int tv_period_label = 2131297200;
    public static final int fl_RFid_manager = 2131296558;
    public static final int tv_energy_label = 2131297150;
    public static final int rv_calendar = 2131296948;
    public static final int tv_error_time = 2131297155;
    public static final int tv_errors = 2131297157;
    public static final int fl_work_mode = 2131296585;
    public static final int fl_balancing = 2131296559;
    public static final int ll_pv_mode = 2131296756;
    public static final int tv_error_count = 2131297153;
    public static final int tv_duration_label = 2131297141;
    public static final int tv_duration_time = 2131297142;
    public static final int ll_reset_device = 2131296759;
    public static final int rl_errors = 2131296936;
    public static final int ll_start_charge = 2131296763;
    public static final int tv_mode_tip = 2131297180;
    public static final int iv_start_charge = 2131296698;
    public static final int iv_settings = 2131296694;
    public static final int ll_boost_mode = 2131296731;
    public static final int tv_start_charge = 2131297231;
    public static final int tv_max_cur = 2131297174;
    public static final int iv_max_current = 2131296679;
    public static final int tv_charger_v = 2131297121;
    public static final int tv_charger_power = 2131297120;
    public static final int tv_current_a = 2131297130;
    public static final int tv_tv_max_a_tip = 2131297248;
    public static final int ll_delete_charger = 2131296740;
    public static final int iv_mark = 2131296678;
    public static final int ll_eco_mode = 2131296742;
    public static final int tv_pass = 2131297197;
    public static final int tv_current_tip = 2131297132;
    public static final int fl_upgrade = 2131296584;
    public static final int iv_close = 2131296657;
    public static final int tv_time = 2131297241;
    public static final int calender = 2131296409;
    public static final int ll_max_current = 2131296750;
    public static final int tv_year = 2131297266;
    public static final int ll_top_tip = 2131296766;
    public static final int fl_max_cur = 2131296570;
    public static final int tv_morning_tip = 2131297184;
    public static final int fl_solar = 2131296579;
    public static final int ll_step = 2131296764;
    public static final int tv_setup_step = 2131297223;
    public static final int fl_installation_options = 2131296569;
    public static final int iv_sort = 2131296697;
    public static final int et_delay_time = 2131296523;
    /**
     * asw_combine_chart (2131296350) and combine_chart (2131296448) share a name suffix but hold
     * different values, 98 apart.
     */
    public static final int asw_combine_chart = 2131296350;
    public static final int pb = 2131296894;
    /**
     * switch_view (2131297029), switch_view_4g (2131297030) and switch_view_eth (2131297031) are
     * consecutive. switch_view_wifi is 2131297034, three past switch_view_eth, so its suffix does
     * not continue the run. v_switch_view (2131297283) is unrelated in value.
     */
    public static final int switch_view = 2131297029;
    public static final int tv_duration = 2131297140;
    public static final int fl_delay_time = 2131296567;
    public static final int progress = 2131296914;
    public static final int fl_profile_content = 2131296576;
    public static final int ll_ocpp_tip = 2131296754;
    public static final int fl_charger_info = 2131296563;
    public static final int fl_firmware = 2131296568;
    public static final int fl_qr_code_content = 2131296577;
    public static final int tv_pick_title = 2131297203;
    public static final int tv_loading_main_tip = 2131297167;
    public static final int tv_loading_sub_tip = 2131297168;
    public static final int pb_setup_step = 2131296895;
    public static final int step_view = 2131297022;
    public static final int fl_charge_record_content = 2131296562;
    public static final int rl_duration = 2131296935;
    public static final int tv_hardware_version = 2131297160;
    public static final int et_max_current = 2131296526;
    public static final int rl_system = 2131296942;
    public static final int authentication_switch_view = 2131296353;
    public static final int authentication_switch = 2131296352;
    public static final int bt_upgrade = 2131296398;
    public static final int diver = 2131296495;
    /**
     * fl_switch_view through fl_switch_view_wifi hold 2131296580 to 2131296583, one apart in
     * declaration order. That order matches the alphabetical order of the suffixes.
     */
    public static final int fl_switch_view = 2131296580;
    public static final int fl_switch_view_4g = 2131296581;
    public static final int fl_switch_view_eth = 2131296582;
    public static final int fl_switch_view_wifi = 2131296583;
    public static final int iv_4g_config = 2131296643;
    public static final int iv_before_month = 2131296645;
    public static final int iv_before_year = 2131296646;
    public static final int iv_ble = 2131296647;
    public static final int iv_calendar = 2131296649;
    public static final int iv_charge = 2131296650;
    public static final int iv_charger_reservation = 2131296655;
    public static final int iv_check = 2131296656;
    public static final int iv_delay_arrow = 2131296659;
    public static final int iv_error_img = 2131296662;
    public static final int iv_error_logo = 2131296663;
    public static final int iv_gif_loading = 2131296665;
    public static final int iv_link_state = 2131296674;
    public static final int iv_lock = 2131296676;
    public static final int iv_meter_select_state = 2131296681;
    public static final int iv_next_month = 2131296682;
    public static final int iv_off_pick_delete = 2131296684;
    public static final int iv_off_pick_min = 2131296685;
    public static final int iv_right_confirm = 2131296691;
    public static final int iv_service_message = 2131296693;
    public static final int iv_signal = 2131296696;
    public static final int iv_sys_message = 2131296699;
    public static final int ll_add_pick_time = 2131296729;
    public static final int ll_delay_tip = 2131296739;
    public static final int ll_mode_select = 2131296751;
    public static final int ll_notify_tip = 2131296753;
    public static final int ll_pick_time = 2131296755;
    public static final int ll_tip = 2131296765;
    public static final int mIndicator = 2131296773;
    public static final int manually_switch_view = 2131296775;
    public static final int more_address = 2131296815;
    /**
     * options1 to options4 hold 2131296870 to 2131296873, and optionspicker follows at 2131296874.
     * The digits in the names match the order of the values, but each literal is set on its own.
     */
    public static final int options1 = 2131296870;
    public static final int options2 = 2131296871;
    public static final int options3 = 2131296872;
    public static final int options4 = 2131296873;
    public static final int optionspicker = 2131296874;
    public static final int rl_frame_charge = 2131296937;
    public static final int rl_service = 2131296940;
    public static final int rl_sort = 2131296941;
    public static final int tv_4g_name = 2131297098;
    public static final int tv_boost_mode = 2131297103;
    public static final int tv_cancel = 2131297105;
    public static final int tv_card_build_time = 2131297107;
    public static final int tv_charge_name = 2131297114;
    public static final int tv_charge_sn = 2131297115;
    public static final int tv_charge_state = 2131297116;
    public static final int tv_charge_time = 2131297117;
    public static final int tv_charger_error_tip = 2131297119;
    public static final int tv_check_end = 2131297122;
    public static final int tv_check_start = 2131297123;
    public static final int tv_confirm = 2131297124;
    public static final int tv_current = 2131297129;
    public static final int tv_cycle_mode = 2131297133;
    public static final int tv_day = 2131297134;
    public static final int tv_day_last = 2131297135;
    public static final int tv_day_range = 2131297136;
    public static final int tv_delay_time_tip = 2131297137;
    public static final int tv_dev_sn = 2131297139;
    public static final int tv_eco_mode = 2131297143;
    public static final int tv_error_message = 2131297154;
    public static final int tv_history = 2131297161;
    public static final int tv_install_date = 2131297162;
    public static final int tv_last_time = 2131297165;
    public static final int tv_left_unit = 2131297166;
    public static final int tv_lock_text_tip = 2131297169;
    public static final int tv_max_a = 2131297173;
    public static final int tv_max_current = 2131297175;
    public static final int tv_message = 2131297177;
    public static final int tv_meter_main_txt = 2131297178;
    public static final int tv_month = 2131297181;
    public static final int tv_month_day = 2131297182;
    public static final int tv_notification_set = 2131297189;
    public static final int tv_ocpp_name = 2131297192;
    public static final int tv_off_pick_end_time = 2131297193;
    public static final int tv_off_pick_start_time = 2131297194;
    public static final int tv_off_pick_tip = 2131297195;
    public static final int tv_pv_mode = 2131297205;
    public static final int tv_reservation_set = 2131297209;
    public static final int tv_rfid_main_txt = 2131297210;
    public static final int tv_right_unit = 2131297211;
    public static final int tv_save = 2131297212;
    public static final int tv_scan_qr_code_tip = 2131297214;
    public static final int tv_select_address_model = 2131297215;
    public static final int tv_select_meter_model = 2131297217;
    public static final int tv_service_notification_count = 2131297220;
    public static final int tv_service_notification_message = 2131297221;
    public static final int tv_service_notification_time = 2131297222;
    public static final int tv_single_end_time = 2131297227;
    public static final int tv_single_mode = 2131297228;
    public static final int tv_single_start_time = 2131297229;
    public static final int tv_sort_tip = 2131297230;
    public static final int tv_step = 2131297232;
    public static final int tv_step_title = 2131297233;
    public static final int tv_sys_count = 2131297237;
    public static final int tv_system_notification_message = 2131297238;
    public static final int tv_system_notification_time = 2131297239;
    public static final int tv_total_charge = 2131297245;
    public static final int tv_total_charge_time = 2131297246;
    public static final int tv_user_name = 2131297250;
    public static final int tv_version_name = 2131297254;
    public static final int tv_version_tip = 2131297255;
    /**
     * tv_week1 to tv_week7 hold 2131297256 to 2131297262, so tv_week1 + 6 equals tv_week7 at
     * present. That equality rests only on these seven literals; nothing in the class declares or
     * checks a relationship between them.
     */
    public static final int tv_week1 = 2131297256;
    public static final int tv_week2 = 2131297257;
    public static final int tv_week3 = 2131297258;
    public static final int tv_week4 = 2131297259;
    public static final int tv_week5 = 2131297260;
    public static final int tv_week6 = 2131297261;
    public static final int tv_week7 = 2131297262;
    public static final int tv_weekly_schedule = 2131297263;
    public static final int tv_weekly_schedule_tip = 2131297264;
    public static final int tv_wifi_name = 2131297265;
    public static final int tv_year_month = 2131297267;
    public static final int v_bottom_split = 2131297279;
    public static final int v_diver = 2131297281;
    public static final int v_split = 2131297282;
    public static final int v_switch_view = 2131297283;
    public static final int view_pager = 2131297298;
    /**
     * xrefreshview (2131297323) is the largest value in the table. It is 1063 above DARK, and
     * still about 16 million below Integer.MAX_VALUE, so adding small offsets to any field here
     * cannot overflow int.
     */
    public static final int xrefreshview = 2131297323;

    /**
     * The only code in the class that runs. It is public, but because the class is abstract it
     * executes only as the super constructor of a subclass, and it does nothing beyond the
     * implicit Object initialization.
     */
    public ViewIds() {
    }
}
