/*
 * Groups int constants under readable names so callers can refer to each value by name instead of
 * the raw number, and every value has the upper half 0x7f06. Because they are static final
 * primitives set from literals, they are compile-time constants that javac copies into every class
 * using them. A changed value here therefore only reaches those callers once they are recompiled
 * as well. The class is abstract and declares no methods, so it serves only as a namespace.
 */
package app.res3;

/**
 * 颜色资源
 */
public abstract class ColorRes {
    public static final int black = 0x7f060022;

    public static final int transparent = 0x7f0602cb;

    public static final int white = 0x7f0602ea;

    public static final int end_color = 0x7f06008a;

    public static final int start_color = 0x7f0602bb;

    public static final int purple_200 = 0x7f0602a3;

    public static final int purple_500 = 0x7f0602a4;

    public static final int purple_700 = 0x7f0602a5;

    public static final int teal_200 = 0x7f0602c4;

    public static final int teal_700 = 0x7f0602c5;

    public static final int color_f2f5f7 = 0x7f060050;
    public static final int color_1c28d1 = 0x7f060033;

    public static final int color_2b2b34 = 0x7f060035;

    /**
     * Differs from color_4a4a50 only in letter case, and Java names are case-sensitive, so both
     * exist and hold different values: 0x7f060038 here versus 0x7f060039 there.
     */
    public static final int color_4A4A50 = 0x7f060038;

    public static final int color_1728d4 = 0x7f060032;

    public static final int color_d52667 = 0x7f06004c;

    public static final int color_6fcf97 = 0x7f060041;

    public static final int color_f8a13c = 0x7f060051;

    public static final int color_fdc63a = 0x7f060052;

    public static final int color_eb5757 = 0x7f06004f;

    public static final int color_2f80ed = 0x7f060036;

    public static final int color_5bc0df = 0x7f06003d;

    public static final int color_9ccfff = 0x7f060046;

    public static final int color_4a6dae = 0x7f06003a;

    public static final int color_219653 = 0x7f060034;

    public static final int color_57405a = 0x7f06003c;



    public static final int color_61dac4 = 0x7f06003e;

    public static final int color_a2a0a5 = 0x7f060047;

    public static final int color_919aa3 = 0x7f060043;

    public static final int color_4f28b4 = 0x7f06003b;

    public static final int color_cacad2 = 0x7f06004b;

    public static final int color_b6aa3c = 0x7f06004a;

    public static final int color_a9da60 = 0x7f060048;

    public static final int color_dcdfe0 = 0x7f06004d;

    public static final int color_9b51e0 = 0x7f060045;

    public static final int color_4a4a50 = 0x7f060039;

    public static final int color_e58aac = 0x7f06004e;

    public static final int color_705ed6 = 0x7f060042;

    public static final int color_698244 = 0x7f06003f;

    public static final int color_6d7077 = 0x7f060040;

    public static final int color_adb3bc = 0x7f060049;
}
