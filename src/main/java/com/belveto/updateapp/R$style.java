package com.belveto.updateapp;

/**
 * Style IDs under the 0x7f12 prefix.
 */
public final class R$style {
  public static final int DialogShowHideStyle = 0x7f120116;

  public static final int LoadingDialog = 0x7f12011b;

  public static final int mydialog = 0x7f12044e;

  private R$style() {}
}
