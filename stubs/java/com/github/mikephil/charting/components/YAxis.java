// Stand-in for MPAndroidChart's YAxis (not served by any registry): a vertical axis; the stand-in
// LineChart draws the left one (labels, grid, limit lines). The right one is kept as state only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
