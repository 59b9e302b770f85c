/*
 * Runs one cleanup action, chosen by kind, against the view model given at construction: kind 0
 * records an ExerciseClose analytics event, kind 1 launches a volume registration coroutine on the
 * IO dispatcher, and any other kind stops the ringtone player.
 */
package app.timer.ui;

import app.analytics.CommonUtils;
import app.audio.VolumeRegistrationCoroutine;
import app.audio.VolumeStateMonitor;
import app.base.BaseViewModel;
import app.pro.RingtoneSettingsViewModel;
import app.soundeffects.SoundEffectsViewModel;
import app.time2.PolicyStub;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer;
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResourceCloser implements AutoCloseable {
	public final int kind;
	/**
	 * Must be the view model class that kind expects (ExerciseEditViewModel,
	 * RingtoneSettingsViewModel or SoundEffectsViewModel), otherwise close fails on the cast.
	 */
	public final BaseViewModel target;

	public ResourceCloser(BaseViewModel obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void close() {
		switch (this.kind) {
			case 0:
				CommonUtils.registerDefault(((ExerciseEditViewModel) this.target).getAnalytics(), "ExerciseClose");
				return;
			case 1:
				VolumeStateMonitor volumeStateMonitor = (VolumeStateMonitor) ((RingtoneSettingsViewModel) this.target).getDeviceVolumeManager();
				CoroutineScope coroutineScope = volumeStateMonitor.getCoroutineScope();
				((PolicyStub) volumeStateMonitor.getDispatchers()).getClass();
				// launch returns at once and the coroutine runs in the monitor's own scope, so
				// close does not wait for it to finish.
				BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VolumeRegistrationCoroutine(volumeStateMonitor, null, 1));
				return;
			default:
				((AsyncRingtonePlayer) ((SoundEffectsViewModel) this.target).getAudioPlayer()).stop();
				return;
		}
	}
}
