// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: LineDataSet.
package com.github.mikephil.charting.d;

import java.util.ArrayList;

public class j {

    private final ArrayList<h> entries;
    private final String label;
    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;

    public j(ArrayList<h> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** setLineWidth */
    public void c(float width) {
        // Keeps the width as given, while the library clamps it and converts it from dp to pixels.
        this.lineWidth = width;
    }

    /** setCircleSize */
    public void b(float size) {
        this.circleSize = size;
    }

    /** setColor */
    public void a(int color) {
        this.color = color;
    }

    /** setDrawValues */
    public void a(boolean enabled) {
        this.drawValues = enabled;
    }

    public ArrayList<h> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public int getColor() {
        return color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
