/*
 * Immutable value holding a stream's volume range, its current level and whether changes are
 * allowed, with value equality over all four fields.
 */
package app.audio;

public final class VolumeState {
    public final int minValue;
    public final int maxValue;
    public final int currentValue;
    public final boolean changesAllowed;

    public VolumeState(int minValue, int maxValue, int currentValue, boolean changesAllowed) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
        this.changesAllowed = changesAllowed;
    }

    /**
     * Equal only when the other VolumeState has the same minimum, maximum, current value and flag;
     * hashCode uses the same four fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VolumeState)) {
            return false;
        } else {
            VolumeState other = (VolumeState)obj;
            if (this.minValue != other.minValue) {
                return false;
            } else if (this.maxValue != other.maxValue) {
                return false;
            } else if (this.currentValue != other.currentValue) {
                return false;
            } else {
                return this.changesAllowed == other.changesAllowed;
            }
        }
    }

    /**
     * Combines the fields with multiplier 31. For min 0, max 15, current 7 and allowed true: 15*31
     * = 465, then (465+7)*31 = 14632, then adding 1231 for true gives 15863.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.minValue);
        result = ((result * 31) + Integer.hashCode(this.maxValue)) * 31;
        result = ((result) + Integer.hashCode(this.currentValue)) * 31;
        return Boolean.hashCode(this.changesAllowed) + result;
    }

    /**
     * Produces text such as VolumeState(minValue=0, maxValue=15, currentValue=7,
     * changesAllowed=true).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VolumeState(minValue=");
        sb.append(this.minValue);
        sb.append(", maxValue=");
        sb.append(this.maxValue);
        sb.append(", currentValue=");
        sb.append(this.currentValue);
        sb.append(", changesAllowed=");
        sb.append(this.changesAllowed);
        sb.append(")");
        return sb.toString();
    }
}
