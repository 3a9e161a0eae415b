package com.belveto.updateapp;

public final class R {
  /**
   * Animation IDs under the 0x7f01 prefix.
   */
  public static final class anim {
    public static final int dialog_hide = 0x7f010025;

    public static final int dialog_show = 0x7f010026;

    private anim() {}
  }

  /**
   * Attribute IDs. Each value must equal its entry in the R$styleable arrays. For example, maxValue
   * 0x7f0404b9 sits at LinearProgressView[0] and ProgressButton[9].
   */
  public static final class attr {
    public static final int backgroundColor = 0x7f040223;

    public static final int borderColor = 0x7f04025a;

    public static final int borderWidth = 0x7f04025d;

    public static final int doneText = 0x7f04034e;

    public static final int failedProgressColor = 0x7f040395;

    public static final int failedText = 0x7f040396;

    public static final int failedTextColor = 0x7f040397;

    public static final int maxValue = 0x7f0404b9;

    public static final int normalTextColor = 0x7f0404f7;

    public static final int pauseText = 0x7f040517;

    public static final int percentShowFloat = 0x7f040519;

    public static final int progressBgColor = 0x7f04052f;

    public static final int progressColor = 0x7f040530;

    public static final int progressWidth = 0x7f040531;

    public static final int showBorder = 0x7f0405ab;

    public static final int showPercent = 0x7f0405b0;

    public static final int startText = 0x7f04060d;

    public static final int textColor = 0x7f040678;

    public static final int value = 0x7f0406d4;

    private attr() {}
  }

  /**
   * Color IDs under 0x7f06. Values rise in the names' alphabetical order, from black at 0x7f06002f
   * to white at 0x7f0602e8.
   */
  public static final class color {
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

    private color() {}
  }

  /**
   * Drawable IDs in the same 0x7f08 range as the other package's drawables.
   */
  public static final class drawable {
    public static final int app_update_bg = 0x7f080057;

    public static final int ic_app = 0x7f08009b;

    public static final int ic_baseline_arrow_circle_down_24 = 0x7f0800a2;

    public static final int radius_10_white_bg = 0x7f08015d;

    public static final int radius_20_white_bg = 0x7f080161;

    private drawable() {}
  }

  /**
   * View IDs under 0x7f09, referenced by name rather than by numeric order.
   */
  public static final class id {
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

    private id() {}
  }

  /**
   * Layout ID under the 0x7f0c prefix.
   */
  public static final class layout {
    public static final int dialog_update_app_prompt = 0x7f0c004b;

    private layout() {}
  }

  /**
   * String IDs under 0x7f11. An int here is only a handle. The text, including any placeholders,
   * comes from the string resources at runtime.
   */
  public static final class string {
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

    private string() {}
  }

  /**
   * Style IDs under the 0x7f12 prefix.
   */
  public static final class style {
    public static final int DialogShowHideStyle = 0x7f120116;

    public static final int LoadingDialog = 0x7f12011b;

    public static final int mydialog = 0x7f12044e;

    private style() {}
  }

  /**
   * Each *_name index is a position in its int array, and obtainStyledAttributes returns values in
   * that order. If an index and an array drift apart, the wrong attribute is read.
   */
  public static final class styleable {
    public static final int LinearProgressView_maxValue = 0;

    public static final int LinearProgressView_progressBgColor = 1;

    public static final int LinearProgressView_progressColor = 2;

    public static final int LinearProgressView_progressWidth = 3;

    public static final int LinearProgressView_showPercent = 4;

    public static final int LinearProgressView_textColor = 5;

    public static final int LinearProgressView_value = 6;

    /**
     * LinearProgressView_value is 6, and array[6] is 0x7f0406d4, which equals attr.value.
     */
    public static final int[] LinearProgressView = new int[] {
      0x7f0404b9, 0x7f04052f, 0x7f040530, 0x7f040531,
      0x7f0405b0, 0x7f040678, 0x7f0406d4
    };

    public static final int ProgressButton_android_radius = 1;

    public static final int ProgressButton_android_textSize = 0;

    public static final int ProgressButton_backgroundColor = 2;

    public static final int ProgressButton_borderColor = 3;

    public static final int ProgressButton_borderWidth = 4;

    public static final int ProgressButton_doneText = 5;

    public static final int ProgressButton_failedProgressColor = 6;

    public static final int ProgressButton_failedText = 7;

    public static final int ProgressButton_failedTextColor = 8;

    public static final int ProgressButton_maxValue = 9;

    public static final int ProgressButton_normalTextColor = 10;

    public static final int ProgressButton_pauseText = 11;

    public static final int ProgressButton_percentShowFloat = 12;

    public static final int ProgressButton_progressColor = 13;

    public static final int ProgressButton_showBorder = 14;

    public static final int ProgressButton_showPercent = 15;

    public static final int ProgressButton_startText = 16;

    public static final int ProgressButton_value = 17;

    /**
     * Entries are sorted by ascending ID. That is why android_textSize (0x01010095) takes index 0,
     * ahead of android_radius (0x010101a8) at index 1.
     */
    public static final int[] ProgressButton = new int[] {
      0x01010095, 0x010101a8, 0x7f040223, 0x7f04025a,
      0x7f04025d, 0x7f04034e, 0x7f040395, 0x7f040396,
      0x7f040397, 0x7f0404b9, 0x7f0404f7, 0x7f040517,
      0x7f040519, 0x7f040530, 0x7f0405ab, 0x7f0405b0,
      0x7f04060d, 0x7f0406d4
    };

    public static final int RoundImageView_android_bottomLeftRadius = 3;

    public static final int RoundImageView_android_bottomRightRadius = 4;

    public static final int RoundImageView_android_radius = 0;

    public static final int RoundImageView_android_topLeftRadius = 1;

    public static final int RoundImageView_android_topRightRadius = 2;

    /**
     * The framework radius attributes are indexed 0 to 4 in ascending ID order. RoundTextView uses
     * the same layout.
     */
    public static final int[] RoundImageView = new int[] {
      0x010101a8, 0x010101a9, 0x010101aa, 0x010101ab,
      0x010101ac
    };

    public static final int RoundTextView_android_bottomLeftRadius = 3;

    public static final int RoundTextView_android_bottomRightRadius = 4;

    public static final int RoundTextView_android_radius = 0;

    public static final int RoundTextView_android_topLeftRadius = 1;

    public static final int RoundTextView_android_topRightRadius = 2;

    public static final int[] RoundTextView = new int[] {
      0x010101a8, 0x010101a9, 0x010101aa, 0x010101ab,
      0x010101ac
    };

    private styleable() {}
  }

  private R() {}
}
