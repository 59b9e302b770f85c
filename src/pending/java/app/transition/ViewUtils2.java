/*
 * Version-tolerant helpers for transitions: layout suppression, transition alpha and view
 * visibility flags, each falling back when the API 29 call or the private field is missing. Static
 * flags remember a failure so that later calls skip the attempt; canSetTransitionAlpha is shared,
 * so one failure in either alpha method disables both. The int arrays list framework attribute ids
 * for transition settings.
 */
package app.transition;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public abstract class ViewUtils2 {
    public static boolean canSuppressLayout = true;
    public static boolean canSetTransitionAlpha = true;

    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;
    public static final int[] TRANSITION_ATTRS = new int[]{
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startDelay,
            android.R.attr.matchOrder
    };
    public static final int[] RESIZE_CLIP_ATTRS = new int[]{android.R.attr.resizeClip};
    public static final int[] VISIBILITY_MODE_ATTRS = new int[]{android.R.attr.transitionVisibilityMode};
    public static final int[] FADING_MODE_ATTRS = new int[]{android.R.attr.fadingMode};
    public static final int[] TRANSITION_ORDERING_ATTRS = new int[]{android.R.attr.transitionOrdering};

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupUtilsApi29.suppressLayout(group, suppress);
        } else if (canSuppressLayout) {
            try {
                ViewGroupUtilsApi29.suppressLayout(group, suppress);
            } catch (NoSuchMethodError e) {
                canSuppressLayout = false;
            }
        }

    }

    public float getTransitionAlpha(View view) {
        if (canSetTransitionAlpha) {
            try {
                return ViewUtilsApi29.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                canSetTransitionAlpha = false;
            }
        }

        // Plain alpha is the fallback when transition alpha is unavailable.
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (canSetTransitionAlpha) {
            try {
                ViewUtilsApi29.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                canSetTransitionAlpha = false;
            }
        }

        view.setAlpha(alpha);
    }

    // Replaces the visibility bits of the view's private mViewFlags through reflection
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }

            // Marked as fetched even when the lookup fails, so the reflection lookup runs only
            // once.
            viewFlagsFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                int fieldValue = viewFlagsField.getInt(view);
                // -13 is ~12, which clears the two visibility bits (values 4 and 8) before flags
                // is OR-ed in; for example, 13 with flags 8 becomes 1 and then 9. An
                // IllegalAccessException leaves the view unchanged.
                viewFlagsField.setInt(view, fieldValue & -13 | flags);
            } catch (IllegalAccessException e) {
            }

        }
    }
}
