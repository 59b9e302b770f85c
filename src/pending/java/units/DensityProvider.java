/*
 * Returns a density value from the receiver's delegate, read at call time. Selector 1 gives
 * fontScale, while 0 and any other selector give density.
 */
package units;

import kotlin.jvm.functions.Function0;

public final class DensityProvider implements Function0 {
    public final int selector;
    public final DensityState receiver;

    public DensityProvider(DensityState densityState, int i) {
        this.selector = i;
        this.receiver = densityState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.receiver.delegate.density;
            case 1:
                return this.receiver.delegate.fontScale;
            default:
                return this.receiver.delegate.density;
        }
    }
}
