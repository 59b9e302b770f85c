/*
 * Singleton that turns off the platform's force-dark adjustment for a given root view through
 * setForceDarkAllowed(false).
 */
package app.platform;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ForceDarkHelper {
    public static final ForceDarkHelper instance = new ForceDarkHelper();

    public final void disallowForceDark(@NotNull View rootView) {
        rootView.setForceDarkAllowed(false);
    }
}
