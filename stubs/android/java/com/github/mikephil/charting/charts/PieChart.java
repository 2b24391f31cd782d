// Stands in for MPAndroidChart PieChart: draws the PieData's slices as plain arcs, with an optional hole; value labels are off in every caller and not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    public static class Component {
        private boolean enabled = true;

        public boolean isEnabled() { return enabled; }

        public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }

    private final Component description = new Component(), legend = new Component();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private float rotationAngle = 270f, holeRadius = 50f;
    private int holeColor = 0xFFFFFFFF;
    private boolean drawHole = true, drawEntryLabels = true, drawCenterText = true, highlightPerTap = true;
    private String noDataText = "No chart data available.";

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Component getDescription() { return description; }

    public Component getLegend() { return legend; }

    public PieData getData() { return data; }

    public void setData(PieData data) { this.data = data; invalidate(); }

    public float getRotationAngle() { return rotationAngle; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setNoDataText(String text) { noDataText = text; }

    /** Slices are never highlighted here, so there is nothing to set or clear. */
    public void highlightValues(Object[] highs) { }

    /**
     * The legend, description, entry labels and centre text are never drawn, and taps highlight
     * nothing, whatever the flags say; the library draws these and highlights a tapped slice when
     * enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0;
        if (set != null) for (PieEntry e : set.getEntries()) total += e.getValue();
        if (total <= 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(0xFF999999);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, cx, cy, paint);
            }
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        List<Integer> colors = set.getColors();
        float angle = rotationAngle;
        int i = 0;
        for (PieEntry e : set.getEntries()) {
            float sweep = e.getValue() / total * 360f;
            paint.setColor(colors == null || colors.isEmpty() ? 0xFF999999 : colors.get(i % colors.size()));
            // The slice space is taken off each sweep in degrees, so 2 turns a 90-degree slice
            // into 88; the library treats it as a gap in dp.
            canvas.drawArc(oval, angle, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
            i++;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
    }
}
