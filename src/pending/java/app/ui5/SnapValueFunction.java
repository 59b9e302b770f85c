package app.ui5;

import app.pool.CollectionUtils;
import app.ranges.FloatRange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Turns a proposed slider value into a final one: clamps it to valueRange, snaps it to the nearest
 * of steps + 2 evenly spaced points when steps is positive, and reports it through both callbacks
 * only if it differs from currentValue. Returns whether a change was reported.
 */
public final class SnapValueFunction implements Function1 {
    public final FloatRange valueRange;
    public final int steps;
    public final float currentValue;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;

    public SnapValueFunction(FloatRange floatRange, int steps, float currentValue, Function1 function1, Function0 function0) {
        this.valueRange = floatRange;
        this.steps = steps;
        this.currentValue = currentValue;
        this.onValueChange = function1;
        this.onValueChangeFinished = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float fFloatValue = ((Float) obj).floatValue();
        FloatRange floatRange = this.valueRange;
        float start = floatRange.start;
        float end = floatRange.end;
        float fC = RangesKt.coerceIn(fFloatValue, start, end);
        int steps = this.steps;
        boolean changed = false;
        // Snaps the value to the nearest step.
        if (steps > 0) {
            // steps 4 gives count 5 and candidate fractions 0, 0.2, 0.4, 0.6, 0.8 and 1, so both
            // range ends are always candidates.
            int count = steps + 1;
            // A steps value of Integer.MAX_VALUE overflows count to a negative number, and
            // snapping is then skipped.
            if (count >= 0) {
                float distance = Float.POSITIVE_INFINITY;
                float nearest = fC;
                int i = 0;
                while (true) {
                    float fN = CollectionUtils.lerp(start, end, (float) i / count);
                    float f4 = fN - fC;
                    // Using <= lets a later candidate replace an equally distant earlier one, so
                    // an exact midpoint snaps to the higher index.
                    if (Math.abs(f4) <= distance) {
                        distance = Math.abs(f4);
                        nearest = fN;
                    }
                    if (i == count) {
                        fC = nearest;
                        break;
                    }
                    i++;
                }
            }
        }
        // onValueChangeFinished runs right after onValueChange and only when the value changed; a
        // null finished callback is allowed.
        if (fC != this.currentValue) {
            this.onValueChange.invoke(Float.valueOf(fC));
            Function0 function0 = this.onValueChangeFinished;
            if (function0 != null) {
                function0.invoke();
            }
            changed = true;
        }
        return Boolean.valueOf(changed);
    }
}
