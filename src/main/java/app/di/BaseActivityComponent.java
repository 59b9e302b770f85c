/*
 * Serves as the type of every activity component. It joins Hilt's activity component,
 * ActivityHolder's listener, and the entry points for view-model factories and the fragment
 * builder.
 */
package app.di;

import app.time2.ActivityHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent implements dagger.hilt.android.components.ActivityComponent, ActivityHolder.ActivityListener, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
