// Stand-in for the zxing sample's InactivityTimer (com.zxing.decoding): the real one closes the
// scanner after minutes without a scan; here it only records the last activity.
package com.zxing.decoding;

import android.app.Activity;

public final class InactivityTimer {

    private final Activity activity;
    private long lastActivity = System.currentTimeMillis();

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    public void onActivity() {
        lastActivity = System.currentTimeMillis();
    }
}
