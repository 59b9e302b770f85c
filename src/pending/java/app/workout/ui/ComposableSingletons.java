/*
 * Holds two shared composable lambdas, created once when the class loads and registered under
 * fixed keys with tracking turned off. titleLambda wraps HistoryTitleContent, and footerLambda
 * wraps ScreenWrapperContent, which itself shows titleLambda.
 */
package app.workout.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-643825299, false, HistoryTitleContent.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-991106824, false, ScreenWrapperContent.INSTANCE);
}
