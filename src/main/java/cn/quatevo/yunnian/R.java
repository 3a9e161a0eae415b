package cn.quatevo.yunnian;

public final class R {
  /**
   * Animation resource IDs, packed as 0xPPTTEEEE. For example, 2130771980 is 0x7F01000C: package
   * 0x7F, type 0x01, entry 0x000C. Every field here is a compile-time constant, so callers compiled
   * against it keep their own copy of the number and must be rebuilt whenever these values change.
   */
  public static final class anim {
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
    private anim() {}
  }

  /**
   * Attribute IDs. baseWidth (2130969165) is also the only element of styleable.SquareImageView,
   * so the two values must stay equal.
   */
  public static final class attr {
    /**  Square ImageView  attribute
   */
    public static final int baseWidth = 2130969165;

    /**  StarRatingView  attribute
   */
    public static final int starCount = 2130970118;

    public static final int starSize = 2130970119;

    private attr() {}
  }

  /**
   * Color resource IDs with type byte 0x06. For example, aa_white is 2131099649, which is
   * 0x7F060001. These are IDs, not ARGB values. Resolve one with Context.getColor before passing it
   * where a color int is expected, or the ID's own bits are used as the color.
   */
  public static final class color {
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

    private color() {}
  }

  /**
   * Dimension resource IDs with type byte 0x07. a_half_page_margin is entry 0, which gives
   * 0x7F070000. The number is an ID, not a size, so resolve it with Resources.getDimension or
   * getDimensionPixelSize before use.
   */
  public static final class dimen {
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
     * This shares only its name with color.page_title. The two IDs differ and are not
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

    private dimen() {}
  }

  /**
   * Drawable resource IDs with type byte 0x08. For example, aa_white_bg is 2131230727, which is
   * 0x7F080007. ImageView.setImageResource takes the ID itself. setImageDrawable needs the drawable
   * loaded first, for example through Context.getDrawable.
   */
  public static final class drawable {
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
     * color.has_auth_name_bg has the same name but the ID 2131099791, while this one is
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

    private drawable() {}
  }

  /**
   * View IDs with type byte 0x09. For example, abc is 2131296282, which is 0x7F09001A. findViewById
   * returns null when no view in the searched hierarchy carries the ID, so a lookup only succeeds
   * against a layout that declares it. IDs handed out at runtime by View.generateViewId stay below
   * 0x01000000, so they never equal one of these. Because these fields are compile-time constants,
   * they can serve as case labels in a switch over a view or menu item ID. Two views with the same
   * ID in one hierarchy share a key in saved view state, and only one of their states is restored.
   */
  public static final class id {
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

    private id() {}
  }

  /**
   * Layout resource IDs with type byte 0x0C. For example, activity_family_rules_edit is 2131492896,
   * which is 0x7F0C0020. Pass them to setContentView or LayoutInflater.inflate. The views inside a
   * layout are found through R$id, not through these values.
   */
  public static final class layout {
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

    private layout() {}
  }

  /**
   * Menu resource IDs with type byte 0x0D. home_bottom_navigation is entry 0, which gives
   * 0x7F0D0000.
   */
  public static final class menu {
    public static final int home_bottom_navigation = 2131558400;

    private menu() {}
  }

  /**
   * Mipmap IDs with type byte 0x0E. The ic_launcher here is not drawable.ic_launcher.
   */
  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_adaptive_back = 2131623937;

    public static final int ic_launcher_adaptive_fore = 2131623938;

