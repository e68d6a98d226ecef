// Stand-in for DecoView (hookedonplay decoviewlib): a View that draws each added series as a ring
// arc from the top, clockwise, covering the share of the series' range its current value gives,
// in the series' colour. addSeries returns the series' index; addEvent moves that series to a
// value after the event's delay, over its duration; executeReset puts every series back to its
// start value and visibility.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private static class Series {
        final SeriesItem item;
        float position;
        boolean visible;

        Series(SeriesItem item) {
            this.item = item;
            position = item.getInitialValue();
            visible = item.getInitialVisibility();
        }
    }

    private final List<Series> series = new ArrayList<>();
    private final List<ValueAnimator> running = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /** The form layouts are inflated with. */
    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Adds a series drawn over the ones before it; returns its index for events. */
    public int addSeries(SeriesItem item) {
        series.add(new Series(item));
        invalidate();
        return series.size() - 1;
    }

    /** Stops queued and running moves and puts every series back to its start value and visibility. */
    public void executeReset() {
        handler.removeCallbacksAndMessages(null);
        for (ValueAnimator a : new ArrayList<>(running)) a.cancel();
        running.clear();
        for (Series s : series) {
            s.position = s.item.getInitialValue();
            s.visible = s.item.getInitialVisibility();
        }
        invalidate();
    }

    /** Moves the event's series to its end value, starting after the delay. */
    public void addEvent(final DecoEvent event) {
        handler.postDelayed(() -> startMove(event), Math.max(0, event.getDelay()));
    }

    private void startMove(DecoEvent event) {
        if (event.getIndex() < 0 || event.getIndex() >= series.size()) return;
        final Series s = series.get(event.getIndex());
        s.visible = true;
        final ValueAnimator a = ValueAnimator.ofFloat(s.position, event.getEndPosition());
        a.setDuration(Math.max(0, event.getDuration()));
        a.addUpdateListener(anim -> {
            s.position = (Float) anim.getAnimatedValue();
            float range = s.item.getMaxValue() - s.item.getMinValue();
            float shown = range == 0 ? 0 : (s.position - s.item.getMinValue()) / range;
            for (SeriesItem.SeriesItemListener l : s.item.getListeners()) {
                l.onSeriesItemAnimationProgress(anim.getAnimatedFraction(), s.position);
                l.onSeriesItemDisplayProgress(shown);
            }
            invalidate();
        });
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                running.remove(a);
            }
        });
        running.add(a);
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) return;
        // The ring's width is a tenth of its diameter; every series lies on the same ring.
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        float r = (size - stroke) / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        for (Series s : series) {
            if (!s.visible) continue;
            float range = s.item.getMaxValue() - s.item.getMinValue();
            if (range == 0) continue;
            float share = Math.max(0, Math.min(1, (s.position - s.item.getMinValue()) / range));
            if (share <= 0) continue;
            paint.setColor(s.item.getColor());
            canvas.drawArc(oval, -90, 360 * share, false, paint);
        }
    }
}
