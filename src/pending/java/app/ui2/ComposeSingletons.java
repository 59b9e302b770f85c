/*
 * Builds composable lambda wrappers once, when the class loads. workPageLambda wraps
 * TimerButtonGrayLambda, and the static block builds a second wrapper around WorkPageContent.
 */
package app.ui2;

import s0.c_2;

public final class ComposeSingletons {
    public static final ComposeSingletons INSTANCE = new ComposeSingletons();
    public static final c_2 workPageLambda = new c_2(
            875138832, false, TimerButtonGrayLambda.INSTANCE
    );

    static {
        new c_2(40396220, false, WorkPageContent.INSTANCE);
    }
}
