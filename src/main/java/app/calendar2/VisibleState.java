/*
 * Value holder for one remove-dialog state that carries a workout id; equality, hash code and text
 * form all depend only on that id.
 */
package app.calendar2;

public final class VisibleState implements RemoveDialogState {
    public final long workoutId;

    public VisibleState(long workoutId) {
        this.workoutId = workoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and any other RemoveDialogState type are never equal to this.
        if (!(other instanceof VisibleState)) {
            return false;
        }
        VisibleState rhs = (VisibleState) other;
        return this.workoutId == rhs.workoutId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.workoutId);
    }

    @Override
    public final String toString() {
        return "Visible(workoutId=" + this.workoutId + ")";
    }
}
