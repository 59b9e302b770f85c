/*
 * Runnable that reads the controller's vibrator wrapper inside a try, so a null wrapper raises a
 * NullPointerException there. Any throwable is caught, wrapped into a Kotlin failure result and
 * dropped, so the error does not leave run.
 */
package app.haptics;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;

public final class CheckVibratorTask implements Runnable {
    public final VibrationManager controller;

    /**
     * Only the second argument is stored; the first is not kept.
     */
    public CheckVibratorTask(VibrationManager manager, VibrationManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            Result.Companion companion = Result.Companion;
            this.controller.wrapper.getClass();
            Unit result = Unit.INSTANCE;
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
    }
}
