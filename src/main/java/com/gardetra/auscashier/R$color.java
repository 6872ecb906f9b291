package com.gardetra.auscashier;

/**
 * These are color resource ids, not ARGB values, so resolve them through Resources before use. If
 * black (2131099650, which is 0x7F060002) went straight to a color setter, it would be read as
 * alpha 0x7F, red 0x06, green 0x00, blue 0x02: a half-transparent near-black.
 */
public final class R$color {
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
