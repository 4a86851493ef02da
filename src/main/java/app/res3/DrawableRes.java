/*
 * Names int constants that all have the upper half 0x7f08, as compile-time values that javac
 * inlines into each caller, so an edited value reaches callers only after they are recompiled.
 * Declaration order follows no numeric order, so a new entry may go anywhere.
 */
package app.res3;

/**
 * drawable资源
 */
public abstract class DrawableRes {
    public static final int progress_webview = 0x7f080137;

    public static final int layer_add_pic = 0x7f0800b8;
    public static final int shape_icv_et_bg_normal = 0x7f080154;
    public static final int shape_icv_et_bg_focus = 0x7f080153;
    public static final int shape_white_top_r24 = 0x7f08015d;
    public static final int drawable_corner_stroke_gray_10 = 0x7f08008b;
    public static final int selector_checkbox_green = 0x7f08013a;
    public static final int ic_checkbox_off = 0x7f0800a1;

    public static final int gradient_blue_r12 = 0x7f080099;
    /**
     * Its value 0x7f0800a2 sits right after ic_checkbox_off's 0x7f0800a1, but nothing here relies
     * on that adjacency; each constant stands on its own.
     */
    public static final int ic_checkbox_on = 0x7f0800a2;
    public static final int drawable_corner_5_stroke_white = 0x7f080087;
    public static final int drawable_corner_10_stroke_white = 0x7f080084;
    public static final int shape_f2f5f7_r12 = 0x7f080151;
    public static final int ic_add_grey_48 = 0x7f08009f;
    public static final int shape_border_d52667_r8 = 0x7f080141;
    public static final int shape_circle_black = 0x7f080145;
    public static final int shape_border_f2f5f7_r8 = 0x7f080143;
    public static final int gradient_main_half = 0x7f08009d;
    public static final int shape_border_d52667_r12 = 0x7f080140;
    public static final int shape_white_top_r16 = 0x7f08015c;
    public static final int gradient_main_r16 = 0x7f08009e;
    public static final int shape_divider_identifying = 0x7f08014f;
    public static final int drawable_main_bottom_bg = 0x7f08008d;
    public static final int shape_border_f2f5f7_r12 = 0x7f080142;
}
