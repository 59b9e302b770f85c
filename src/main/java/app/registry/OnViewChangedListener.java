/*
 * Callback contract that receives a view together with a boolean state.
 */
package app.registry;

import android.view.View;

public interface OnViewChangedListener {
    void onViewChanged(View view, boolean state);
}
