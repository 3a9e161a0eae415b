package cn.quatevo.yunnian;

/**
 * Drawable resource IDs with type byte 0x08. For example, aa_white_bg is 2131230727, which is
 * 0x7F080007. ImageView.setImageResource takes the ID itself. setImageDrawable needs the drawable
 * loaded first, for example through Context.getDrawable.
 */
public final class R$drawable {
  public static final int aa_white_bg = 2131230727;

  public static final int baseline_my_location_24 = 2131230822;

  public static final int bg_badge_red = 2131230823;

  public static final int bg_calendar_weather = 2131230824;

  public static final int bg_first_agreement_accept = 2131230825;

  public static final int bg_first_agreement_cancel = 2131230826;

  public static final int bg_search_box = 2131230827;

  public static final int border_black_a50_radius_10_bg = 2131230828;

  public static final int border_black_a50_radius_5_bg = 2131230829;

  public static final int btn_add_radius_5 = 2131230830;

  public static final int btn_cancel_radius_5 = 2131230831;

  public static final int btn_delete_radius_5 = 2131230836;

  public static final int btn_main_bg = 2131230837;

  public static final int btn_update_radius_5 = 2131230842;

  public static final int checked = 2131230843;

  public static final int family_rule_bg = 2131230854;

  public static final int family_tree_item_bg = 2131230855;

  /**
   * R$color.has_auth_name_bg has the same name but the ID 2131099791, while this one is
   * 2131230872. The type byte keeps them apart, so one cannot stand in for the other.
   */
  public static final int has_auth_name_bg = 2131230872;

  public static final int ic_account = 2131230873;

  public static final int ic_arrow_right = 2131230876;

  public static final int ic_auth_checkbox_checked = 2131230877;

  public static final int ic_auth_checkbox_unchecked = 2131230878;

  public static final int ic_back = 2131230879;

  public static final int ic_baseline_add_24 = 2131230880;

  /**  Bottom navigation bar home navigation icon 
 */
  public static final int ic_baseline_home_24 = 2131230883;

  public static final int ic_baseline_music = 2131230884;

  public static final int ic_baseline_music_off = 2131230885;

  public static final int ic_bell = 2131230887;

  public static final int ic_broadcast = 2131230888;

  public static final int ic_calendar = 2131230889;

  public static final int ic_close = 2131230891;

  public static final int ic_collect_user = 2131230892;

  public static final int ic_contact = 2131230893;

  public static final int ic_family_rules = 2131230894;

  public static final int ic_feedback = 2131230895;

  public static final int ic_invite = 2131230896;

  /**
   * R$mipmap also has an ic_launcher, with ID 2131623936. The two fields name separate resources.
   */
  public static final int ic_launcher = 2131230898;

  public static final int ic_launcher_background = 2131230899;

  public static final int ic_launcher_foreground = 2131230900;

  public static final int ic_logout = 2131230902;

  public static final int ic_memorial_hall = 2131230906;

  public static final int ic_mine = 2131230907;

  public static final int ic_music = 2131230912;

  public static final int ic_open_close = 2131230913;

  public static final int ic_pay_wechat = 2131230914;

  public static final int ic_play = 2131230915;

  public static final int ic_privacy = 2131230916;

  public static final int ic_qr_code = 2131230917;

  public static final int ic_recharge = 2131230918;

  public static final int ic_refresh = 2131230919;

  public static final int ic_relation = 2131230920;

  public static final int ic_scan = 2131230921;

  /**  Search magnifying glass 
 */
  public static final int ic_search = 2131230922;

  public static final int ic_setting = 2131230923;

  public static final int ic_star = 2131230924;

  public static final int ic_third = 2131230925;

  public static final int ic_thumb = 2131230926;

  public static final int ic_tip_off = 2131230927;

  public static final int ic_tribute = 2131230928;

  public static final int ic_un_register = 2131230929;

  public static final int ic_user_protocol = 2131230930;

  public static final int ic_view = 2131230931;

  public static final int ic_vip = 2131230932;

  public static final int ic_vip_fill = 2131230933;

  public static final int ic_weather = 2131230934;

  public static final int ic_withdraw_deposit = 2131230935;

  public static final int ic_yun_nian_guan = 2131230936;

  public static final int img_text_bg = 2131230938;

  public static final int login_btn_bg = 2131230940;

  public static final int memorial_hall_avatar_placeholder = 2131230959;

  public static final int memorial_hall_level_bg = 2131230960;

  public static final int mine_user_bg = 2131230961;

  public static final int mourning_tomb_action_list_bg = 2131230962;

  public static final int mourning_tomb_action_option_preview_bg = 2131230963;

  public static final int mourning_tomb_action_option_use_bg = 2131230964;

  public static final int mourning_tomb_action_preview_bg = 2131230965;

  public static final int mourning_tomb_background_bg = 2131230966;

  public static final int mourning_tomb_detail_action_btn_bg = 2131230967;

  public static final int mourning_tomb_detail_message_bg = 2131230968;

  public static final int mourning_tomb_expired_action_bg = 2131230969;

  public static final int no_data = 2131230981;

  public static final int ps_image_placeholder = 2131231038;

  public static final int radius_100_black_a_half_transparen = 2131231056;

  public static final int radius_100_main_bg = 2131231057;

  public static final int radius_100_main_border = 2131231058;

  public static final int radius_10_a30_bg = 2131231059;

  public static final int radius_10_aa_white_bg = 2131231060;

  public static final int radius_10_alpha_44_black = 2131231061;

  public static final int radius_10_black_alpha_aa_bg = 2131231062;

  public static final int radius_10_bottom_aa_white_bg = 2131231063;

  public static final int radius_10_main_bg = 2131231064;

  public static final int radius_10_main_border = 2131231065;

  public static final int radius_10_split_line_bg = 2131231066;

  public static final int radius_10_tex_desc_bg = 2131231067;

  public static final int radius_10_top_aa_white_bg = 2131231068;

  public static final int radius_20_alpha_black_bg = 2131231070;

  public static final int radius_20_dialog_color_bg = 2131231071;

  public static final int radius_20_top_white_bg = 2131231072;

  public static final int radius_bottom_page_margin_a50_bg = 2131231074;

  public static final int radius_page_margin_white_bg = 2131231075;

  public static final int test_mourning_bg = 2131231082;

  /**  Only for testing test Background 
 */
  public static final int test_tomb_bg = 2131231083;

  public static final int un_auth_name_bg = 2131231086;

  public static final int unchecked = 2131231087;

  public static final int user_default_avatar_female = 2131231088;

  public static final int user_default_avatar_male = 2131231089;

  /**
   * Despite its name, this is a drawable ID (type byte 0x08), not a color ID, so do not pass it to
   * a color lookup.
   */
  public static final int web_progressbar_color = 2131231090;

  private R$drawable() {}
}
