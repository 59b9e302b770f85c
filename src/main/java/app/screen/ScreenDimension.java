/*
 * Immutable pair of a size in pixels and its sizeInDp value, with equality and hashing that use
 * both fields.
 */
package app.screen;

public final class ScreenDimension {
    public final float sizeInDp;

    public final int sizeInPixels;

    public ScreenDimension(int sizeInPixels, float sizeInDp) {
        this.sizeInPixels = sizeInPixels;
        this.sizeInDp = sizeInDp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenDimension)) {
            return false;
        }
        ScreenDimension screenDimension = (ScreenDimension) obj;
        if (this.sizeInPixels != screenDimension.sizeInPixels) {
            return false;
        }
        // Float.compare makes NaN equal itself and keeps 0.0f apart from -0.0f, matching
        // Float.hashCode below.
        return Float.compare(this.sizeInDp, screenDimension.sizeInDp) == 0;
    }

    public final int hashCode() {
        // Computed as 31 times the pixel hash plus the float hash. For example, 2 pixels and 0.0f
        // give 62 + 0 = 62.
        return Float.hashCode(this.sizeInDp) + (Integer.hashCode(this.sizeInPixels) * 31);
    }

    public final String toString() {
        return "ScreenDimension(sizeInPixels=" + this.sizeInPixels + ", sizeInDp=" + this.sizeInDp + ")";
    }
}
