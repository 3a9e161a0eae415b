package com.belveto.updateapp;

/**
 * String IDs under 0x7f11. An int here is only a handle. The text, including any placeholders,
 * comes from the string resources at runtime.
 */
public final class R$string {
  public static final int app_size_title_number = 0x7f11002c;

  public static final int app_update_destroy_desc = 0x7f11002d;

  public static final int app_update_destroy_title = 0x7f11002e;

  public static final int background_download = 0x7f110037;

  public static final int background_download_percent = 0x7f110038;

  public static final int click_to_install_download = 0x7f110051;

  public static final int click_to_try_again = 0x7f110052;

  public static final int download_failure_reason = 0x7f110064;

  public static final int exit = 0x7f11006b;

  public static final int forced_update_desc = 0x7f110078;

  public static final int go_on_download = 0x7f11007d;

  public static final int md5_no_equals = 0x7f1100c1;

  public static final int new_version = 0x7f1100f9;

  public static final int percent = 0x7f110116;

  public static final int start_download = 0x7f110193;

  public static final int try_again_download = 0x7f1101a0;

  public static final int update_after = 0x7f1101a6;

  public static final int update_app = 0x7f1101a7;

  public static final int update_now = 0x7f1101a8;

  public static final int updating = 0x7f1101aa;

  public static final int version_desc_content = 0x7f1101ad;

  public static final int version_desc_title = 0x7f1101ae;

  private R$string() {}
}
