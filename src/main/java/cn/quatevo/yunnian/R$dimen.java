package cn.quatevo.yunnian;

/**
 * Dimension resource IDs with type byte 0x07. a_half_page_margin is entry 0, which gives
 * 0x7F070000. The number is an ID, not a size, so resolve it with Resources.getDimension or
 * getDimensionPixelSize before use.
 */
public final class R$dimen {
  public static final int a_half_page_margin = 2131165184;

  public static final int banner_height = 2131165277;

  public static final int big_icon = 2131165278;

  /**  Title font size 
 */
  public static final int big_title = 2131165279;

  public static final int bottom_navigation_badge_horizontal_offset = 2131165280;

  public static final int double_page_margin = 2131165344;

  public static final int family_tree_editor_date = 2131165345;

  /**  Family Tree  Page Edit button height 
 */
  public static final int family_tree_option_btn_height = 2131165346;

  /**  Family Tree  Page Edit button width 
 */
  public static final int family_tree_option_btn_width = 2131165347;

  /**  Home icon  Weather icon size 
 */
  public static final int home_calendar_weather_icon_size = 2131165358;

  public static final int memorial_hall_bottom_icon_size = 2131165561;

  public static final int memorial_hall_cover_bottom_icon_size = 2131165562;

  public static final int memorial_hall_cover_bottom_text_size = 2131165563;

  public static final int mid_big_icon = 2131165564;

  public static final int middle_icon = 2131165565;

  public static final int mourning_tomb_action_line_1_icon_size = 2131165566;

  public static final int mourning_tomb_expired_action_icon_size = 2131165567;

  public static final int mourning_tomb_expired_action_user_avatar_size = 2131165568;

  public static final int open_icon_size = 2131165778;

  public static final int page_margin = 2131165779;

  /**
   * This shares only its name with R$color.page_title. The two IDs differ and are not
   * interchangeable.
   */
  public static final int page_title = 2131165780;

  public static final int small_icon = 2131165787;

  /**  Describes text font size 
 */
  public static final int text_desc_desc_size = 2131165805;

  /**  Describes text font size 
 */
  public static final int text_desc_size = 2131165806;

  public static final int title_bar_height = 2131165807;

  private R$dimen() {}
}
