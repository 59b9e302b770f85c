/*
 * Creates Compose lambda wrappers when the class initializes, each pairing a fixed integer key
 * with a shared content object.
 */
package app.lesson.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class ComposableHolder {

    public static final ComposableHolder INSTANCE = new ComposableHolder();
    /**
     * Built once per class load and wrapping FadeThroughContent.instance under a fixed key.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-23791323, false, FadeThroughContent.instance);

    static {
        // Runs after the content field is built, because Java runs static initializers in source
        // order.
        ButtonRowContent buttonRow = ButtonRowContent.INSTANCE;
        ComposableLambdaKt.composableLambdaInstance(-1821828420, false, buttonRow);
    }
}
