// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: Entry (a value at an x index).
package com.github.mikephil.charting.d;

public class h {

    private final float val;
    private final int xIndex;

    public h(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
