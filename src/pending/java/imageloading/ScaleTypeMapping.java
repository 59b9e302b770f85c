/*
 * Builds lookup tables from enum ordinals to small case numbers; only the ImageView.ScaleType
 * table is kept, in SCALE_TYPE_SWITCH_MAP.
 */
package imageloading;

import android.widget.ImageView;

import image.fit.ScaleMode;
import image.kind.ImageKind;

/** Ordinal lookup tables for enum switches. */
public abstract class ScaleTypeMapping {
    /**
     * FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to 1 through 4; every other scale type
     * keeps Java's default 0.
     */
    public static final int[] SCALE_TYPE_SWITCH_MAP;

    static {
        int[] kindMap = new int[ImageKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            kindMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values() so every ScaleType ordinal has a slot.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        // Each entry is set in its own try so a constant missing at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        SCALE_TYPE_SWITCH_MAP = scaleTypeMap;
        int[] scaleModeMap = new int[ScaleMode.values().length];
        try {
            scaleModeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleModeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
