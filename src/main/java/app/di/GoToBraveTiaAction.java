/*
 * Describes a navigation action with a fixed action id that carries one workout id as the
 * workout_id int argument.
 */
package app.di;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class GoToBraveTiaAction implements NavDirections {
    public final int workoutId;

    public GoToBraveTiaAction(int i) {
        this.workoutId = i;
    }

    @Override // NavDirections
    public final int getActionId() {
        // The action id is a fixed resource id, the same for every instance whatever its
        // workoutId.
        return 2131361855;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        // Each call returns a new Bundle, so a caller changing it does not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("workout_id", this.workoutId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Hash and equality use only workoutId: two actions with workoutId 5 are equal, and both
        // hash to 5.
        return Integer.hashCode(this.workoutId);
    }

    @Override
    public final String toString() {
        return "ActionGoToBraveTia(workoutId=" + this.workoutId + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToBraveTiaAction)) {
            return false;
        }
        return this.workoutId == ((GoToBraveTiaAction) obj).workoutId;
    }
}
