// Stand-in for the rising-number TextView library (com.bear.risenumbertest.lib): the real view
// counts up to the number; this one shows the number when start() is called.
package com.bear.risenumbertest.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {

    private float number;
    private long duration;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float number) {
        this.number = number;
    }

    /**
     * The duration is stored but never read, because start shows the final value at once.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        setText(new DecimalFormat("##0.00").format(number));
    }
}
