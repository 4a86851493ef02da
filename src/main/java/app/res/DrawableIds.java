/*
 * Holds named compile-time int constants that callers read by name; each value is inlined wherever
 * it is used, so editing one means recompiling the readers.
 */
package app.res;

public abstract class DrawableIds {
    public static final int bg_button_withe = 0x7f08005b;
    public static final int gradient_main_r16 = 0x7f08009e;

    public static final int shape_border_d52667_r8 = 0x7f080141;

    public static final int shape_border_f2f5f7_r8 = 0x7f080143;

    public static final int loading_big_v4 = 0x7f0800b9;

    public static final int drawable_main_bottom_bg = 0x7f08008d;
    public static final int drawable_corner_stroke_gray_10 = 0x7f08008b;
    public static final int gradient_border_r16 = 0x7f08009a;
}
