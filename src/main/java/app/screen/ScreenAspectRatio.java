/*
 * Wraps one float ratio and gives it value equality. Also publishes a list of seven ratios in
 * ascending order that includes the 16:9 and 18:9 constants.
 */
package app.screen;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScreenAspectRatio {

    /**
     * Single shared companion instance; the null argument only matches the private constructor's
     * signature.
     */
    public static final Companion Companion = new Companion(null);

    /** 16:9 */
    public static final float DEFAULT_RATIO = 1.77777779f;

    /** 18:9 */
    public static final float DOUBLE_RATIO = 2.0f;

    /**
     * The list is built when the class initializes, so DEFAULT_RATIO and DOUBLE_RATIO must be
     * declared above it. Entries go from smallest to largest value.
     */
    public static final List ALL_RATIOS = CollectionsKt.listOf(
            new ScreenAspectRatio(1.3333334f), new ScreenAspectRatio(1.6f), new ScreenAspectRatio(DEFAULT_RATIO),
            new ScreenAspectRatio(DOUBLE_RATIO), new ScreenAspectRatio(2.1111112f), new ScreenAspectRatio(2.1666667f), new ScreenAspectRatio(2.3333333f)
    );

    public final float value;

    public ScreenAspectRatio(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScreenAspectRatio) {
            float otherValue = ((ScreenAspectRatio) obj).value;
            // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different,
            // unlike ==. That keeps equals in line with Float.hashCode.
            if (Float.compare(this.value, otherValue) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ScreenAspectRatio(value=" + this.value + ")";
    }

    /** The Kotlin companion of the original class; the constants above are its members. */
    public static final class Companion {
        private Companion(Object marker) {
        }
    }
}
