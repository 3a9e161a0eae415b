package com.belveto.updateapp;

/**
 * Color IDs under 0x7f06. Values rise in the names' alphabetical order, from black at 0x7f06002f
 * to white at 0x7f0602e8.
 */
public final class R$color {
  public static final int black = 0x7f06002f;

  public static final int default_failed_progress_color = 0x7f060050;

  public static final int default_failed_text_color = 0x7f060051;

  public static final int default_normal_text_color = 0x7f060052;

  public static final int default_progress_color = 0x7f060053;

  public static final int default_progress_color_bg = 0x7f060054;

  public static final int download_btn_bg_color = 0x7f060081;

  public static final int download_btn_color = 0x7f060082;

  public static final int split = 0x7f0602c9;

  public static final int transparent = 0x7f0602e0;

  public static final int version_desc = 0x7f0602e5;

  public static final int version_title = 0x7f0602e6;

  public static final int white = 0x7f0602e8;

  private R$color() {}
}
