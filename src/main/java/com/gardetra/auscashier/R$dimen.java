package com.gardetra.auscashier;

/**
 * Dimension resource ids, type byte 0x07. Each value names a dimension, not its size:
 * account_background_height is 2131165267, not a pixel count. Read it with getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset so that screen density is applied. The last two
 * return whole pixels. Java copies these compile-time constants into every class that reads them.
 * When resources are added or removed and the numbers shift, those classes must be recompiled, or
 * they keep stale ids.
 */
public final class R$dimen {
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
