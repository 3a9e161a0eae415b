package cn.quatevo.yunnian;

/**
 * View IDs with type byte 0x09. For example, abc is 2131296282, which is 0x7F09001A. findViewById
 * returns null when no view in the searched hierarchy carries the ID, so a lookup only succeeds
 * against a layout that declares it. IDs handed out at runtime by View.generateViewId stay below
 * 0x01000000, so they never equal one of these. Because these fields are compile-time constants,
 * they can serve as case labels in a switch over a view or menu item ID. Two views with the same
 * ID in one hierarchy share a key in saved view state, and only one of their states is restored.
 */
public final class R$id {
  public static final int abc = 2131296282;

  public static final int btn_add = 2131296424;

  public static final int btn_cancel = 2131296425;

  public static final int btn_delete = 2131296427;

  public static final int btn_login = 2131296428;

  public static final int btn_try_again = 2131296430;

  public static final int btn_update = 2131296431;

  public static final int checkbox_female = 2131296448;

  public static final int checkbox_male = 2131296449;

  /**  action preview 
 */
  public static final int clt_action_preview_bd = 2131296464;

  /**  background  border 
 */
  public static final int clt_background_bd = 2131296465;

  public static final int clt_banner_calendar = 2131296466;

  public static final int clt_cover = 2131296467;

  /**  General 
 */
  public static final int clt_general_bd = 2131296468;

  /**  service 
 */
  public static final int clt_service_bd = 2131296469;

  /**  top bar 
 */
  public static final int clt_top = 2131296470;

  public static final int clt_user = 2131296471;

  public static final int edt_content = 2131296532;

  public static final int edt_desc = 2131296533;

  public static final int edt_id_card = 2131296534;

  public static final int edt_invite_code = 2131296535;

  public static final int edt_name = 2131296536;

  public static final int edt_spouse_name = 2131296537;

  public static final int family_tree_view = 2131296550;

  public static final int flt = 2131296565;

  public static final int flt_content = 2131296566;

  public static final int flt_fragment = 2131296567;

  public static final int flt_image_preview = 2131296568;

  public static final int group_is_login = 2131296633;

  public static final int group_option = 2131296634;

  public static final int group_tomb_text = 2131296635;

  public static final int group_un_login = 2131296636;

  public static final int home_banner = 2131296644;

  public static final int img_action_icon = 2131296656;

  public static final int img_add = 2131296657;

  public static final int img_avatar = 2131296658;

  public static final int img_back = 2131296659;

  public static final int img_bg = 2131296660;

  public static final int img_bg_close = 2131296661;

  public static final int img_birthday_choose_icon = 2131296662;

  public static final int img_calendar = 2131296663;

  public static final int img_close = 2131296664;

  public static final int img_cover = 2131296665;

  public static final int img_died_choose_icon = 2131296666;

  public static final int img_goto_my_info = 2131296668;

  public static final int img_home_banner_cover = 2131296669;

  public static final int img_icon = 2131296670;

  public static final int img_inviter_avatar = 2131296671;

  public static final int img_location = 2131296672;

  public static final int img_message = 2131296673;

  public static final int img_music = 2131296674;

  public static final int img_preview = 2131296676;

  public static final int img_qr_code = 2131296677;

  public static final int img_right_arrow = 2131296678;

  public static final int img_scan = 2131296679;

  public static final int img_search = 2131296681;

  public static final int img_selected = 2131296682;

  public static final int img_spouse_birthday_choose_icon = 2131296683;

  public static final int img_spouse_died_choose_icon = 2131296684;

  public static final int img_tribute = 2131296686;

  public static final int img_user_avatar = 2131296687;

  public static final int img_views = 2131296688;

  public static final int img_vip = 2131296689;

  public static final int img_weather_icon = 2131296690;

  public static final int item_family_rules = 2131296700;

  public static final int item_home = 2131296702;

  public static final int item_mine = 2131296703;

  public static final int iv_broadcast = 2131296709;

  public static final int layout_bottom = 2131296717;

  public static final int layout_calendar_weather = 2131296718;

  public static final int lyt_action_options = 2131296731;

  public static final int lyt_birthday = 2131296732;

