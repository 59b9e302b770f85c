/*
 * Reads the int that ShimmerState.counterDelegate holds for the host under the first delegated
 * property, then writes it back one lower.
 */
package animation2;

import Bc.u_2;

import k0.P_2;

public final class CounterDecrement implements P_2 {
    public final ShimmerState host;

    public CounterDecrement(ShimmerState host) {
        this.host = host;
    }

    // Decrements the host's delegated counter when the effect is disposed.
    @Override
    public final void a() {
        ShimmerState host = this.host;
        CounterDelegate counterDelegate = ShimmerState.counterDelegate;
        u_2[] properties = ShimmerState.delegatedProperties;
        // The value is read as a Number and converted with intValue, so a stored 3 becomes 2.
        int value = ((Number) counterDelegate.getValue(host, properties[0])).intValue() - 1;
        counterDelegate.setValue(host, properties[0], value);
    }
}
