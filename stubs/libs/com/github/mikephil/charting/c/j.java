// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: XAxis.
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

public class j {

    /**
     * Null until set here, whereas the library's XAxis starts at TOP.
     */
    private k position;
    private Typeface typeface;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;

    /** setPosition */
    public void a(k position) {
        this.position = position;
    }

    /** setTypeface */
    public void a(Typeface typeface) {
        this.typeface = typeface;
    }

    /** setDrawGridLines */
    public void a(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /** setDrawAxisLine */
    public void b(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public k getPosition() {
        return position;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
