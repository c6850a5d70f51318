/*
 * Builds MPAndroidChart LineData from app data and applies one shared style to a LineChart.
 * buildReportChartData turns report records into a single line keyed by time of day.
 * buildLineChartData turns two float arrays into two lines over hour labels. Both name their lines
 * from static legend labels set through setLegendLabel1 and setLegendLabel2. A caller builds the
 * data first and then passes it to styleLineChart, which sets it on the chart, styles the axes and
 * legend, animates and redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>description: 封装图表信息</p>
 */
public class ChartUtils {

    /**
     * Name of the first line in both builders. It stays null until setLegendLabel1 is called, and
     * the value at build time is the one the data set gets.
     */
    private static String legendLabel1;  //曲线说明
    /**
     * Read only by buildLineChartData, for the second line.
     */
    private static String legendLabel2;  //曲线说明


    /**
     * 只有回看回答记录图表
     *
     * @param reportBeanList 回答记录信息
     * @return 回看回答记录数据
     * @throws ParseException 格式解析异常
     */

    public static LineData buildReportChartData(List<DBReportBean> reportBeanList) throws ParseException {
        // The x labels come from each record's time string. It is parsed with two spaces between
        // date and time, then reformatted to the time part only; a record whose time part is
        // 08:30:15 gets the label "08:30:15". A string the pattern cannot parse throws
        // ParseException, and no data is returned.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < reportBeanList.size(); i++) {
            String time = reportBeanList.get(i).getTime();
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date d = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
            time = AppUtils.formatTime(d.getTime(), outputFormat);
            xVals.add(time);
        }

        ArrayList<LineDataSet> lineDataSetArrayList1 = new ArrayList<>();


        float num;
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < reportBeanList.size(); i++) {
            // Each record's getCj value becomes the y-value, and index i ties the point to label i
            // in xVals.
            num = Float.valueOf(reportBeanList.get(i).getCj());
            values1.add(new Entry(num, i));
        }

        LineDataSet d1 = new LineDataSet(values1, legendLabel1);
        d1.setLineWidth(1.75f);
        d1.setCircleSize(2f);
        d1.setColor(Color.rgb(89, 194, 230));
        d1.setCircleColor(Color.rgb(89, 194, 230));
        d1.setHighLightColor(Color.GREEN);
        d1.setDrawCircleHole(true);
        d1.setCircleColorHole(Color.rgb(89, 194, 230));
        d1.setValueTextSize(8f);
        lineDataSetArrayList1.add(d1);
        // Holds a single data set, so legendLabel2 plays no part here.
        LineData lineData = new LineData(xVals, lineDataSetArrayList1);
        return lineData;

    }

    /**
     * 统一panel图表
     *
     * @param lineChart 图表view
     * @param data      图表数据
     * @param context   上下文环境
     */
    public static void styleLineChart(LineChart lineChart, LineData data, Context context) {
        lineChart.setDrawBorders(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70888888);
        //是否可以触摸
        lineChart.setTouchEnabled(true);
        //是否可以拖动
        lineChart.setDragEnabled(true);
        //是否可以缩放
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);


        lineChart.setBackgroundColor(Color.WHITE);

        //设置数据
        lineChart.setData(data);

        //图例
        Legend mLegend = lineChart.getLegend();

        //设置显示类型
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setFormSize(6f);
        //颜色
        mLegend.setTextColor(Color.GRAY);

        // Caps the visible span at 4 x-units, so longer series are panned with the dragging
        // enabled above.
        lineChart.setVisibleXRange(0, 4f);


        XAxis xAxis = lineChart.getXAxis();
        //设置X轴显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.GRAY);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setTextSize(10f);
        // Passing true forces exactly 10 evenly spaced labels on the left axis.
        leftAxis.setLabelCount(10, true);
        leftAxis.setGridColor(Color.GRAY);

        //不显示右侧y轴标识
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        // Only the left axis shows; the right one is turned off entirely.
        rightAxis.setEnabled(false);
        // Both axes animate over 2000 ms with linear easing before the final redraw.
        lineChart.animateY(2000, Easing.EasingOption.Linear);
        lineChart.animateX(2000, Easing.EasingOption.Linear);

        lineChart.invalidate();


    }


    /**
     * 设置第一个图表第一条曲线的名字
     *
     * @param label 说明
     */
    public static void setLegendLabel1(String label) {
        legendLabel1 = label;
    }

    /**
     * 设置第一个图表第二条曲线的名字
     *
     * @param label 说明
     */
    public static void setLegendLabel2(String label) {
        legendLabel2 = label;
    }


    /**
     * <p>description: 封装图表数据</p>
     *
     * @param context 上下文环境
     * @param lineChart 图表view
     * @param xValue  曲线点数量
     * @param yValues1 第一条曲线点的值
     * @param yValues2 第二条曲线点的值
     * @return 封装的图表data
     */
    public static LineData buildLineChartData(Context context, LineChart lineChart, int xValue, float[] yValues1, float[] yValues2) {
        // 横坐标
        ArrayList<String> xVals = new ArrayList<>();
        // Each label is the index followed by ":00", so an xValue of 3 gives "0:00", "1:00" and
        // "2:00".
        for (int i = 0; i < xValue; i++) {
            xVals.add(i + ":00");
        }
        //纵坐标
        ArrayList<Entry> values1 = new ArrayList<>();
        // yValues1 and yValues2 must each hold at least xValue numbers, or the loops throw
        // ArrayIndexOutOfBoundsException. Extra numbers are ignored.
        for (int i = 0; i < xValue; i++) {
            //通过循环为Y轴赋值
            values1.add(new Entry(yValues1[i], i));
        }

        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < xValue; i++) {
            //通过循环为Y轴赋值
            values2.add(new Entry(yValues2[i], i));
        }
        //生成一个LineDataSet实例就是一条线，有几条线就要生成多个LineDataSet实例
        LineDataSet d1 = new LineDataSet(values1, legendLabel1);
        //设置线宽
        d1.setLineWidth(1.75f);
        //设置圆点大小
        d1.setCircleSize(2f);
        //设置颜色1
        d1.setColor(Color.rgb(89, 194, 230));
        //设置圆点颜色1
        d1.setCircleColor(Color.rgb(89, 194, 230));
        d1.setHighLightColor(Color.GREEN);
        //设置圆点是否为空心
        d1.setDrawCircleHole(true);
        d1.setCircleColorHole(Color.rgb(89, 194, 230));
        d1.setValueTextSize(8f);

        //生成一个LineDataSet实例就是一条线，有几条线就要生成多个LineDataSet实例
        LineDataSet d2 = new LineDataSet(values2, legendLabel2);
        //设置线宽
        d2.setLineWidth(1.75f);
        //设置圆点大小
        d2.setCircleSize(2f);
        //设置颜色1
        d2.setColor(Color.rgb(252, 76, 122));
        //设置圆点颜色1
        d2.setCircleColor(Color.rgb(252, 76, 122));
        d2.setHighLightColor(Color.GREEN);
        //设置圆点是否为空心
        d2.setDrawCircleHole(true);
        d2.setCircleColorHole(Color.rgb(252, 76, 122));
        d2.setValueTextSize(8f);

        //加载到图表中的线条集合
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        //线条加入到图表中的线条集合
        dataSets.add(d1);
        dataSets.add(d2);
        // Both lines share the xVals labels: d1 is drawn in blue and d2 in pink, in that order.
        LineData lineData = new LineData(xVals, dataSets);
        return lineData;
    }
}
