// Stand-in for MPAndroidChart's BarChart: a View that draws the bars of the BarData it is given,
// in the data set's colour, with the x labels under them, value axes on both sides labelled
// through their formatters, the data set's label as a legend, optional values on the bars,
// a minimum zoom (the content is then wider/taller than the view and scrolls by dragging) and a
// rising animation of the bars.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private BarData data;
    private float scaleMinX = 1f, scaleMinY = 1f;
    private float offsetX, offsetY;
    private float lastTouchX, lastTouchY;
    private float phaseY = 1f;
    private ValueAnimator animator;

    /** The form layouts are inflated with. */
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(Math.max(1f, density / 2));
        barPaint.setStyle(Paint.Style.FILL);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The least zoom on each axis: 10 on x makes the bars take ten view widths. */
    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinX = Math.max(1f, scaleX);
        scaleMinY = Math.max(1f, scaleY);
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    /** Bars rise from zero to their values over the given milliseconds. */
    public void animateY(int durationMillis) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    /** Step between axis labels: 1, 2 or 5 times a power of ten, about five steps to the top. */
    private static float niceStep(float max) {
        double raw = max / 5.0;
        double pow = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / pow;
        double nice = f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
        return (float) (nice * pow);
    }

    private String valueText(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = density();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft(), top = getPaddingTop();
        BarDataSet set = data == null ? null : data.getDataSet();
        if (set == null || data.getXValCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", left + w / 2, top + h / 2, textPaint);
            textPaint.setColor(Color.DKGRAY);
            return;
        }

        float yMax = set.getYMax();
        float step, axisTop;
        if (yMax <= 0) {
            step = 1;
            axisTop = 1;
        } else {
            step = niceStep(yMax);
            axisTop = (float) Math.ceil(yMax / step) * step;
        }
        int steps = Math.round(axisTop / step);

        // Margins: axis labels at the sides, x labels and the legend below.
        float labelW = 0;
        for (int i = 0; i <= steps; i++) {
            labelW = Math.max(labelW, textPaint.measureText(axisLeft.getFormattedLabel(i * step)));
            labelW = Math.max(labelW, textPaint.measureText(axisRight.getFormattedLabel(i * step)));
        }
        float textH = textPaint.getTextSize();
        boolean legend = set.getLabel() != null && set.getLabel().length() > 0;
        float plotL = left + labelW + 6 * d;
        float plotR = left + w - labelW - 6 * d;
        float plotT = top + textH;
        float plotB = top + h - textH - 6 * d - (legend ? textH + 8 * d : 0);
        float plotW = Math.max(1, plotR - plotL);
        float plotH = Math.max(1, plotB - plotT);
        float contentW = plotW * scaleMinX;
        float contentH = plotH * scaleMinY;
        offsetX = Math.max(0, Math.min(offsetX, contentW - plotW));
        offsetY = Math.max(0, Math.min(offsetY, contentH - plotH));
        float baseY = plotB + offsetY;

        // Grid lines and the axis labels on both sides.
        for (int i = 0; i <= steps; i++) {
            float y = baseY - contentH * (i * step) / axisTop;
            if (y < plotT - 1 || y > plotB + 1) continue;
            canvas.drawLine(plotL, y, plotR, y, gridPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(i * step), plotL - 3 * d, y + textH / 3, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisRight.getFormattedLabel(i * step), plotR + 3 * d, y + textH / 3, textPaint);
        }

        int count = data.getXValCount();
        float slot = contentW / count;
        float barW = slot * (1 - set.getBarSpacePercent() / 100f);
        List<String> labels = data.getXVals();

        // Bars (and their values), clipped to the plot area.
        canvas.save();
        canvas.clipRect(plotL, plotT, plotR, plotB);
        barPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (BarEntry e : set.getEntries()) {
            float cx = plotL - offsetX + slot * (e.getXIndex() + 0.5f);
            if (cx + slot < plotL || cx - slot > plotR) continue;
            float barH = contentH * Math.max(0, e.getVal()) / axisTop * phaseY;
            rect.set(cx - barW / 2, baseY - barH, cx + barW / 2, baseY);
            canvas.drawRect(rect, barPaint);
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(valueText(e.getVal() * phaseY), cx, baseY - barH - 2 * d, textPaint);
            }
        }
        canvas.restore();
        canvas.drawLine(plotL, plotB, plotR, plotB, gridPaint);

        // X labels under their slots; every n-th one when they would overlap.
        float widest = 1;
        for (String s : labels) widest = Math.max(widest, textPaint.measureText(s));
        int every = Math.max(1, (int) Math.ceil((widest + 4 * d) / slot));
        canvas.save();
        canvas.clipRect(plotL - labelW, plotB, plotR + labelW, plotB + textH + 8 * d);
        for (int i = 0; i < labels.size(); i += every) {
            float cx = plotL - offsetX + slot * (i + 0.5f);
            if (cx < plotL - slot || cx > plotR + slot) continue;
            canvas.drawText(labels.get(i), cx, plotB + textH + 3 * d, textPaint);
        }
        canvas.restore();

        // Legend: the data set's colour and label.
        if (legend) {
            float ly = top + h - 4 * d;
            float box = textH * 0.8f;
            rect.set(plotL, ly - box, plotL + box, ly);
            canvas.drawRect(rect, barPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), plotL + box + 4 * d, ly, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleMinX <= 1f && scaleMinY <= 1f) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += lastTouchX - event.getX();
                offsetY -= lastTouchY - event.getY();
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running rise is finished, so the bars stand at full height when shown again.
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }
}
