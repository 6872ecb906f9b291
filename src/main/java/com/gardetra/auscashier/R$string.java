package com.gardetra.auscashier;

/**
 * String resource ids, not text. TextView.setText(int) resolves the id. Concatenating one into a
 * String, or passing it to String.valueOf, shows the number instead, for example 2131296256 for
 * app_name. Call getString first when a String is needed. Entries run from 0 to 29 and do not
 * follow name order.
 */
public final class R$string {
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
