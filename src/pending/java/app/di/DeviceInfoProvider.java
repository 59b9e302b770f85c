/*
 * Implements ExerciseSource and keeps the SwitchingProvider it is constructed with as its only
 * field.
 */
package app.di;

import app.exercise.ExerciseSource;

public final class DeviceInfoProvider implements ExerciseSource {

    public final SwitchingProvider switchingProvider;

    public DeviceInfoProvider(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
