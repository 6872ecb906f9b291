package com.gardetra.auscashier;

/**
 * View and item ids, type byte 0x08. relSearch is entry 0, 2131230720, which is 0x7F080000. An id
 * name maps to one int across the whole app. Every layout that declares the same name gets the
 * same number. findViewById returns the first match in the tree it searches, and null if there is
 * none. When a name repeats inside one screen, search from the nearest container. Java copies
 * these compile-time constants into every class that reads them, which is why they can serve as
 * switch case labels. For the same reason, every reader must be recompiled after the numbers
 * shift, or it keeps stale values. Numbers shift when ids are added or removed, so never save one
 * to disk, a preference or a server. Keep the name and resolve it at runtime with
 * Resources.getIdentifier.
 */
public final class R$id {
    public static final int about_titlebar = 2131230870;
    public static final int about_us = 2131230886;
    public static final int account_area = 2131230935;
    public static final int account_balace_key = 2131230934;
    public static final int account_balace_value = 2131230936;
    public static final int account_balance_area = 2131230933;
    public static final int account_balance_detail_list = 2131230945;
    public static final int account_balance_detail_titlebar = 2131230944;
    public static final int account_balance_info_titlebar = 2131230750;
    public static final int account_balance_titlebar = 2131230932;
    public static final int account_detail = 2131231028;
    public static final int account_detail_area = 2131231027;
    public static final int activity_gathering_outstanding_amountt = 2131230866;
    /**
     * The item ids without a suffix and those ending in 1 are two separate sets. Look up only the
     * set that the inflated row actually declares. Looking up the other set returns null.
     */
    public static final int activity_gathering_record_item_date = 2131230840;
    public static final int activity_gathering_record_item_date1 = 2131230845;
    public static final int activity_gathering_record_item_icon = 2131230836;
    public static final int activity_gathering_record_item_icon1 = 2131230841;
    public static final int activity_gathering_record_item_money = 2131230839;
    public static final int activity_gathering_record_item_money1 = 2131230843;
    public static final int activity_gathering_record_item_state = 2131230838;
    public static final int activity_gathering_record_item_state1 = 2131230844;
    public static final int activity_gathering_record_item_water = 2131230837;
    public static final int activity_gathering_record_item_water1 = 2131230842;
    public static final int activity_gathering_record_leftline = 2131230828;
    public static final int activity_gathering_record_month = 2131230831;
    public static final int activity_gathering_record_rightline = 2131230830;
    public static final int activity_gathering_record_today = 2131230827;
    public static final int activity_gathering_record_totelCount = 2131230832;
    public static final int activity_gathering_record_totelMoney = 2131230833;
    public static final int activity_gathering_record_week = 2131230829;
    public static final int advise = 2131230772;
    public static final int advise_back_titlebar = 2131230770;
    public static final int analysis_titlebar = 2131230773;
    /**
     * analysis_titlebar, analysis_titlebar1 and analysis_titlebar2 are three distinct ints:
     * 2131230773, 2131230863 and 2131230865. A lookup with the wrong one finds nothing, or finds a
     * different view.
     */
    public static final int analysis_titlebar1 = 2131230863;
    public static final int analysis_titlebar2 = 2131230865;
    /**
     * auto_focus through search_book_contents_succeeded take entries 3 to 14 as one unbroken run,
     * but are listed apart by name. Each is unique among all resource ids, so none can collide
     * with another id used as an int key.
     */
    public static final int auto_focus = 2131230723;
    public static final int back_us = 2131230887;
    public static final int balance_balance_area = 2131230764;
    public static final int balance_datetime_area = 2131230758;
    public static final int balance_info_area = 2131230754;
    public static final int balance_state_area = 2131230767;
    public static final int balance_tradno_area = 2131230761;
    public static final int balance_type_area = 2131230755;
    public static final int balance_withdraw_area = 2131230751;
    public static final int bt_back = 2131230927;
    public static final int bt_back_account = 2131230888;
    public static final int bt_chose_confirm = 2131230817;
    public static final int bt_line_chart = 2131230977;
    public static final int bt_login = 2131230858;
    public static final int bt_pie_chart = 2131230980;
    public static final int bt_register = 2131230873;
    public static final int bt_verifycode = 2131230896;
    public static final int bt_withdraw_confirm = 2131230905;
    public static final int bt_withdraw_fail = 2131230989;
    public static final int bt_withdraw_success = 2131230993;
    public static final int btn_cashier = 2131230850;
    public static final int btn_cashpay = 2131230953;
    public static final int btn_commit = 2131230964;
    public static final int btn_confirm = 2131230809;
    public static final int btn_findpwd_next = 2131230822;
    public static final int btn_manager = 2131230851;
    public static final int btn_register = 2131230961;
    public static final int btn_reset_pwd = 2131230877;
    public static final int btn_sanner = 2131230861;
    public static final int btn_select = 2131230856;
    public static final int btn_send_sms_findpwd = 2131230821;
    public static final int btn_send_smscode = 2131230960;
    public static final int btn_set = 2131230848;
    public static final int btn_verify = 2131230897;
    public static final int cardno_value = 2131230903;
    public static final int cashier_manager = 2131230884;
    public static final int cashier_type = 2131230882;
    public static final int cashpayfragment = 2131230793;
    public static final int change_login_pwd = 2131230868;
    public static final int change_pay_pwd = 2131230869;
    public static final int change_pwd = 2131230799;
    public static final int change_titlebar = 2131230810;
    public static final int chart = 2131231009;
    public static final int chart_business = 2131230891;
    public static final int chose_pay_titlebar = 2131230804;
    public static final int content = 2131230783;
    public static final int content_layout = 2131231044;
    public static final int content_list = 2131231042;
    public static final int copyright = 2131230943;
    public static final int decode = 2131230724;
    public static final int decode_failed = 2131230725;
    public static final int decode_succeeded = 2131230726;
    public static final int delImage = 2131231010;
    public static final int drawer_layout = 2131230782;
    public static final int encode_failed = 2131230727;
    public static final int encode_succeeded = 2131230728;
    public static final int et_login_username = 2131230855;
    public static final int et_name = 2131230797;
    public static final int et_reset_pwd = 2131230875;
    public static final int et_reset_pwd_repeat = 2131230876;
    public static final int et_setusername = 2131230956;
    public static final int et_user_pwd = 2131230857;
    public static final int et_verifycode = 2131230895;
    public static final int find_pwd_send_sms_et = 2131230820;
    public static final int find_pwd_titlebar = 2131230818;
    public static final int find_username_et = 2131230819;
    public static final int footer_arrow = 2131231033;
    public static final int footer_hint_text = 2131231032;
    public static final int footer_layout = 2131231045;
    public static final int footer_progressbar = 2131231031;
    public static final int forget_pwd = 2131230859;
    public static final int fragment_cardno_value = 2131230992;
    public static final int fragment_fail_cardno_value = 2131230987;
    public static final int fragment_withdraw_fail = 2131230986;
    public static final int fragment_withdraw_fail_value = 2131230988;
    public static final int fragment_withdraw_money_value = 2131230991;
    public static final int fragment_withdraw_success = 2131230990;
    public static final int fream = 2131230954;
    public static final int gathering_content = 2131230824;
    public static final int gathering_record_titlebar = 2131230826;
    public static final int gathering_titlebar = 2131230823;
    public static final int gathering_viewpager = 2131230825;
    public static final int header_arrow = 2131231040;
    public static final int header_content = 2131231034;
    public static final int header_hint_text = 2131231036;
    /**
     * header_hint_time (2131231038) and header_hint_times (2131231037) differ by one letter but
     * are different views. Mixing them up compiles and then finds the wrong view or none.
     */
    public static final int header_hint_time = 2131231038;
    public static final int header_hint_times = 2131231037;
    public static final int header_layout = 2131231043;
    public static final int header_progressbar = 2131231039;
    public static final int header_text_layout = 2131231035;
    public static final int help_feedback = 2131230771;
    public static final int imageView1 = 2131230808;
    public static final int item_text = 2131231011;
    public static final int iv_ali_left_dot = 2131230946;
    public static final int iv_ali_right_dot = 2131230947;
    public static final int iv_back = 2131230907;
    public static final int iv_chebox = 2131230918;
    public static final int iv_close = 2131230922;
    public static final int iv_go = 2131230915;
    public static final int iv_goto_back = 2131230740;
    public static final int iv_icon = 2131230913;
    public static final int iv_key_delete = 2131231008;
    public static final int iv_key_eight = 2131231004;
    public static final int iv_key_five = 2131231001;
    public static final int iv_key_four = 2131231000;
    public static final int iv_key_nine = 2131231005;
    /**
     * Right now the key ids run in key order: iv_key_one 2131230997 up to iv_key_nine 2131231005,
     * which is one plus 8. After that come point 2131231006, zero 2131231007 and delete
     * 2131231008. So zero is not one minus 1. This ordering is an accident of the current
     * numbering, and no key id should be computed by offset.
     */
    public static final int iv_key_one = 2131230997;
    public static final int iv_key_point = 2131231006;
    public static final int iv_key_seven = 2131231003;
    public static final int iv_key_six = 2131231002;
    public static final int iv_key_three = 2131230999;
    public static final int iv_key_two = 2131230998;
    public static final int iv_key_zero = 2131231007;
    public static final int iv_login_icon = 2131230853;
    public static final int iv_menu_click = 2131230801;
    public static final int iv_menu_icon = 2131230994;
    public static final int iv_qrcode = 2131230789;
    public static final int iv_search = 2131230722;
    public static final int iv_show_light = 2131230908;
    public static final int iv_show_more = 2131230909;
    public static final int iv_title_menu = 2131231022;
    public static final int iv_wx_left_dot = 2131230981;
    public static final int iv_wx_right_dot = 2131230982;
    public static final int keyboard = 2131230967;
    public static final int launch_product_query = 2131230729;
    public static final int line_chart_money = 2131230976;
    public static final int linearLayout1 = 2131230929;
    public static final int list = 2131231012;
    public static final int list_item_text = 2131231041;
    public static final int ll = 2131230871;
    public static final int ll_account_balance_content = 2131230748;
    public static final int ll_account_balance_detail_content = 2131230749;
    public static final int ll_add = 2131230790;
    public static final int ll_ailpay_reload = 2131230950;
    public static final int ll_alipay_bottom = 2131230951;
    public static final int ll_back = 2131230785;
    public static final int ll_change = 2131230786;
    public static final int ll_change_content = 2131230811;
    public static final int ll_dot = 2131230849;
    public static final int ll_go_login = 2131230872;
    public static final int ll_go_register = 2131230860;
    public static final int ll_menu = 2131231024;
    public static final int ll_more = 2131231026;
    public static final int ll_oldpwd = 2131230812;
    public static final int ll_weixin_bottom = 2131230985;
    public static final int ll_weixin_pay_reload = 2131230984;
    public static final int ll_withdraw_state_content = 2131230906;
    public static final int llyt_welcome_dot = 2131230847;
    public static final int login_titlebar = 2131230852;
    public static final int lv_cashierlist = 2131230791;
    /**
     * lv_listview and lv_listview1 are separate ids. A screen that declares only one of them gets
     * null when it looks up the other.
     */
    public static final int lv_listview = 2131230835;
    public static final int lv_listview1 = 2131230867;
    public static final int menu_account = 2131230974;
    public static final int menu_account_balance = 2131230745;
    public static final int menu_change_name = 2131230955;
    public static final int menu_change_pwd = 2131230747;
    public static final int menu_edit = 2131230744;
    public static final int menu_home = 2131230972;
    public static final int menu_outstanding_amount = 2131230864;
    public static final int menu_pay_method = 2131230746;
    public static final int menu_record = 2131230973;
    public static final int menu_setting = 2131230975;
    public static final int menu_trans_business = 2131230780;
    public static final int menu_trans_money = 2131230779;
    public static final int menu_trans_record = 2131230781;
    public static final int myaccount_nickname = 2131230742;
    public static final int myaccount_phone = 2131230743;
    public static final int myaccount_photo = 2131230741;
    public static final int new_login_pwd = 2131230806;
    public static final int new_login_pwd_repeat = 2131230807;
    public static final int new_name_et = 2131230963;
    public static final int new_phone_num_et = 2131230958;
    public static final int old_login_pwd = 2131230805;
    public static final int old_name_tv = 2131230962;
    public static final int old_phone_num_et = 2131230957;
    public static final int password = 2131230899;
    public static final int pay_alipay_qr = 2131230816;
    public static final int pay_alipay_scan = 2131230815;
    public static final int pay_weixin_qr = 2131230814;
    public static final int pay_weixin_scan = 2131230813;
    public static final int phone_smscode_et = 2131230959;
    public static final int pie_chart_money = 2131230979;
    public static final int preview_view = 2131230878;
    public static final int privacy_safety = 2131230883;
    public static final int progess_image = 2131230920;
    public static final int progess_textview = 2131230921;
    public static final int quit = 2131230730;
    public static final int radio_group = 2131230910;
    public static final int rb_alipay = 2131230911;
    /**
     * rb_all, rb_xj, rb_zfb and rb_wx are consecutive at present (2131231015 to 2131231018).
     * Compare each id directly rather than relying on that run.
     */
    public static final int rb_all = 2131231015;
    public static final int rb_weixin_pay = 2131230912;
    public static final int rb_wx = 2131231018;
    public static final int rb_xj = 2131231016;
    public static final int rb_zfb = 2131231017;
    public static final int relSearch = 2131230720;
    public static final int reset_pay_pwd = 2131230802;
    public static final int reset_pwd_titlebar = 2131230874;
    public static final int restart_preview = 2131230731;
    public static final int return_scan_result = 2131230732;
    public static final int rg_chose_query_date = 2131231014;
    public static final int rl_chart_layout = 2131230893;
    public static final int rl_gathering = 2131230965;
    public static final int sacnner_titlebar = 2131230880;
    public static final int search_book_contents_failed = 2131230733;
    public static final int search_book_contents_succeeded = 2131230734;
    public static final int setting_titlebar = 2131230881;
    public static final int siv_alipay_qr_code = 2131230949;
    public static final int siv_wxpay_qr_code = 2131230983;
    public static final int start_drawer = 2131230784;
    public static final int textView1 = 2131230796;
    public static final int textView2 = 2131230774;
    public static final int title_bar = 2131230721;
    public static final int titlebar = 2131230798;
    public static final int titlebar_cashpay = 2131230792;
    public static final int titlebar_right = 2131231025;
    public static final int titlebar_title = 2131231023;
    public static final int titlebar_title_menu = 2131231020;
    public static final int toast_textview = 2131231030;
    public static final int trans_business_titlebar = 2131230889;
    public static final int trans_money_titlebar = 2131230892;
    public static final int tv_account = 2131230854;
    public static final int tv_ali_money = 2131230776;
    public static final int tv_alipay_money = 2131230948;
    public static final int tv_balance_key = 2131230765;
    public static final int tv_balance_value = 2131230766;
    public static final int tv_cancel = 2131230930;
    public static final int tv_casher_money = 2131230778;
    public static final int tv_cashmoney = 2131230952;
    public static final int tv_cashpay = 2131230968;
    public static final int tv_changekey = 2131230800;
    public static final int tv_code_state = 2131230916;
    public static final int tv_datetime = 2131230737;
    public static final int tv_datetime_key = 2131230759;
    public static final int tv_datetime_value = 2131230760;
    public static final int tv_delet = 2131230931;
    public static final int tv_desc = 2131230919;
    public static final int tv_gathering = 2131230969;
    public static final int tv_input = 2131230966;
    public static final int tv_jiesuan = 2131230738;
    public static final int tv_line_chart_des = 2131230890;
    public static final int tv_menu_desc = 2131230996;
    public static final int tv_menu_text = 2131230995;
    public static final int tv_money = 2131230923;
    public static final int tv_more_pay = 2131231013;
    public static final int tv_name = 2131230787;
    public static final int tv_notice = 2131230834;
    public static final int tv_num = 2131230914;
    public static final int tv_pay_method = 2131230928;
    public static final int tv_pay_money = 2131230924;
    public static final int tv_pay_reason = 2131230925;
    public static final int tv_phone_desc = 2131230894;
    public static final int tv_pie_chart_des = 2131230978;
    public static final int tv_pwd_desc = 2131230898;
    public static final int tv_right_btn = 2131230794;
    public static final int tv_save_username = 2131231029;
    public static final int tv_setangforgetkey = 2131230803;
    public static final int tv_state = 2131230739;
    public static final int tv_state_key = 2131230768;
    public static final int tv_state_value = 2131230769;
    public static final int tv_text = 2131230917;
    public static final int tv_title = 2131230795;
    public static final int tv_titlebar_title_menu = 2131231021;
    public static final int tv_total_money = 2131230775;
    public static final int tv_tradno_key = 2131230762;
    public static final int tv_tradno_value = 2131230763;
    public static final int tv_trans_date = 2131230926;
    public static final int tv_transaction_money = 2131230736;
    public static final int tv_type = 2131230735;
    public static final int tv_type_key = 2131230756;
    public static final int tv_type_value = 2131230757;
    public static final int tv_user_nickname = 2131230970;
    public static final int tv_user_number = 2131230971;
    public static final int tv_username = 2131230788;
    public static final int tv_wechat_money = 2131230777;
    public static final int tv_withdraw = 2131230942;
    public static final int tv_withdraw_key = 2131230752;
    public static final int tv_withdraw_value = 2131230753;
    public static final int update_progress = 2131231019;
    public static final int version_up = 2131230885;
    public static final int viewfinder_view = 2131230879;
    public static final int viewpager = 2131230846;
    public static final int viewpager_content = 2131230862;
    public static final int withdraw_balance = 2131230938;
    public static final int withdraw_balance_area = 2131230939;
    public static final int withdraw_balance_value = 2131230940;
    public static final int withdraw_money_key = 2131230901;
    public static final int withdraw_money_value = 2131230902;
    public static final int withdraw_note = 2131230904;
    public static final int withdraw_titlebar = 2131230900;
    public static final int yuan = 2131230937;
    public static final int yuan1 = 2131230941;
}
