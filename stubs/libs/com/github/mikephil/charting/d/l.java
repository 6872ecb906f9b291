// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: PieData (x labels and one pie data set).
package com.github.mikephil.charting.d;

import android.graphics.Typeface;

import com.github.mikephil.charting.h.e;

import java.util.ArrayList;

public class l {

    private final ArrayList<String> xVals;
    private final m dataSet;
    private e valueFormatter;
    private Typeface valueTypeface;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    public l(ArrayList<String> xVals, m dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /** setValueFormatter */
    public void a(e formatter) {
        // Value settings are only stored; the library passes each one to its data sets, and the
        // stub chart draws no value labels with them.
        this.valueFormatter = formatter;
    }

    /** setValueTypeface */
    public void a(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    /** setValueTextSize */
    public void a(float size) {
        this.valueTextSize = size;
    }

    /** setValueTextColor */
    public void b(int color) {
        this.valueTextColor = color;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public m getDataSet() {
        return dataSet;
    }

    public e getValueFormatter() {
        return valueFormatter;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
