package com.gardetra.auscashier;

/**
 * Attribute arrays for obtainStyledAttributes, together with index constants into the TypedArray
 * it returns. Each array must stay sorted by ascending attr id, because that lookup requires it.
 * Each index must equal its attr's position. For example, PasswordView_has_pwd_color is 2 because
 * PasswordView[2] is R$attr.has_pwd_color.
 */
public final class R$styleable {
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
    public static final int[] PasswordView = {R$attr.circle_radius, R$attr.password_length, R$attr.has_pwd_color, R$attr.none_pwd_color};
    public static final int[] chosePayItem = {R$attr.text, R$attr.textDesc, R$attr.clickBackground};
    public static final int[] commonMenuItem = {R$attr.menuIcon, R$attr.menuText, R$attr.menuTextSize, R$attr.menuClick, R$attr.menuDesc, R$attr.menuDescSize, R$attr.menuDescColor};
    public static final int[] titleBar = {R$attr.title, R$attr.titleTextSize, R$attr.titleTextColor, R$attr.leftText, R$attr.leftTextColor, R$attr.leftBackground, R$attr.rightText, R$attr.rightTextColor, R$attr.rightBackground};
}
