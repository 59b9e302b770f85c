package app.compat;

import overlay.OverlayAlpha;

public final class OverlayDefaults {

    public static final OverlayAlpha defaults = new OverlayAlpha(
            0.08f,
            0.12f,
            0.04f,
            0.10f
    );

    /**
     * Returns the default values with the last one replaced by the given alpha.
     */
    public static OverlayAlpha withAlpha(float alpha) {
        // The first three alphas come from defaults, so changing defaults changes every withAlpha
        // result.
        return new OverlayAlpha(defaults.firstAlpha, defaults.secondAlpha, defaults.thirdAlpha, alpha);
    }
}
