package com.belveto.qcc;

/**
 * Layout IDs under the 0x7f0c prefix.
 */
public final class R$layout {
  public static final int activity_scan = 0x7f0c0029;

  public static final int activity_scan_result = 0x7f0c002a;

  private R$layout() {}
}
