/*
 * Maps names to fixed int ids for the program's display text, one public static final field per
 * text, grouped by name prefix such as common_, config_, device_, sharer_, personal_, login_,
 * message_ and network_. Callers read the fields statically; the class has no methods or instance
 * state, and being abstract it cannot be instantiated directly. Most fields get their number in
 * the declaration, which makes them constant variables that Java copies into each class using
 * them. Sixteen fields are blank finals that get their numbers in the static block at the end, so
 * they are read from this class at run time and their first use triggers that block.
 */
package app.res2;

/**
 * @desc: 文字资源id
 **/


public abstract class StringIds {
    /**
     * Within a prefix group the numbers follow the alphabetical order of the names, not the order
     * of declaration: common_add is 2131886126, common_agree 2131886127, common_all 2131886128 and
     * common_cancel 2131886129. Each field here is a constant variable, so Java copies its number
     * into every class that uses it. Changing common_cancel therefore changes nothing in a using
     * class until that class is recompiled.
     */
    public static final int common_cancel = 2131886129;
    public static final int common_quit = 2131886170;
    public static final int common_confirm = 2131886132;
    public static final int common_continue = 2131886134;

    /**
     * common_no_data is 2131886163 and common_ok, assigned in the static block, is 2131886164, so
     * the blank finals below fit into the same numbering as the constants around them.
     */
    public static final int common_no_data = 2131886163;

    /**
     * These are blank finals, not constant variables, so none of them can be used as a switch case
     * label or an annotation value. Their numbers are read from this class when used. Each must be
     * assigned exactly once in the static block: deleting that assignment or adding a second one
     * is a compile error. A read during a circular class initialization, before the block has run,
     * sees 0.
     */
    public static final int common_ok;
    public static final int common_set;
    public static final int common_rescan;
    public static final int common_retry;
    public static final int common_no_camera;
    public static final int common_operation_failed;
    public static final int common_wrong_qr_code;
    public static final int common_tip;
    public static final int common_every_day;

    /**
     * common_unkown_error gets 2131886184 in the static block, which places it alphabetically
     * between common_tip (2131886183) and common_upload_fail (2131886185).
     */
    public static final int common_unkown_error;
    public static final int common_manual_entry;
    public static final int common_all;
    public static final int common_step;
    public static final int common_skip;
    public static final int common_install;

    /**
     * agreement_title is 2131886108 and agreement_message 2131886107 because "message" sorts
     * before "title". Swapping the two declarations changes neither value.
     */
    public static final int agreement_title = 2131886108;
    public static final int agreement_message = 2131886107;
    public static final int basic_authentication = 2131886113;
    public static final int app_name = 2131886111;
    public static final int change_node_tip = 2131886118;
    public static final int certificate = 2131886116;

    /**
     * common_agree sits apart from the other common_ fields in the listing, but its number,
     * 2131886127, lies inside the common_ run between common_add and common_all.
     */
    public static final int common_agree = 2131886127;

    public static final int certificate_import = 2131886117;
    public static final int common_add = 2131886126;
    public static final int common_close_tip = 2131886131;
    public static final int common_close = 2131886130;
    public static final int common_connect = 2131886133;
    public static final int common_country = 2131886135;
    public static final int common_country_code = 2131886136;

    /**
     * Day, month and year are not consecutive (2131886137, 2131886161, 2131886196). Each sits at
     * its own alphabetical slot among the common_ names, so no arithmetic links them.
     */
    public static final int common_day = 2131886137;
    public static final int common_month = 2131886161;
    public static final int common_year = 2131886196;

    public static final int common_done = 2131886138;
    public static final int common_email_rule_error = 2131886139;
    public static final int common_phone_rule_error = 2131886169;

    public static final int common_exit_app = 2131886141;
    public static final int common_password = 2131886168;
    public static final int common_message = 2131886160;
    public static final int common_manual_input = 2131886159;

    public static final int common_save = 2131886174;
    public static final int common_search = 2131886175;
    public static final int common_send = 2131886176;
    public static final int common_setting = 2131886178;

