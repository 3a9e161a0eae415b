package com.belveto.updateapp;

/**
 * Layout ID under the 0x7f0c prefix.
 */
public final class R$layout {
  public static final int dialog_update_app_prompt = 0x7f0c004b;

  private R$layout() {}
}
