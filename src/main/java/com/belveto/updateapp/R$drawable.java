package com.belveto.updateapp;

/**
 * Drawable IDs in the same 0x7f08 range as the other package's drawables.
 */
public final class R$drawable {
  public static final int app_update_bg = 0x7f080057;

  public static final int ic_app = 0x7f08009b;

  public static final int ic_baseline_arrow_circle_down_24 = 0x7f0800a2;

  public static final int radius_10_white_bg = 0x7f08015d;

  public static final int radius_20_white_bg = 0x7f080161;

  private R$drawable() {}
}
