/*
 * Scales a font size by an em multiplier and returns the result in the font size's own unit. The
 * multiplier must be in em, and the font size must not be. A font size whose unit bits are zero
 * falls back to a default of 14 sp. For example, 20 sp with 1.5 em gives 30 sp.
 */
package units;

import app.pool.CollectionUtils;

import measure.TextUnit;

public abstract class EmConverter {
    public static final long defaultFontSize = CollectionUtils.sp(14);

    public static final long emToPx(long fontSize, long multiplier) {
        if (!TextUnit.isEm(multiplier)) {
            throw new IllegalArgumentException("The multiplier must be in em, but was " + TextUnit.describe(multiplier) + ".");
        }
        if (TextUnit.isEm(fontSize)) {
            throw new IllegalStateException("Cannot convert Em to Px when style.fontSize is Em (" + TextUnit.describe(multiplier)
                    + "). Please declare the style.fontSize with Sp units instead.");
        }
        // Masks off everything but the unit bits of the packed font size. Zero here means no unit
        // was specified.
        long unitMask = fontSize & 0xff00000000L;
        if (unitMask == 0L) {
            // Unspecified font size falls back to the default size.
            float factor = TextUnit.getValue(multiplier);
            long fallback = EmConverter.defaultFontSize;
            CollectionUtils.checkSpecified(fallback);
            // With the 14 sp default and a 2 em multiplier, the result is 28 sp, keeping the
            // default's unit.
            return CollectionUtils.createTextUnit(TextUnit.getValue(fallback) * factor, 0xff00000000L & fallback);
        }
        float factor = TextUnit.getValue(multiplier);
        CollectionUtils.checkSpecified(fontSize);
        // The result keeps the font size's own unit. For example, a 12 sp font with a 0.5 em
        // multiplier gives 6 sp.
        return CollectionUtils.createTextUnit(TextUnit.getValue(fontSize) * factor, unitMask);
    }
}
