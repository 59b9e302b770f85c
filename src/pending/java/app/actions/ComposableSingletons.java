package app.actions;

import s0.c_2;

/**
 * Composable lambda wrappers, each created once at class load and held in static fields.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final c_2 lambda1Cache = new c_2(-1602797447, false, SectionHeaderItem.INSTANCE);
    public static final c_2 lambda2Cache = new c_2(-1445411910, false, LoadingItem.INSTANCE);

    static {
        OnboardingLogger lambda3 = OnboardingLogger.INSTANCE;
        new c_2(1498116593, false, lambda3);
    }
}
