package cn.quatevo.yunnian;

/**
 * Layout resource IDs with type byte 0x0C. For example, activity_family_rules_edit is 2131492896,
 * which is 0x7F0C0020. Pass them to setContentView or LayoutInflater.inflate. The views inside a
 * layout are found through R$id, not through these values.
 */
public final class R$layout {
  public static final int activity_family_rules_edit = 2131492896;

  public static final int activity_family_tree_edit = 2131492897;

  public static final int activity_login = 2131492901;

  public static final int activity_main = 2131492902;

  public static final int activity_mourning_tomb = 2131492903;

  public static final int activity_pdf = 2131492904;

  /**  Setting activity 
 */
  public static final int activity_setting = 2131492907;

  public static final int activity_splash = 2131492908;

  public static final int activity_vip_order = 2131492912;

  public static final int activity_web = 2131492913;

  public static final int activity_wx_entry = 2131492914;

  public static final int dialog_auth_name = 2131492933;

  public static final int dialog_bottom_iphone_selector = 2131492934;

  public static final int dialog_first_agreement = 2131492935;

  public static final int dialog_invite_clipboard = 2131492936;

  /**  Loading 
 */
  public static final int dialog_loading = 2131492937;

  public static final int dialog_my_qr_code = 2131492938;

  public static final int dialog_yes_no = 2131492940;

  public static final int fragment_family_add_tree = 2131492941;

  public static final int fragment_family_article = 2131492942;

  /**  Edit family rules 
 */
  public static final int fragment_family_rule_modity = 2131492943;

  public static final int fragment_family_rules = 2131492944;

  public static final int fragment_family_rules_home = 2131492945;

  /**
   * fragment_family_rules_modify_no_category_list and fragment_family_rule_modity are distinct
   * layouts, and their names differ in spelling and number. Always pick the exact field.
   */
  public static final int fragment_family_rules_modify_no_category_list = 2131492946;

  public static final int fragment_family_rules_show = 2131492947;

  public static final int fragment_family_tree_edit = 2131492948;

  public static final int fragment_family_tree_edit_member = 2131492949;

  public static final int fragment_family_tree_home = 2131492950;

  public static final int fragment_hall_tab = 2131492951;

  public static final int fragment_main = 2131492952;

  public static final int fragment_mine = 2131492953;

  public static final int fragment_pdf = 2131492954;

  public static final int fragment_web = 2131492955;

  public static final int fragment_yun_nian_guan = 2131492956;

  public static final int item_bottom_iphone_selector = 2131492967;

  public static final int item_family_rule = 2131492968;

  public static final int item_family_rule_category = 2131492969;

  public static final int item_family_rules_show = 2131492970;

  public static final int item_family_tree = 2131492971;

  public static final int item_family_tree_edit = 2131492972;

  public static final int item_home_article = 2131492973;

  public static final int item_left_icon_text_right_desc = 2131492974;

  public static final int item_main_banner = 2131492975;

  public static final int item_memorial_hall = 2131492976;

  public static final int item_memorial_hall_list = 2131492977;

  public static final int item_mine_service = 2131492978;

  public static final int item_mourning_tomb_action = 2131492979;

  public static final int item_mourning_tomb_action_line_1 = 2131492980;

  public static final int item_mourning_tomb_avatar_nickname = 2131492981;

  public static final int item_mourning_tomb_background_template = 2131492982;

  public static final int item_mourning_tomb_expired_action = 2131492983;

  public static final int item_pay_way = 2131492984;

  /**  Empty view
 */
  public static final int layout_multi_view_empty = 2131492986;

  /**  Empty view retry button 
 */
  public static final int layout_multi_view_empty_try_again = 2131492987;

  /**  Load Failed 
 */
  public static final int layout_multi_view_error = 2131492988;

  /**  Load failed reload button 
 */
  public static final int layout_multi_view_error_try_again = 2131492989;

  /**  Loading 
 */
  public static final int layout_multi_view_load = 2131492990;

  public static final int popup_mourning_tomb_action = 2131493058;

  public static final int popup_visit_record = 2131493059;

  private R$layout() {}
}
