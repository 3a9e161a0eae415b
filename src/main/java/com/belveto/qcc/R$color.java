package com.belveto.qcc;

/**
 * Resource ID constants; the private constructor stops instantiation.
 */
public final class R$color {
  public static final int copy_txt = 0x7f06004e;

  private R$color() {}
}
