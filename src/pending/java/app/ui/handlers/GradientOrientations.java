/*
 * Holds every GradientDrawable.Orientation constant, wrapped once by AppUtils.enumEntries when the
 * class initializes.
 */
package app.ui.handlers;

import app.util2.AppUtils;

import android.graphics.drawable.GradientDrawable;

public abstract class GradientOrientations {
    public static final pc.b_2 ORIENTATIONS = AppUtils.enumEntries(GradientDrawable.Orientation.values());
}
