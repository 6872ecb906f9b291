package com.gardetra.auscashier;

/**
 * Drawable resource ids, type byte 0x02. activity_cashierlist_item_bg_border is entry 0, which is
 * 0x7F020000. Entries 0 to 193 follow name order. The six plain-named entries (transparent, red,
 * white, yellow, green, black) are numbered last, 194 to 199. No id here is 0 and every id starts
 * with 0x7F, so 0 can mark "no drawable" without clashing. Numbers shift when drawables are added
 * or removed. Store names, never these ints, in files, preferences or across builds.
 */
public final class R$drawable {
    public static final int activity_cashierlist_item_bg_border = 2130837504;
    public static final int activity_initpay_border = 2130837505;
    public static final int arrow_down = 2130837506;
    public static final int arrow_up = 2130837507;
    public static final int bg_tab = 2130837508;
    /**
     * This is entry 199 (2130837703 minus 2130837504), even though it is listed between bg_tab and
     * border. It is a different id from R$color.black.
     */
    public static final int black = 2130837703;
    public static final int border = 2130837509;
    public static final int bottom_tab_bg = 2130837510;
    public static final int cashpay_button_selector = 2130837511;
    public static final int cashpay_selector = 2130837512;
    public static final int change_name_border = 2130837513;
    public static final int chose_date_radio_selector = 2130837514;
    public static final int chose_pay_checkbox_selector = 2130837515;
    public static final int dialog_close_selector = 2130837516;
    public static final int dialog_password_bg_border = 2130837517;
    public static final int dialog_password_view_border = 2130837518;
    public static final int dialog_vierify_border = 2130837519;
    public static final int dot_selected = 2130837520;
    public static final int dot_unselected = 2130837521;
    public static final int fasterpay_selector = 2130837522;
    public static final int green = 2130837702;
    public static final int ic_delete = 2130837523;
    public static final int ic_drawer_shadow = 2130837524;
    public static final int ic_launcher = 2130837525;
    public static final int img_account_background = 2130837526;
    public static final int img_account_balance_bg = 2130837527;
    public static final int img_account_balance_icon = 2130837528;
    public static final int img_account_chage = 2130837529;
    public static final int img_account_edit = 2130837530;
    public static final int img_account_gathering = 2130837531;
    public static final int img_account_pay_method = 2130837532;
    public static final int img_account_portrait = 2130837533;
    public static final int img_alipay = 2130837534;
    public static final int img_alipay_icon = 2130837535;
    public static final int img_alipay_scan_normal = 2130837536;
    public static final int img_alipay_scan_selected = 2130837537;
    public static final int img_back = 2130837538;
    public static final int img_button_login = 2130837539;
    public static final int img_button_login1 = 2130837540;
    public static final int img_chose_pay_normal = 2130837541;
    public static final int img_chose_pay_selected = 2130837542;
    public static final int img_dainzhang2 = 2130837543;
    public static final int img_di = 2130837544;
    public static final int img_di1 = 2130837545;
    public static final int img_dialog_loading_background = 2130837546;
    public static final int img_dialog_pay_pwd1 = 2130837547;
    public static final int img_dialog_pay_pwd2 = 2130837548;
    public static final int img_dianyuan = 2130837549;
    public static final int img_dianzhang = 2130837550;
    public static final int img_dianzhang1 = 2130837551;
    public static final int img_erweima = 2130837552;
    public static final int img_fanhui = 2130837553;
    public static final int img_fanhui_select = 2130837554;
    public static final int img_gathering_alipay_logo = 2130837555;
    public static final int img_gathering_down = 2130837556;
    public static final int img_gathering_radio_normal = 2130837557;
    public static final int img_gathering_radio_selected = 2130837558;
    public static final int img_gathering_record_tltile_wxz_left = 2130837559;
    public static final int img_gathering_record_tltile_wxz_right = 2130837560;
    public static final int img_gathering_record_tltile_xz_left = 2130837561;
    public static final int img_gathering_record_tltile_xz_right = 2130837562;
    public static final int img_gathering_up = 2130837563;
    public static final int img_gathering_weixin_pay_logo = 2130837564;
    public static final int img_go_next = 2130837565;
    public static final int img_goto_back = 2130837566;
    public static final int img_guanbi = 2130837567;
    public static final int img_guanbi2 = 2130837568;
    public static final int img_icon_back = 2130837569;
    public static final int img_icon_wecat = 2130837570;
    public static final int img_icon_zhifubao = 2130837571;
    public static final int img_input_background = 2130837572;
    public static final int img_key_delete = 2130837573;
    public static final int img_key_delete_pressed = 2130837574;
    /**
     * Each key image and its _pressed twin are separate ids. The keyboard_*_selector ids below are
     * separate again. A view shows whichever single one it is given.
     */
    public static final int img_key_eight = 2130837575;
    public static final int img_key_eight_pressed = 2130837576;
    public static final int img_key_five = 2130837577;
    public static final int img_key_five_pressed = 2130837578;
    public static final int img_key_four = 2130837579;
    public static final int img_key_four_pressed = 2130837580;
    public static final int img_key_nine = 2130837581;
    public static final int img_key_nine_pressed = 2130837582;
    public static final int img_key_one = 2130837583;
    public static final int img_key_one_pressed = 2130837584;
    public static final int img_key_point = 2130837585;
    public static final int img_key_point_pressed = 2130837586;
    public static final int img_key_pressed = 2130837587;
    public static final int img_key_seven = 2130837588;
    public static final int img_key_seven_pressed = 2130837589;
    public static final int img_key_six = 2130837590;
    public static final int img_key_six_pressed = 2130837591;
    public static final int img_key_three = 2130837592;
    public static final int img_key_three_pressed = 2130837593;
    public static final int img_key_two = 2130837594;
    public static final int img_key_two_pressed = 2130837595;
    public static final int img_key_zero = 2130837596;
    public static final int img_key_zero_pressed = 2130837597;
    public static final int img_layout_line = 2130837598;
    public static final int img_login_down = 2130837599;
    public static final int img_login_up = 2130837600;
    public static final int img_logo = 2130837601;
    public static final int img_menu_account = 2130837602;
    public static final int img_menu_click = 2130837603;
    public static final int img_menu_home = 2130837604;
    public static final int img_menu_login = 2130837605;
    public static final int img_menu_logo = 2130837606;
    public static final int img_menu_record = 2130837607;
    public static final int img_menu_setting = 2130837608;
    public static final int img_money_icon = 2130837609;
    public static final int img_more_pay = 2130837610;
    public static final int img_number_icon = 2130837611;
    public static final int img_pager_normal = 2130837612;
    public static final int img_pager_selected = 2130837613;
    public static final int img_pay_background = 2130837614;
    public static final int img_pay_button_backgound = 2130837615;
    public static final int img_pay_fail = 2130837616;
    public static final int img_pay_result_background = 2130837617;
    public static final int img_pay_success = 2130837618;
    public static final int img_popup_background = 2130837619;
    public static final int img_popup_menu_background = 2130837620;
    public static final int img_portrait = 2130837621;
    public static final int img_progress = 2130837622;
    public static final int img_qianjinfu = 2130837623;
    public static final int img_qpos = 2130837624;
    public static final int img_quick_start = 2130837625;
    public static final int img_recode_icon = 2130837626;
    public static final int img_retry = 2130837627;
    public static final int img_saoma1 = 2130837628;
    public static final int img_saoma2 = 2130837629;
    public static final int img_scan_back = 2130837630;
    public static final int img_scan_light = 2130837631;
    public static final int img_scan_more = 2130837632;
    public static final int img_setting_aboutus = 2130837633;
    public static final int img_setting_button_background = 2130837634;
    public static final int img_setting_evaluate = 2130837635;
    public static final int img_setting_update = 2130837636;
    public static final int img_shezhi = 2130837637;
    public static final int img_shouyinfangshi = 2130837638;
    public static final int img_shouyinyuanguanli = 2130837639;
    public static final int img_shuaxinerweima = 2130837640;
    public static final int img_tianjia = 2130837641;
    public static final int img_tishikuang = 2130837642;
    public static final int img_titlebar_question = 2130837643;
    public static final int img_trans_button_normal = 2130837644;
    public static final int img_trans_button_selected = 2130837645;
    public static final int img_user_photo_defulat = 2130837646;
    public static final int img_verification_background = 2130837647;
    public static final int img_weixin = 2130837648;
    public static final int img_weixin_pay = 2130837649;
    public static final int img_weixin_scan_normal = 2130837650;
    public static final int img_weixin_scan_selected = 2130837651;
    public static final int img_weixuanzhong = 2130837652;
    public static final int img_wx = 2130837653;
    public static final int img_xiugai = 2130837654;
    public static final int img_xj = 2130837655;
    public static final int img_xj1 = 2130837656;
    public static final int img_xuanzhong = 2130837657;
    public static final int img_yd = 2130837658;
    public static final int img_yd2 = 2130837659;
    public static final int img_yindao1 = 2130837660;
    public static final int img_yindao2 = 2130837661;
    public static final int img_yindao3 = 2130837662;
    public static final int img_yinsiyuanquan = 2130837663;
    public static final int img_zfb = 2130837664;
    /**
     * Selector ids are distinct from the img_key_* ids and cannot be swapped for them in code that
     * compares ids.
     */
    public static final int keyboard_background_selector = 2130837665;
    public static final int keyboard_delete_selector = 2130837666;
    public static final int keyboard_eight_selector = 2130837667;
    public static final int keyboard_five_selector = 2130837668;
    public static final int keyboard_four_selector = 2130837669;
    public static final int keyboard_nine_selector = 2130837670;
    public static final int keyboard_one_selector = 2130837671;
    public static final int keyboard_point_selector = 2130837672;
    public static final int keyboard_seven_selector = 2130837673;
    public static final int keyboard_six_selector = 2130837674;
    public static final int keyboard_three_selector = 2130837675;
    public static final int keyboard_two_selector = 2130837676;
    public static final int keyboard_zero_selector = 2130837677;
    public static final int login_btn_selector = 2130837678;
    public static final int login_button_selector = 2130837679;
    public static final int login_sacnner_selector = 2130837680;
    public static final int menu_item_selector = 2130837681;
    public static final int progress_big = 2130837682;
    public static final int qrcode = 2130837683;
    public static final int red = 2130837699;
    public static final int settings_item_selector = 2130837684;
    public static final int spinner_big_inner = 2130837685;
    public static final int spinner_big_outer = 2130837686;
    public static final int tab_alipay_scan_selector = 2130837687;
    public static final int tab_alipay_text_color = 2130837688;
    public static final int tab_weixin_pay_scan_selector = 2130837689;
    public static final int tab_weixin_text_color = 2130837690;
    public static final int tishi = 2130837691;
    public static final int titlebar_item_bg = 2130837692;
    public static final int titlebar_radio_selector = 2130837693;
    public static final int toast_border = 2130837694;
    public static final int trans_button_selector = 2130837695;
    public static final int transparent = 2130837698;
    public static final int welcome_dot = 2130837696;
    public static final int welcome_image = 2130837697;
    public static final int white = 2130837700;
    public static final int yellow = 2130837701;
}