  public static final int lyt_center = 2131296733;

  public static final int lyt_cover_bottom = 2131296734;

  public static final int lyt_died_day = 2131296735;

  public static final int lyt_message = 2131296737;

  /**
   * lyt_msg and lyt_message are two separate IDs. A view declared with one is not found by looking
   * up the other.
   */
  public static final int lyt_msg = 2131296738;

  public static final int lyt_right_bd = 2131296740;

  public static final int lyt_spouse_birthday = 2131296741;

  public static final int lyt_spouse_died_day = 2131296742;

  public static final int lyt_visit_bd = 2131296744;

  public static final int lyt_visit_user_bd = 2131296745;

  public static final int magic_indicator = 2131296746;

  public static final int msgViewPager = 2131296785;

  public static final int multi_stat_view = 2131296809;

  public static final int navigation_bottom = 2131296818;

  public static final int navigation_top = 2131296820;

  public static final int pdf_view = 2131296861;

  public static final int pgb = 2131296864;

  public static final int pgb_horizontal = 2131296865;

  public static final int progress_bar = 2131296879;

  public static final int recycle_view_memorial_hall = 2131296904;

  /**
   * recyclerView (2131296906) and recycler_view (2131296910) are different IDs, despite the
   * similar names. A lookup must use the exact field the layout declares.
   */
  public static final int recyclerView = 2131296906;

  public static final int recycler_action_line_1 = 2131296907;

  public static final int recycler_background = 2131296908;

  public static final int recycler_expired_action = 2131296909;

  public static final int recycler_view = 2131296910;

  public static final int recycler_view_general = 2131296911;

  public static final int recycler_view_pay_way = 2131296912;

  public static final int recycler_view_service = 2131296913;

  public static final int scroll_view = 2131296938;

  public static final int smart_refresh = 2131296967;

  public static final int space = 2131296973;

  public static final int space_action = 2131296974;

  public static final int space_avatar_right = 2131296975;

  public static final int space_bottom = 2131296976;

  public static final int space_center_h = 2131296977;

  public static final int space_name_bottom = 2131296978;

  /**
   * triggerDelayKey and triggerLastTimeKey, like every ID here, carry the app package byte 0x7F.
   * View.setTag(int, Object) requires that byte in a key and throws IllegalArgumentException for
   * keys outside an app package.
   */
  public static final int triggerDelayKey = 2131297092;

  public static final int triggerLastTimeKey = 2131297093;

  public static final int tv_action = 2131297097;

  public static final int tv_action_duration = 2131297098;

  public static final int tv_action_name = 2131297099;

  public static final int tv_action_preview = 2131297100;

  public static final int tv_action_title = 2131297101;

  public static final int tv_action_use = 2131297102;

  public static final int tv_agree = 2131297103;

  public static final int tv_audit_status_title = 2131297106;

  public static final int tv_audit_status_value = 2131297107;

  public static final int tv_auth_name = 2131297108;

  public static final int tv_bg_title = 2131297109;

  public static final int tv_bg_use = 2131297110;

  public static final int tv_birthday = 2131297111;

  public static final int tv_birthday_title = 2131297112;

  public static final int tv_birthday_value = 2131297113;

  public static final int tv_cancel = 2131297114;

  public static final int tv_category = 2131297115;

  public static final int tv_category_title = 2131297116;

  public static final int tv_choose_theme = 2131297117;

  public static final int tv_close = 2131297118;

  /**  content 
 */
  public static final int tv_content = 2131297119;

  public static final int tv_content_title = 2131297120;

  public static final int tv_copyright = 2131297122;

  public static final int tv_create_time = 2131297123;

  public static final int tv_create_time_title = 2131297124;

  public static final int tv_create_time_value = 2131297125;

  /**  Creator 
 */
  public static final int tv_creator = 2131297126;

  public static final int tv_death_day = 2131297130;

  /**  Deceased persons 
 */
  public static final int tv_deceased_name = 2131297131;

  public static final int tv_deceased_name_center = 2131297132;

  public static final int tv_delete = 2131297133;

  public static final int tv_delete_spouse = 2131297134;

