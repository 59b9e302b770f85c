/*
 * Two shared composable lambdas created once at class load. lambda1 wraps PreviewLambda.CONTENT,
 * and lambda2 wraps THEMED_CONTENT, which renders lambda1 inside the theme.
 */
package app.exercise3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        // lambda1 is assigned before lambda2, and THEMED_CONTENT reads lambda1 when it runs.
        lambda1 = new ComposableLambdaImpl(2022469970, false, PreviewLambda.CONTENT);
        lambda2 = new ComposableLambdaImpl(-1868033699, false, PreviewLambda.THEMED_CONTENT);
    }
}
