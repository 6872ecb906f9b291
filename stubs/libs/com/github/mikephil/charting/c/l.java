// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: YAxis.
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

public class l {

    private Typeface typeface;
    private int labelCount = 6;
    private boolean drawGridLines = true;

    /** setTypeface */
    public void a(Typeface typeface) {
        this.typeface = typeface;
    }

    /** setLabelCount */
    public void a(int count) {
        // Stored as given; the library's YAxis clamps the count to between 2 and 25.
        this.labelCount = count;
    }

    /** setDrawGridLines */
    public void a(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