    private mipmap() {}
  }

  /**
   * String resource IDs with type byte 0x11. For example, accept_privacy is 2131820571, which is
   * 0x7F11001B. The int is an ID, not text. Resolve it with getString, or use an overload that takes
   * a resource ID, such as TextView.setText(int). Converting the int itself to a String shows the
   * number. getString returns text for the active locale, so text read once and kept does not follow
   * a later locale change.
   */
  public static final class string {
    public static final int accept_privacy = 2131820571;

    public static final int account = 2131820572;

    public static final int add = 2131820573;

    public static final int add_family_rule = 2131820574;

    public static final int add_family_tree = 2131820575;

    public static final int add_family_tree_desc_hint = 2131820576;

    public static final int add_family_tree_member_title = 2131820577;

    public static final int add_family_tree_name_hint = 2131820578;

    public static final int add_family_tree_success_desc = 2131820579;

    public static final int agreement_privacy_has_prefix = 2131820580;

    public static final int agreement_privacy_no_prefix = 2131820581;

    public static final int agreement_recharge_has_prefix = 2131820582;

    public static final int agreement_recharge_no_prefix = 2131820583;

    public static final int agreement_user_has_prefix = 2131820584;

    public static final int agreement_user_no_prefix = 2131820585;

    public static final int app_name = 2131820587;

    public static final int article = 2131820592;

    public static final int audit_approval = 2131820593;

    public static final int audit_no_pass = 2131820594;

    public static final int audit_pass = 2131820595;

    public static final int audit_status_title = 2131820596;

    public static final int back = 2131820598;

    /**
     * If this string holds format specifiers, read it with getString(int, Object...). The
     * one-argument form returns the specifiers unfilled.
     */
    public static final int birthday_arg = 2131820602;

    public static final int birthday_title = 2131820603;

    public static final int bracket = 2131820606;

    public static final int camera = 2131820608;

    public static final int can_not_delete_root_node = 2131820609;

    public static final int can_not_support_one_key_login = 2131820610;

    /**
     * color.cancel is 2131099713, a different resource that shares only this name.
     */
    public static final int cancel = 2131820611;

    public static final int cancel_choose = 2131820612;

    public static final int category = 2131820613;

    public static final int choose_date = 2131820618;

    public static final int choose_file_max = 2131820619;

    public static final int choose_file_min = 2131820620;

    public static final int choose_file_size_out_of_limit = 2131820621;

    public static final int choose_file_type_error_msg = 2131820622;

    public static final int choose_theme = 2131820623;

    public static final int click_to_try_again = 2131820626;

    public static final int collapse = 2131820627;

    public static final int collect_user_info_list = 2131820628;

    public static final int collect_user_info_list_has_prefix = 2131820629;

    public static final int content = 2131820630;

    public static final int content_hint = 2131820631;

    public static final int copyright = 2131820632;

    public static final int create_order = 2131820633;

    public static final int create_time_title = 2131820634;

    public static final int default_spouse_name = 2131820635;

    public static final int delete = 2131820636;

    public static final int delete_family_rule_confirm_desc = 2131820637;

    public static final int delete_family_tree_member_confirm_desc = 2131820638;

    public static final int delete_spouse = 2131820639;

    public static final int died = 2131820640;

    public static final int died_day_arg = 2131820641;

    public static final int died_day_can_not_before_birthday = 2131820642;

    public static final int died_day_title = 2131820643;

    public static final int edit = 2131820645;

    public static final int edit_family_rule = 2131820646;

    public static final int edit_family_tree_member_title = 2131820647;

    public static final int edit_family_tree_title = 2131820648;

    public static final int edit_personal_data = 2131820984;

    public static final int enter_to_exit_again = 2131820649;

    public static final int expired_date = 2131820652;

    public static final int expired_days = 2131820653;

    public static final int fail = 2131820657;

    public static final int family_rules = 2131820658;

    public static final int family_tree = 2131820659;

    public static final int feedback = 2131820660;

    public static final int female = 2131820661;

    public static final int first_in_accept_title = 2131820662;

    public static final int fit_window = 2131820663;

    public static final int gallery = 2131820665;

    public static final int gender = 2131820666;

    public static final int gender_title = 2131820667;

    public static final int general = 2131820668;

    public static final int go_to_authorize = 2131820670;

    public static final int go_to_create = 2131820671;

    public static final int has_auth_name = 2131820678;

    public static final int hide = 2131820679;

    public static final int home = 2131820681;

    public static final int http_not_found = 2131820682;

    public static final int http_server_error = 2131820683;

    public static final int i_see = 2131820684;

    public static final int invite = 2131820688;

    public static final int loading = 2131820691;

    public static final int location_permission_title = 2131820692;

    public static final int location_permission_weather_denied = 2131820693;

    public static final int location_permission_weather_desc = 2131820694;

    public static final int login = 2131820695;

    public static final int login_failed = 2131820696;

    public static final int login_first = 2131820697;

    public static final int logout = 2131820698;

    public static final int male = 2131820714;

    public static final int marry_into = 2131820715;

    public static final int max_title = 2131820736;

    public static final int member_name = 2131820738;

    public static final int member_name_hint = 2131820739;

    public static final int member_small_name = 2131820740;

    public static final int member_small_name_hint = 2131820741;

    public static final int member_spouse_name = 2131820742;

    public static final int member_spouse_name_hint = 2131820743;

    public static final int member_spouse_small_name = 2131820744;

    public static final int member_spouse_small_name_hint = 2131820745;

    public static final int memorial = 2131820746;

    public static final int memorial_hall_family = 2131820747;

    public static final int memorial_hall_friend = 2131820748;

    public static final int memorial_hall_public = 2131820749;

    public static final int message = 2131820750;

    public static final int min_title = 2131820751;

    public static final int mine = 2131820752;

    public static final int minutes_arg = 2131820753;

    public static final int mourning_tomb_expired_action_name = 2131820754;

    public static final int my_relation = 2131820791;

    public static final int name = 2131820792;

    public static final int no_config_memorial_action = 2131820794;

    public static final int no_data_now = 2131820795;

    public static final int no_net = 2131820796;

    public static final int no_nickname_default = 2131820797;

    public static final int no_record_of_visit = 2131820798;

    /**  Not uploaded 
   */
    public static final int no_upload = 2131820799;

    public static final int not_install = 2131820985;

    public static final int one_key_login = 2131820800;

    public static final int one_key_login_now = 2131820801;

    public static final int option_after_audit_pass = 2131820802;

    public static final int order = 2131820803;

    public static final int order_amount = 2131820804;

    public static final int pay_cancel = 2131820810;

    public static final int pay_failed = 2131820811;

    public static final int pay_now = 2131820812;

    public static final int pay_query_result_ing = 2131820813;

    public static final int pay_success = 2131820814;

    /**  Not paid 
   */
    public static final int pay_un_pay = 2131820815;

    public static final int pay_vip_cancel_desc = 2131820816;

    public static final int pay_vip_failed_desc = 2131820817;

    public static final int pay_vip_success_desc_arg = 2131820818;

    public static final int pay_vip_success_desc_no_arg = 2131820819;

    public static final int pay_way = 2131820820;

    public static final int pay_wechat = 2131820821;

    public static final int percent_arg = 2131820823;

    public static final int please_choose_birthday = 2131820832;

    public static final int please_choose_died_day = 2131820833;

    public static final int please_choose_spouse_birthday = 2131820834;

    public static final int please_choose_spouse_died_day = 2131820835;

    public static final int please_choose_theme = 2131820836;

    public static final int please_edit_family_tree = 2131820837;

    public static final int please_edit_this_member = 2131820838;

    public static final int please_install_apk = 2131820839;

    public static final int please_select_mourning_tomb_action_first = 2131820840;

    public static final int please_selected_category = 2131820841;

    public static final int preview = 2131820842;

    public static final int preview_file = 2131820843;

    public static final int retry = 2131820920;

    public static final int save = 2131820921;

    public static final int save_failed = 2131820922;

    public static final int save_image = 2131820923;

    public static final int service = 2131820925;

    public static final int setting = 2131820926;

    public static final int show = 2131820927;

    public static final int sms_login = 2131820928;

    public static final int socket_timeout = 2131820929;

    public static final int success = 2131820949;

    public static final int sum_title = 2131820950;

    public static final int take_a_wife = 2131820951;

    public static final int third_sdk_list_title = 2131820952;

    public static final int tips = 2131820953;

    public static final int tomb_create_date_arg = 2131820959;

    public static final int un_auth_name = 2131820961;

    public static final int un_auth_name_and_goto_auth_name = 2131820962;

    /**  Haven't died yet 
   */
    public static final int un_die = 2131820963;

    public static final int unregister = 2131820964;

    /**  upgrade 
   */
    public static final int update = 2131820965;

    /**  Update time 
   */
    public static final int update_time_title = 2131820969;

    /**  Uploaded 
   */
    public static final int uploaded = 2131820971;

    /**  Use 
   */
    public static final int use = 2131820972;

    public static final int vip_code = 2131820975;

    public static final int vip_name = 2131820976;

    public static final int weather_can_not_get = 2131820977;

    public static final int weather_no_location_permission = 2131820978;

    public static final int web_error_title = 2131820979;

    public static final int wechat = 2131820980;

    public static final int yes = 2131820981;

    public static final int you_need_granted_permission_to_read_photo = 2131820982;

    public static final int yun_nian_guan = 2131820983;

    private string() {}
  }

  /**
   * Style resource IDs with type byte 0x12. ActionBarStyle is entry 0, which gives 0x7F120000. For
   * an activity, setTheme must run before any views are inflated, or the theme does not apply to
   * them.
   */
  public static final class style {
    public static final int ActionBarStyle = 2131886080;

    public static final int ActionStatusBar = 2131886081;

    public static final int BottomNavigation = 2131886352;

    public static final int DialogFragmentBottomIn = 2131886356;

    public static final int DialogFragmentTopIn = 2131886357;

    public static final int DialogShowHideStyle = 2131886358;

    public static final int EditTextStyle = 2131886359;

    public static final int FromBottomShowHide = 2131886361;

    public static final int FromTopShowHide = 2131886362;

    public static final int MourningTombActionPopupAnimation = 2131886383;

    public static final int MourningTombVisitPopupAnimation = 2131886384;

    public static final int MultiStatView = 2131886385;

    public static final int MultiStatViewTryAgain = 2131886386;

    public static final int SwitchCompat = 2131886477;

    public static final int SwitchCompat_Theme = 2131886478;

    public static final int Theme_Splash = 2131886717;

    public static final int Theme_YunNian = 2131886718;

    public static final int Theme_YunNian_Transparent_NoAnimation = 2131886719;

    public static final int mydialog = 2131887182;

    private style() {}
  }

  /**
   * Each index constant is a position in the array named just before it. For example,
   * StarRatingView_starSize = 1 picks 2130970119. Array order and index values must therefore change
   * together.
   */
  public static final class styleable {
    /**  Attributes of Square ImageView 
   */
    public static final int[] SquareImageView = { 2130969165 };

    public static final int SquareImageView_baseWidth = 0;

    /**  Attribute of StarRatingView 
   */
    public static final int[] StarRatingView = { 2130970118, 2130970119 };

    /**  Number of stars
   */
    public static final int StarRatingView_starCount = 0;

    /**  Star size
   */
    public static final int StarRatingView_starSize = 1;

    private styleable() {}
  }

  /**
   * XML resource IDs with type byte 0x14. backup_rules is entry 0, which gives 0x7F140000.
   */
  public static final class xml {
    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int file_paths = 2132017154;

    public static final int network_security_config = 2132017155;

    private xml() {}
  }

  private R() {}
}
