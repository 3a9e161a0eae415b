package cn.quatevo.yunnian;

/**
 * Color resource IDs with type byte 0x06. For example, aa_white is 2131099649, which is
 * 0x7F060001. These are IDs, not ARGB values. Resolve one with Context.getColor before passing it
 * where a color int is expected, or the ID's own bits are used as the color.
 */
public final class R$color {
  public static final int aa_white = 2131099649;

  public static final int accent_light = 2131099675;

  public static final int audit_approval = 2131099685;

  public static final int audit_no_pass = 2131099686;

  public static final int audit_pass = 2131099687;

  public static final int bg_card = 2131099692;

  public static final int bg_main = 2131099693;

  public static final int bg_page = 2131099694;

  public static final int black = 2131099695;

  public static final int black_a50 = 2131099696;

  /**  Bottom navigation bar selected  Status of 
 */
  public static final int bottom_navigation_selected = 2131099698;

  /**  Bottom navigation bar is not  Selected  Status of 
 */
  public static final int bottom_navigation_un_select = 2131099699;

  /**  Add button text 
 */
  public static final int btn_add_text = 2131099706;

  /**  Cancel button text 
 */
  public static final int btn_cancel_text = 2131099707;

  /**  Delete button text 
 */
  public static final int btn_delete_text = 2131099708;

  public static final int btn_main_text = 2131099709;

  /**  Update button text 
 */
  public static final int btn_update_text = 2131099710;

  /**
   * cancel, delete and update also exist in R$string with other values. Take the field from the
   * class that matches the kind of lookup.
   */
  public static final int cancel = 2131099713;

  public static final int cancel_color = 2131099714;

  public static final int card_border = 2131099715;

  public static final int colorAccent = 2131099721;

  public static final int colorPrimary = 2131099722;

  public static final int colorPrimaryDark = 2131099723;

  public static final int colorPrimaryLight = 2131099724;

  public static final int color_warm = 2131099725;

  public static final int delete = 2131099733;

  public static final int divider = 2131099776;

  public static final int family_rule_show_content = 2131099781;

  public static final int family_rule_show_list_bg = 2131099782;

  /**  Display family rule list item title 
 */
  public static final int family_rule_show_title = 2131099783;

  /**  Gradient background 
 */
  public static final int gradient_bg_end = 2131099786;

  /**  Gradient background 
 */
  public static final int gradient_bg_start = 2131099787;

  /**  Gradient background 
 */
  public static final int gradient_end = 2131099788;

  /**  Gradient background 
 */
  public static final int gradient_start = 2131099789;

  /**  Authenticated name Background  Color 
 */
  public static final int has_auth_name_bg = 2131099791;

  /**  Authenticated name border 
 */
  public static final int has_auth_name_border = 2131099792;

  /**  Authenticated name color 
 */
  public static final int has_auth_name_text = 2131099793;

  public static final int iphone_blue_text = 2131099796;

  /**  Split Line Color 
 */
  public static final int line_divider = 2131099797;

  /**
   * The value jumps from 2131099797 to 2131100116 here. IDs are not contiguous, so never derive
   * one from a neighbour by adding an offset.
   */
  public static final int main = 2131100116;

  /**  Memorial Hall Page Grade  Background  Color 
 */
  public static final int memorial_hall_level_bg = 2131100221;

  public static final int mourning_tomb_detail_action_bg = 2131100222;

  /**
   * R$drawable has a field with the same name but a different ID: 2131100223 here, 2131230967
   * there. Both are plain ints, so the compiler does not stop one being passed where the other
   * belongs.
   */
  public static final int mourning_tomb_detail_action_btn_bg = 2131100223;

  public static final int mourning_tomb_detail_message_bg = 2131100224;

  public static final int mourning_tomb_expired_action_item_bg = 2131100225;

  public static final int normal_hint_color = 2131100277;

  public static final int on_primary = 2131100281;

  public static final int on_secondary = 2131100282;

  /**  Page Title Color 
 */
  public static final int page_title = 2131100283;

  public static final int primary = 2131100294;

  public static final int primary_variant = 2131100303;

  public static final int purple_200 = 2131100347;

  public static final int purple_500 = 2131100348;

  public static final int purple_700 = 2131100349;

  public static final int secondary = 2131100353;

  public static final int secondary_variant = 2131100358;

  public static final int smart_refresh_bg = 2131100359;

  public static final int smart_refresh_text = 2131100360;

  /**  Split Line Color 
 */
  public static final int split_line = 2131100362;

  public static final int teal_200 = 2131100369;

  public static final int teal_700 = 2131100370;

  public static final int text_deep_48 = 2131100374;

  /**  text  color 
 */
  public static final int text_deep_desc = 2131100375;

  /**  text  color 
 */
  public static final int text_desc = 2131100376;

  /**  text  color 
 */
  public static final int text_gray = 2131100377;

  /**  Hint  Text color 
 */
  public static final int text_hint = 2131100378;

  public static final int text_main = 2131100379;

  /**  ordinary  Text color 
 */
  public static final int text_normal = 2131100380;

  public static final int text_title = 2131100381;

  public static final int transparent = 2131100384;

  /**  Non -Authentication name Background  Color 
 */
  public static final int un_auth_name_bg = 2131100385;

  /**  Non -Authentication name border 
 */
  public static final int un_auth_name_border = 2131100386;

  /**  Non -Authentication name color 
 */
  public static final int un_auth_name_text = 2131100387;

  public static final int update = 2131100388;

  public static final int vip_icon = 2131100391;

  public static final int white = 2131100392;

  public static final int white_a30 = 2131100393;

  /**  window  background 
 */
  public static final int window = 2131100395;

  public static final int yes_color = 2131100396;

  private R$color() {}
}
