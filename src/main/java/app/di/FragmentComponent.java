/*
 * Builds the fragment-level component from ActivityComponent's fragment builder. It keeps the
 * fragment along with the application, service and activity components, and sends view-model
 * requests back to its activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent extends BaseFragmentComponent {
    public final ActivityComponent activityComponent;
    public final ApplicationComponent applicationComponent;
    public final Fragment fragment;
    public final ServiceComponent serviceComponent;

    public FragmentComponent(ApplicationComponent applicationComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
    /**
     * Fragments share their activity's view-model keys and builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call goes to the activity component, which builds a new factory-factory and builder
        // every time.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
