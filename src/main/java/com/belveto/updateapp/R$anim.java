package com.belveto.updateapp;

/**
 * Animation IDs under the 0x7f01 prefix.
 */
public final class R$anim {
  public static final int dialog_hide = 0x7f010025;

  public static final int dialog_show = 0x7f010026;

  private R$anim() {}
}
