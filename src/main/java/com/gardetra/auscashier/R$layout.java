package com.gardetra.auscashier;

/**
 * Layout ids, type byte 0x03. account_balance_detail_list_item is entry 0, which is 0x7F030000.
 * These entries do follow name order, 0 to 85, but a new layout inserted by name shifts every
 * later number. Pass them to setContentView or LayoutInflater.inflate. Views declared in a layout
 * can be found only after it is inflated into the tree being searched.
 */
public final class R$layout {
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
