/*
 * Holds named compile-time int constants, which Java inlines into each user, so a changed value
 * needs those users recompiled.
 */
package app.res;

public abstract class ColorIds {
    public static final int end_color = 0x7f06008a;
    public static final int color_d52667 = 0x7f06004c;
    public static final int white = 0x7f0602ea;


    public static final int start_color = 0x7f0602bb;

    public static final int color_f2f5f7 = 0x7f060050;

    public static final int color_2b2b34 = 0x7f060035;

    public static final int color_a2a0a5 = 0x7f060047;
}
