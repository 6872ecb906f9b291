package com.gardetra.auscashier;

/**
 * Attribute ids, type byte 0x01. For example, title is 2130771968, which is 0x7F010000. Entries
 * come in blocks, one per R$styleable group: 0 to 8, 9 to 15, 16 to 18 and 19 to 22. The
 * R$styleable arrays hold these same values, so a change here has to be matched there.
 */
public final class R$attr {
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
