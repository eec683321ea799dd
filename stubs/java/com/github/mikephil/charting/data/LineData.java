// Stand-in for MPAndroidChart's LineData (not served by any registry): the data sets a LineChart
// shows, with the x/y extent over all their entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public LineData(ILineDataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return extent(true, true);
    }

    public float getXMax() {
        return extent(true, false);
    }

    public float getYMin() {
        return extent(false, true);
    }

    public float getYMax() {
        return extent(false, false);
    }

    /**
     * Scans every entry on each call, while MPAndroidChart caches the extent when the data is
     * built or notified of a change; with no entries, min gives Float.MAX_VALUE and max gives
     * -Float.MAX_VALUE.
     */
    private float extent(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                result = min ? Math.min(result, v) : Math.max(result, v);
            }
        }
        return result;
    }
}
