/*
 * Wraps an f_2. b forwards its argument to the wrapped b, while a ignores both of its arguments
 * and always returns 0.
 */
package app.calendar;

import D.f_2;
import D.r_2;

public final class ZeroBiasAdapter implements r_2 {
    public final f_2 delegate;

    public ZeroBiasAdapter(f_2 floatCurve) {
        this.delegate = floatCurve;
    }

    @Override
    public final float b(float f) {
        return this.delegate.b(f);
    }

    @Override
    public final float a(float f, float f2) {
        return 0.0f;
    }
}
