package cn.quatevo.yunnian;

/**
 * Style resource IDs with type byte 0x12. ActionBarStyle is entry 0, which gives 0x7F120000. For
 * an activity, setTheme must run before any views are inflated, or the theme does not apply to
 * them.
 */
public final class R$style {
  public static final int ActionBarStyle = 2131886080;

  public static final int ActionStatusBar = 2131886081;

  public static final int BottomNavigation = 2131886352;

  public static final int DialogFragmentBottomIn = 2131886356;

  public static final int DialogFragmentTopIn = 2131886357;

  public static final int DialogShowHideStyle = 2131886358;

  public static final int EditTextStyle = 2131886359;

  public static final int FromBottomShowHide = 2131886361;

  public static final int FromTopShowHide = 2131886362;

  public static final int MourningTombActionPopupAnimation = 2131886383;

  public static final int MourningTombVisitPopupAnimation = 2131886384;

  public static final int MultiStatView = 2131886385;

  public static final int MultiStatViewTryAgain = 2131886386;

  public static final int SwitchCompat = 2131886477;

  public static final int SwitchCompat_Theme = 2131886478;

  public static final int Theme_Splash = 2131886717;

  public static final int Theme_YunNian = 2131886718;

  public static final int Theme_YunNian_Transparent_NoAnimation = 2131886719;

  public static final int mydialog = 2131887182;

  private R$style() {}
}
