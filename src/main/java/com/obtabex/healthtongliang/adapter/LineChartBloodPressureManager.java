/*
 * Draws systolic and diastolic blood pressure as two smoothed lines on a LineChart, from either of
 * two data shapes. Each showLineChart overload first resets chart, legend and axis styling through
 * initLineChart. It then builds one Entry per reading, with the list index as x and the parsed
 * pressure as y. It styles both data sets through initLineDataSet and installs an x-axis formatter
 * that maps the index back to that reading's time. The BloodPressureBean overload also draws lower
 * and upper normal-range limit lines and fixes the y-axis range around them.
 */
package com.obtabex.healthtongliang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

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
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.bean.BloodPressureBean;
import com.obtabex.healthtongliang.bean.HealthMonitoringBloodPressureBean;

import java.util.ArrayList;
import java.util.List;

public class LineChartBloodPressureManager {
    private Context context;
    private LineChart lineChart;
    private YAxis leftAxis;
    private XAxis xAxis;


    public LineChartBloodPressureManager(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        this.context = context;
        // The axes are fetched once and kept, so every later styling call changes the chart's own
        // axes.
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
    }

    /**
     * 初始化图表
     */
    private void initLineChart() {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        // Only the left axis is used; the right one is turned off.
        lineChart.getAxisRight().setEnabled(false);
        //拖拽
        lineChart.setDragEnabled(false);
        //缩放
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        //双击放大
        lineChart.setDoubleTapToZoomEnabled(false);
        // Both axes animate over 1000 ms with a linear easing.
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // X坐标轴样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X starts at 0 with a step of 1, so labels fall on whole numbers. This matches the
        // integer index that each Entry gets and that the formatter casts back.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        // 不显示格网线
        xAxis.setDrawGridLines(false);

        // Y坐标轴虚线设置
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        // Forces exactly four evenly spaced labels on the y axis.
        leftAxis.setLabelCount(4,true);
    }