    /**
     * The seven week names are consecutive, 2131886188 through 2131886194, so common_week1 + 6
     * equals common_week7 with the values shown. Nothing in this class enforces that spacing;
     * changing one value by hand breaks the pattern.
     */
    public static final int common_week1 = 2131886188;
    public static final int common_week2 = 2131886189;
    public static final int common_week3 = 2131886190;
    public static final int common_week4 = 2131886191;
    public static final int common_week5 = 2131886192;
    public static final int common_week6 = 2131886193;
    public static final int common_week7 = 2131886194;
    public static final int common_option_list_select_error = 2131886167;
    public static final int common_resend = 2131886172;
    public static final int common_upload_fail = 2131886185;

    public static final int common_verify = 2131886186;

    public static final int common_view = 2131886187;

    public static final int config_title = 2131886320;
    public static final int config_info = 2131886243;
    public static final int config_basic_info = 2131886197;

    /**
     * The card result texts run msg0 2131886205, msg1 2131886206, msg2 2131886207, then title0
     * 2131886208 and title1 2131886209. All msg entries come before all title entries, so a msg
     * and a title with the same suffix are three apart rather than adjacent.
     */
    public static final int config_card_alert_title = 2131886201;
    public static final int config_card_alert_msg = 2131886200;
    public static final int config_card_result_title0 = 2131886208;
    public static final int config_card_result_msg0 = 2131886205;
    public static final int config_card_result_title1 = 2131886209;
    public static final int config_card_result_msg1 = 2131886206;
    public static final int config_card_result_msg2 = 2131886207;

    public static final int config_card_add = 2131886198;
    public static final int config_card_add_error = 2131886199;
    public static final int config_card_binded_error = 2131886203;

    public static final int config_card_auth_card = 2131886202;

    public static final int config_card_binding_time = 2131886204;
    /**
     * A name with a trailing 0 sorts after the same name without it, so config_card_scan_title0
     * (2131886212) is one above config_card_scan_title (2131886211). The same holds for
     * config_meter_scan_title and config_meter_scan_title0 (2131886261, 2131886262).
     */
    public static final int config_card_scan_title0 = 2131886212;

    public static final int config_card_scan_title = 2131886211;

    public static final int config_card_scan_message = 2131886210;

    public static final int config_delay = 2131886214;

    public static final int config_delay_alert_msg = 2131886215;
    public static final int config_delay_message = 2131886216;
    public static final int config_delay_time_error = 2131886217;
    public static final int config_delay_time_input_title = 2131886218;

    /**
     * The config_firmware_ names cover the contiguous range 2131886227 to 2131886239, thirteen
     * values, even though their declarations are split across several blocks of this class.
     */
    public static final int config_firmware_error = 2131886231;

    /**
     * This is the only blank final outside the common_ fields; its number 2131886123 comes from
     * the static block, one above charging_ocpp_identity_sn declared next. Only the latter can be
     * used as a case label.
     */
    public static final int charging_settiong_intelligent_charging;
    public static final int charging_ocpp_identity_sn = 2131886122;
    public static final int config_serial_number = 2131886305;
    public static final int config_sn = 2131886306;
    public static final int config_card_serial_number = 2131886213;
    public static final int config_firmware_already_version = 2131886227;
    public static final int config_firmware_update = 2131886236;
    public static final int config_voltage = 2131886322;
    public static final int config_power = 2131886279;
    public static final int config_grid_limited_current = 2131886240;
    public static final int config_max_charging = 2131886250;
    public static final int config_ground_detection = 2131886241;
    public static final int config_network = 2131886267;
    public static final int config_upgrade = 2131886321;
    public static final int config_hardware_version = 2131886242;
    public static final int config_firmware_pre_version = 2131886235;
    public static final int config_firmware_last_version = 2131886232;

    public static final int config_firmware_upgrade = 2131886237;
    public static final int config_firmware_downgrade = 2131886229;
    public static final int config_firmware_downgrade_message = 2131886230;
    public static final int config_firmware_current_version = 2131886228;
    public static final int config_firmware_version = 2131886239;

    public static final int config_firmware_upgrade_message = 2131886238;
    public static final int config_firmware_no_internet = 2131886233;
    public static final int config_firmware_no_internet_message = 2131886234;
    /**
     * These four carry the device_ prefix and take their numbers from the device_ range
     * (2131886344, 2131886345, 2131886391, 2131886392), although they are declared among the
     * config_ fields.
     */
    public static final int device_charge_time = 2131886344;
    public static final int device_charge_time_propmt = 2131886345;
    public static final int device_total_charged = 2131886391;
    public static final int device_total_charged_propmt = 2131886392;

