// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: LineData (x labels and line data sets).
package com.github.mikephil.charting.d;

import java.util.ArrayList;

public class i {

    private final ArrayList<String> xVals;
    private final ArrayList<j> dataSets;

    public i(ArrayList<String> xVals, ArrayList<j> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<j> getDataSets() {
        return dataSets;
    }
}
