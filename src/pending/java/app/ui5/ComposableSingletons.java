/*
 * Keeps one shared ComposableLambdaImpl wrapping ActionButtonContent2.INSTANCE, created when the
 * class initialises. The static block also builds one around EmptyStateContent.INSTANCE.
 */
package app.ui5;

import app.lambda.ComposableLambdaImpl;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static final ComposableLambdaImpl actionButtonContent =
            new ComposableLambdaImpl(-1438006415, false, ActionButtonContent2.INSTANCE);

    static {
        EmptyStateContent emptyState = EmptyStateContent.INSTANCE;
        new ComposableLambdaImpl(-1206720798, false, emptyState);
    }
}
