/*
 * Sets up an MPAndroidChart LineChart and fills it with one smoothed line, built from either
 * general health-index items or blood glucose readings. Each showLineChart overload first calls
 * initLineChart to restyle the shared chart and axes. It then builds one Entry per item, with x
 * set to the list index, and raises missing or low values to a floor taken from the data's
 * reference values. Last, it installs an x-axis formatter that turns that index back into the
 * item's time string. setDescription can be called on its own and redraws at once.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.loper7.base.utils.HUtil;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.BloodSugarBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringStandardBean;

import java.util.ArrayList;
import java.util.List;

public class LineChartKeyIndicatorsManager {
    /**
     * The chart and its left and x axes are cached once in the constructor, so each later call
     * restyles these same objects and settings from one call remain unless overwritten.
     */
    private LineChart lineChart;
    private YAxis leftAxis;
    private XAxis xAxis;
    private Context context;

    public LineChartKeyIndicatorsManager(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        this.context = context;
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
    }

    /**
     * Runs at the start of every showLineChart call. Both animations start here, before setData,
     * so the new data is animated in. Only dragging stays enabled; every kind of zoom is turned
     * off.
     */
    private void initLineChart() {
        lineChart.setDrawGridBackground(false);//不绘制图表的网格背景
        lineChart.setDrawBorders(false);//是否绘制外边边框,默认为false
        lineChart.getAxisRight().setEnabled(false);//禁用右侧坐标轴,禁用后不会显示
        lineChart.setDragEnabled(true);  //是否可以拖拽
        lineChart.setScaleEnabled(false);// 是否可以缩放
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.animateY(1000, Easing.EasingOption.Linear);// 立即执行的动画,纵轴
        lineChart.animateX(1000, Easing.EasingOption.Linear);// 立即执行的动画,横轴

        Legend legend = lineChart.getLegend(); // 设置比例图标示
        // 线型
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        // 显示位置   左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 是否绘制在图表里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);// 设置轴最小值
        xAxis.setGranularity(1f);// 设置最小间隔
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        xAxis.setDrawGridLines(false); // 是否在图形中显示网格线

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);// 背景网格虚线
        leftAxis.setAxisLineWidth(1f);// 坐标系轴线的宽度
        leftAxis.setLabelCount(2);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
    }

    /**
     * mode only switches the area fill under the line, and both callers pass false. A value text
     * size of 0 keeps numbers from being drawn beside each point.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.setColor(color);// 设置折线的颜色
        lineDataSet.setCircleColor(color);// 设置折点的颜色
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setCircleRadius(3f);
        //设置折点是否是空心点
        lineDataSet.setDrawCircleHole(true);
        // 设置折点文字的大小
        lineDataSet.setValueTextSize(0);
        // 是否填充颜色
        lineDataSet.setDrawFilled(mode);

        //设置图例的size
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        //设置为曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * Needs at least two Yitems, because the floor reads Yitems[1].A1. That A1 and every non-empty
     * index value must parse as floats, or parseFloat throws NumberFormatException.
     */
    public void showLineChart(HealthMonitoringStandardBean datas, String title, int color) {
        if (datas == null || datas.getXitems() == null || datas.getYitems() == null) {
            // The method returns before touching the chart, so only the no-data text changes.
            lineChart.setNoDataText("\u6682\u65e0\u5065\u5eb7\u76d1\u6d4b\u6570\u636e");
            return;
        }

        final List<HealthMonitoringStandardBean.XitemsBean> items = datas.getXitems();
        initLineChart();

        //设置LineDataSet
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            HealthMonitoringStandardBean.XitemsBean item = items.get(i);
            Entry entry = new Entry();
            //设置额外数据
            entry.setData(item);
            entry.setX(i);
            // Each point is raised to a floor of three quarters of Yitems[1].A1. The cast on 3
            // makes the division float, since 3 / 4 in ints would give 0. With A1 = 8 the floor is
            // 6: an empty value or 5 is drawn at 6, while 7 stays 7.
            if (TextUtils.isEmpty(item.getIndex_value())
                    || ((float) 3 / 4 * Float.parseFloat(datas.getYitems().get(1).getA1())) >= Float.parseFloat(item.getIndex_value())) {
                entry.setY((float) 3 / 4 * Float.parseFloat(datas.getYitems().get(1).getA1()));
            } else {
                entry.setY(Float.parseFloat(item.getIndex_value()));
            }
            values.add(entry);
        }

        // 折线名字
        LineDataSet set1 = new LineDataSet(values, title);
        initLineDataSet(set1, color, false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData lineData = new LineData(dataSets);

        // Maps an axis position back to the item at that index and shows its time; positions
        // before the first item or past the last get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value < 0) {
                    return "";
                } else {
                    if ((int) value >= items.size()) {
                        return "";
                    } else {
                        return items.get((int) value).getTime();
                    }
                }
            }
        });
        // Forcing the count to items.size() asks for one label per item, which matches granularity
        // 1 so each index gets its own time.
        xAxis.setLabelCount(items.size(), true);
        lineChart.setData(lineData); // 设置数据
    }

    /**
     * basic_data must hold at least two items whose A1 values parse as floats. Index 1 sets the
     * lower reference line and the axis minimum; index 0 sets the upper line and the axis maximum.
     */
    public void showLineChart(BloodSugarBean datas, String title, int color) {
        if (datas == null) return;
        List<BloodSugarBean.BloodGlucoseBean> bloods = datas.getBlood_glucose();

        initLineChart();
        // Old limit lines are cleared first, so repeated calls do not stack reference lines on the
        // same axis.
        leftAxis.removeAllLimitLines();

        //添加参考线
        //正常范围上下限两条线
        LimitLine yLimitLine = new LimitLine
                (Float.parseFloat(datas.getBasic_data().get(1).getA1()), "\u6b63\u5e38\u8303\u56f4\u6700\u4f4e\u503c\uff1a" + datas.getBasic_data().get(1).getA1());
        yLimitLine.setLineColor(ContextCompat.getColor(context, R.color.colorRedLight));
        yLimitLine.setLineWidth(1f);
        yLimitLine.enableDashedLine(10f, 10f, 0f);
        yLimitLine.setTextColor(ContextCompat.getColor(context, R.color.colorRedLight));
        leftAxis.addLimitLine(yLimitLine);
        LimitLine yLimitLine2 = new LimitLine(Float.parseFloat(datas.getBasic_data().get(0).getA1()), "\u6b63\u5e38\u8303\u56f4\u6700\u9ad8\u503c\uff1a" + datas.getBasic_data().get(0).getA1());
        yLimitLine2.setLineColor(ContextCompat.getColor(context, R.color.colorRedLight));
        yLimitLine2.setLineWidth(1f);
        yLimitLine2.enableDashedLine(10f, 10f, 0f);
        yLimitLine2.setTextColor(ContextCompat.getColor(context, R.color.colorRedLight));
        leftAxis.addLimitLine(yLimitLine2);


        // The axis runs from three quarters of the lower value to five quarters of the upper one.
        // With 4 and 8 it spans 3 to 10, which leaves room around both lines.
        leftAxis.setAxisMinimum(Float.parseFloat(datas.getBasic_data().get(1).getA1()) * 3 / 4f);
        leftAxis.setAxisMaximum(Float.parseFloat(datas.getBasic_data().get(0).getA1()) * 5 / 4f);

        //设置LineDataSet
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; bloods != null && i < bloods.size(); i++) {
            BloodSugarBean.BloodGlucoseBean blood = bloods.get(i);
            Entry entry = new Entry();
            //设置额外数据
            entry.setData(blood);
            entry.setX(i);
            // Empty readings, and readings not above the axis minimum, are drawn at that minimum
            // so no point falls below the visible range. With a lower value of 4, a reading of 2.5
            // is plotted at 3.
            if (TextUtils.isEmpty(blood.getBlood_sugar()) ||
                    (Float.parseFloat(datas.getBasic_data().get(1).getA1()) * 3 / 4f) >= Float.parseFloat(blood.getBlood_sugar())) {
                entry.setY(Float.parseFloat(datas.getBasic_data().get(1).getA1()) * 3 / 4f);
            } else {
                entry.setY(Float.parseFloat(blood.getBlood_sugar()));
            }
            values.add(entry);
        }

        // 折线名字
        LineDataSet set1 = new LineDataSet(values, title);
        initLineDataSet(set1, color, false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData lineData = new LineData(dataSets);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value < 0) {
                    return "";
                } else {
                    // With no readings list there are no entries and the label count below is 0;
                    // any label asked for shows the raw axis value instead of a time.
                    if (bloods == null) {
                        return value + "";
                    }
                    if ((int) value >= bloods.size()) {
                        return "";
                    } else {
                        return bloods.get((int) value).getTime();
                    }
                }
            }
        });
        xAxis.setLabelCount(bloods == null ? 0 : bloods.size(), true);
        lineChart.setData(lineData); // 设置数据
    }

    /**
     * 轴数值格式化
     */
    public class YFormatter implements IAxisValueFormatter {

        public YFormatter() {
        }

        /**
         * Passes each axis value to HUtil.float2String, whichever axis asks.
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return HUtil.float2String(value);
        }
    }

    /**
     * Invalidates the chart so the new accent-colored description shows without waiting for new
     * data.
     */
    public void setDescription(String des){
        Description description = new Description();
        description.setText(des);
        description.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
