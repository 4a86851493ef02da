/*
 * Lists int constants that share the upper half 0x7f0e and gives each one a readable name. They
 * are compile-time constants, so javac inlines them into callers, and a changed value only takes
 * effect once those callers are recompiled. The class is abstract and declares no constructor or
 * methods of its own, acting purely as a namespace.
 */
package app.res3;

/**
 * 描述: 图片类型的资源
 */
public abstract class MipmapRes {
    /**
     * Entries are not sorted by value: ic_settings_gray at 0x7f0e005a leads, while ic_about_blue's
     * 0x7f0e000a appears much later, so where a new name is placed does not matter.
     */
    public static final int ic_settings_gray = 0x7f0e005a;
    public static final int ic_security_blue = 0x7f0e0058;
    public static final int ic_logout_blue = 0x7f0e0043;
    public static final int ic_search = 0x7f0e0057;
    public static final int ic_right_black = 0x7f0e0056;
    public static final int ic_notification_blue = 0x7f0e004f;
    public static final int ic_multi_language = 0x7f0e004e;
    public static final int ic_meter_selected = 0x7f0e004b;
    public static final int ic_manual = 0x7f0e0045;
    public static final int ic_mail = 0x7f0e0044;
    public static final int ic_hide = 0x7f0e0034;
    public static final int ic_indicator_error = 0x7f0e0038;
    public static final int ic_install_manual = 0x7f0e003b;
    public static final int ic_link = 0x7f0e003f;
    public static final int ic_logout = 0x7f0e0042;
    public static final int ic_call_green = 0x7f0e0019;
    public static final int ic_cancel_account = 0x7f0e001a;
    public static final int ic_close_black = 0x7f0e0027;
    public static final int ic_feedback_blue = 0x7f0e0031;
    public static final int ic_download = 0x7f0e002e;
    public static final int ic_about_blue = 0x7f0e000a;
    public static final int ic_arrow_down = 0x7f0e000e;
    public static final int ic_arrow_right = 0x7f0e000f;
    public static final int ic_attachment = 0x7f0e0010;
    /**
     * The name image_01ic_head_demo is used as written, and its value 0x7f0e006f does not depend
     * on its spelling.
     */
    public static final int image_01ic_head_demo = 0x7f0e006f;
    public static final int qr_facebook = 0x7f0e0072;
    public static final int qr_linkedin = 0x7f0e0073;
    public static final int qr_youtube = 0x7f0e0074;
    public static final int ic_show = 0x7f0e005d;
    public static final int logo_icon = 0x7f0e0071;
    public static final int ic_back_width = 0x7f0e0013;
    public static final int ic_qa = 0x7f0e0052;
    public static final int ic_result_success = 0x7f0e0055;
    public static final int ic_download_app1 = 0x7f0e002f;
    public static final int ic_edit_white = 0x7f0e0030;
}
