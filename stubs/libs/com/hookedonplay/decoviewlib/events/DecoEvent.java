// Stand-in for DecoView's DecoEvent: "move series <index> to <value>", after a delay and over a
// duration, queued on a DecoView with addEvent.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    /** Duration used when the builder is given none. */
    private static final long DEFAULT_DURATION = 1000;

    public static class Builder {
        private final float endPosition;
        private int index;
        private long duration = DEFAULT_DURATION;
        private long delay;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }

    private final float endPosition;
    private final int index;
    private final long duration, delay;

    private DecoEvent(Builder b) {
        endPosition = b.endPosition;
        index = b.index;
        duration = b.duration;
        delay = b.delay;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    public long getDelay() {
        return delay;
    }
}
