package cn.quatevo.yunnian;

/**
 * String resource IDs with type byte 0x11. For example, accept_privacy is 2131820571, which is
 * 0x7F11001B. The int is an ID, not text. Resolve it with getString, or use an overload that takes
 * a resource ID, such as TextView.setText(int). Converting the int itself to a String shows the
 * number. getString returns text for the active locale, so text read once and kept does not follow
 * a later locale change.
 */
public final class R$string {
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
   * R$color.cancel is 2131099713, a different resource that shares only this name.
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

  private R$string() {}
}
