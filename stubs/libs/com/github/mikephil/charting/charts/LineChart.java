// Stand-in for the charting library (com.github.mikephil.charting, 2.x), with the obfuscated
// member names the app calls: LineChart, a plain view that keeps its description, axes and data
// and draws the first data set as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.d.h;
import com.github.mikephil.charting.d.i;

import java.util.List;

public class LineChart extends View {

    private String description;
    private boolean drawGridBackground = true;
    private final j xAxis = new j();
    private final l axisLeft = new l();
    private final l axisRight = new l();
    private i data;
    private int animationMillis;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setDescription */
    public void a(String description) {
        this.description = description;
    }

    /** setDrawGridBackground */
    public void a(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** getXAxis */
    public j u() {
        return xAxis;
    }

    /** getAxisLeft */
    public l s() {
        return axisLeft;
    }

    /** getAxisRight */
    public l t() {
        return axisRight;
    }

    /** setData */
    public void a(i data) {
        this.data = data;
        invalidate();
    }

    /** animateX */
    public void b(int millis) {
        // The line is drawn whole at the next draw; the milliseconds are only stored, whereas the
        // library reveals the line along x over that time.
        this.animationMillis = millis;
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return drawGridBackground;
    }

    public i getData() {
        return data;
    }

    public int getAnimationMillis() {
        return animationMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets() == null || data.getDataSets().isEmpty()) {
            return;
        }
        List<h> entries = data.getDataSets().get(0).getEntries();
        int count = data.getXVals() == null ? 0 : data.getXVals().size();
        float max = 0f;
        for (h entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        if (count < 2 || max <= 0f) {
            return;
        }
        paint.setColor(data.getDataSets().get(0).getColor());
        paint.setStrokeWidth(data.getDataSets().get(0).getLineWidth());
        float stepX = getWidth() / (float) (count - 1);
        float lastX = -1f;
        float lastY = 0f;
        for (h entry : entries) {
            float x = entry.getXIndex() * stepX;
            // Values scale against the largest entry, with zero at the bottom edge, instead of
            // against an axis range with padding as the library computes.
            float y = getHeight() - entry.getVal() / max * getHeight();
            if (lastX >= 0f) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
