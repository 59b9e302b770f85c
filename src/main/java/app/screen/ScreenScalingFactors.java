/*
 * Immutable pair of a general pixel scaling factor and a separate text scaling factor. Equality
 * and hashing use both floats.
 */
package app.screen;

public final class ScreenScalingFactors {

    public final float pixelScalingFactor;
    public final float textPixelScalingFactor;

    public ScreenScalingFactors(float pixelScalingFactor, float textPixelScalingFactor) {
        this.pixelScalingFactor = pixelScalingFactor;
        this.textPixelScalingFactor = textPixelScalingFactor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenScalingFactors)) {
            return false;
        }
        ScreenScalingFactors screenScalingFactors = (ScreenScalingFactors) obj;
        // Both factors are compared with Float.compare, so NaN matches NaN and 0.0f differs from
        // -0.0f, consistent with hashCode.
        if (Float.compare(this.pixelScalingFactor, screenScalingFactors.pixelScalingFactor) != 0) {
            return false;
        }
        return Float.compare(this.textPixelScalingFactor, screenScalingFactors.textPixelScalingFactor) == 0;
    }

    public final int hashCode() {
        // Only the pixel factor's hash is multiplied by 31, so swapping the two factors usually
        // gives a different hash. Overflow wraps silently.
        return Float.hashCode(this.textPixelScalingFactor) + (Float.hashCode(this.pixelScalingFactor) * 31);
    }

    public final String toString() {
        return "ScreenScalingFactors(pixelScalingFactor=" + this.pixelScalingFactor + ", textPixelScalingFactor=" + this.textPixelScalingFactor + ")";
    }
}
