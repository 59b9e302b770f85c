/*
 * Runnable that sets the controller's vibrator wrapper enabled flag to true. Any throwable, such
 * as a NullPointerException from a null wrapper, is caught, wrapped into a Kotlin failure result
 * and dropped, so it does not leave run.
 */
package app.haptics;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;

public final class EnableVibrationTask implements Runnable {
    public final VibrationManager controller;

    /**
     * The first argument is not stored; run reads only controller.
     */
    public EnableVibrationTask(VibrationManager manager, VibrationManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            Result.Companion companion = Result.Companion;
            this.controller.wrapper.enabled = true;
            Unit result = Unit.INSTANCE;
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
    }
}