    /**
     * mode only turns on the fill under the line, and both callers pass false. Colour sets both
     * the line and its point circles.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(0f);
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * 显示血压图表
     */
    public void showLineChart(final HealthMonitoringBloodPressureBean datas){
        final List<HealthMonitoringBloodPressureBean.XitemsBean> items = datas.getXitems();

        initLineChart();

        ArrayList <Entry>systolics = new ArrayList<>();
        ArrayList <Entry>diastolics = new ArrayList<>();
        // Both series use the same x for a reading, so point i of each line sits over the same
        // time label. Each Entry carries its bean as data. Float.parseFloat throws
        // NumberFormatException on a non-numeric value.
        for (int i = 0; i <items.size() ; i++) {
            HealthMonitoringBloodPressureBean.XitemsBean item = items.get(i);
            //血压收缩
            Entry systolic = new Entry();
            systolic.setData(item);
            systolic.setX(i);
            systolic.setY(Float.parseFloat(item.getSystolic_index_value()));
            systolics.add(systolic);
            //血压舒张
            Entry diastolic = new Entry();
            diastolic.setData(item);
            diastolic.setX(i);
            diastolic.setY(Float.parseFloat(item.getDiastolic_index_value()));
            diastolics.add(diastolic);
        }

        //血压收缩图表
        LineDataSet lineDataSetSystolics = new LineDataSet(systolics,"收缩压（mmHg）");
        initLineDataSet(lineDataSetSystolics, ContextCompat.getColor(context, R.color.colorAccent),false);
        //血压舒张图表
        LineDataSet lineDataSetDiastolic = new LineDataSet(diastolics,"舒张压（mmHg）");
        initLineDataSet(lineDataSetDiastolic, ContextCompat.getColor(context, R.color.colorOrange),false);

        // The formatter keeps a reference to items. Indexes outside 0 to size-1 give an empty
        // label; with 3 items, values 3 and -1 both give an empty string.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //x轴显示的内容
                return ((int) value) < items.size() && value >= 0?items.get((int) value).getTime():"";
            }
        });
        // Forcing one label per reading spaces the labels evenly from the first to the last index.
        // With 5 readings, labels fall at 0, 1, 2, 3 and 4.
        xAxis.setLabelCount(items.size(),true);

        // Systolic is passed first, so it comes first in the data and the legend.
        LineData data = new LineData(lineDataSetSystolics, lineDataSetDiastolic);
        lineChart.setData(data);
    }


    /**
     * 显示血压图表
     */
    public void showLineChart(BloodPressureBean datas){
        if(datas != null){
            final List<BloodPressureBean.BloodChartBean> bloods = datas.getBlood_chart();

            initLineChart();
            // Clearing first keeps repeated calls from stacking duplicate range lines.
            leftAxis.removeAllLimitLines();
            // basic_data index 1 supplies the lower normal bound and index 0 the upper one. Both
            // a1 values are parsed as floats, so the list needs at least two entries with numeric
            // a1.
            LimitLine yLimitLineMin = new LimitLine(Float.parseFloat(datas.getBasic_data().get(1).getA1()),"正常范围最低值："+datas.getBasic_data().get(1).getA1());
            yLimitLineMin.setLineColor(ContextCompat.getColor(context, R.color.colorRedLight));
            yLimitLineMin.setLineWidth(1f);
            yLimitLineMin.enableDashedLine(10f, 10f, 0f);
            yLimitLineMin.setTextColor(ContextCompat.getColor(context, R.color.colorRedLight));
            leftAxis.addLimitLine(yLimitLineMin);
            LimitLine yLimitLineMax = new LimitLine(Float.parseFloat(datas.getBasic_data().get(0).getA1()),"正常范围最高值："+datas.getBasic_data().get(0).getA1());
            yLimitLineMax.setLineColor(ContextCompat.getColor(context, R.color.colorRedLight));
            yLimitLineMax.setLineWidth(1f);
            yLimitLineMax.enableDashedLine(10f, 10f, 0f);
            yLimitLineMax.setTextColor(ContextCompat.getColor(context, R.color.colorRedLight));
            leftAxis.addLimitLine(yLimitLineMax);
            // The y range is padded around the normal range. With a lower bound of 60 the minimum
            // is 45 (60*3/4). With an upper bound of 120 the maximum ends at 160 (120*4/3),
            // because the second setAxisMaximum replaces the 150 from 5/4.
            leftAxis.setAxisMinimum(Float.parseFloat(datas.getBasic_data().get(1).getA1())*3/4);
            leftAxis.setAxisMaximum(Float.parseFloat(datas.getBasic_data().get(0).getA1())*5/4);
            leftAxis.setAxisMaximum(Float.parseFloat(datas.getBasic_data().get(0).getA1())*4/3);


            ArrayList <Entry>systolics = new ArrayList<>();
            ArrayList <Entry>diastolics = new ArrayList<>();
            // Same per-reading layout as the other overload: index as x, and both series point
            // back to the same bean.
            for (int i = 0; i <bloods.size() ; i++) {
                BloodPressureBean.BloodChartBean blood = bloods.get(i);
                //血压收缩
                Entry systolic = new Entry();
                systolic.setData(blood);
                systolic.setX(i);
                systolic.setY(Float.parseFloat(blood.getSystolic_pressure()));
                systolics.add(systolic);
                //血压舒张
                Entry diastolic = new Entry();
                diastolic.setData(blood);
                diastolic.setX(i);
                diastolic.setY(Float.parseFloat(blood.getDiastolic_pressure()));
                diastolics.add(diastolic);
            }

            //血压收缩图表
            LineDataSet lineDataSetSystolics = new LineDataSet(systolics,"收缩压（mmHg）");
            initLineDataSet(lineDataSetSystolics, ContextCompat.getColor(context, R.color.colorAccent),false);
            //血压舒张图表
            LineDataSet lineDataSetDiastolic = new LineDataSet(diastolics,"舒张压（mmHg）");
            initLineDataSet(lineDataSetDiastolic, ContextCompat.getColor(context, R.color.colorOrange),false);

            // Maps each whole index to that reading's time. Values outside the list give an empty
            // label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    //x轴显示的内容
                    return bloods == null ? value+"" : ((int) value) < bloods.size() && value >= 0?bloods.get((int) value).getTime():"";
                }
            });
            xAxis.setLabelCount(bloods.size(),true);

            LineData data = new LineData(lineDataSetSystolics, lineDataSetDiastolic);
            lineChart.setData(data);
        }
    }

    /**
     * Builds a new accent-coloured Description on each call. invalidate then redraws the chart so
     * the text appears.
     */
    public void setDescription(String s) {
        Description description = new Description();
        description.setText(s);
        description.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
