/*
 * Names eight int constants in the 0x7f13 range; as compile-time constants they are inlined into
 * callers, so changing one requires recompiling those callers.
 */
package app.res3;

/**
 * 全部主题
 */
public abstract class StyleRes {
    public static final int Theme_AiCharging = 0x7f13020e;
    public static final int WebViewProgressBar = 0x7f1302d8;
    public static final int BottomSheetDialog = 0x7f130114;
    public static final int CustomDialog = 0x7f130119;
    public static final int CheckBoxGreen = 0x7f130118;
    public static final int MyButton = 0x7f13012f;
    public static final int MyTitleText = 0x7f130131;
    public static final int bottomSheetStyleWrapper = 0x7f130434;
}
