/*
 * Immutable command carrying an exercise id and a pro-user flag. It has value equality, so two
 * commands with the same pair are equal and hash alike.
 */
package app.exercise3;

import app.base.Command;

public final class ShowExerciseOptions implements Command {
    public final long exerciseId;
    public final boolean isProUser;

    public ShowExerciseOptions(long exerciseId, boolean isProUser) {
        this.exerciseId = exerciseId;
        this.isProUser = isProUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ShowExerciseOptions)) {
            return false;
        }
        ShowExerciseOptions showExerciseOptions = (ShowExerciseOptions) obj;
        return this.exerciseId == showExerciseOptions.exerciseId && this.isProUser == showExerciseOptions.isProUser;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 × hash(id) + hash(flag). For example, id 1 with isProUser true
        // gives 31 × 1 + 1231 = 1262.
        int hashCode = Long.hashCode(this.exerciseId);
        return Boolean.hashCode(this.isProUser) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "ShowExerciseOptions(exerciseId=" + this.exerciseId + ", isProUser=" + this.isProUser + ")";
    }
}
