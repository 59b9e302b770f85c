package app.compat;

import androidx.compose.material.ripple.RippleAlpha;

public final class OverlayDefaults {

    public static final RippleAlpha defaults = new RippleAlpha(
            0.08f,
            0.12f,
            0.04f,
            0.10f
    );

    /**
     * Returns the default values with the last one replaced by the given alpha.
     */
    public static RippleAlpha withAlpha(float alpha) {
        // The first three alphas come from defaults, so changing defaults changes every withAlpha
        // result.
        return new RippleAlpha(defaults.getDraggedAlpha(), defaults.getFocusedAlpha(), defaults.getHoveredAlpha(), alpha);
    }
}
