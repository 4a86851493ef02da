/*
 * Holds five named compile-time int constants, each read by name and inlined into the code that
 * uses it.
 */
package app.res;

public abstract class LayoutIds {
    public static final int view_tip_edittext_layout = 0x7f0c011f;

    public static final int view_result = 0x7f0c011d;

    public static final int dialog_loading_layout = 0x7f0c0067;
    public static final int view_bottom_tran = 0x7f0c011a;
    public static final int view_title_common = 0x7f0c0120;
}
