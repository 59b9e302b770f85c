package app.compat;

public abstract class LayoutSizes {

    /**
     * A compile-time constant, so other classes inline it and must be recompiled after a change.
     */
    public static final float maxContentWidth = 640f;
}