  public static final int tv_desc = 2131297135;

  public static final int tv_died_day_title = 2131297136;

  public static final int tv_died_day_value = 2131297137;

  public static final int tv_disagree = 2131297138;

  public static final int tv_duration = 2131297139;

  public static final int tv_edit = 2131297140;

  public static final int tv_gender = 2131297143;

  /**  General conditions 
 */
  public static final int tv_general = 2131297144;

  public static final int tv_hall_name = 2131297145;

  public static final int tv_has_data = 2131297146;

  public static final int tv_id_card_title = 2131297147;

  public static final int tv_invite_content = 2131297149;

  public static final int tv_inviter_nickname = 2131297150;

  public static final int tv_left_birthday = 2131297151;

  public static final int tv_left_died_day = 2131297152;

  public static final int tv_left_name = 2131297153;

  public static final int tv_level = 2131297154;

  public static final int tv_login = 2131297156;

  /**  Lunar 
 */
  public static final int tv_lunar_date = 2131297158;

  public static final int tv_message = 2131297160;

  public static final int tv_message_badge = 2131297161;

  public static final int tv_must_name = 2131297162;

  public static final int tv_name = 2131297163;

  public static final int tv_name_title = 2131297164;

  public static final int tv_nickname = 2131297165;

  public static final int tv_pay = 2131297168;

  public static final int tv_right_birthday = 2131297170;

  public static final int tv_right_died_day = 2131297171;

  public static final int tv_right_name = 2131297172;

  public static final int tv_save = 2131297173;

  public static final int tv_scale = 2131297174;

  /**  service 
 */
  public static final int tv_service = 2131297176;

  public static final int tv_show = 2131297177;

  public static final int tv_solar_date = 2131297178;

  public static final int tv_spouse_birthday_title = 2131297179;

  public static final int tv_spouse_birthday_value = 2131297180;

  public static final int tv_spouse_died_day_title = 2131297181;

  public static final int tv_spouse_died_day_value = 2131297182;

  public static final int tv_spouse_name = 2131297183;

  /**  Alive 
 */
  public static final int tv_spouse_un_die = 2131297184;

  public static final int tv_sub_title = 2131297185;

  public static final int tv_submit = 2131297186;

  public static final int tv_temperature = 2131297187;

  public static final int tv_title = 2131297188;

  public static final int tv_toolbar_title = 2131297189;

  public static final int tv_total_price = 2131297191;

  public static final int tv_tribute = 2131297192;

  /**  General conditions 
 */
  public static final int tv_try_again_general = 2131297193;

  /**  service 
 */
  public static final int tv_try_again_service = 2131297194;

  public static final int tv_un_die = 2131297195;

  public static final int tv_update_time_title = 2131297197;

  public static final int tv_update_time_value = 2131297198;

  public static final int tv_user_name = 2131297200;

  public static final int tv_value = 2131297201;

  public static final int tv_version = 2131297202;

  /**  View 
 */
  public static final int tv_views = 2131297205;

  public static final int tv_vip_code = 2131297206;

  public static final int tv_vip_duration = 2131297207;

  public static final int tv_vip_expired = 2131297208;

  public static final int tv_vip_name = 2131297209;

  public static final int tv_vip_price = 2131297210;

  public static final int tv_vip_type = 2131297211;

  public static final int tv_visit_count = 2131297212;

  public static final int tv_weather_code_value = 2131297213;

  public static final int tv_yes = 2131297214;

  public static final int tv_yes_no_cancel = 2131297215;

  public static final int tv_yes_no_title = 2131297216;

  public static final int tv_yes_no_yes = 2131297217;

  public static final int view_bottom_line = 2131297229;

  public static final int view_button_split = 2131297231;

  public static final int view_keyboard = 2131297232;

  public static final int view_pager_2 = 2131297234;

  public static final int view_pager_hall = 2131297235;

  public static final int view_space = 2131297236;

  public static final int view_split = 2131297237;

  public static final int view_stars = 2131297238;

  public static final int view_top_space = 2131297239;

  public static final int view_yes_no_split = 2131297245;

  public static final int web_view = 2131297248;

  private R$id() {}
}
