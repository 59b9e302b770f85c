/*
 * Builds the vibration setup once per instance, choosing a vibrator wrapper by platform API level
 * and device support. It also creates an executor on the IO dispatcher that runs one task at a
 * time. API 30 and up with click support gets the predefined wrapper, 26 and up gets the one-shot
 * wrapper, and anything older gets the legacy wrapper.
 */
package app.haptics;

import android.os.Build;
import android.os.Vibrator;

import kotlinx.coroutines.Dispatchers;
import app.context.AppContext;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

public final class VibrationManager {

    public final VibratorWrapper wrapper;
    public final Executor executor;

    public VibrationManager() {
        // getSystemService may return null; only the API 30 branch checks for it, and the other
        // wrappers receive the value as it is.
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService("vibrator");
        int sdkInt = Build.VERSION.SDK_INT;
        // Predefined effects are used when API 30+ reports support for effect 0 (click)
        this.wrapper = sdkInt >= 30 && sdkInt >= 30 && vibrator != null && vibrator.areAllEffectsSupported(0) == 1
                ? new PredefinedHapticVibrator(vibrator)
                : sdkInt >= 26 ? new OneShotHapticVibrator(vibrator) : new LegacyHapticVibrator(vibrator);
        // limitedParallelism(1) means no two runnables submitted here run at the same time.
        this.executor = ExecutorsKt.asExecutor(Dispatchers.getIO().limitedParallelism(1, null));
    }
}
