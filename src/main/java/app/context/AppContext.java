package app.context;

import android.content.Context;

/**
 * Static access to the application context for the click-feedback helpers (VibrationManager,
 * ClickFeedbackControl), which have no Context of their own; it is app.base.AppContext's instance.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return app.base.AppContext.get();
    }

    public static Context get() {
        return app.base.AppContext.get();
    }
}
