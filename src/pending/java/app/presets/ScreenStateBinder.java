package app.presets;

import app.flags.UserTierProvider;

public final class ScreenStateBinder
{
    public ScreenStateBinder(final jc.a_2 provider, final jc.a_2 otherProvider) {
    }

    /**
     * Writes the tier provider straight into the fragment's field.
     */
    public static void setState(final WorkoutsFragment workoutsFragment, final UserTierProvider userTierProvider) {
        workoutsFragment.userTierProvider = userTierProvider;
    }
}
