// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: the chart's Legend (the app never names its class).
package com.github.mikephil.charting.c;

public class Legend {

    private f position;

    /** setPosition */
    public void a(f position) {
        this.position = position;
    }

    public f getPosition() {
        return position;
    }
}
