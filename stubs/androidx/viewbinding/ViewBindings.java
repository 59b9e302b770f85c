// Stand-in for androidx.databinding:viewbinding (served on Google's Maven only, not on Maven Central):
// the look-up that generated bind() methods use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with the id among rootView's children and their descendants, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
