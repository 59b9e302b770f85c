/*
 * Builds two static c_2 values once at class load, each from a fixed key, false and one
 * ContentLambda instance. Callers then reuse the same two objects.
 */
package app.timer.workout;

import s0.c_2;

public final class ComposableLambdas {

    public static final ComposableLambdas INSTANCE = new ComposableLambdas();
    public static final c_2 cachedLambdaOne;
    public static final c_2 cachedLambdaTwo;

    static {
        ContentLambda contentInstance = ContentLambda.contentInstance;
        cachedLambdaOne = new c_2(1306361908, false, contentInstance);
        ContentLambda previewInstance = ContentLambda.previewInstance;
        cachedLambdaTwo = new c_2(348062665, false, previewInstance);
    }
}
