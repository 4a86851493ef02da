/*
 * Declares seven named int constants, shared through the class name and inlined into readers at
 * compile time like any static final literal.
 */
package app.res2;

public abstract class StyleIds {
  public static final int BottomSheetDialog = 2131951892;
  public static final int Theme_AiCharging = 2131952142;
  public static final int MyButton = 2131951919;
  public static final int CustomDialog = 2131951897;
  public static final int bottomSheetStyleWrapper = 2131952692;
  public static final int WebViewProgressBar = 2131952344;
  public static final int MyTitleText = 2131951921;
}
