/*
 * Runs one action through a() that applies the enabled flag to the preferences object and, only on
 * API 26 or higher, also calls x0_2.U with F_2.m, the animated and visible flags and 8.
 */
package app.lesson.ui;

import D0.F_2;

import android.os.Build;

import androidx.datastore.preferences.protobuf.x0_2;

import k0.P_2;

public final class PreferenceAction implements P_2 {

    public final a7.k preferences;
    public final boolean enabled;
    public final boolean animated;
    public final boolean visible;

    public PreferenceAction(a7.k preferences, boolean enabled, boolean animated, boolean visible) {
        this.preferences = preferences;
        this.enabled = enabled;
        this.animated = animated;
        this.visible = visible;
    }

    @Override
    public final void a() {
        boolean enabled = this.enabled;
        ((a7.a_2) this.preferences).c(enabled);
        if (Build.VERSION.SDK_INT >= 26) {
            long color = F_2.m;
            boolean visible = this.visible;
            x0_2.U(this.preferences, color, this.animated, visible, 8);
        }
    }
}
