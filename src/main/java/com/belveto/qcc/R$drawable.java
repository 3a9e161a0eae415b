package com.belveto.qcc;

/**
 * Drawable IDs. The 0x7f top byte marks app resources and the next byte the type.
 */
public final class R$drawable {
  public static final int copy_btn_bg = 0x7f08007c;

  public static final int ic_back = 0x7f08009f;

  public static final int ic_baseline_arrow_back_24 = 0x7f0800a1;

  public static final int ic_baseline_photo_album_24 = 0x7f0800a6;

  public static final int ic_light = 0x7f0800b5;

  public static final int scan_line = 0x7f080164;

  public static final int scan_line_bg = 0x7f080165;

  private R$drawable() {}
}
