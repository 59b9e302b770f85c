package app.timer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.datastore.preferences.protobuf.x0_2;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.compat.CompatUtils;
import app.util2.AppUtils;
import app.flags.InAppController;
import app.navigation3.AppNavigator;
import app.inapp.InAppNavigator;
import app.workout.navigation.NavigatorImpl;
import app.workout.detail.WorkoutFragment_GeneratedInjector;
import app.di.FragmentComponent;
import app.exercise3.PresetEditFragment_GeneratedInjector;
import app.preset3.PresetPreviewFragment_GeneratedInjector;
import di.provider.FragmentScopeProvider;
import preview.PresetPreviewNavigator;

import managers.ComponentContext;
import managers.ComponentManager;

import components.GeneratedComponent;

import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditFragment;
import com.zenrolio.interval.timer.feature.preset.preview.PresetPreviewFragment;
import com.zenrolio.interval.timer.feature.workout.WorkoutFragment;
import com.zenrolio.interval.timer.preset.edit.PresetEditFragment;

/**
 * Shared Hilt base for the exercise edit, workout, preset edit and preset preview fragments,
 * selected by {@code kind}.
 */
public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponent {
	/**
	 * 0 is exercise edit, 1 workout, 2 preset edit; any other value is treated as preset preview.
	 * The subclass must match, because injectFields casts this to that fragment type.
	 */
	public final int kind;

	/**
	 * Volatile, so a manager published inside the lock is seen fully built by threads that skip
	 * the lock.
	 */
	public volatile ComponentManager componentManager;

	public final Object lock;
	public boolean injectedFlag;

	public ComponentContext componentContext;

	public boolean injected;

	@Override
	public final Object generatedComponent() {
		switch (kind) {
			case 0:
				// Double-checked locking creates one manager per fragment, even under concurrent
				// calls.
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new ComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
			case 1:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new ComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
			case 2:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new ComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
			default:
				if (componentManager == null) {
					synchronized (lock) {
						if (componentManager == null) {
							componentManager = new ComponentManager(this);
						}
					}
				}
				return componentManager.generatedComponent();
		}
	}

	public HiltFragmentBase(int kind) {
		super();
		this.kind = kind;
		lock = new Object();
		injectedFlag = false;
	}

	@Override
	public final Context getContext() {
		switch (kind) {
			case 0: {
				// Returns null only while there is no host context and injected is false. Once
				// injected is true, the wrapper keeps being returned after the host context is
				// gone.
				if (super.getContext() == null && !injected) {
					return null;
				}
				// May create the wrapper here if getContext runs before onAttach.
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
		switch (kind) {
			case 0: {
				// All kinds wrap the default factory the same way.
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
				// super.onAttach runs first so that super.getContext() is set before the wrapper
				// is created from it.
				super.onAttach(activity);
				final ComponentContext contextBridge = this.componentContext;
				// Fails if a wrapper from an earlier attach belongs to another activity, since the
				// wrapper is never rebuilt.
				AppUtils.checkState(contextBridge == null || ComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				injectExerciseEditComponent();
				injectFields();
				return;
			}
			case 1: {
				super.onAttach(activity);
				final ComponentContext contextBridge = this.componentContext;
				AppUtils.checkState(contextBridge == null || ComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				injectWorkoutComponent();
				injectFields();
				return;
			}
			case 2: {
				super.onAttach(activity);
				final ComponentContext contextBridge = this.componentContext;
				AppUtils.checkState(contextBridge == null || ComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				injectPresetEditComponent();
				injectFields();
				return;
			}
			default: {
				super.onAttach(activity);
				final ComponentContext contextBridge = this.componentContext;
				AppUtils.checkState(contextBridge == null || ComponentManager.findActivity(contextBridge) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
				// This overload makes no activity check; the wrapper is still created only once.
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
				// The inflater is cloned so that views inflated by this fragment get a
				// ComponentContext bound to it.
				return localInflater.cloneInContext(new ComponentContext(localInflater, this));
			}
			case 1: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				return localInflater.cloneInContext(new ComponentContext(localInflater, this));
			}
			case 2: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				return localInflater.cloneInContext(new ComponentContext(localInflater, this));
			}
			default: {
				final LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
				return localInflater.cloneInContext(new ComponentContext(localInflater, this));
			}
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectPresetPreviewComponent() {
		// The wrapper is built once; later attaches keep the first one. injected is recorded from
		// the same context the wrapper wraps.
		if (componentContext == null) {
			componentContext = new ComponentContext(super.getContext(), this);
			injected = x0_2.P(super.getContext());
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectWorkoutComponent() {
		if (componentContext == null) {
			componentContext = new ComponentContext(super.getContext(), this);
			injected = x0_2.P(super.getContext());
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectPresetEditComponent() {
		if (componentContext == null) {
			componentContext = new ComponentContext(super.getContext(), this);
			injected = x0_2.P(super.getContext());
		}
	}

	/**
	 * Creates the component context wrapper once.
	 */
	public void injectExerciseEditComponent() {
		if (componentContext == null) {
			componentContext = new ComponentContext(super.getContext(), this);
			injected = x0_2.P(super.getContext());
		}
	}

	public final void injectFields() {
		switch (kind) {
			case 0: {
				// injectedFlag makes injection run once, even though both onAttach overloads call
				// this.
				if (!injectedFlag) {
					injectedFlag = true;
					ExerciseEditFragment_GeneratedInjector injector = (ExerciseEditFragment_GeneratedInjector) generatedComponent();
					BaseFragment fragment = (ExerciseEditFragment) this;
					FragmentComponent component = (FragmentComponent) injector;
					// Only the exercise edit navigator is built without the InAppController.
					fragment.navigator = new AppNavigator(FragmentScopeProvider.provide(component.owner));
				}
				return;
			}
			case 1: {
				if (!injectedFlag) {
					injectedFlag = true;
					WorkoutFragment_GeneratedInjector injector = (WorkoutFragment_GeneratedInjector) generatedComponent();
					BaseFragment fragment = (WorkoutFragment) this;
					FragmentComponent component = (FragmentComponent) injector;
					fragment.navigator = new NavigatorImpl(FragmentScopeProvider.provide(component.owner), (InAppController) component.appComponent.controllerProvider.get());
				}
				return;
			}
			case 2: {
				if (!injectedFlag) {
					injectedFlag = true;
					PresetEditFragment_GeneratedInjector injector = (PresetEditFragment_GeneratedInjector) generatedComponent();
					BaseFragment fragment = (PresetEditFragment) this;
					FragmentComponent component = (FragmentComponent) injector;
					fragment.navigator = new InAppNavigator(FragmentScopeProvider.provide(component.owner), (InAppController) component.appComponent.controllerProvider.get());
				}
				return;
			}
			default: {
				if (!injectedFlag) {
					injectedFlag = true;
					PresetPreviewFragment_GeneratedInjector injector = (PresetPreviewFragment_GeneratedInjector) generatedComponent();
					BaseFragment fragment = (PresetPreviewFragment) this;
					FragmentComponent component = (FragmentComponent) injector;
					fragment.navigator = new PresetPreviewNavigator(FragmentScopeProvider.provide(component.owner), (InAppController) component.appComponent.controllerProvider.get());
				}
				return;
			}
		}
	}
}
