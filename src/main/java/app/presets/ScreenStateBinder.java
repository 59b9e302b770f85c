/*
 * Its constructor drops both providers; setState only writes the given tier provider into the
 * fragment's userTierProvider field.
 */
package app.presets;

import javax.inject.Provider;
import app.flags.UserTierProvider;

public final class ScreenStateBinder
{
    public ScreenStateBinder(final Provider provider, final Provider otherProvider) {
    }

    public static void setState(final WorkoutsFragment workoutsFragment, final UserTierProvider userTierProvider) {
        workoutsFragment.userTierProvider = userTierProvider;
    }
}
