/*
 * Produces a tier state flow when invoked, with the branch chosen by variant: 0 creates a new
 * mutable flow seeded with the provider's current tier, so each call gets its own flow; any other
 * value wraps the provider's stored flow read-only.
 */
package app.billing.products;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;

public final class DerivedStateSource implements Function0 {
    public final int variant;
    public final UserTierProvider tierProvider;

    public DerivedStateSource(UserTierProvider userTierProvider, int variant) {
        this.variant = variant;
        this.tierProvider = userTierProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return StateFlowKt.MutableStateFlow(this.tierProvider.getTier());
            default:
                                // The cast throws ClassCastException if the store's value is not a
                                // MutableStateFlow.
                                return FlowKt.asStateFlow((MutableStateFlow) this.tierProvider.getLazyStore().getValue());
        }
    }
}