    /**
     * The config_meter_ names fill 2131886251 to 2131886265 without gaps.
     * config_meter_sn_not_empty (2131886263) and config_meter_sn_not_emtpy (2131886264) are
     * separate fields with separate numbers, so one cannot stand in for the other.
     */
    public static final int config_meter_config = 2131886253;
    public static final int config_meter = 2131886251;
    public static final int config_meter_enter_number = 2131886254;
    public static final int config_meter_number = 2131886256;

    public static final int config_meter_model = 2131886255;
    public static final int config_meter_scan_message = 2131886260;
    public static final int config_meter_scan_title = 2131886261;
    public static final int config_meter_scan_title0 = 2131886262;

    /**
     * The result texts give another example of msg before title: result_msg0 is 2131886257,
     * result_title0 2131886258 and result_title1 2131886259.
     */
    public static final int config_meter_result_title0 = 2131886258;

    public static final int config_meter_result_title1 = 2131886259;
    public static final int config_meter_result_msg0 = 2131886257;
    public static final int config_meter_add = 2131886252;

    public static final int config_meter_sn_not_empty = 2131886263;
    public static final int config_meter_wait = 2131886265;
    public static final int config_installation_options = 2131886245;

    public static final int config_installation_options_message = 2131886246;
    public static final int config_install_date = 2131886244;
    public static final int config_reservation = 2131886280;

    /**
     * The alert messages are consecutive, msg0 to msg4 as 2131886281 to 2131886285. The titles
     * declared here, title0, title1 and title4, take 2131886286, 2131886287 and 2131886288, so a
     * title's suffix cannot be turned into an offset.
     */
    public static final int config_reservation_alert_title0 = 2131886286;
    public static final int config_reservation_alert_msg0 = 2131886281;
    public static final int config_reservation_alert_title1 = 2131886287;
    public static final int config_reservation_alert_msg1 = 2131886282;
    public static final int config_reservation_alert_msg2 = 2131886283;
    public static final int config_reservation_alert_msg3 = 2131886284;

    public static final int config_reservation_alert_msg4 = 2131886285;
    public static final int config_reservation_alert_title4 = 2131886288;
    /**
     * charge_end_time (2131886290) is lower than charge_start_time (2131886291) because "end"
     * sorts before "start". The same holds for end_time 2131886293 and start_time 2131886298.
     */
    public static final int config_reservation_charge_start_time = 2131886291;
    public static final int config_reservation_charge_end_time = 2131886290;
    public static final int config_reservation_cyclic_charge = 2131886292;
    public static final int config_reservation_end_time = 2131886293;
    public static final int config_reservation_off_peak_mode = 2131886295;
    public static final int config_reservation_peak_hours = 2131886296;
    public static final int config_reservation_single_charge = 2131886297;
    public static final int config_reservation_start_time = 2131886298;
    public static final int config_reservation_weekly_schedule = 2131886300;

    /**
     * config_reservation_success (2131886299) and config_reservation_cancel_success (2131886289)
     * are ten apart, because the success text sorts after all other config_reservation_ names
     * while the cancel text sorts near the front.
     */
    public static final int config_reservation_success = 2131886299;

    public static final int config_reservation_cancel_success = 2131886289;

    public static final int config_dynamic_load_lalancing = 2131886225;
    public static final int config_work_mode = 2131886324;
    public static final int config_work_err = 2131886323;

    /**
     * The config_device_ names take 2131886220 to 2131886224 in alphabetical order (info,
     * scan_message, scan_title0, unbind_message, unbinding), the reverse of how several of them
     * are declared here.
     */
    public static final int config_device_unbinding = 2131886224;
    public static final int config_device_unbind_message = 2131886223;
    public static final int config_device_info = 2131886220;
    public static final int config_device_scan_message = 2131886221;
    public static final int config_device_scan_title0 = 2131886222;
    public static final int config_enter_Serial_Number = 2131886226;

    public static final int config_meter_sn_not_emtpy = 2131886264;

    public static final int config_lalancing_title = 2131886247;
    public static final int config_load_balancing_max_power_error = 2131886248;
    public static final int config_load_lalancing = 2131886249;
    public static final int config_rfid = 2131886303;
    public static final int config_most_rfid_card = 2131886266;
    public static final int config_no_rfid_card = 2131886272;
    public static final int config_no_meter = 2131886270;
    public static final int config_no_meter_message = 2131886271;

