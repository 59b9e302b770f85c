/*
 * Holds two composable lambda singletons: lambda_0 wraps ThemedContentLambda kind 0, and lambda_1
 * wraps kind 1, which itself renders lambda_0 inside ThemedContent.
 */
package app.timer.ui;

import composable.ComposableLambda;

public final class ComposableLambdas {

	public static final ComposableLambdas INSTANCE = new ComposableLambdas();

	public static final ComposableLambda lambda_0 = new ComposableLambda(-1800392239, false, ThemedContentLambda.zeroInstance);

	public static final ComposableLambda lambda_1 = new ComposableLambda(-530488676, false, ThemedContentLambda.oneInstance);
}
