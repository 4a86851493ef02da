/*
 * Holds named compile-time int constants; every value in this class is distinct, so comparing one
 * int against them matches at most one name, and each value is inlined into the code that reads
 * it.
 */
package app.res;

public abstract class ViewIds {
    public static final int rl_bottom_main = 0x7f0902a6;

    public static final int ll_bottom_btn = 0x7f0901dc;

    public static final int bt_action = 0x7f09007b;
    public static final int bt_main = 0x7f090083;
    public static final int bt_sub = 0x7f09008b;

    public static final int fl_bottom_content = 0x7f090130;

    public static final int iv_title_back = 0x7f0901bc;

    public static final int iv_bottom_close = 0x7f090188;
    public static final int tv_title = 0x7f0903dc;
    public static final int iv_right_confirm = 0x7f0901b3;
    public static final int tv_bottom_title = 0x7f090350;

    public static final int tv_sub_text = 0x7f0903d2;

    public static final int tv_sub_text_2 = 0x7f0903d3;

    public static final int tv_main_text = 0x7f090394;
    public static final int tv_edit_title = 0x7f090379;
    public static final int tv_required = 0x7f0903b8;
    public static final int tv_edit_error = 0x7f090378;

    public static final int et_input = 0x7f09010d;

    public static final int ll_input = 0x7f0901e8;

    public static final int ll_left_image = 0x7f0901ea;

    public static final int ll_root_view = 0x7f0901f9;

    public static final int iv_result = 0x7f0901b2;

    public static final int iv_loading = 0x7f0901a3;
    /**
     * Shares its name with ColorIds.white but has a different value, so code using both must
     * qualify each by its class.
     */
    public static final int white = 0x7f09041e;

    public static final int black = 0x7f09006e;

    /**
     * Values do not follow the names: HUNDRED is below ONE and TEN_THOUSAND below THOUSAND, so
     * none of these ints is a count to compute with.
     */
    public static final int ONE = 0x7f09000a;
    public static final int TWO = 0x7f090015;
    public static final int TEN = 0x7f090010;
    public static final int vertical = 0x7f090405;

    public static final int HUNDRED = 0x7f090006;

    public static final int THOUSAND = 0x7f090012;


    public static final int DARK = 0x7f090004;

    public static final int horizontal = 0x7f090162;

    public static final int LIGHT = 0x7f090007;

    public static final int TEN_THOUSAND = 0x7f090011;
}