    public static final int config_network_config = 2131886268;
    public static final int config_network_titile = 2131886269;

    public static final int config_rfid_sn_no_empty = 2131886304;

    public static final int config_detete_charger = 2131886219;

    /**
     * The solar mode names fill 2131886307 to 2131886318. The bare name comes first, then
     * boost_eco_error, tip and title (2131886308 to 2131886310), then eco, err, msg, msg1, msg2
     * and pv. msg2 (2131886316) is declared before msg1 (2131886315), but its value is still
     * higher.
     */
    public static final int config_solar_energy_mode = 2131886307;

    public static final int config_solar_energy_mode_err = 2131886313;

    public static final int config_solar_energy_mode_msg = 2131886314;
    public static final int config_solar_energy_mode_msg2 = 2131886316;
    public static final int config_solar_energy_mode_msg1 = 2131886315;

    public static final int config_solar_energy_mode_pv_msg = 2131886317;
    public static final int config_solar_energy_mode_pv_title = 2131886318;
    public static final int config_solar_energy_mode_eco_msg = 2131886311;

    public static final int config_solar_energy_mode_eco_title = 2131886312;
    public static final int config_solar_energy_mode_boost_eco_tip = 2131886309;
    public static final int config_solar_energy_mode_boost_eco_title = 2131886310;
    public static final int config_solar_energy_mode_boost_eco_error = 2131886308;

    public static final int config_solar_set = 2131886319;

    public static final int config_work_plug = 2131886325;

    public static final int config_reservation_err0 = 2131886294;
    public static final int config_work_selection = 2131886326;

    /**
     * config_ocpp through config_plug_play_message are consecutive, 2131886273 to 2131886278,
     * because "plug" sorts right after "ocpp_prompt"; config_power (2131886279) follows them.
     */
    public static final int config_ocpp = 2131886273;
    public static final int config_ocpp_address = 2131886274;
    public static final int config_ocpp_alert_msg = 2131886275;
    public static final int config_ocpp_prompt = 2131886276;
    public static final int config_plug_play = 2131886277;
    public static final int config_plug_play_message = 2131886278;

    /**
     * config_reset_device (2131886301) is followed by config_rfid (2131886303),
     * config_rfid_sn_no_empty, config_serial_number and config_sn (2131886306); these six are
     * consecutive from 2131886301 across separate declarations.
     */
    public static final int config_reset_device = 2131886301;
    public static final int config_reset_device_message = 2131886302;

    /**
     * device_add_title (2131886338) comes after the other device_add_ entries, which run from
     * fail_message (2131886329) to success_title (2131886337), because "title" sorts last among
     * them.
     */
    public static final int device_add_title = 2131886338;
    public static final int device_wifi_config_message = 2131886393;

    public static final int device_wifi_skip_network = 2131886394;
    public static final int device_delay_charging = 2131886349;
    public static final int device_delay_charging_alert_msg = 2131886350;
    public static final int device_error = 2131886352;
    public static final int device_error_message = 2131886353;
    public static final int device_error_tip_message = 2131886354;
    public static final int device_firmware_update = 2131886355;

    /**
     * The three greetings take 2131886356, 2131886357 and 2131886358 in the order afternoon,
     * evening, morning, which is alphabetical order rather than time of day.
     */
    public static final int device_good_afternoon = 2131886356;
    public static final int device_good_evening = 2131886357;
    public static final int device_good_morning = 2131886358;
    public static final int device_in_use_message = 2131886359;
    public static final int device_in_use_titile = 2131886360;

    public static final int device_lock_operate_error = 2131886363;

    public static final int device_no_connected = 2131886366;
    public static final int device_no_connect_status = 2131886365;

    public static final int device_been_unlock = 2131886340;
    public static final int device_been_lock = 2131886339;
    public static final int device_no_network_title = 2131886368;
    public static final int device_no_network_message = 2131886367;
    public static final int device_off_peak_uk = 2131886369;
    public static final int device_open_ble_failed = 2131886370;
    public static final int device_bluetooth_off_title = 2131886342;
    public static final int device_bluetooth_off_message = 2131886341;
    public static final int device_connecting = 2131886348;
    public static final int device_charging_history = 2131886347;
    public static final int device_record_owner = 2131886375;
    public static final int device_record_sharer = 2131886377;
    public static final int device_record_duration = 2131886371;
    public static final int device_record_period = 2131886376;

