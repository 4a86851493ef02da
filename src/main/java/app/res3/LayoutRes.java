/*
 * Gives readable names to int constants that all share the upper half 0x7f0c. As compile-time
 * constants they are copied into calling classes when those classes compile, so editing a value
 * here does not change already-built callers until they are recompiled. The class is abstract and
 * has no members other than these fields.
 */
package app.res3;

/**
 * 布局资源
 */
public abstract class LayoutRes {

    /**
     * Declaration order is not value order: this 0x7f0c0033 comes before activity_about_layout's
     * smaller 0x7f0c001c, so a new entry can be placed anywhere.
     */
    public static final int activity_forget_password_layout = 0x7f0c0033;
    public static final int activity_login_layout = 0x7f0c0037;

    public static final int activity_about_layout = 0x7f0c001c;
    public static final int activity_app_feedback_layout = 0x7f0c001e;
    public static final int activity_change_password_layout = 0x7f0c0023;
    public static final int activity_edit_profile_layout = 0x7f0c002d;
    public static final int activity_modify_email_layout = 0x7f0c003b;
    public static final int activity_modify_email_success_layout = 0x7f0c003c;
    public static final int activity_modify_mobile_layout = 0x7f0c003d;
    public static final int activity_modify_phone_success_layout = 0x7f0c003e;
    public static final int activity_phone_verify_layout = 0x7f0c0042;
    public static final int activity_safe_setting_layout = 0x7f0c0047;
    public static final int activity_webview_layout = 0x7f0c004a;
    public static final int dialog_code_verification = 0x7f0c0063;
    public static final int dialog_select_country_layout = 0x7f0c006a;
    public static final int dialog_select_language_layout = 0x7f0c006b;
    public static final int dialog_webview_layout = 0x7f0c006d;
    public static final int fragment_forget_email_layout = 0x7f0c0077;
    public static final int fragment_forget_phone_layout = 0x7f0c0078;

    public static final int item_select_country_layout = 0x7f0c008f;
    public static final int item_select_language_layout = 0x7f0c0090;
    public static final int layout_identifying_code = 0x7f0c0094;
    /**
     * Callers must use the spelling activity_notifycation_config exactly as written, and renaming
     * it means updating every reference.
     */
    public static final int activity_notifycation_config = 0x7f0c0040;
    public static final int activity_download = 0x7f0c002c;
    public static final int activity_account_security = 0x7f0c001d;
    public static final int activity_cancel_account = 0x7f0c0021;
    public static final int fragment_mine_layout = 0x7f0c007b;
    public static final int activity_register_layout = 0x7f0c0043;
    public static final int fragment_register_email_layout = 0x7f0c007c;
    public static final int fragment_register_phone_layout = 0x7f0c007d;
    public static final int activity_create_pwd_layout = 0x7f0c002a;
    public static final int activity_result = 0x7f0c0044;

}
