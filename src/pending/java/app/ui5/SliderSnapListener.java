/*
 * Handles a drag delta for a slider thumb: adds it, plus any pending delta, to the stored pixel
 * offset, snaps the result to the nearest tick, and converts that position into a value in
 * valueRange for the current onValueChange callback. The usable track runs from fMin to fMax, half
 * a thumb in from the edges; each call reads the width holders and updates the offset and
 * pending-delta holders.
 */
package app.ui5;

import app.pool.CollectionUtils;
import app.ranges.FloatRange;

import compose.runtime.FloatHolder;
import compose.runtime.FloatSource;
import compose.runtime.IntHolder;
import compose.runtime.IntSource;
import compose.runtime.MutableState2;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SliderSnapListener implements Function1 {
    public final IntSource widthState;
    public final FloatSource thumbWidthState;
    public final FloatSource offsetState;
    public final FloatSource pendingDeltaState;
    public final float[] tickFractions;
    public final MutableState2 onValueChangeState;
    public final FloatRange valueRange;

    public SliderSnapListener(IntSource widthState, FloatSource thumbWidthState, FloatSource offsetState, FloatSource pendingDeltaState, float[] tickFractions, MutableState2 onValueChangeState, FloatRange valueRange) {
        this.widthState = widthState;
        this.thumbWidthState = thumbWidthState;
        this.offsetState = offsetState;
        this.pendingDeltaState = pendingDeltaState;
        this.tickFractions = tickFractions;
        this.onValueChangeState = onValueChangeState;
        this.valueRange = valueRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float fFloatValue = ((Float) obj).floatValue();
        float width = ((IntHolder) this.widthState).get();
        FloatHolder thumbWidth = (FloatHolder) this.thumbWidthState;
        float fH = thumbWidth.get();
        float half = 2;
        // Only the thumb width is halved here: width 100 and thumb 20 give fMax 90 and fMin 10; a
        // thumb more than twice the track width makes both 0.
        float fMax = Math.max(width - fH / half, 0.0F);
        float fMin = Math.min(thumbWidth.get() / half, fMax);
        FloatHolder offset = (FloatHolder) this.offsetState;
        float shifted = offset.get() + fFloatValue;
        FloatHolder pendingDelta = (FloatHolder) this.pendingDeltaState;
        // The pending delta is folded into the offset once and then zeroed, so it is never applied
        // twice.
        offset.set(pendingDelta.get() + shifted);
        pendingDelta.set(0.0F);
        float fH2 = offset.get();
        float[] fArr = this.tickFractions;
        // Picks the tick closest to the current position.
        Number fL;
        // With no ticks the raw offset is used unsnapped; with a single tick that tick wins
        // without measuring any distance.
        if (fArr.length == 0) {
            fL = null;
        } else {
            float closest = fArr[0];
            int iA = ArraysKt.getLastIndex(fArr);
            if (iA == 0) {
                fL = closest;
            } else {
                float fAbs = Math.abs(CollectionUtils.lerp(fMin, fMax, closest) - fH2);
                int i = 1;
                if (1 <= iA) {
                    while (true) {
                        float tick = fArr[i];
                        float fAbs2 = Math.abs(CollectionUtils.lerp(fMin, fMax, tick) - fH2);
                        // The strict comparison keeps the earlier tick when two ticks are equally
                        // close.
                        if (Float.compare(fAbs, fAbs2) > 0) {
                            closest = tick;
                            fAbs = fAbs2;
                        }
                        if (i == iA) {
                            break;
                        }
                        i++;
                    }
                }
                fL = closest;
            }
        }
        float target = fL != null ? CollectionUtils.lerp(fMin, fMax, fL.floatValue()) : fH2;
        // The callback is read from state on each call, so a replaced callback takes effect
        // immediately.
        Function1 onValueChange = (Function1) this.onValueChangeState.getValue();
        FloatRange floatRange = this.valueRange;
        float start = floatRange.start;
        float end = floatRange.end;
        float span = fMax - fMin;
        // The position maps back to a 0..1 fraction of the track, for example target 50 with fMin
        // 10 and fMax 90 gives 0.5; a zero-width track yields fraction 0.
        onValueChange.invoke(CollectionUtils.lerp(start, end, RangesKt.coerceIn(span == 0.0F ? 0.0F : (target - fMin) / span, 0.0F, 1.0F)));
        return Unit.INSTANCE;
    }
}
