package app.timer.ui;

import app.analytics.CommonUtils;
import app.audio.VolumeRegistrationCoroutine;
import app.audio.VolumeStateMonitor;
import app.base.BaseViewModel;
import app.pro.RingtoneSettingsViewModel;
import app.soundeffects.SoundEffectsViewModel;
import app.time2.PolicyStub;
import app.util.CoroutineScope;
import app.util.Dispatchers;

import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer;
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel;

import coroutines.AudioStreams;

/**
 * The close action is chosen by kind. The target must be the view model type that branch casts to.
 */
public final class ResourceCloser implements AutoCloseable {
	public final int kind;
	public final BaseViewModel target;

	public ResourceCloser(BaseViewModel obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void close() {
		switch (this.kind) {
			case 0:
				CommonUtils.registerDefault(((ExerciseEditViewModel) this.target).analytics, "ExerciseClose");
				return;
			case 1:
				VolumeStateMonitor volumeStateMonitor = (VolumeStateMonitor) ((RingtoneSettingsViewModel) this.target).deviceVolumeManager;
				CoroutineScope coroutineScope = volumeStateMonitor.coroutineScope;
				((PolicyStub) volumeStateMonitor.dispatchers).getClass();
				// This only launches the coroutine on the io dispatcher, so close can return
				// before the registration runs.
				AudioStreams.launch(coroutineScope, Dispatchers.io, new VolumeRegistrationCoroutine(volumeStateMonitor, null, 1), 2);
				return;
			default:
				((AsyncRingtonePlayer) ((SoundEffectsViewModel) this.target).audioPlayer).stop();
				return;
		}
	}
}
