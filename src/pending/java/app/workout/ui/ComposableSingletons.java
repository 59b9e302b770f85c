package app.workout.ui;

import lambdas.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each numeric key identifies one lambda's group in the composition, so the keys must differ.
     */
    public static final ComposableLambda titleLambda = new ComposableLambda(-643825299, false, HistoryTitleContent.INSTANCE);
    public static final ComposableLambda footerLambda = new ComposableLambda(-991106824, false, ScreenWrapperContent.INSTANCE);
}
