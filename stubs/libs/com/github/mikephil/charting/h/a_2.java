// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: ColorTemplate.
package com.github.mikephil.charting.h;

public class a_2 {

    /** VORDIPLOM_COLORS */
    public static final int[] f = {
            0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D
    };
}
