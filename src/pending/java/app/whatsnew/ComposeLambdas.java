/*
 * Holds two wrappers built once at class load, each around one ComposeLambda singleton with a
 * fixed integer key.
 */
package app.whatsnew;

public final class ComposeLambdas {
    public static final ComposeLambdas INSTANCE = new ComposeLambdas();
    public static final s0.c_2 lambda1;
    public static final s0.c_2 lambda2;

    static {
        lambda1 = new s0.c_2(-1655673820, false, ComposeLambda.lambda0);
        lambda2 = new s0.c_2(708010041, false, ComposeLambda.lambda1);
    }
}
