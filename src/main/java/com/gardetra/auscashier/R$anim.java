package com.gardetra.auscashier;

/**
 * Animation resource ids. Pass them to transition calls as resource ids, never as durations or
 * flags.
 */
public final class R$anim {
    public static final int move_left_in_activity = 2130968576;
    public static final int move_left_out_activity = 2130968577;
    public static final int move_right_in_activity = 2130968578;
    public static final int move_right_out_activity = 2130968579;
    public static final int progressdialog_anim = 2130968580;
}
