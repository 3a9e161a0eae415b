package com.belveto.qcc;

/**
 * View IDs, all sharing the 0x7f09 prefix. They are not listed in numeric order, which has no
 * effect because each is looked up by name.
 */
public final class R$id {
  public static final int zxing = 0x7f0903eb;

  public static final int scan_line = 0x7f0902a4;

  public static final int flt_scan_line = 0x7f090139;

  public static final int img_back = 0x7f090193;

  public static final int img_scan_back = 0x7f0901a8;

  public static final int lyt_top_bar = 0x7f0901e7;

  public static final int lyt_photo = 0x7f0901e3;

  public static final int lyt_light = 0x7f0901e0;

  public static final int tv_no_permission = 0x7f09038e;

  public static final int tv_photo = 0x7f090391;

  public static final int tv_light = 0x7f090383;

  public static final int tv_title = 0x7f0903a4;

  public static final int tv_url_prompt = 0x7f0903af;

  public static final int tv_value = 0x7f0903b1;

  public static final int tv_copy = 0x7f090361;

  public static final int img_photos = 0x7f0901a3;

  private R$id() {}
}
