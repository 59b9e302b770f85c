package app.di;

import inject.Provider2;
import inject.Provider3;

public final class ServiceComponent extends BaseServiceComponent {
    public final ApplicationComponent applicationComponent;

    public final Provider3 provider0;

    public final Provider3 activityHolderProvider;

    public final Provider3 provider2;
    public final ServiceComponent self = this;

    public ServiceComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // The second argument picks the binding. The binding with id 1 is read elsewhere as an
        // ActivityHolder.
        this.provider0 = Provider2.create(new ServiceFactory(applicationComponent, 0, 0));
        this.activityHolderProvider = Provider2.create(new ServiceFactory(applicationComponent, 1, 0));
        this.provider2 = Provider2.create(new ServiceFactory(applicationComponent, 2, 0));
    }
}
