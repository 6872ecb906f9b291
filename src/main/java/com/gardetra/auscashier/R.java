package com.gardetra.auscashier;

public final class R {
    /**
     * Animation resource ids. Pass them to transition calls as resource ids, never as durations or
     * flags.
     */
    public static final class anim {
        public static final int move_left_in_activity = 2130968576;
        public static final int move_left_out_activity = 2130968577;
        public static final int move_right_in_activity = 2130968578;
        public static final int move_right_out_activity = 2130968579;
        public static final int progressdialog_anim = 2130968580;
    }
    /**
     * Attribute ids, type byte 0x01. For example, title is 2130771968, which is 0x7F010000. Entries
     * come in blocks, one per R$styleable group: 0 to 8, 9 to 15, 16 to 18 and 19 to 22. The
     * R$styleable arrays hold these same values, so a change here has to be matched there.
     */
    public static final class attr {
        public static final int circle_radius = 2130771987;
        public static final int clickBackground = 2130771986;
        public static final int has_pwd_color = 2130771989;
        public static final int leftBackground = 2130771973;
        public static final int leftText = 2130771971;
        public static final int leftTextColor = 2130771972;
        public static final int menuClick = 2130771980;
        public static final int menuDesc = 2130771981;
        public static final int menuDescColor = 2130771983;
        public static final int menuDescSize = 2130771982;
        public static final int menuIcon = 2130771977;
        public static final int menuText = 2130771978;
        public static final int menuTextSize = 2130771979;
        public static final int none_pwd_color = 2130771990;
        public static final int password_length = 2130771988;
        public static final int rightBackground = 2130771976;
        public static final int rightText = 2130771974;
        public static final int rightTextColor = 2130771975;
        public static final int text = 2130771984;
        public static final int textDesc = 2130771985;
        public static final int title = 2130771968;
        public static final int titleTextColor = 2130771970;
        public static final int titleTextSize = 2130771969;
    }
    /**
     * These are color resource ids, not ARGB values, so resolve them through Resources before use. If
     * black (2131099650, which is 0x7F060002) went straight to a color setter, it would be read as
     * alpha 0x7F, red 0x06, green 0x00, blue 0x02: a half-transparent near-black.
     */
    public static final class color {
        public static final int analysis_total_area = 2131099657;
        public static final int analysis_type_area = 2131099658;
        public static final int app_background = 2131099648;
        public static final int app_line_background = 2131099649;
        public static final int background = 2131099677;
        /**
         * This is a different id from R$drawable.black (2130837703). The same holds for transparent.
         * Ids of the same name in two types cannot stand in for each other.
         */
        public static final int black = 2131099650;
        public static final int cashpay_button_color = 2131099659;
        public static final int cashpay_button_select_color = 2131099660;
        public static final int chose_pay_alipay_text_color = 2131099670;
        public static final int chose_pay_item_text_color = 2131099671;
        public static final int chose_pay_weixin_text_color = 2131099669;
        public static final int common_input_hint_text_color = 2131099673;
        public static final int common_item_desc_color = 2131099672;
        public static final int common_menu_background = 2131099664;
        public static final int fasterpay_button_color = 2131099661;
        public static final int fasterpay_button_select_color = 2131099662;
        public static final int gathering_alipay_money_font_color = 2131099667;
        public static final int gathering_alipay_notify_text_color = 2131099668;
        public static final int gathering_backgound = 2131099666;
        public static final int gatheringrecord_item_bg_color = 2131099675;
        public static final int gatheringrecord_rental_bg_color = 2131099674;
        public static final int login_background = 2131099653;
        public static final int login_forget_password_foot_color = 2131099655;
        public static final int login_input_foot_color = 2131099654;
        public static final int menu_bg_press = 2131099665;
        public static final int possible_result_points = 2131099681;
        public static final int register_verification_foot_color = 2131099656;
        public static final int result_view = 2131099679;
        public static final int review_font_color = 2131099683;
        public static final int title_bg_press = 2131099663;
        public static final int title_color = 2131099678;
        public static final int titlebar_background = 2131099652;
        public static final int transparent = 2131099676;
        public static final int transparent_background = 2131099682;
        public static final int viewfinder_mask = 2131099680;
        public static final int wihte = 2131099651;
    }
    /**
     * Dimension resource ids, type byte 0x07. Each value names a dimension, not its size:
     * account_background_height is 2131165267, not a pixel count. Read it with getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset so that screen density is applied. The last two
     * return whole pixels. Java copies these compile-time constants into every class that reads them.
     * When resources are added or removed and the numbers shift, those classes must be recompiled, or
     * they keep stale ids.
     */
    public static final class dimen {
        /**
         * This is entry 83 (2131165267 minus 2131165184). The next field by name is entry 131. Listing
         * order says nothing about numbering, so never derive an id from a neighbour by adding or
         * subtracting.
         */
        public static final int account_background_height = 2131165267;
        public static final int account_balance_area_margintop = 2131165315;
        public static final int account_goto_back_margin_left = 2131165268;
        public static final int account_goto_back_margin_top = 2131165269;
        public static final int account_name_margin_bottom = 2131165271;
        public static final int account_phone_margin_bottom = 2131165270;
        public static final int account_phone_text_size = 2131165272;
        public static final int analysis_item_height = 2131165314;
        public static final int analysis_pay_method_height = 2131165313;
        public static final int analysis_total_area_height = 2131165312;
        public static final int app_line_height = 2131165185;
        public static final int bottom_tab_font_size = 2131165302;
        public static final int bottom_tab_padding_drawable = 2131165304;
        public static final int bottom_tab_padding_up = 2131165303;
        public static final int button_send_sms_margin = 2131165226;
        public static final int cashpay_button_margin_top = 2131165309;
        public static final int cashpay_content_img_padding_top = 2131165308;
        public static final int cashpay_content_padding_bottom = 2131165306;
        public static final int cashpay_content_padding_top = 2131165305;
        public static final int cashpay_title_text_padding_top = 2131165307;
        public static final int change_pwd_button_margin_left_right = 2131165278;
        public static final int change_pwd_button_margin_top = 2131165277;
        public static final int change_pwd_input_edittext_margin_left = 2131165275;
        public static final int change_pwd_input_height = 2131165273;
        public static final int change_pwd_input_margin_top = 2131165274;
        public static final int change_pwd_input_text_size = 2131165276;
        public static final int chose_pay_checkbox_margin_right = 2131165261;
        public static final int chose_pay_item_height = 2131165263;
        public static final int chose_pay_item_text_margin_left = 2131165265;
        public static final int chose_pay_item_text_size = 2131165266;
        public static final int chose_pay_title_height = 2131165262;
        public static final int chose_pay_title_text_size = 2131165264;
        public static final int chose_pay_weixin_icon_margin_left = 2131165259;
        public static final int chose_pay_weixin_text_margin_left = 2131165260;
        public static final int common_button_padding = 2131165225;
        public static final int common_menu_desc_margin_right = 2131165219;
        /**
         * The mixed case is part of the resource name, and the field name must match it exactly.
         * Changing the spelling here alone breaks the link to the resource.
         */
        public static final int common_menu_edit_margin_Rightuser = 2131165221;
        public static final int common_menu_height = 2131165214;
        public static final int common_menu_icon_margin_left = 2131165215;
        public static final int common_menu_logo_margin_bottom = 2131165218;
        public static final int common_menu_text_margin_left = 2131165216;
        public static final int common_menu_text_margin_leftuser = 2131165220;
        public static final int common_menu_text_margin_right = 2131165217;
        public static final int common_menu_text_size = 2131165211;
        public static final int fathering_alipay_notify_text_margin_top = 2131165255;
        public static final int footer_height = 2131165300;
        public static final int footer_padding = 2131165301;
        public static final int gathering_alipay_desc_foot_size = 2131165256;
        public static final int gathering_alipay_desc_margin_top = 2131165249;
        /**
         * The spelling matches the resource name. Every reader uses this exact field name, so a rename
         * has to change the resource and every reader together.
         */
        public static final int gathering_alipay_desc_mragin_left = 2131165250;
        public static final int gathering_alipay_margin_top = 2131165244;
        public static final int gathering_alipay_money_font_size = 2131165257;
        public static final int gathering_alipay_notify_text_margin_left = 2131165254;
        public static final int gathering_alipay_notify_text_size = 2131165258;
        public static final int gathering_alipay_qrcode_maring_top = 2131165251;
        public static final int gathering_alipay_title_margin_left = 2131165253;
        public static final int gathering_notify_text_margin_top = 2131165252;
        public static final int gathering_pay_money_bg_margin_top = 2131165248;
        public static final int gathering_record_item_marginbottom = 2131165290;
        public static final int gathering_record_item_marginright = 2131165291;
        public static final int gathering_record_item_margintop = 2131165292;
        public static final int gathering_record_item_textsize = 2131165293;
        public static final int gathering_record_title_btn_height = 2131165295;
        public static final int gathering_record_title_btn_width = 2131165294;
        /**
         * This id and gatheringrecord_item_height1 are two separate dimensions with separate values.
         * Code that wants one of them must read that one's own id.
         */
        public static final int gatheringrecord_item_height = 2131165282;
        public static final int gatheringrecord_item_height1 = 2131165283;
        public static final int gatheringrecord_item_money_marginLeft = 2131165288;
        public static final int gatheringrecord_item_money_textsize = 2131165289;
        public static final int gatheringrecord_rental_margin_left = 2131165284;
        public static final int gatheringrecord_rental_margin_right = 2131165285;
        public static final int gatheringrecord_rental_margin_top = 2131165286;
        public static final int gatheringrecord_rental_money_size = 2131165287;
        public static final int header_height = 2131165299;
        /**
         * Entry 0 of this type: 2131165184 is 0x7F070000. app_line_height, listed much later, is entry
         * 1.
         */
        public static final int home_menu_line_height = 2131165184;
        public static final int img_gathering_alipay_logo_margin_top = 2131165245;
        public static final int img_pager_normal_margin_left = 2131165247;
        public static final int img_pay_background_height = 2131165242;
        public static final int img_pay_background_margin_side = 2131165243;
        public static final int img_pay_background_margin_top = 2131165246;
        public static final int login_bottom_desc_top = 2131165201;
        public static final int login_button_foot_size = 2131165204;
        public static final int login_button_height = 2131165198;
        public static final int login_button_top = 2131165196;
        public static final int login_button_width = 2131165197;
        public static final int login_forget_password_font_size = 2131165203;
        public static final int login_forget_password_top = 2131165199;
        public static final int login_logo_height = 2131165189;
        public static final int login_logo_margin_top = 2131165187;
        public static final int login_logo_width = 2131165188;
        public static final int login_padding = 2131165190;
        public static final int login_password_top = 2131165200;
        public static final int login_username_font_size = 2131165202;
        public static final int login_username_height = 2131165192;
        public static final int login_username_input_left = 2131165195;
        public static final int login_username_margin_top = 2131165191;
        public static final int login_username_text_left = 2131165194;
        public static final int login_username_width = 2131165193;
        public static final int menu_bottom_logo_height = 2131165208;
        public static final int menu_bottom_logo_width = 2131165207;
        public static final int menu_img_user_photo_defulat_marginLeft = 2131165209;
        public static final int menu_img_user_photo_defulat_size = 2131165210;
        public static final int menu_top_portrait_height = 2131165206;
        public static final int menu_width = 2131165205;
        public static final int outstanding_amount_hight = 2131165296;
        public static final int outstanding_amount_textone = 2131165297;
        public static final int outstanding_amount_texttwo = 2131165298;
        public static final int passwrodview_size = 2131165316;
        public static final int pay_suceess_content_margin_top = 2131165310;
        public static final int pay_suceess_text_time = 2131165311;
        /**
         * qr_code_height, qr_code_width and qr_code_shortwidth are three independent resources.
         * Changing one does not change the others.
         */
        public static final int qr_code_height = 2131165279;
        public static final int qr_code_shortwidth = 2131165281;
        public static final int qr_code_width = 2131165280;
        public static final int register_button_margin_top = 2131165224;
        public static final int register_logo_top = 2131165222;
        public static final int register_phone_margin_top = 2131165223;
        public static final int reset_pwd_height = 2131165186;
        public static final int titlebar_height = 2131165228;
        public static final int titlebar_img_back_height = 2131165233;
        public static final int titlebar_img_back_paddingRight = 2131165235;
        public static final int titlebar_img_back_paddingleft = 2131165234;
        public static final int titlebar_img_back_width = 2131165232;
        public static final int titlebar_img_menu_height = 2131165237;
        public static final int titlebar_img_menu_paddingLeft = 2131165238;
        public static final int titlebar_img_menu_width = 2131165236;
        public static final int titlebar_img_question_height = 2131165240;
        public static final int titlebar_img_question_width = 2131165239;
        public static final int titlebar_menu_height = 2131165212;
        public static final int titlebar_menu_padding_left = 2131165213;
        public static final int titlebar_right_content_paddingRight = 2131165241;
        public static final int titlebar_right_text_font_size = 2131165230;
        public static final int titlebar_title_image_margin_left = 2131165231;
        public static final int titlebar_title_text_size = 2131165229;
        public static final int toast_layout_padding = 2131165227;
    }
    /**
     * Drawable resource ids, type byte 0x02. activity_cashierlist_item_bg_border is entry 0, which is
     * 0x7F020000. Entries 0 to 193 follow name order. The six plain-named entries (transparent, red,
     * white, yellow, green, black) are numbered last, 194 to 199. No id here is 0 and every id starts
     * with 0x7F, so 0 can mark "no drawable" without clashing. Numbers shift when drawables are added
     * or removed. Store names, never these ints, in files, preferences or across builds.
     */
    public static final class drawable {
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
    public static final class id {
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
    /**
     * Layout ids, type byte 0x03. account_balance_detail_list_item is entry 0, which is 0x7F030000.
     * These entries do follow name order, 0 to 85, but a new layout inserted by name shifts every
     * later number. Pass them to setContentView or LayoutInflater.inflate. Views declared in a layout
     * can be found only after it is inflated into the tree being searched.
     */
    public static final class layout {
        public static final int account_balance_detail_list_item = 2130903040;
        public static final int activity_account = 2130903041;
        public static final int activity_account_balance = 2130903042;
        public static final int activity_account_balance_detail = 2130903043;
        public static final int activity_account_balance_info = 2130903044;
        public static final int activity_advise_back = 2130903045;
        public static final int activity_analysis = 2130903046;
        public static final int activity_auscashier = 2130903047;
        public static final int activity_cashier_info = 2130903048;
        public static final int activity_cashierlist = 2130903049;
        public static final int activity_cashpay = 2130903050;
        public static final int activity_change_cashier_name = 2130903051;
        public static final int activity_change_pay_pwd = 2130903052;
        public static final int activity_change_pwd = 2130903053;
        public static final int activity_change_userinfo = 2130903054;
        public static final int activity_changecashier_pwd = 2130903055;
        public static final int activity_chose_pay_method = 2130903056;
        public static final int activity_findpwd = 2130903057;
        public static final int activity_gathering = 2130903058;
        public static final int activity_gathering_record = 2130903059;
        /**
         * This and activity_gathering_record_item1 are two separate layouts. Code that picks one must
         * look up only the view ids that layout declares, or findViewById returns null.
         */
        public static final int activity_gathering_record_item = 2130903060;
        public static final int activity_gathering_record_item1 = 2130903061;
        public static final int activity_initpay_pwd = 2130903062;
        public static final int activity_landingpage = 2130903063;
        public static final int activity_login = 2130903064;
        public static final int activity_login_and_register = 2130903065;
        public static final int activity_mywealth = 2130903066;
        public static final int activity_outstandingamount = 2130903067;
        public static final int activity_privacy_safety = 2130903068;
        public static final int activity_quick_start = 2130903069;
        public static final int activity_register = 2130903070;
        public static final int activity_resetpwd = 2130903071;
        public static final int activity_scanner_login = 2130903072;
        public static final int activity_setting = 2130903073;
        public static final int activity_trans_business = 2130903074;
        public static final int activity_trans_money = 2130903075;
        public static final int activity_verify_code = 2130903076;
        public static final int activity_verify_password = 2130903077;
        public static final int activity_welcome_splash = 2130903078;
        public static final int activity_withdraw = 2130903079;
        public static final int activity_withdraw_state = 2130903080;
        public static final int camera = 2130903081;
        public static final int cashier_list_item = 2130903082;
        public static final int chose_pay_item = 2130903083;
        public static final int common_actionbar = 2130903084;
        public static final int dialog_loading = 2130903085;
        public static final int dialog_password = 2130903086;
        public static final int dialog_pay_failed = 2130903087;
        public static final int dialog_pay_success = 2130903088;
        public static final int dialog_view = 2130903089;
        public static final int fragment_account_balance = 2130903090;
        public static final int fragment_account_balance_detail = 2130903091;
        public static final int fragment_alipaypay = 2130903092;
        public static final int fragment_cashpay = 2130903093;
        public static final int fragment_change_userinfo = 2130903094;
        public static final int fragment_change_userinfo_bound = 2130903095;
        public static final int fragment_change_username = 2130903096;
        public static final int fragment_home = 2130903097;
        public static final int fragment_home_menu = 2130903098;
        public static final int fragment_pay_fail = 2130903099;
        public static final int fragment_pay_success = 2130903100;
        public static final int fragment_trans_money_line_chart = 2130903101;
        public static final int fragment_trans_money_pie_chart = 2130903102;
        public static final int fragment_weixinpay = 2130903103;
        public static final int fragment_withdraw_fail = 2130903104;
        public static final int fragment_withdraw_success = 2130903105;
        public static final int home_left_menu_item = 2130903106;
        public static final int keyboard_view = 2130903107;
        public static final int landingpage_pager = 2130903108;
        public static final int list_item_linechart = 2130903109;
        public static final int list_item_piechart = 2130903110;
        /**
         * Different from loading_page_loading's neighbours progress_dialog and dialog_loading: each is
         * its own layout id, and inflating one gives none of the others' views.
         */
        public static final int loading_page_loading = 2130903111;
        public static final int option_item = 2130903112;
        public static final int options = 2130903113;
        public static final int popupwind_more_pay = 2130903114;
        public static final int popupwind_title_menu = 2130903115;
        public static final int progress_dialog = 2130903116;
        public static final int softupdate_progress = 2130903117;
        public static final int titlebar_layout = 2130903118;
        public static final int toast_hint = 2130903119;
        public static final int toast_layout = 2130903120;
        public static final int vw_footer = 2130903121;
        public static final int vw_header = 2130903122;
        public static final int vw_list_item = 2130903123;
        public static final int vw_scroll_view_content = 2130903124;
        public static final int vw_xscrollview_layout = 2130903125;
    }
    /**
     * Raw resource ids. Resources.openRawResource returns an InputStream that the caller must close.
     */
    public static final class raw {
        public static final int beep = 2131034112;
        public static final int realm_properties = 2131034113;
    }
    /**
     * String resource ids, not text. TextView.setText(int) resolves the id. Concatenating one into a
     * String, or passing it to String.valueOf, shows the number instead, for example 2131296256 for
     * app_name. Call getString first when a String is needed. Entries run from 0 to 29 and do not
     * follow name order.
     */
    public static final class string {
        public static final int account_pay_method_text = 2131296265;
        public static final int alipay_notify_1 = 2131296262;
        public static final int alipay_notify_2 = 2131296263;
        public static final int alipay_notify_3 = 2131296264;
        public static final int app_name = 2131296256;
        public static final int change_password_notice = 2131296284;
        public static final int gathering_alipay_desc = 2131296258;
        public static final int gatheringrecord_total_income = 2131296266;
        public static final int scan_text = 2131296267;
        public static final int soft_update_cancel = 2131296277;
        public static final int soft_update_info = 2131296272;
        public static final int soft_update_later = 2131296275;
        public static final int soft_update_msg = 2131296273;
        public static final int soft_update_no = 2131296270;
        public static final int soft_update_title = 2131296271;
        public static final int soft_update_updatebtn = 2131296274;
        public static final int soft_updating = 2131296276;
        public static final int tab_alipay = 2131296268;
        public static final int tab_weixin = 2131296269;
        public static final int titlebar_title = 2131296257;
        public static final int weixin_pay_notify_1 = 2131296259;
        public static final int weixin_pay_notify_2 = 2131296260;
        public static final int weixin_pay_notify_3 = 2131296261;
        public static final int withdraw_notice_text = 2131296285;
        public static final int xlistview_footer_hint_normal = 2131296282;
        public static final int xlistview_footer_hint_ready = 2131296283;
        public static final int xlistview_header_hint_loading = 2131296280;
        public static final int xlistview_header_hint_normal = 2131296278;
        public static final int xlistview_header_hint_ready = 2131296279;
        public static final int xlistview_header_last_time = 2131296281;
    }
    /**
     * Style and theme ids, type byte 0x0A. AppBaseTheme is 2131361792, which is 0x7F0A0000. Call
     * setTheme with one before any views are created so that inflation uses it.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int CustomRadioBtn = 2131361796;
        public static final int ProgressBarBig = 2131361798;
        public static final int Transparent = 2131361803;
        public static final int app_line_style = 2131361794;
        public static final int commonButtonStyle = 2131361799;
        public static final int keyboard_item_style = 2131361795;
        public static final int myDialog = 2131361797;
        public static final int tab_alipay_bottom = 2131361801;
        public static final int tab_bottom = 2131361800;
        public static final int tab_weixin_bottom = 2131361802;
    }
    /**
     * Attribute arrays for obtainStyledAttributes, together with index constants into the TypedArray
     * it returns. Each array must stay sorted by ascending attr id, because that lookup requires it.
     * Each index must equal its attr's position. For example, PasswordView_has_pwd_color is 2 because
     * PasswordView[2] is R$attr.has_pwd_color.
     */
    public static final class styleable {
        public static final int PasswordView_circle_radius = 0;
        public static final int PasswordView_has_pwd_color = 2;
        public static final int PasswordView_none_pwd_color = 3;
        public static final int PasswordView_password_length = 1;
        public static final int chosePayItem_clickBackground = 2;
        public static final int chosePayItem_text = 0;
        public static final int chosePayItem_textDesc = 1;
        public static final int commonMenuItem_menuClick = 3;
        public static final int commonMenuItem_menuDesc = 4;
        public static final int commonMenuItem_menuDescColor = 6;
        public static final int commonMenuItem_menuDescSize = 5;
        public static final int commonMenuItem_menuIcon = 0;
        public static final int commonMenuItem_menuText = 1;
        public static final int commonMenuItem_menuTextSize = 2;
        public static final int titleBar_leftBackground = 5;
        public static final int titleBar_leftText = 3;
        public static final int titleBar_leftTextColor = 4;
        public static final int titleBar_rightBackground = 8;
        public static final int titleBar_rightText = 6;
        public static final int titleBar_rightTextColor = 7;
        public static final int titleBar_title = 0;
        public static final int titleBar_titleTextColor = 2;
        public static final int titleBar_titleTextSize = 1;
        /**
         * Reordering any of these arrays without renumbering the index constants above makes the code
         * read the wrong attribute, with no error raised.
         */
        public static final int[] PasswordView = {attr.circle_radius, attr.password_length, attr.has_pwd_color, attr.none_pwd_color};
        public static final int[] chosePayItem = {attr.text, attr.textDesc, attr.clickBackground};
        public static final int[] commonMenuItem = {attr.menuIcon, attr.menuText, attr.menuTextSize, attr.menuClick, attr.menuDesc, attr.menuDescSize, attr.menuDescColor};
        public static final int[] titleBar = {attr.title, attr.titleTextSize, attr.titleTextColor, attr.leftText, attr.leftTextColor, attr.leftBackground, attr.rightText, attr.rightTextColor, attr.rightBackground};
    }
}
