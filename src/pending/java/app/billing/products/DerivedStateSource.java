package app.billing.products;

import app.flow.FlowCollectorUtils;
import app.flow.MutableFlowSource;
import app.flow.StateFlows;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 takes the tier as it is at invoke time; any other variant exposes the lazily created
 * store as a flow.
 */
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
                return StateFlows.create(this.tierProvider.getTier());
            default:
                // Throws ClassCastException if the lazy store value is not a MutableFlowSource.
                return FlowCollectorUtils.asFlow((MutableFlowSource) this.tierProvider.lazyStore.getValue());
        }
    }
}