    public static final int device_record_no_record = 2131886374;
    public static final int device_record_filter = 2131886373;
    public static final int device_record_energy = 2131886372;

    /**
     * device_status0 to device_status6 are consecutive, 2131886382 to 2131886388, bracketed by
     * device_start (2131886381) and device_stop (2131886389). device_status0 + 6 equals
     * device_status6 with these values.
     */
    public static final int device_start = 2131886381;
    public static final int device_status0 = 2131886382;
    public static final int device_status1 = 2131886383;
    public static final int device_status2 = 2131886384;
    public static final int device_status3 = 2131886385;
    public static final int device_status4 = 2131886386;
    public static final int device_status5 = 2131886387;

    public static final int device_status6 = 2131886388;
    public static final int device_stop = 2131886389;
    public static final int device_title_step = 2131886390;

    public static final int device_duration = 2131886351;
    public static final int device_shared = 2131886380;
    /**
     * The sharer_ names fill 2131886795 to 2131886809. Within the bind texts, alert_message
     * (2131886798) precedes alert_placeholder (2131886799) and alert_title (2131886800), again
     * alphabetically.
     */
    public static final int sharer_management = 2131886806;

    public static final int sharer_unshare = 2131886809;
    public static final int sharer_unbind_alert_message = 2131886808;

    public static final int sharer_bind_success_title = 2131886804;

    public static final int sharer_bind_success_msg = 2131886803;
    public static final int sharer_bind_fail_title = 2131886802;

    public static final int sharer_bind_fail_msg = 2131886801;

    public static final int sharer_account_exit_error = 2131886796;
    public static final int sharer_account_empty_error = 2131886795;
    public static final int sharer_bind_alert_title = 2131886800;
    public static final int sharer_bind_alert_message = 2131886798;
    public static final int sharer_bind_alert_placeholder = 2131886799;
    public static final int sharer_add = 2131886797;
    public static final int sharer_last_use_time = 2131886805;
    public static final int sharer_no_sharers = 2131886807;

    /**
     * The personal_ names span 2131886636 (personal_about) to 2131886705 (personal_welcome_popup),
     * declared here in a mix of screen grouping and alphabetical order.
     */
    public static final int personal_account_and_security = 2131886637;
    public static final int personal_welcome_popup = 2131886705;

    public static final int personal_email_address = 2131886651;
    public static final int personal_mobile_number = 2131886684;
    public static final int personal_new_password = 2131886686;
    public static final int personal_confirm_new_password = 2131886642;
    public static final int personal_current_password = 2131886645;

    public static final int personal_change_password = 2131886641;
    public static final int ocpp_please_select_files = 2131886627;

    public static final int ocpp_address_err_tip = 2131886625;
    public static final int ocpp_please_enter_or_choose = 2131886626;
    public static final int personal_select_country = 2131886700;

    public static final int personal_country = 2131886643;
    public static final int personal_address = 2131886639;
    public static final int personal_notification = 2131886689;
    public static final int personal_download = 2131886646;

    public static final int personal_languages = 2131886664;
    public static final int personal_privacy_policy = 2131886695;
    public static final int personal_service_policy = 2131886701;
    public static final int personal_feedback = 2131886654;

    public static final int personal_user_manual = 2131886704;
    public static final int personal_installation_manual = 2131886663;
    public static final int personal_about = 2131886636;
    public static final int personal_qa = 2131886696;
    public static final int personal_app_version = 2131886640;

