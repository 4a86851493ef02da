/*
 * Holds a fixed table of named int constants for other code to reference by name instead of by
 * literal number. The class only declares them. Every field is public, static and final, so they
 * are shared constants with no per-instance state and no required order of calls.
 */
package app.res2;

/**
 * Declared abstract and holding nothing but constants, so it cannot be instantiated directly;
 * fields are reached through the class name, e.g. LayoutIds.fragment_chart.
 */
public abstract class LayoutIds {
  /**
   * Each value is a literal compile-time constant, so javac copies it into every class that reads
   * it; after changing a number here, recompile those readers or they keep the old value.
   */
  public static final int content_main_bottom = 2131492943;
  /**
   * Declaration order does not follow numeric order (2131492943 above, 2131492933 here), so a new
   * entry may go anywhere; no two fields share a value.
   */
  public static final int activity_rfid_card_manager = 2131492933;
  public static final int dialog_common_time_select = 2131492965;
  public static final int activity_change_4g_layout = 2131492898;
  public static final int fragment_chart = 2131492980;
  public static final int dialog_edit_layout = 2131492966;
  public static final int fragment_error_info_list = 2131492982;
  public static final int activity_ocpp = 2131492929;
  public static final int activity_delay_charge = 2131492907;
  public static final int fragment_wifi_config = 2131492990;
  public static final int content_meter_config = 2131492944;
  public static final int dialog_common_select = 2131492964;
  public static final int activity_error_detail = 2131492911;
  /**
   * Values fall in two bands, 2131492896 to 2131493010 and 2131493101 to 2131493153, and this one
   * at 2131493147 is in the upper band; the largest stays below Integer.MAX_VALUE 2147483647, so
   * each fits an int.
   */
  public static final int view_loading = 2131493147;
  public static final int adapter = 2131492939;
  public static final int item_meter_model = 2131493002;
  public static final int item_rfid_card = 2131493006;
  public static final int item_firmware_upgrade = 2131493000;
  public static final int dialog_weekly_schedule = 2131492974;
  public static final int activity_fird_card_result = 2131492913;
  public static final int fragment_combine_chart_layout = 2131492981;
  public static final int popup_ocpp_model = 2131493101;
  public static final int item_error_list = 2131492999;
  public static final int item_charger_user_model = 2131492997;
  public static final int view_wifi_config = 2131493153;
  public static final int activity_meter_config = 2131492920;
  public static final int dialog_reservation = 2131492969;
  public static final int activity_charge_record = 2131492900;
  public static final int dialog_charge_error_tipe_dialog = 2131492962;
  public static final int fragment_charge_record = 2131492978;
  public static final int activity_energy_mode = 2131492910;
  public static final int dialog_time_duration_layout = 2131492972;
  public static final int qr_code_actvity = 2131493118;
  public static final int view_mark = 2131493148;
  public static final int item_ocppl = 2131493004;
  public static final int fragment_charger_setup_connnect = 2131492979;
  public static final int item_calendar_month_layout = 2131492995;
  public static final int activity_model_setting = 2131492922;
  public static final int view_step = 2131493150;
  public static final int adapter_wifi_config = 2131492940;
  public static final int activity_upgrade = 2131492937;
  public static final int activity_boost_eco_charging = 2131492896;
  public static final int activity_sharer_manager = 2131492936;
  public static final int dialog_off_pick_hours = 2131492968;
  public static final int view_bottom_tran = 2131493146;
  public static final int item_charge_record_list = 2131492996;
  public static final int common_empty = 2131492942;
  public static final int activity_firmware_upgrade = 2131492914;
  public static final int fragment_message = 2131492986;
  public static final int item_error_detail = 2131492998;
  public static final int activity_webview_layout = 2131492938;
  public static final int activity_charge_sn_add = 2131492901;
  public static final int item_calendar_day_layout = 2131492993;
  public static final int item_ocpp_model = 2131493003;
  public static final int activity_error_list = 2131492912;
  public static final int activity_horiontal_chart = 2131492916;
  public static final int item_sharer_list = 2131493009;
  public static final int activity_network_manager = 2131492927;
  public static final int item_weekly_day = 2131493010;
  public static final int dialog_wifi_add_layout = 2131492975;
  public static final int activity_meter_sn_add = 2131492921;
  public static final int activity_rfid_sn_add = 2131492934;
  public static final int activity_installation_options = 2131492917;
  public static final int activity_charger_info = 2131492903;
  public static final int item_calendar_layout = 2131492994;
  public static final int activity_charger_setting = 2131492905;
  public static final int activity_charger_network_setup = 2131492904;
  public static final int activity_charger_detail = 2131492902;

  /**
   * The blank line above only separates these last two entries visually and has no effect on their
   * values.
   */
  public static final int item_off_pic_time = 2131493005;
  public static final int activity_load_balancing = 2131492918;
}
