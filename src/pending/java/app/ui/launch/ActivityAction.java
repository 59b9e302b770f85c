/*
 * Callback contract that acts on an Activity given its LayoutInfo.
 */
package app.ui.launch;

import android.app.Activity;

import layout.LayoutInfo;

public interface ActivityAction {
    void present(Activity activity, LayoutInfo layoutInfo);
}
