package cn.quatevo.yunnian;

/**
 * Animation resource IDs, packed as 0xPPTTEEEE. For example, 2130771980 is 0x7F01000C: package
 * 0x7F, type 0x01, entry 0x000C. Every field here is a compile-time constant, so callers compiled
 * against it keep their own copy of the number and must be rebuilt whenever these values change.
 */
public final class R$anim {
  public static final int activity_fade_out = 2130771980;

  public static final int activity_slide_in_right = 2130771981;

  public static final int dialog_bottom_in = 2130771999;

  public static final int dialog_bottom_out = 2130772000;

  public static final int dialog_center_hide = 2130772001;

  public static final int dialog_center_show = 2130772002;

  public static final int dialog_fragment_in = 2130772003;

  public static final int dialog_fragment_out = 2130772004;

  public static final int dialog_hide = 2130772005;

  public static final int dialog_show = 2130772006;

  public static final int dialog_top_in = 2130772007;

  public static final int dialog_top_out = 2130772008;

  public static final int fake_anim = 2130772013;

  public static final int in_activity = 2130772018;

  public static final int mourning_tomb_action_popup_enter = 2130772019;

  public static final int mourning_tomb_action_popup_exit = 2130772020;

  public static final int mourning_tomb_visit_popup_enter = 2130772021;

  public static final int mourning_tomb_visit_popup_exit = 2130772022;

  public static final int out_activity = 2130772026;

  /**
   * This class holds only constants, so it is never instantiated.
   */
  private R$anim() {}
}
