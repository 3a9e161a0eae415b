package com.belveto.updateapp;

/**
 * Attribute IDs. Each value must equal its entry in the R$styleable arrays. For example, maxValue
 * 0x7f0404b9 sits at LinearProgressView[0] and ProgressButton[9].
 */
public final class R$attr {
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

  private R$attr() {}
}
