/*
 * Pairs each int array with a set of int index constants that point into it, so a caller reads an
 * entry by position. For example, VerificationCodeView[VerificationCodeView_icv_et_number] is
 * VerificationCodeView[4], which is 2130969116. The arrays are blank finals filled once in the
 * static initializer when the class is first initialised, while the index constants are
 * compile-time values inlined into callers. For each array, its indices run from 0 up to its
 * length minus one, and its entries are listed in ascending order.
 */
package app.res3;

/**
 * styleable属性标签
 */
public abstract class StyleableRes {

    /**
     * Assigned only in the static block below, since Java requires each blank static final to be
     * set exactly once there; after class initialisation the reference never changes, though the
     * array's elements are not constant.
     */
    public static final int[] VerificationCodeView;

    public static final int VerificationCodeView_icv_et_bg_normal = 1;
    /**
     * Declaration order does not matter: icv_et_bg_focus is index 0 and icv_et_bg_normal is index
     * 1, matching the first two array entries, 2130969112 and 2130969113.
     */
    public static final int VerificationCodeView_icv_et_bg_focus = 0;
    public static final int VerificationCodeView_icv_et_height = 3;
    public static final int VerificationCodeView_icv_et_divider_drawable = 2;
    public static final int VerificationCodeView_icv_et_number = 4;
    public static final int VerificationCodeView_icv_et_pwd = 5;
    public static final int VerificationCodeView_icv_et_pwd_radius = 6;
    public static final int VerificationCodeView_icv_et_text_size = 8;
    public static final int VerificationCodeView_icv_et_text_color = 7;
    public static final int VerificationCodeView_icv_et_width = 9;


    /**
     * Holds nine entries, matching CircularProgressView_backColor through
     * CircularProgressView_text_size at indices 0 to 8.
     */
    public static final int[] CircularProgressView;

    public static final int[] CommonTitleView;

    public static final int[] Direction;

    public static final int[] InputCheckEditText;

    public static final int[] PointTextView;

    public static final int[] TipEditTextView;

    public static final int[] WaterDropIndicator;


    /**
     * Inserting a value into the middle of CircularProgressView would shift every later position,
     * so these indices would have to be renumbered along with it.
     */
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;
    public static final int CircularProgressView_progColor = 2;
    public static final int CircularProgressView_progFirstColor = 3;
    public static final int CircularProgressView_progStartColor = 4;
    public static final int CircularProgressView_progWidth = 5;
    public static final int CircularProgressView_progress = 6;
    public static final int CircularProgressView_text_color = 7;
    public static final int CircularProgressView_text_size = 8;

    public static final int CommonTitleView_background_color = 0;
    public static final int CommonTitleView_background_drawable = 1;
    public static final int CommonTitleView_left_image = 2;
    public static final int CommonTitleView_left_show = 3;
    public static final int CommonTitleView_right_image = 4;
    public static final int CommonTitleView_right_text = 5;
    public static final int CommonTitleView_title_text = 6;
    public static final int CommonTitleView_title_theme = 7;

    /**
     * Direction and PointTextView hold one element each, so their single index is 0.
     */
    public static final int Direction_direction = 0;

    public static final int InputCheckEditText_input_check_hint = 0;
    public static final int InputCheckEditText_input_check_length = 1;
    public static final int InputCheckEditText_input_check_maxim = 2;
    public static final int InputCheckEditText_input_check_minim = 3;
    public static final int InputCheckEditText_input_check_precision = 4;
    public static final int InputCheckEditText_input_check_theme = 5;
    public static final int InputCheckEditText_input_check_title = 6;
    public static final int InputCheckEditText_input_check_unit = 7;

    public static final int PointTextView_point_text = 0;


    public static final int TipEditTextView_tip_edit_editable = 0;
    public static final int TipEditTextView_tip_edit_error = 1;
    public static final int TipEditTextView_tip_edit_hint = 2;
    public static final int TipEditTextView_tip_edit_image = 3;
    public static final int TipEditTextView_tip_edit_max = 4;
    public static final int TipEditTextView_tip_edit_required = 5;
    public static final int TipEditTextView_tip_edit_state = 6;
    public static final int TipEditTextView_tip_edit_text = 7;
    public static final int TipEditTextView_tip_edit_title = 8;
    public static final int TipEditTextView_tip_max_line = 9;

    public static final int WaterDropIndicator_indicator_selected_color = 0;
    public static final int WaterDropIndicator_indicator_size = 1;
    public static final int WaterDropIndicator_indicator_space = 2;
    public static final int WaterDropIndicator_indicator_unselected_color = 3;

    /**
     * These indices 0 to 6 address the seven-element waveSideBar array. Declaring the array after
     * its indices has no effect, because the indices are plain numbers that never reference it.
     */
    public static final int waveSideBar_backgroundColor = 0;
    public static final int waveSideBar_chooseTextColor = 1;
    public static final int waveSideBar_circleRadius = 2;
    public static final int waveSideBar_hintTextSize = 3;
    public static final int waveSideBar_radius = 4;
    public static final int waveSideBar_textColor = 5;
    public static final int waveSideBar_textSize = 6;

    public static final int[] waveSideBar;

    static {
        VerificationCodeView = new int[]{2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
        CircularProgressView = new int[]{2130968649, 2130968650, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969785, 2130969786};
        CommonTitleView = new int[]{2130968662, 2130968663, 2130969282, 2130969283, 2130969579, 2130969580, 2130969836, 2130969837};
        Direction = new int[]{2130968933};
        InputCheckEditText = new int[]{2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161};
        PointTextView = new int[]{2130969521};
        TipEditTextView = new int[]{2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821};
        // Four entries, one for each of the WaterDropIndicator indices 0 to 3 declared above.
        WaterDropIndicator = new int[]{2130969139, 2130969140, 2130969141, 2130969142};
        waveSideBar = new int[]{2130968652, 2130968777, 2130968779, 2130969096, 2130969563, 2130969765, 2130969783};
    }
}