    public static final int personal_sign_out = 2131886702;
    public static final int personal_account_empty_error = 2131886638;
    public static final int personal_country_empty_error = 2131886644;
    public static final int personal_edit_email_address = 2131886647;
    public static final int personal_edit_mobile_number = 2131886648;
    public static final int personal_edit_photo = 2131886649;
    public static final int personal_edit_profile = 2131886650;
    public static final int personal_entry_address = 2131886652;
    public static final int personal_entry_name = 2131886653;
    public static final int personal_feedback_add_attachment = 2131886655;
    public static final int personal_feedback_alert_message = 2131886656;
    public static final int personal_feedback_alert_title = 2131886657;
    public static final int personal_feedback_max_rule = 2131886658;
    public static final int personal_feedback_message = 2131886659;
    public static final int personal_feedback_message_placeholder = 2131886660;
    public static final int personal_feedback_title = 2131886661;
    public static final int personal_feedback_title_placeholder = 2131886662;
    public static final int personal_logout = 2131886665;
    public static final int personal_logout_account = 2131886666;
    public static final int personal_logout_agreement = 2131886667;
    public static final int personal_logout_alert_message = 2131886668;
    public static final int personal_logout_message = 2131886669;
    /**
     * The six logout prompts are consecutive, 2131886670 to 2131886675, so prompt0 + 5 equals
     * prompt5 with the values shown.
     */
    public static final int personal_logout_prompt0 = 2131886670;
    public static final int personal_logout_prompt1 = 2131886671;
    public static final int personal_logout_prompt2 = 2131886672;
    public static final int personal_logout_prompt3 = 2131886673;
    public static final int personal_logout_prompt4 = 2131886674;
    public static final int personal_logout_prompt5 = 2131886675;
    public static final int personal_logout_receive_code = 2131886676;
    public static final int personal_logout_sent_email = 2131886677;
    public static final int personal_logout_sent_mobile = 2131886678;
    public static final int personal_logout_submit_title = 2131886679;
    public static final int personal_logout_success_msg = 2131886680;
    public static final int personal_logout_success_title = 2131886681;
    public static final int personal_logout_title = 2131886682;
    public static final int personal_logout_verification = 2131886683;
    public static final int personal_name = 2131886685;
    public static final int personal_no_email = 2131886687;
    public static final int personal_no_mobile = 2131886688;
    public static final int personal_notification_activated = 2131886690;
    public static final int personal_notification_message0 = 2131886691;
    public static final int personal_notification_message1 = 2131886692;
    public static final int personal_notification_set = 2131886693;
    public static final int personal_notification_title = 2131886694;
    public static final int personal_registered_email = 2131886697;
    public static final int personal_registered_mobile = 2131886698;
    public static final int personal_security_settings = 2131886699;
    public static final int personal_system_notification = 2131886703;
    /**
     * These three names have no group prefix, and their numbers (2131886775, 2131886818,
     * 2131886630) fall outside the personal_ range around them.
     */
    public static final int please_input_identity = 2131886775;
    public static final int username = 2131886818;
    public static final int password = 2131886630;
    public static final int energy_splash_update_version = 2131886399;

    public static final int energy_splash_upgrade = 2131886400;
    public static final int manually_import_certificate = 2131886504;
    public static final int manually_import_certificate_tip = 2131886505;

    public static final int device_list_empty_msg = 2131886361;
    public static final int device_list_empty_title = 2131886362;

    public static final int device_add_setup_title = 2131886336;
    public static final int device_add_setup_step = 2131886333;
    public static final int device_add_setup_step0 = 2131886334;
    public static final int device_add_setup_step1 = 2131886335;
    public static final int device_add_success_title = 2131886337;

    public static final int device_add_fail_title = 2131886332;
    public static final int device_add_fail_message = 2131886329;
    public static final int device_add_fail_message1 = 2131886330;

    public static final int device_add_fail_message2 = 2131886331;
    public static final int device_charge_current = 2131886343;
    public static final int device_maximum_current = 2131886364;

    public static final int device_charger = 2131886346;
    /**
     * The error_ texts run 2131886401 to 2131886406, and serialization_error is the highest of
     * them although it is declared first. http_error (2131886423) and request_error (2131886781)
     * sit elsewhere.
     */
    public static final int error_serialization_error = 2131886406;
    public static final int error_ble_bind_error = 2131886401;
    public static final int error_ble_op_failed = 2131886402;
    public static final int error_ble_response_error = 2131886403;
    public static final int error_ble_time_out = 2131886404;
    public static final int http_error = 2131886423;

    public static final int request_error = 2131886781;
    public static final int device_scan_code = 2131886378;
    public static final int device_scan_location = 2131886379;

    /**
     * The login_ names span 2131886426 (login_accept) to 2131886478 (login_via_mobile). Here they
     * are declared in screen order, so neighbouring fields rarely differ by one.
     */
    public static final int login_login = 2131886451;
    public static final int login_invalid = 2131886449;
    public static final int login_no_account = 2131886457;
    public static final int login_error0 = 2131886445;

