// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: XAxis.XAxisPosition.
package com.github.mikephil.charting.c;

public enum k {
    /**
     * Only BOTTOM exists here; the library's XAxisPosition also has TOP, BOTH_SIDED, TOP_INSIDE
     * and BOTTOM_INSIDE.
     */
    BOTTOM
}
