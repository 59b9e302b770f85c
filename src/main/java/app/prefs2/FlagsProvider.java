/*
 * Answers the toggle queries from two static booleans on x0_2: enabled is the negation of one
 * flag, and selected returns the other unchanged.
 */
package app.prefs2;

import app.flags.Toggles;

import androidx.datastore.preferences.protobuf.x0_2;

public final class FlagsProvider implements Toggles {

    @Override // app.flags.Toggles
    public final boolean isEnabled() {
        return !x0_2.d;
    }

    @Override // app.flags.Toggles
    public final boolean isSelected() {
        return x0_2.i;
    }
}
