/*
 * Holds int drawable resource IDs as static constants so other code refers to them by name. Twelve
 * fields are blank finals assigned in the static block at the end, and the rest are initialized
 * inline. The two kinds behave differently for callers: inline ones are compile-time constants
 * copied into the code that uses them, while the blank finals are read from this class at run time
 * after its static initializer has run.
 */
package app.res2;

/**
 *  图片资源 ID
 */
public abstract class DrawableRes {

    public static final int shape_red_10                 = 2131231061;
    /**
     * Blank final set in the static block, so unlike shape_red_10 above it is not a compile-time
     * constant and cannot be used as a switch case label or in other constant expressions.
     */
    public static final int shape_red_10_right_bottom;
    public static final int shape_black_r12;
    public static final int shape_blue_10_right_bottom;
    /**
     * shape_time_select_left is assigned in the static block while shape_time_select_left_1 and
     * the two right variants below are inline constants, so only those three can appear in
     * constant expressions.
     */
    public static final int shape_time_select_left;
    public static final int shape_circle_red             = 2131231047;
    public static final int shape_time_select_left_1         = 2131231064;
    public static final int shape_time_select_right         = 2131231065;
    public static final int shape_time_select_right_1         = 2131231066;
    public static final int shape_white_r12         = 2131231067;
    public static final int shape_white_top_r16         = 2131231068;
    public static final int shape_circle_blue            = 2131231046;
    public static final int shape_conner_stoke_shadow    = 2131231048;
    public static final int shape_conner_stoke_shadow_right = 2131231050;
    /**
     * Also a blank final, while shape_conner_stoke_shadow and shape_conner_stoke_shadow_right next
     * to it are inline constants.
     */
    public static final int shape_conner_stoke_shadow_all;
    public static final int shape_border_f2f5f7_r12;
    public static final int shape_corners_2b2b34 = 2131231052;
    public static final int shape_corners_d52667 = 2131231053;
    public static final int shape_dcdfe0_r12 = 2131231054;

    public static final int drawable_stoke_blue;
    public static final int drawable_common_bg = 2131230851;

    public static final int bg_button_able = 2131230810;

    public static final int drawable_timer_bg_oval = 2131230868;

    public static final int gradient_circle = 2131230875;                   // 渐变色

    public static final int drawable_emo_mode = 2131230860;

    public static final int drawable_charger_chart_bg = 2131230847;
    public static final int drawable_charger_detail_bg = 2131230848;

    public static final int bg_charger_detail_state = 2131230813;
    public static final int bg_charger_detail_error = 2131230812;

    public static final int drawable_corner_10_white = 2131230853;
    /**
     * Blank final, unlike the inline drawable_corner_10_white above it.
     */
    public static final int drawable_corner_10_stroke_white;

    public static final int drawable_corner_5_stroke_white = 2131230855;
    public static final int drawable_corner_5_stroke_gray = 2131230854;

    public static final int drawable_corner_stroke_gray_10;

    public static final int progress_webview = 2131231031;

    public static final int drawable_corner_colorful_15 = 2131230857;
    public static final int drawable_corner_colorful_white15 = 2131230858;


    public static final int drawable_timer_bg_corners = 2131230867;

    public static final int drawable_corner_colorful = 2131230856;




    public static final int drawable_blue_concer = 2131230846;

    public static final int shape_home_charger_bg = 2131231058;
    /**
     * Blank final; its value comes from the static block, not from a constant in this declaration.
     */
    public static final int gradient_blue_r12;

    public static final int add_24px = 2131230807;

    public static final int ic_home = 2131230887;
    public static final int ic_home_n = 2131230888;
    public static final int ic_plant = 2131230900;
    public static final int ic_grid = 2131230886;

    public static final int ic_message_checked = 2131230894;
    public static final int ic_message_normal = 2131230895;

    public static final int selector_ic_home = 2131231035;
    public static final int selector_ic_message = 2131231036;

    public static final int shape_dotted_line = 2131231056;


    public static final int drawble_concer_edit= 2131230869;

    public static final int drawable_main_bottom_bg= 2131230861;



    public static final int drawable_red_concer = 2131230862;

    public static final int progressbar_bg = 2131231032;

    public static final int drawable_charger_detail_bg_1 = 2131230849;

    public static final int shape_charger_detail_bg = 2131231044;
    public static final int gradient_main_r16 = 2131230878;

    /**
     * gif_charge_wave and loading_v3 below are both blank finals set in the static block.
     */
    public static final int gif_charge_wave;


    public static final int loading_v3;

    public static final int gradient_border_r16 = 2131230874;

    public static final int drawable_circle_red_bg = 2131230850;


    public static final int drawable_splash_bg = 2131230864;
    public static final int drawable_splash = 2131230863;
    public static final int drawable_splash_icon =2131230865;
    public static final int icon_splash_1 =2131230901;
    public static final int icon_splash_2 =2131230902;
    public static final int icon_splash_text =2131230903;


    public static final int ocpp_bg = 2131230949;

    static {
        // Assignment order here does not matter, because every value is a literal and none depends
        // on another field; removing any line leaves a blank final unassigned and the class fails
        // to compile.
        drawable_corner_10_stroke_white = 2131230852;
        drawable_corner_stroke_gray_10 = 2131230859;
        drawable_stoke_blue = 2131230866;
        gif_charge_wave = 2131230870;
        gradient_blue_r12 = 2131230873;
        loading_v3 = 2131230906;
        shape_black_r12 = 2131231038;
        shape_blue_10_right_bottom = 2131231039;
        shape_border_f2f5f7_r12 = 2131231042;
        shape_conner_stoke_shadow_all = 2131231049;
        shape_red_10_right_bottom = 2131231062;
        shape_time_select_left = 2131231063;
    }

}
