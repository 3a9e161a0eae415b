package cn.quatevo.yunnian;

/**
 * Menu resource IDs with type byte 0x0D. home_bottom_navigation is entry 0, which gives
 * 0x7F0D0000.
 */
public final class R$menu {
  public static final int home_bottom_navigation = 2131558400;

  private R$menu() {}
}
