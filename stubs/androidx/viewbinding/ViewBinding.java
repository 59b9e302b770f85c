// Stand-in for androidx.databinding:viewbinding (served on Google's Maven only, not on Maven Central):
// the interface every generated view binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
