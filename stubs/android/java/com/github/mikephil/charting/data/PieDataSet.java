// Stands in for MPAndroidChart PieDataSet: the slices with their colours and spacing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }

    public List<Integer> getColors() { return colors; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public float getSliceSpace() { return sliceSpace; }

    /**
     * There is no clamping here; the library limits the space to 0 to 20 dp.
     */
    public void setSliceSpace(float sliceSpace) { this.sliceSpace = sliceSpace; }
}
