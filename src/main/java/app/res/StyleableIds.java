/*
 * Pairs int arrays with int index constants: each array is named after a group, and each constant
 * named Group_attr gives the position of one entry in that group's array, so Group[Group_attr]
 * picks that entry. Every index must stay below its array's length and match the slot it names.
 * Entries inside every array rise in value from first to last, and each group's index constants
 * follow its attribute names in ASCII order, so inserting an entry shifts every index after it.
 */
package app.res;

public abstract class StyleableIds {

    /**
     * Index 8 is the last slot of the nine-entry CircularProgressView array.
     */
    public static final int CircularProgressView_text_size = 0x0000008;
    public static final int TipEditTextView_tip_edit_text = 0x0000007;
    public static final int CommonTitleView_right_image = 0x0000004;
    /**
     * VerificationCodeView indices run 0 to 9 and cover all ten entries of that array, each used
     * once.
     */
    public static final int VerificationCodeView_icv_et_bg_focus = 0x0000000;

    public static final int VerificationCodeView_icv_et_text_size = 0x0000008;

    public static final int VerificationCodeView_icv_et_bg_normal = 0x0000001;

    /**
     * Eight entries, addressed by the InputCheckEditText_ constants 0 to 7; for example index 3
     * (input_check_minim) selects 0x7f040245.
     */
    public static final int[] InputCheckEditText = { 0x7f040242, 0x7f040243,
            0x7f040244, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248,
            0x7f040249 };

    public static final int CommonTitleView_left_image = 0x0000002;
    public static final int TipEditTextView_tip_edit_title = 0x0000008;
    public static final int CircularProgressView_progFirstColor = 0x0000003;
    public static final int VerificationCodeView_icv_et_text_color = 0x0000007;

    public static final int VerificationCodeView_icv_et_height = 0x0000003;

    public static final int PointTextView_point_text = 0x0000000;
    public static final int CommonTitleView_title_text = 0x0000006;
    public static final int InputCheckEditText_input_check_minim = 0x0000003;

    /**
     * Ten entries, matched by TipEditTextView_ indices 0 to 9; TipEditTextView_tip_max_line = 9
     * picks the last, 0x7f0404dd.
     */
    public static final int[] TipEditTextView = { 0x7f0404d4, 0x7f0404d5,
            0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9, 0x7f0404da,
            0x7f0404db, 0x7f0404dc, 0x7f0404dd };

    public static final int CircularProgressView_progress = 0x0000006;
    public static final int WaterDropIndicator_indicator_unselected_color = 0x0000003;

    /**
     * Eight entries; CommonTitleView_right_image = 4 selects 0x7f0403eb, the fifth value.
     */
    public static final int[] CommonTitleView = { 0x7f040056, 0x7f040057,
            0x7f0402c2, 0x7f0402c3, 0x7f0403eb, 0x7f0403ec, 0x7f0404ec,
            0x7f0404ed };

    public static final int InputCheckEditText_input_check_length = 0x0000001;


    public static final int CircularProgressView_progWidth = 0x0000005;

    public static final int VerificationCodeView_icv_et_divider_drawable = 0x0000002;
    public static final int CommonTitleView_title_theme = 0x0000007;
    public static final int waveSideBar_textColor = 0x5;
    public static final int CircularProgressView_progStartColor = 0x0000004;

    public static final int WaterDropIndicator_indicator_selected_color = 0x0000000;

    public static final int CommonTitleView_right_text = 0x0000005;



    public static final int TipEditTextView_tip_max_line = 0x0000009;


    public static final int VerificationCodeView_icv_et_number = 0x0000004;
    public static final int VerificationCodeView_icv_et_pwd_radius = 0x0000006;
    public static final int VerificationCodeView_icv_et_width = 0x0000009;



    public static final int VerificationCodeView_icv_et_pwd = 0x0000005;
    /**
     * Single-entry array, read through Direction_direction = 0.
     */
    public static final int[] Direction = { 0x7f040165 };

    public static final int InputCheckEditText_input_check_precision = 0x0000004;

    public static final int InputCheckEditText_input_check_hint = 0x0000000;
    public static final int InputCheckEditText_input_check_unit = 0x0000007;


    public static final int TipEditTextView_tip_edit_hint = 0x0000002;


    public static final int InputCheckEditText_input_check_maxim = 0x0000002;


    public static final int CommonTitleView_background_color = 0x0000000;



    /**
     * Index constants appear in decimal or padded hex; only the int value matters, so 1 and
     * 0x0000001 name the same slot.
     */
    public static final int CommonTitleView_background_drawable = 1;
    public static final int CommonTitleView_left_show = 3;


    /**
     * Nine entries for indices 0 to 8; CircularProgressView_progress = 6 selects 0x7f0403d0.
     */
    public static final int[] CircularProgressView = { 0x7f040049, 0x7f04004a,
            0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0,
            0x7f0404b9, 0x7f0404ba };

    /**
     * Four entries, one per WaterDropIndicator_ index 0 to 3.
     */
    public static final int[] WaterDropIndicator = { 0x7f040233, 0x7f040234,
            0x7f040235, 0x7f040236 };

    /**
     * Ten entries; VerificationCodeView_icv_et_pwd = 5 selects 0x7f04021d.
     */
    public static final int[] VerificationCodeView = { 0x7f040218, 0x7f040219,
            0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f04021e,
            0x7f04021f, 0x7f040220, 0x7f040221 };

    /**
     * Single entry, reached through PointTextView_point_text = 0.
     */
    public static final int[] PointTextView = { 0x7f0403b1 };

    /**
     * Seven entries for waveSideBar_ indices 0 to 6; waveSideBar_textColor = 5 selects 0x7f0404a5.
     */
    public static final int[] waveSideBar = { 0x7f04004c, 0x7f0400c9,
            0x7f0400cb, 0x7f040208, 0x7f0403db, 0x7f0404a5, 0x7f0404b7 };

    public static final int CircularProgressView_progColor = 2;
    public static final int CircularProgressView_text_color = 7;
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;

    public static final int Direction_direction = 0;

    public static final int InputCheckEditText_input_check_theme = 5;
    public static final int InputCheckEditText_input_check_title = 6;

    public static final int TipEditTextView_tip_edit_editable = 0;
    public static final int TipEditTextView_tip_edit_error = 1;
    public static final int TipEditTextView_tip_edit_image = 3;
    public static final int TipEditTextView_tip_edit_max = 4;
    public static final int TipEditTextView_tip_edit_required = 5;
    public static final int TipEditTextView_tip_edit_state = 6;

    public static final int WaterDropIndicator_indicator_size = 1;
    public static final int WaterDropIndicator_indicator_space = 2;

    public static final int waveSideBar_backgroundColor = 0;
    public static final int waveSideBar_chooseTextColor = 1;
    public static final int waveSideBar_circleRadius = 2;
    public static final int waveSideBar_hintTextSize = 3;
    public static final int waveSideBar_radius = 4;
    public static final int waveSideBar_textSize = 6;
}
