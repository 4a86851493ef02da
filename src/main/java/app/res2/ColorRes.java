/*
 * Holds int color resource IDs as static constants so other code refers to them by name. Most
 * fields are set inline, but five blank finals (white, color_d52667, color_2b2b34, color_979797
 * and color_1c28d1) get their values in the static block at the end. The class is abstract and has
 * no instance members, so it is used only through its static fields.
 */
package app.res2;

/**
 * 颜色资源 ID
 */
public abstract class ColorRes {

    /**
     * Blank final: since it is not initialized with a constant expression it is not a compile-time
     * constant, so it is not inlined into other classes, reading it triggers initialization of
     * this class, and it cannot serve as a switch case label.
     */
    public static final int white;
    public static final int black                       = 2131099682;

    public static final int color_219653                = 2131099700;         // 绿色
    /**
     * Set in the static block like white, so it is not a compile-time constant either, unlike its
     * inline-initialized neighbours.
     */
    public static final int color_d52667;                                     // 红色

    public static final int color_f8a13c                = 2131099729;

    public static final int color_2f80ed                = 2131099702;
    public static final int color_e58aac                = 2131099726;         // 浅红色
    public static final int color_9b51e0                = 2131099717;         // 紫色
    public static final int color_9ccfff                = 2131099718;
    public static final int transparent                 = 2131100363;         // 透明色

    public static final int color_5bc0df                = 2131099709;
    public static final int color_a9da60                = 2131099720;
    public static final int color_fdc63a                = 2131099730;

    public static final int color_cacad2                = 2131099723;
    public static final int color_dcdfe0                = 2131099725;
    public static final int color_f2f5f7                = 2131099728;

    public static final int color_2b2b34;

    public static final int color_3C3C434A              = 2131099703;

    public static final int color_919aa3                = 2131099715;


    public static final int color_4a4a50                = 2131099705;

    public static final int color_6d7077                = 2131099712;

    public static final int color_979797;

    /**
     * Differs from color_4a4a50 only in letter case; Java treats the two as separate fields, each
     * holding its own ID.
     */
    public static final int color_4A4A50                   = 2131099704;

    public static final int color_a2a0a5                   = 2131099719;

    public static final int color_adb3bc                   = 2131099721;

    public static final int color_b6aa3c                   = 2131099722;

    public static final int color_11d52667                   = 2131099697;


    public static final int color_1728d4                   = 2131099698;

    public static final int color_1c28d1;

    public static final int color_4a6dae                   = 2131099706;

    public static final int color_4f28b4                   = 2131099707;

    public static final int color_eb5757                   = 2131099727;





    public static final int color_57405a                   = 2131099708;

    public static final int color_698244                   = 2131099711;


    public static final int color_61dac4                   = 2131099710;


    public static final int color_6fcf97                   = 2131099713;


    public static final int color_705ed6                   = 2131099714;

    public static final int start_color                   = 2131100347;

    public static final int end_color                   = 2131099786;




    public static final int purple_200                   = 2131100323;

    public static final int purple_500                   = 2131100324;

    public static final int purple_700                   = 2131100325;

    public static final int teal_200                   = 2131100356;

    public static final int teal_700                   = 2131100357;

    static {
        // Runs once when the class is initialized; each blank final declared above must be
        // assigned here exactly once, or the class does not compile.
        color_1c28d1 = 2131099699;
        color_2b2b34 = 2131099701;
        color_979797 = 2131099716;
        color_d52667 = 2131099724;
        white = 2131100394;
    }

}
