/*
 * Builds the retained-scope component. A new one is made for each retained builder call, and it
 * holds three bindings memoized for its lifetime, including the ActivityHolder shared by its
 * activity and view-model components. It answers Hilt's request for the retained lifecycle. It
 * also builds one ActivityComponent per activity and hands each this component, so all of them
 * reach the same holder.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceComponent extends BaseServiceComponent {
    public final ApplicationComponent applicationComponent;

    public final Provider provider0;

    /**
     * Binding 1 is the holder that ActivityComponent.holdActivity fills and
     * ActivityScopedComponent.permissionManager reads.
     */
    public final Provider activityHolderProvider;

    public final Provider provider2;
    public final ServiceComponent self = this;

    public ServiceComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck gives one value per ServiceComponent, made on the first get. The second
        // ServiceFactory argument matches the binding id.
        this.provider0 = DoubleCheck.provider(new ServiceFactory<>(applicationComponent, 0, 0));
        this.activityHolderProvider = DoubleCheck.provider(new ServiceFactory<>(applicationComponent, 1, 0));
        this.provider2 = DoubleCheck.provider(new ServiceFactory<>(applicationComponent, 2, 0));
    }

    /**
     * Binding 0 is the retained lifecycle that Hilt clears when the activity is finished for good.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.provider0.get();
    }

    /**
     * Builder that Hilt's ActivityComponentManager asks for: one ActivityComponent per activity.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // A null activity fails here at once; otherwise it is stored for build.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                // Passing self makes the new activity component register its activity with this
                // component's ActivityHolder.
                return new ActivityComponent(applicationComponent, self, activity);
            }
        };
    }
}
