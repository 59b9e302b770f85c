/*
 * Supplies the activity's NavController. Each get looks it up again from the owning
 * ActivityComponent's activity through NavControllerProvider, without keeping the result.
 */
package app.di;

import app.navigation.NavControllerProvider;
import dagger.internal.Provider;

public final class ActivityProvider implements Provider {

    public final ActivityComponent activityComponent;

    public ActivityProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return NavControllerProvider.findNavController(this.activityComponent.activity);
    }
}
