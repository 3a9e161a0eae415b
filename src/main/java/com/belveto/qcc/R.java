package com.belveto.qcc;

public final class R {
  /**
   * Resource ID constants; the private constructor stops instantiation.
   */
  public static final class color {
    public static final int copy_txt = 0x7f06004e;

    private color() {}
  }

  /**
   * Drawable IDs. The 0x7f top byte marks app resources and the next byte the type.
   */
  public static final class drawable {
    public static final int copy_btn_bg = 0x7f08007c;

    public static final int ic_back = 0x7f08009f;

    public static final int ic_baseline_arrow_back_24 = 0x7f0800a1;

    public static final int ic_baseline_photo_album_24 = 0x7f0800a6;

    public static final int ic_light = 0x7f0800b5;

    public static final int scan_line = 0x7f080164;

    public static final int scan_line_bg = 0x7f080165;

    private drawable() {}
  }

  /**
   * View IDs, all sharing the 0x7f09 prefix. They are not listed in numeric order, which has no
   * effect because each is looked up by name.
   */
  public static final class id {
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

    private id() {}
  }

  /**
   * Layout IDs under the 0x7f0c prefix.
   */
  public static final class layout {
    public static final int activity_scan = 0x7f0c0029;

    public static final int activity_scan_result = 0x7f0c002a;

    private layout() {}
  }

  private R() {}
}
