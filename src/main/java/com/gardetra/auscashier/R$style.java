package com.gardetra.auscashier;

/**
 * Style and theme ids, type byte 0x0A. AppBaseTheme is 2131361792, which is 0x7F0A0000. Call
 * setTheme with one before any views are created so that inflation uses it.
 */
public final class R$style {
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
