/*
 * Wraps two ScreenLambda lambdas once, during class initialization, as shared ComposableLambda
 * instances.
 */
package app.timer.feature;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static final ComposableLambdas instance;
    public static final ComposableLambda contentLambdaA;
    public static final ComposableLambda contentLambdaB;

    static {
        instance = new ComposableLambdas();
        // Holds firstLambda, which secondLambda reads back as its themed content.
        contentLambdaA = ComposableLambdaKt.composableLambdaInstance(-288192316, false, ScreenLambda.firstLambda);
        // Each wrapper gets its own integer key, passed as is, and false for the tracked flag.
        contentLambdaB = ComposableLambdaKt.composableLambdaInstance(570975183, false, ScreenLambda.secondLambda);
    }
}
