/*
 * Builds composable lambda instances from three singleton objects when the class loads; two are
 * kept in public static fields, so every reader gets the same instance.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda wrappers, each created once at class load and held in static fields.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda lambda1Cache = ComposableLambdaKt.composableLambdaInstance(-1602797447, false, SectionHeaderItem.INSTANCE);
    public static final ComposableLambda lambda2Cache = ComposableLambdaKt.composableLambdaInstance(-1445411910, false, LoadingItem.INSTANCE);

    static {
        // The third instance is built in the static initializer, which runs after both field
        // initializers.
        OnboardingLogger lambda3 = OnboardingLogger.INSTANCE;
        ComposableLambdaKt.composableLambdaInstance(1498116593, false, lambda3);
    }
}
