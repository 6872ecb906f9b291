// Stand-in for the charting library (com.github.mikephil.charting, 2.x), under the obfuscated
// names the app calls: Legend.LegendPosition.
package com.github.mikephil.charting.c;

public enum f {
    /**
     * Only RIGHT_OF_CHART exists here; the library's LegendPosition also has below-chart,
     * left-of-chart and pie-chart positions.
     */
    RIGHT_OF_CHART
}
