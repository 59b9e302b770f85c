/*
 * Stops playback held by a SoundEffectsViewModel. stop first rewrites the view model's state, then
 * calls a(null) on its collectJob if one is set, and finally stops the audio player, always in
 * that order.
 */
package app.actions;

import Fc.j0_2;

import Ic.f1_2;

import app.soundeffects.SoundEffectsViewModel;

import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer;

public final class TimerController {
    public final SoundEffectsViewModel viewModel;

    public TimerController(I2.j_2 host, SoundEffectsViewModel soundEffectsViewModel) {
        this.viewModel = soundEffectsViewModel;
    }

    public final void stop() {
        Object value;
        SoundEffectsUiState updated;
        SoundEffectsViewModel soundEffectsViewModel = this.viewModel;
        f1_2 state = soundEffectsViewModel.state;
        do {
            value = state.getValue();
            updated = SoundEffectsUiState.copy((SoundEffectsUiState) value, null, false, null, null, 27);
        } while (!state.h(value, updated));
        j0_2 collectJob = soundEffectsViewModel.collectJob;
        // Skipped when collectJob is null.
        if (collectJob != null) {
            collectJob.a(null);
        }
        ((AsyncRingtonePlayer) soundEffectsViewModel.audioPlayer).stop();
    }
}
