/*
 * Holds a singleton instance and one shared s0.c_2 wrapper around ContentLambda, created with a
 * fixed integer key and a false flag.
 */
package app.ui3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final s0.c_2 lambda = new s0.c_2(-906733906, false, ContentLambda.INSTANCE);
}
