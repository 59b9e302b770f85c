/*
 * Holds one shared ComposableLambda around HeaderLambda, built with a fixed key when the class
 * first initializes, so callers reuse a single instance.
 */
package composables;

import lambdas.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda lambda1 = new ComposableLambda(574451834, false, HeaderLambda.INSTANCE);

    static {
        ContentLambda contentLambda = ContentLambda.INSTANCE;
        new ComposableLambda(-1009158845, false, contentLambda);
    }
}
