/*
 * Holds the app's mipmap resource ids as int constants, one field per mipmap name. No two fields
 * share a value, and the values rise with the alphabetical order of the names. So
 * avatar_placeholder holds the lowest, 2131623939, and qr_youtube the highest, 2131624052.
 */
package app.res2;

/**
 * Mipmap ids, kept as compile-time constants like the layout ids. Each value is inlined into its
 * callers when they compile, so after any value change the callers must be rebuilt as well, or
 * they keep the old number. Being compile-time constants, these can also be used as switch case
 * labels.
 */
public abstract class MipmapIds {
  /**
   * Field order here does not follow value order. ic_signal 2131624030 comes first, but it sorts
   * between ic_show 2131624029 and ic_signal_gray 2131624031.
   */
  public static final int ic_signal = 2131624030;
  public static final int ic_charging_stop = 2131623970;
  public static final int ic_arrow_right = 2131623951;
  public static final int ic_add_chager_logo = 2131623949;
  public static final int ic_sharer_people = 2131624028;
  public static final int ic_calendar_black = 2131623959;
  public static final int ic_calendar = 2131623958;
  /**
   * ic_sort_down 2131624032 and ic_sort_up 2131624033 are consecutive because "down" sorts before
   * "up".
   */
  public static final int ic_sort_down = 2131624032;
  /**
   * ic_download 2131623982 is followed by ic_feedback_blue 2131623985, and 2131623983 and
   * 2131623984 belong to no field.
   */
  public static final int ic_download = 2131623982;
  public static final int image_01ic_head_demo = 2131624047;
  public static final int ic_charge_pile = 2131623965;
  public static final int ic_security_blue = 2131624024;
  public static final int qr_linkedin = 2131624051;
  public static final int ic_grid = 2131623987;
  public static final int ic_blu_gray = 2131623957;
  public static final int ic_chevron_left = 2131623973;
  public static final int ic_chevron_right = 2131623974;
  public static final int ic_wifi_gray = 2131624042;
  public static final int ic_info_red = 2131623994;
  public static final int ic_avatar_demo = 2131623953;
  public static final int ic_connect_gray = 2131623977;
  public static final int ic_meter_selected = 2131624011;
  public static final int ic_chart = 2131623971;
  public static final int ic_mail = 2131624004;
  public static final int ic_charger_fine = 2131623968;
  public static final int ic_share = 2131624027;
  /**
   * An underscore sorts before a letter. So ic_charge_pile 2131623965 and ic_charge_purple
   * 2131623966 come before ic_charger 2131623967, and ic_charger_fine 2131623968 and
   * ic_charger_main 2131623969 come after it.
   */
  public static final int ic_charger = 2131623967;
  public static final int ic_add = 2131623947;
  public static final int ic_info = 2131623993;
  public static final int ic_settings = 2131624025;
  public static final int ic_message_selected = 2131624010;
  public static final int ic_charger_main = 2131623969;
  public static final int ic_close_black = 2131623975;
  public static final int ic_notification_sys = 2131624016;
  public static final int ic_green_bg_right = 2131623986;
  public static final int ic_attachment = 2131623952;
  public static final int ic_message_errors = 2131624007;
  public static final int ic_locked = 2131624001;
  public static final int ic_blu = 2131623956;
  public static final int ic_qa = 2131624018;
  public static final int ic_search = 2131624023;
  public static final int bg_charge_nomal = 2131623941;
  public static final int ic_card = 2131623963;
  public static final int ic_about_blue = 2131623946;
  /**
   * image_01ic_head_demo 2131624047 sorts before img_avatar 2131624048 because a precedes g. The
   * next number, 2131624049, belongs to no field, and qr_facebook is 2131624050.
   */
  public static final int img_avatar = 2131624048;
  public static final int ic_link = 2131623999;
  public static final int ic_settings_gray = 2131624026;
  public static final int ic_horizontal = 2131623991;
  public static final int ic_sort_up = 2131624033;
  /**
   * Values here span 2131623939 to 2131624052, which is 114 numbers for 101 fields, so there are
   * gaps. For example, 2131623943 falls between charger_wave and ic_4g and belongs to no field. Do
   * not loop over the range expecting every number to be a drawable here.
   */
  public static final int charger_wave = 2131623942;
  /**
   * Gaps also fall inside runs: 2131623962 lies between ic_call_green and ic_card, and 2131623964
   * lies between ic_card and ic_charge_pile.
   */
  public static final int ic_connect = 2131623976;
  public static final int ic_delete = 2131623978;
  public static final int ic_wifi_large = 2131624043;
  public static final int bg_button_withe = 2131623940;
  public static final int ic_logout_blue = 2131624003;
  public static final int ic_delete_white = 2131623980;
  public static final int ic_signal_gray = 2131624031;
  public static final int ic_wifi_off = 2131624044;
  public static final int ic_call_blue = 2131623960;
  public static final int ic_charge_purple = 2131623966;
  /**
   * 2131624006 and 2131624008 belong to no field, so ic_manual, ic_message_errors and
   * ic_message_normal do not hold consecutive numbers.
   */
  public static final int ic_manual = 2131624005;
  public static final int ic_more = 2131624012;
  public static final int ic_timer = 2131624034;
  public static final int ic_wifi_small = 2131624046;
  public static final int ic_back = 2131623954;
  public static final int ic_call_green = 2131623961;
  public static final int ic_right_black = 2131624022;
  public static final int ic_check = 2131623972;
  public static final int ic_refresh_white = 2131624019;
  public static final int ic_feedback_blue = 2131623985;
  /**
   * After ic_hide 2131623988 the next value is ic_horizontal 2131623991, and 2131623989 and
   * 2131623990 are unused here.
   */
  public static final int ic_hide = 2131623988;
  public static final int ic_demo_img = 2131623981;
  public static final int ic_logout = 2131624002;
  public static final int ic_arrow_down = 2131623950;
  public static final int qr_facebook = 2131624050;
  public static final int ic_msg_service = 2131624013;
  public static final int ic_4g_off = 2131623945;
  public static final int ic_lock_blue = 2131624000;
  public static final int qr_youtube = 2131624052;
  public static final int ic_multi_language = 2131624014;
  public static final int ic_indicator_error = 2131623992;
  public static final int ic_warn_white = 2131624040;
  public static final int ic_back_width = 2131623955;
  public static final int ic_wifi_blue = 2131624041;
  public static final int ic_show = 2131624029;
  public static final int ic_timer_start = 2131624035;
  /**
   * ic_install_manual 2131623995 is followed by ic_link 2131623999, which leaves three numbers
   * with no field.
   */
  public static final int ic_install_manual = 2131623995;
  public static final int ic_unlink = 2131624036;
  public static final int ic_delete_red = 2131623979;
  public static final int ic_message_normal = 2131624009;
  public static final int ic_warn = 2131624039;
  public static final int ic_add_black = 2131623948;
  public static final int ic_plant = 2131624017;
  public static final int ic_notification_blue = 2131624015;
  /**
   * A digit sorts before a letter, so ic_4g 2131623944 and ic_4g_off 2131623945 come before
   * ic_about_blue 2131623946.
   */
  public static final int ic_4g = 2131623944;
  public static final int ic_version_mark = 2131624038;
  public static final int ic_wifi_on_black = 2131624045;
  public static final int ic_unlock = 2131624037;
  /**
   * avatar_placeholder, bg_button_withe, bg_charge_nomal and charger_wave hold the first four
   * numbers in a row.
   */
  public static final int avatar_placeholder = 2131623939;
    /**
     * ic_result_failed and ic_result_success are adjacent (2131624020 and 2131624021), and the
     * unrelated ic_refresh_white is 2131624019. Refer to each by name rather than offsetting from
     * its neighbour.
     */
    public static final int ic_result_failed = 2131624020;
    /**
     * ic_right_black follows at 2131624022, so the run continues past ic_result_success.
     */
    public static final int ic_result_success = 2131624021;
}
