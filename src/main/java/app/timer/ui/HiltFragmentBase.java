/*
 * Lets the exercise edit, workout, preset edit and preset preview fragments share one Hilt wiring
 * path, with the int kind fixed at construction choosing which inject method runs and which
 * navigator is built. On attach, an inject method creates the component context wrapper once, then
 * injectFields assigns the navigator using a FragmentComponent from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * CompatUtils wraps the default view model factory. The state shared across these calls is
 * componentContext, injected, injectedFlag and componentManager, with componentManager guarded by
 * lock.
 */
package app.timer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.compat.CompatUtils;
import app.flags.InAppController;
import app.navigation3.AppNavigator;
import app.inapp.InAppNavigator;
import app.workout.navigation.NavigatorImpl;
import app.di.FragmentComponent;
import app.navigation.provider.RootNavControllerFactory;
import preview.PresetPreviewNavigator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditFragment;
import com.zenrolio.interval.timer.feature.preset.preview.PresetPreviewFragment;
import com.zenrolio.interval.timer.feature.workout.WorkoutFragment;
import com.zenrolio.interval.timer.preset.edit.PresetEditFragment;

/**
 * Shared Hilt base for the exercise edit, workout, preset edit and preset preview fragments,
 * selected by {@code kind}.
 */
public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
	/**
	 * Selects the branch everywhere: 0 is exercise edit, 1 workout, 2 preset edit, and any other
	 * value preset preview. Because injectFields casts this to the matching fragment class, kind
	 * must agree with the real subclass or that cast throws.
	 */
	public final int kind;

	/**
	 * Created lazily in generatedComponent by double-checked locking; volatile so a thread that
	 * reads a non-null reference also sees a fully constructed manager.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Monitor for the lazy creation of componentManager; being final and set in the constructor,
	 * every thread locks the same object.
	 */
	public final Object lock;
	/**
	 * Becomes true on the first injectFields call, so the navigator is assigned only once even if
	 * onAttach runs again.
	 */
	public boolean injectedFlag;

	/**
	 * Context wrapper built by the inject methods and returned by getContext; once set it is never
	 * replaced, since each inject method acts only while it is null.
	 */
	public ContextWrapper componentContext;

	/**
	 * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled taken when the wrapper is
	 * made; if true, getContext keeps returning the wrapper after the host context is gone, and if
	 * false it returns null then.
	 */
	public boolean injected;

	@Override
	public final Object generatedComponent() {
		// The four branches are identical, so kind does not change which component is returned.
		switch (kind) {
			case 0:
				// The outer test skips locking on every call after creation; the inner test, under
				// the lock, stops two racing threads from each constructing a manager.
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new FragmentComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
			case 1:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new FragmentComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
			case 2:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new FragmentComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
			default:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new FragmentComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
		}
	}

	public HiltFragmentBase(int kind) {
		super();
		this.kind = kind;
		// generatedComponent synchronizes on lock, so it has to exist before the first call, which
		// may come from onAttach.
		lock = new Object();
		injectedFlag = false;
	}

	@Override
	public final Context getContext() {
		switch (kind) {
			case 0: {
				// Before attach, the host context is null and injected is false, so null comes
				// back; after detach with injected true, the existing wrapper is returned instead.
				if (super.getContext() == null && !injected) {
					return null;
				}
				// The first call after attach builds the wrapper; later calls just return the same
				// one.
				injectExerciseEditComponent();
				return componentContext;
			}
			case 1: {
				if (super.getContext() == null && !injected) {
					return null;
				}
				injectWorkoutComponent();
				return componentContext;
			}
			case 2: {
				if (super.getContext() == null && !injected) {
					return null;
				}
				injectPresetEditComponent();
				return componentContext;
			}
			default: {
				if (super.getContext() == null && !injected) {
					return null;
				}
				injectPresetPreviewComponent();
				return componentContext;
			}
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Every branch passes this fragment and the base factory to
		// CompatUtils.createFragmentViewModel, so view models are built through the returned
		// wrapper factory.
		switch (kind) {
			case 0: {
				return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
			}
			case 1: {
				return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
			}
			case 2: {
				return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
			}
			default: {
				return CompatUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
			}
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		switch (kind) {
			case 0: {
				super.onAttach(activity);
				final ContextWrapper contextBridge = this.componentContext;
				// If a wrapper already exists from an earlier attach, the activity found behind it
				// must be the one now being attached; a fragment kept across an activity
				// recreation fails here with the given message.
				Preconditions.checkState(contextBridge == null || FragmentComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				// The wrapper is set up before injectFields, so both exist once this overload
				// returns.
				injectExerciseEditComponent();
				injectFields();
				return;
			}
			case 1: {
				super.onAttach(activity);
				final ContextWrapper contextBridge = this.componentContext;
				Preconditions.checkState(contextBridge == null || FragmentComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				injectWorkoutComponent();
				injectFields();
				return;
			}
			case 2: {
				super.onAttach(activity);
				final ContextWrapper contextBridge = this.componentContext;
				Preconditions.checkState(contextBridge == null || FragmentComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				injectPresetEditComponent();
				injectFields();
				return;
			}
			default: {
				super.onAttach(activity);
				final ContextWrapper contextBridge = this.componentContext;
				Preconditions.checkState(contextBridge == null || FragmentComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				injectPresetPreviewComponent();
				injectFields();
				return;
			}
		}
	}

	@Override
	public final void onAttach(Context context) {
		switch (kind) {
			case 0: {
				super.onAttach(context);
				injectExerciseEditComponent();
				injectFields();
				return;
			}
			case 1: {
				super.onAttach(context);
				injectWorkoutComponent();
				injectFields();
				return;
			}
			case 2: {
				super.onAttach(context);
				injectPresetEditComponent();
				injectFields();
				return;
			}
			default: {
				super.onAttach(context);
				injectPresetPreviewComponent();
				injectFields();
				return;
			}
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		switch (kind) {
			case 0: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				// Views inflated through the returned inflater receive a wrapper built from the
				// inflater and this fragment, rather than the plain inflater context.
				return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
			}
			case 1: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
			}
			case 2: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
			}
			default: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
			}
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectPresetPreviewComponent() {
		// All four inject methods have the same body; kind only decides which one the callers use,
		// and both values derive from the same host context.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectWorkoutComponent() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectPresetEditComponent() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectExerciseEditComponent() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Runs once per instance under injectedFlag; it reads the activity and the in-app controller
	 * provider from the FragmentComponent and stores the kind-specific navigator on the fragment.
	 */
	public final void injectFields() {
		switch (kind) {
			case 0: {
				if (!injectedFlag) {
					injectedFlag = true;
					BaseFragment fragment = (ExerciseEditFragment) this;
					// The first call to generatedComponent also creates componentManager.
					FragmentComponent component = (FragmentComponent) generatedComponent();
					// The exercise edit navigator takes the NavController itself, not its provider.
					fragment.navigator = new AppNavigator(RootNavControllerFactory.provide(component.activityComponent.activity).get(), (InAppController) component.applicationComponent.inAppControllerProvider.get());
				}
				return;
			}
			case 1: {
				if (!injectedFlag) {
					injectedFlag = true;
					BaseFragment fragment = (WorkoutFragment) this;
					FragmentComponent component = (FragmentComponent) generatedComponent();
					// Unlike the exercise edit branch, the result of
					// RootNavControllerFactory.provide is passed as is, without calling get().
					fragment.navigator = new NavigatorImpl(RootNavControllerFactory.provide(component.activityComponent.activity), (InAppController) component.applicationComponent.inAppControllerProvider.get());
				}
				return;
			}
			case 2: {
				if (!injectedFlag) {
					injectedFlag = true;
					BaseFragment fragment = (PresetEditFragment) this;
					FragmentComponent component = (FragmentComponent) generatedComponent();
					// Like the exercise edit branch, get() is called on the factory result, so
					// that value is fetched during injection.
					fragment.navigator = new InAppNavigator(RootNavControllerFactory.provide(component.activityComponent.activity).get(), (InAppController) component.applicationComponent.inAppControllerProvider.get());
				}
				return;
			}
			default: {
				if (!injectedFlag) {
					injectedFlag = true;
					BaseFragment fragment = (PresetPreviewFragment) this;
					FragmentComponent component = (FragmentComponent) generatedComponent();
					// Passes the factory result without get(), the same as the workout branch.
					fragment.navigator = new PresetPreviewNavigator(RootNavControllerFactory.provide(component.activityComponent.activity), (InAppController) component.applicationComponent.inAppControllerProvider.get());
				}
				return;
			}
		}
	}
}
