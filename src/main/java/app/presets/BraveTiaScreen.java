/*
 * A route value that names one workout by its id. Equality and hashing use only workoutId, so two
 * instances built with id 5 compare equal and share hash 5, and toString prints
 * BraveTiaScreen(workoutId=5).
 */
package app.presets;

import app.base.Route;

import app.ui.util2.HashUtils;

public final class BraveTiaScreen implements Route
{
    public final int workoutId;
    
    public BraveTiaScreen(int workoutId) {
        this.workoutId = workoutId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        // The instanceof test also turns away null and every other Route type.
        if (!(o instanceof BraveTiaScreen)) {
            return false;
        }
        final BraveTiaScreen braveTiaScreen = (BraveTiaScreen)o;
        if (this.workoutId != braveTiaScreen.workoutId) {
            b = false;
        }
        return b;
    }
    
    public final int getWorkoutId() {
        return this.workoutId;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.workoutId);
    }
    
    @Override
    public final String toString() {
        return "BraveTiaScreen(workoutId=" + this.workoutId + ")";
    }
}
