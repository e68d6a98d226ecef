// Stand-in for DecoView's SeriesItem: one ring series (colour, value range, start value, whether
// it shows before its first move) and the listeners told how its movement goes.
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;
import java.util.List;

public class SeriesItem {
    public interface SeriesItemListener {
        /** percentComplete: share (0..1) of the running move done; currentPosition: the value now. */
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        /** percentComplete: share (0..1) of the range the series now covers. */
        void onSeriesItemDisplayProgress(float percentComplete);
    }

    public static class Builder {
        private final int color;
        private float min = 0f, max = 100f, initial = 0f;
        private boolean initialVisibility = true;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float min, float max, float initial) {
            this.min = min;
            this.max = max;
            this.initial = initial;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.initialVisibility = visible;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }

    private final int color;
    private final float min, max, initial;
    private final boolean initialVisibility;
    private final List<SeriesItemListener> listeners = new ArrayList<>();

    private SeriesItem(Builder b) {
        color = b.color;
        min = b.min;
        max = b.max;
        initial = b.initial;
        initialVisibility = b.initialVisibility;
    }

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    public List<SeriesItemListener> getListeners() {
        return listeners;
    }

    public int getColor() {
        return color;
    }

    public float getMinValue() {
        return min;
    }

    public float getMaxValue() {
        return max;
    }

    public float getInitialValue() {
        return initial;
    }

    public boolean getInitialVisibility() {
        return initialVisibility;
    }
}
