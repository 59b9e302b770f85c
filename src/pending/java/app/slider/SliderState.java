/*
 * Drives an animated slider position: advance moves the offset each frame by the elapsed time,
 * wrapping across the range and counting steps until stepCount is passed. setOffset stores the raw
 * offset and publishes a value that may be snapped, and getValue returns that published value. The
 * clock uses Long.MIN_VALUE in lastFrameTime as a "no previous frame" marker, so the first advance
 * after a reset moves nothing.
 */
package app.slider;

import A.u0_2;

import k0.A_2;
import k0.L_2;
import k0.k1_2;
import k0.s1_2;
import k0.t0_2;

public final class SliderState implements s1_2 {
    public final L_2 progress;
    public final u0_2 mutex;
    public final L_2 direction;
    public final t0_2 isPlaying;
    public final t0_2 offset;
    public final t0_2 scale;
    public final t0_2 isSnapping;
    public final t0_2 stepIndex;
    public final t0_2 isRunning;
    public final t0_2 value;
    public final t0_2 stepCount;
    public final t0_2 sliderConfig;
    public final t0_2 range;
    public final t0_2 lastFrameTime;

    // Moves the offset by the time passed since the last frame; returns false once no further frames are needed
    public static final boolean advance(SliderState $this$advance, int stepCount, long nanoTime) {
        t0_2 sliderConfig = $this$advance.sliderConfig;
        t0_2 range = $this$advance.range;
        t0_2 offset = $this$advance.offset;
        L_2 direction = $this$advance.direction;
        t0_2 lastFrameTime = $this$advance.lastFrameTime;
        e4.e_2 config = (e4.e_2) ((k1_2) sliderConfig).getValue();
        if (config == null) {
            return true;
        } else {
            // The first frame after the marker counts as zero elapsed time; every call stores
            // nanoTime for the next one.
            long timePassed = ((Number) ((k1_2) lastFrameTime).getValue()).longValue() == Long.MIN_VALUE ? 0L : nanoTime - ((Number) ((k1_2) lastFrameTime).getValue()).longValue();
            ((k1_2) lastFrameTime).setValue(nanoTime);
            FloatRange rangeValue = (FloatRange) ((k1_2) range).getValue();
            // A null range falls back to 0 to 1.
            float minimum = rangeValue != null ? rangeValue.getStart() : 0.0F;
            rangeValue = (FloatRange) ((k1_2) range).getValue();
            float maximum = rangeValue != null ? rangeValue.getEndInclusive() : 1.0F;
            // Float division keeps fractional milliseconds. For example,
            // 16,666,667 ns becomes about 16.67.
            float offsetDelta = (float) timePassed / 1000000.0F / config.b() * ((Number) direction.getValue()).floatValue();
            float overshoot;
            // overshoot is how far the moved offset would pass the end it is heading toward; a
            // negative value means the offset stays inside the range.
            if (((Number) direction.getValue()).floatValue() < 0.0F) {
                overshoot = minimum - (((Number) ((k1_2) offset).getValue()).floatValue() + offsetDelta);
            } else {
                overshoot = ((Number) ((k1_2) offset).getValue()).floatValue() + offsetDelta - maximum;
            }

            // An empty range has no span to wrap over, so the offset is pinned and frames stop;
            // this also keeps span from being zero further down.
            if (minimum == maximum) {
                $this$advance.setOffset(minimum);
                return false;
            } else {
                // An overshoot of exactly 0 is not below 0, so landing precisely on the end still
                // wraps to the start and counts a step.
                if (overshoot < 0.0F) {
                    $this$advance.setOffset(kotlin.ranges.d_2.c(((Number) ((k1_2) offset).getValue()).floatValue(), minimum, maximum) + offsetDelta);
                    return true;
                }

                float span = maximum - minimum;
                // Whole spans crossed beyond the end, plus one for crossing the end itself,
                // advance the step index. For example, range 0 to 1, offset 0.9, delta 1.3 and
                // direction 1 give overshoot 1.2, stepAdvance 1 and an index moving from 1 to 3;
                // if stepCount is 2 the slider stops at getMaxOffset, otherwise the offset wraps
                // to 0.2.
                int stepAdvance = (int) (overshoot / span);
                int proposedStepIndex = $this$advance.getStepIndex() + stepAdvance + 1;
                if (proposedStepIndex > stepCount) {
                    $this$advance.setOffset($this$advance.getMaxOffset());
                    $this$advance.setStepIndex(stepCount);
                    return false;
                }

                $this$advance.setStepIndex($this$advance.getStepIndex() + stepAdvance + 1);
                overshoot -= (float) stepAdvance * span;
                $this$advance.setOffset(((Number) direction.getValue()).floatValue() < 0.0F ? maximum - overshoot : minimum + overshoot);
            }

            return true;
        }
    }

    public static final void setPlaying(SliderState $this$setPlaying, boolean isPlaying) {
        ((k1_2) $this$setPlaying.isPlaying).setValue(isPlaying);
    }

    public SliderState() {
        super();
        isPlaying = A_2.n(Boolean.FALSE);
        // Step counting starts at 1, matching the reset in StepSetterLambda.
        stepIndex = A_2.n(1);
        stepCount = A_2.n(1);
        isRunning = A_2.n(Boolean.FALSE);
        range = A_2.n(null);
        scale = A_2.n(1.0F);
        isSnapping = A_2.n(Boolean.FALSE);
        direction = A_2.i(new FocusStateListener(this, 1));
        sliderConfig = A_2.n(null);
        offset = A_2.n(0.0F);
        value = A_2.n(0.0F);
        lastFrameTime = A_2.n(Long.MIN_VALUE);
        progress = A_2.i(new FocusStateListener(this, 0));
        A_2.i(new FocusStateListener(this, 2));
        mutex = new u0_2();
    }

    public final float getMaxOffset() {
        // The stop position is whatever the derived progress value holds.
        return ((Number) progress.getValue()).floatValue();
    }

    public final int getStepIndex() {
        return ((Number) stepIndex.getValue()).intValue();
    }

    public final void setStepIndex(int value) {
        ((k1_2) stepIndex).setValue(value);
    }

    @Override
    public Object getValue() {
        return ((Number) ((k1_2) value).getValue()).floatValue();
    }

    public final void setOffset(float offset) {
        ((k1_2) this.offset).setValue(offset);
        if ((Boolean) ((k1_2) isSnapping).getValue()) {
            e4.e_2 config = (e4.e_2) ((k1_2) sliderConfig).getValue();
            if (config != null) {
                offset -= offset % (1 / config.n);
            }
        }

        ((k1_2) value).setValue(offset);
    }
}