    public static final int login_forgot_password = 2131886446;
    public static final int login_recover = 2131886462;
    public static final int login_register = 2131886463;
    public static final int login_remember_password = 2131886466;

    public static final int login_verification_resend = 2131886476;
    public static final int login_email_verification_resend = 2131886438;
    public static final int login_mobile_verification_resend = 2131886455;
    public static final int login_resend = 2131886467;

    public static final int login_send_email = 2131886469;
    public static final int login_send_mobile = 2131886470;
    public static final int login_email_verification_send = 2131886439;
    public static final int login_mobile_verification_send = 2131886456;
    public static final int login_email_psw_verification_send = 2131886437;
    public static final int login_mobile_psw_verification_send = 2131886453;
    public static final int login_send_auth_code_fail = 2131886468;
    public static final int login_enter_email_address = 2131886441;

    public static final int login_enter_email_or_username = 2131886442;
    public static final int login_enter_verification = 2131886444;
    public static final int login_verification_email_succes = 2131886473;

    public static final int login_email_address = 2131886435;
    public static final int login_mobile = 2131886452;

    public static final int login_verification_error = 2131886474;
    public static final int login_email_or_username = 2131886436;

    public static final int login_enter_password = 2131886443;
    public static final int login_password = 2131886458;

    public static final int login_mobile_title = 2131886454;

    public static final int login_verification_mobile_succes = 2131886475;

    public static final int login_confirm_password = 2131886432;
    public static final int login_create_password = 2131886434;

    public static final int login_enter_confirm_password = 2131886440;
    public static final int login_password_match_err = 2131886459;

    public static final int login_password_rule_err = 2131886460;
    public static final int login_accept_terms_message = 2131886427;

    /**
     * The register_ texts are 2131886778 to 2131886780, apart from the login_ range even though
     * login_register_network_error sits nearby in this listing.
     */
    public static final int register_result_title = 2131886780;
    public static final int register_result_message = 2131886779;
    public static final int register_error0 = 2131886778;
    public static final int login_accept_terms_title = 2131886428;

    public static final int login_accept = 2131886426;
    public static final int login_register_network_error = 2131886464;
    public static final int login_register_network_error_title = 2131886465;

    public static final int forgot_password_result_title = 2131886416;
    public static final int forgot_password_message = 2131886415;
    public static final int login_sign_in = 2131886472;

    public static final int login_forgot_password1 = 2131886447;
    public static final int login_services_terms = 2131886471;
    public static final int login_privacy_policy = 2131886461;

    public static final int login_via_email = 2131886477;
    public static final int login_via_mobile = 2131886478;
    public static final int login_language_switch = 2131886450;

    /**
     * The forgot-password errors are declared in the order 0, 2, 1, but their values are
     * 2131886412, 2131886413 and 2131886414 by suffix.
     */
    public static final int forgot_password_error0 = 2131886412;
    public static final int forgot_password_error2 = 2131886414;
    public static final int forgot_password_error1 = 2131886413;

    public static final int login_have_account = 2131886448;
    public static final int login_create_account = 2131886433;

    public static final int login_already_register = 2131886429;
    public static final int login_already_register_mobile = 2131886431;
    public static final int login_already_register_email = 2131886430;

    /**
     * All eighteen message_ names, 2131886526 to 2131886543, are declared in the same alphabetical
     * order as their values, each one above the previous.
     */
    public static final int message_ascending = 2131886526;
    public static final int message_causes = 2131886527;
    public static final int message_current = 2131886528;
    public static final int message_descending = 2131886529;
    public static final int message_duration = 2131886530;
    public static final int message_error_max_day_tip = 2131886531;
    public static final int message_error_trouble = 2131886532;
    public static final int message_errors = 2131886533;
    public static final int message_everything_fine = 2131886534;
    public static final int message_history = 2131886535;
    public static final int message_no_errors = 2131886536;
    public static final int message_no_message = 2131886537;
    public static final int message_open_message = 2131886538;
    public static final int message_results = 2131886539;
    public static final int message_service_notify = 2131886540;
    public static final int message_solutions = 2131886541;
    public static final int message_sorted_by = 2131886542;
    public static final int message_system_notify = 2131886543;

