package app.di;

import app.picker.PickerCallbacks;
import app.picker.PickerNavigator;
import app.picker.PickerRouter;
import app.picker.PickerSelection;
import app.picker.PickerTracker;
import app.debug.settings.DebugSettingsProvider;
import app.exercise.detail.ExerciseDetailListener;
import app.history.HistoryListener;
import app.main.tabs.MainTabsListener;
import app.preset3.PresetListener;
import app.settings.ui2.SettingsUiListener;
import app.timer.feature.TimerFeatureListener;
import app.timer.ui.TimerUiListener;
import app.timer.workout.WorkoutTimerListener;
import app.workout.detail.WorkoutDetailListener;
import app.presets.PresetsListener;
import app.exercise3.ExerciseListener;
import app.presenter.PresenterListener;
import entry.FragmentInjector;
import generated.GeneratedComponent;

/**
 * Fragment-level component type. It implements every fragment-scoped listener and injector
 * interface at once. A new fragment entry point needs its interface added here, and
 * FragmentComponent inherits it.
 */
public abstract class BaseFragmentComponent implements PickerCallbacks, PickerSelection, PickerRouter, PickerNavigator, PickerTracker, DebugSettingsProvider, TimerUiListener, ExerciseDetailListener, HistoryListener, MainTabsListener, PresetListener, SettingsUiListener, TimerFeatureListener, WorkoutDetailListener, WorkoutTimerListener, PresenterListener, PresetsListener, ExerciseListener, FragmentInjector, GeneratedComponent {
}
