// Stands in for MPAndroidChart PieData: one data set plus how its values are labelled.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 10f;
    private ValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    /**
     * The formatter is stored but never called in this stub.
     */
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}
