// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: PieDataSet.
package com.github.mikephil.charting.d;

import java.util.ArrayList;

public class m {

    private final ArrayList<h> entries;
    private final String label;
    private float sliceSpace;
    private int[] colors;

    public m(ArrayList<h> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** setSliceSpace */
    public void b(float space) {
        // Only stored; the stub chart leaves no gap between slices.
        this.sliceSpace = space;
    }

    /** setColors */
    public void a(int[] colors) {
        this.colors = colors;
    }

    public ArrayList<h> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public int[] getColors() {
        return colors;
    }
}
