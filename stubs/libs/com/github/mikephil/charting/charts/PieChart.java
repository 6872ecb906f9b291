// Stand-in for the charting library (com.github.mikephil.charting, 2.x), with the obfuscated
// member names the app calls: PieChart, a plain view that keeps its description, centre text,
// legend and data and draws the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.Legend;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.d.l;

public class PieChart extends View {

    private String description;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private String centerText;
    private Typeface centerTextTypeface;
    private float centerTextSize = 12f;
    private boolean usePercentValues;
    private l data;
    private final Legend legend = new Legend();
    private int animationMillisX;
    private int animationMillisY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setDescription */
    public void a(String description) {
        this.description = description;
    }

    /** setHoleRadius */
    public void c(float percent) {
        this.holeRadius = percent;
    }

    /** setTransparentCircleRadius */
    public void d(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** setCenterText */
    public void b(String text) {
        this.centerText = text;
        invalidate();
    }

    /** setCenterTextTypeface */
    public void a(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    /** setCenterTextSize */
    public void b(float size) {
        this.centerTextSize = size;
    }

    /** setUsePercentValues */
    public void a(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** setData */
    public void a(l data) {
        this.data = data;
        invalidate();
    }

    /** getLegend */
    public Legend I() {
        return legend;
    }

    /** animateXY */
    public void a(int millisX, int millisY) {
        this.animationMillisX = millisX;
        this.animationMillisY = millisY;
        // Only keeps the durations and redraws at once; no animation runs, unlike the library,
        // which animates the slices over the given times.
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public String getCenterText() {
        return centerText;
    }

    public Typeface getCenterTextTypeface() {
        return centerTextTypeface;
    }

    public float getCenterTextSize() {
        return centerTextSize;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public l getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data != null && data.getDataSet() != null) {
            float total = 0f;
            for (h entry : data.getDataSet().getEntries()) {
                total += entry.getVal();
            }
            int[] colors = data.getDataSet().getColors();
            int size = Math.min(getWidth(), getHeight());
            // Slices fill a square from the view's top-left corner as plain wedges; the hole,
            // transparent circle, slice space, value labels, description and legend that the
            // library draws are all left out, though their settings are kept.
            RectF oval = new RectF(0, 0, size, size);
            float start = 0f;
            int index = 0;
            for (h entry : data.getDataSet().getEntries()) {
                if (total <= 0f) {
                    break;
                }
                float sweep = entry.getVal() / total * 360f;
                paint.setColor(colors == null || colors.length == 0 ? 0xFF888888 : colors[index % colors.length]);
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
                index++;
            }
        }
        if (centerText != null) {
            paint.setColor(0xFF000000);
            paint.setTextSize(centerTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The centre typeface is never applied to the paint, unlike the library, and the
            // text's baseline, not its middle, sits at the view's centre.
            canvas.drawText(centerText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
