/*
 * Maps names to int constants, mostly written in hexadecimal with the upper half 0x7f09, and ends
 * with six written in decimal that fall in the same range. All of them are compile-time constants
 * that javac inlines into callers, so a changed value needs those callers recompiled. Declaration
 * order carries no meaning. Names here can repeat names in the other resource classes, such as
 * white and black, without any clash, since each lives in its own class.
 */
package app.res3;

/**
 * 控件id
 */
public abstract class IdRes {
    public static final int content = 0x7f0900c7;

    public static final int ll_app_feed_back = 0x7f0901da;

    public static final int tv_privacy = 0x7f0903b4;

    public static final int webview = 0x7f09041c;

    public static final int progress = 0x7f090292;


    public static final int view_pager = 0x7f090412;
    public static final int iv_profile_back = 0x7f0901b0;
    public static final int rv_country = 0x7f0902b5;
    public static final int iv_close = 0x7f090191;
    public static final int tv_country = 0x7f090366;
    public static final int tv_email_error = 0x7f09037b;
    public static final int bt_register = 0x7f090086;
    public static final int iv_head = 0x7f09019a;
    public static final int tv_phone_error = 0x7f0903b2;
    public static final int resend = 0x7f09029a;
    public static final int container_et = 0x7f0900c6;
    public static final int bt_confirm = 0x7f09007f;
    public static final int bt_continue = 0x7f090080;
    public static final int et = 0x7f090106;
    public static final int tv_message = 0x7f090399;
    public static final int tv_upload_file_name = 0x7f0903e1;
    public static final int ll_resend = 0x7f0901f6;
    public static final int tv_user_name = 0x7f0903e2;
    public static final int vc_code = 0x7f090404;
    public static final int et_password = 0x7f090114;
    public static final int ll_installation = 0x7f0901e9;
    public static final int tv_cancel_account = 0x7f090352;
    public static final int et_pwd = 0x7f090116;
    public static final int tv_recover = 0x7f0903b6;
    public static final int cb_check = 0x7f0900a1;
    public static final int et_confirm = 0x7f090109;
    public static final int ll_cancel_account = 0x7f0901dd;
    public static final int ll_change_photo = 0x7f0901de;
    public static final int tv_sign_in = 0x7f0903ca;
    public static final int tv_title = 0x7f0903dc;
    public static final int tv_time_count_down = 0x7f0903da;
    public static final int cb_remember = 0x7f0900a3;
    public static final int title_view = 0x7f090337;
    public static final int et_email = 0x7f09010c;
    public static final int tv_sub_title = 0x7f0903d4;
    public static final int tv_verify_tip = 0x7f0903e5;
    public static final int tv_current_account = 0x7f09036b;
    public static final int ll_user = 0x7f0901ff;
    public static final int iv_edit_profile = 0x7f090195;
    public static final int iv_install_manual = 0x7f09019f;
    public static final int tv_phone = 0x7f0903b1;
    public static final int result_view = 0x7f09029c;

    public static final int iv_logout = 0x7f0901a5;
    public static final int tv_email = 0x7f09037a;
    public static final int et_phone = 0x7f090115;
    public static final int et_address = 0x7f090107;
    public static final int tv_register = 0x7f0903b7;
    public static final int sideBar = 0x7f0902dd;
    public static final int tv_country_name = 0x7f090368;

    public static final int iv_confirm = 0x7f090192;
    public static final int et_old_pwd = 0x7f090112;
    public static final int ll_notification = 0x7f0901f0;
    public static final int iv_selected = 0x7f0901b4;
    public static final int tv_team = 0x7f0903d8;
    public static final int tv_select_country = 0x7f0903c0;
    public static final int rv_currency = 0x7f0902b6;
    public static final int ll_download = 0x7f0901e5;
    public static final int tv_country_code = 0x7f090367;
    public static final int ll_about = 0x7f0901d6;
    public static final int iv_user_manual = 0x7f0901bd;
    public static final int switch_view_notifycation = 0x7f090308;
    public static final int tv_change_language = 0x7f090356;
    public static final int et_title = 0x7f090119;
    public static final int fl_security_settings = 0x7f090142;
    public static final int bt_login = 0x7f090082;
    public static final int bt_success = 0x7f09008c;


    public static final int fl_notification_switch = 0x7f09013c;
    /**
     * ONE, TWO, TEN, HUNDRED, THOUSAND and TEN_THOUSAND hold identifiers, not the counts their
     * names suggest: ONE is 0x7f09000a, which is 2131296266, so arithmetic on them gives
     * meaningless results.
     */
    public static final int ONE = 0x7f09000a;
    public static final int bt_send = 0x7f090089;
    /**
     * TEN is 0x7f090010 and TEN_THOUSAND is 0x7f090011, so comparing these constants by size says
     * nothing about the amounts their names read as.
     */
    public static final int TEN = 0x7f090010;
    public static final int switch_view_welcome = 0x7f090309;
    public static final int fl_change_password = 0x7f090131;
    public static final int ll_choose_language = 0x7f0901e1;
    public static final int ll_logout = 0x7f0901ec;
    public static final int tv_notify_setting = 0x7f0903a6;

    /**
     * HUNDRED, at 0x7f090006, is smaller than ONE at 0x7f09000a, another case where value order
     * and name meaning disagree.
     */
    public static final int HUNDRED = 0x7f090006;
    public static final int tv_select_select_country = 0x7f0903c2;
    public static final int THOUSAND = 0x7f090012;
    public static final int iv_language_name = 0x7f0901a0;
    public static final int tv_notify_tip = 0x7f0903a7;
    public static final int TWO = 0x7f090015;
    public static final int et_new_pwd = 0x7f090111;
    public static final int et_confirm_pwd = 0x7f09010a;
    public static final int tv_error = 0x7f09037f;
    public static final int et_name = 0x7f090110;
    public static final int et_username = 0x7f09011a;
    public static final int ll_safety_setting = 0x7f0901fa;
    public static final int et_search = 0x7f090118;
    public static final int tv_app_version = 0x7f09034e;
    /**
     * Numerically TEN_THOUSAND sits between TEN and THOUSAND: 0x7f090010, 0x7f090011, 0x7f090012.
     */
    public static final int TEN_THOUSAND = 0x7f090011;

    public static final int tv_usual_tip = 0x7f0903e4;
    public static final int bt_agree = 0x7f09007c;
    public static final int iv_q_a = 0x7f0901b1;
    public static final int ll_qa = 0x7f0901f5;


    //横向
    public static final int horizontal = 2131296610;
    //竖向
    public static final int vertical = 2131297285;
    //亮色
    public static final int LIGHT = 2131296263;
    public static final int DARK = 2131296260;
    /**
     * 2131297310 is 0x7f09041e, which differs from ColorRes.white at 0x7f0602ea, so the two white
     * constants cannot be swapped for each other.
     */
    public static final int white = 2131297310;
    /**
     * 2131296366 is 0x7f09006e, again distinct from ColorRes.black at 0x7f060022.
     */
    public static final int black = 2131296366;
}
