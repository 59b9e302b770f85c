/*
 * Packs a density and a font scale into one long, with density in the high 32 bits and font scale
 * in the low 32 bits, and prints such a value back as its two floats. Unspecified packs two NaNs.
 */
package units;

public abstract class InlineDensity {
    public static final InlineDensityCompanion Companion = new InlineDensityCompanion(null);
    public static final long Unspecified = packInlineDensity(Float.NaN, Float.NaN);

    // Density in the high 32 bits, font scale in the low 32 bits.
    public static long packInlineDensity(float density, float fontScale) {
        long densityBits = Float.floatToRawIntBits(density);
        // The mask stops a font scale whose float bits have the sign bit set from sign-extending
        // into the density half. For example, density 2.0 and scale 1.0 pack to
        // 0x400000003F800000.
        return Float.floatToRawIntBits(fontScale) & 0xffffffffL | densityBits << 32;
    }

    public static String inlineDensityToString(long value) {
        // The shift and the int cast recover each half's raw bits. intBitsToFloat then turns them
        // back into the original floats.
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (value >> 32)) + ", fontScale="
                + Float.intBitsToFloat((int) (value & 0xffffffffL)) + ")";
    }
}