    /**
     * The four net_4g_ names (2131886582 to 2131886585) come directly before the network_ run.
     * That run covers 2131886586 to 2131886623, thirty-eight consecutive values in the order
     * declared.
     */
    public static final int net_4g_pin_lock_tip = 2131886582;
    public static final int net_4g_pin_lock_title = 2131886583;
    public static final int net_4g_pin_unlock_tip = 2131886584;
    public static final int net_4g_pin_unlock_title = 2131886585;

    public static final int network_APN_address = 2131886586;
    public static final int network_APN_enter_address = 2131886587;
    public static final int network_APN_enter_password = 2131886588;
    public static final int network_APN_enter_username = 2131886589;
    public static final int network_APN_password = 2131886590;
    public static final int network_APN_title = 2131886591;
    public static final int network_APN_username = 2131886592;
    public static final int network_alert_message0 = 2131886593;
    public static final int network_alert_message1 = 2131886594;
    public static final int network_alert_message2 = 2131886595;
    public static final int network_cellular = 2131886596;
    public static final int network_error = 2131886597;
    public static final int network_ethernet = 2131886598;
    public static final int network_no_cellular = 2131886599;
    public static final int network_no_wifi = 2131886600;
    public static final int network_prompt = 2131886601;
    public static final int network_wifi = 2131886602;
    public static final int network_wifi_enter_password = 2131886603;
    public static final int network_wifi_fail_title = 2131886604;
    public static final int network_wifi_list_message = 2131886605;
    public static final int network_wifi_list_title = 2131886606;
    public static final int network_wifi_manually_add = 2131886607;
    public static final int network_wifi_manually_enter_name = 2131886608;
    public static final int network_wifi_manually_error = 2131886609;
    public static final int network_wifi_manually_name = 2131886610;
    public static final int network_wifi_manually_title = 2131886611;
    public static final int network_wifi_password = 2131886612;
    public static final int network_wifi_password_title = 2131886613;
    public static final int network_wifi_password_title_A = 2131886614;
    public static final int network_wifi_setup_message = 2131886615;
    public static final int network_wifi_setup_step0 = 2131886616;
    public static final int network_wifi_setup_step1 = 2131886617;
    public static final int network_wifi_setup_step2 = 2131886618;
    public static final int network_wifi_skip = 2131886619;
    public static final int network_wifi_start_message = 2131886620;
    public static final int network_wifi_start_title = 2131886621;
    public static final int network_wifi_success_message = 2131886622;
    public static final int network_wifi_success_title = 2131886623;

    public static final int off_peak_houers_try_again = 2131886628;
    public static final int off_peak_hours_time_error = 2131886629;

    /**
     * These reservation_ names (2131886782 to 2131886791) are separate from the
     * config_reservation_ ones (2131886280 to 2131886300). For example, reservation_every_day and
     * common_every_day (2131886140) are different ids.
     */
    public static final int reservation_alert_msg0 = 2131886782;
    public static final int reservation_alert_msg1 = 2131886783;
    public static final int reservation_alert_title0 = 2131886784;
    public static final int reservation_cancel = 2131886785;
    public static final int reservation_cancel_alert_msg = 2131886786;
    public static final int reservation_cancel_reservation = 2131886787;
    public static final int reservation_every_day = 2131886788;
    public static final int reservation_max_peak_alert_msg = 2131886789;
    public static final int reservation_single_tip = 2131886790;
    public static final int reservation_week_no_none = 2131886791;

    /**
     * save_failed and save_successfully are consecutive, 2131886792 and 2131886793, as "failed"
     * sorts before "successfully".
     */
    public static final int save_failed = 2131886792;
    public static final int save_successfully = 2131886793;


    static {
        // Runs once, when the class is initialized, and gives each of the sixteen blank finals its
        // only assignment. No assignment reads another field, so their order in the block does not
        // matter. A new blank final declared above needs a line here, or the class will not
        // compile.
        charging_settiong_intelligent_charging = 2131886123;
        common_ok = 2131886164;
        common_set = 2131886177;
        common_rescan = 2131886171;
        common_retry = 2131886173;
        common_no_camera = 2131886162;
        common_operation_failed = 2131886166;
        common_wrong_qr_code = 2131886195;
        common_tip = 2131886183;
        common_every_day = 2131886140;
        common_unkown_error = 2131886184;
        common_manual_entry = 2131886158;
        common_all = 2131886128;
        common_step = 2131886182;
        common_skip = 2131886181;
        common_install = 2131886157;
    }

}
