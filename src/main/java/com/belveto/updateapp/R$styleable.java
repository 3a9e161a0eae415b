package com.belveto.updateapp;

/**
 * Each *_name index is a position in its int array, and obtainStyledAttributes returns values in
 * that order. If an index and an array drift apart, the wrong attribute is read.
 */
public final class R$styleable {
  public static final int LinearProgressView_maxValue = 0;

  public static final int LinearProgressView_progressBgColor = 1;

  public static final int LinearProgressView_progressColor = 2;

  public static final int LinearProgressView_progressWidth = 3;

  public static final int LinearProgressView_showPercent = 4;

  public static final int LinearProgressView_textColor = 5;

  public static final int LinearProgressView_value = 6;

  /**
   * LinearProgressView_value is 6, and array[6] is 0x7f0406d4, which equals R$attr.value.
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

  private R$styleable() {}
}
