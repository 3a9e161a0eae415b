package com.belveto.updateapp;

/**
 * View IDs under 0x7f09, referenced by name rather than by numeric order.
 */
public final class R$id {
  public static final int flt_top_bg = 0x7f09013a;

  public static final int img_top_bg = 0x7f0901ad;

  public static final int progress_btn = 0x7f090270;

  public static final int tv_app_size = 0x7f090350;

  public static final int tv_forced_update_desc = 0x7f090376;

  public static final int tv_update_after = 0x7f0903ac;

  public static final int tv_version = 0x7f0903b2;

  public static final int rlt_body = 0x7f090299;

  public static final int tv_version_desc_content = 0x7f0903b3;

  public static final int tv_version_desc_title = 0x7f0903b4;

  public static final int view_bottom_space = 0x7f0903ce;

  private R$id() {}
}
