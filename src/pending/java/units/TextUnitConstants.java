/*
 * Defines three long constants, set to 1, 2 and 3 in a static block, alongside a companion
 * instance created with null.
 */
package units;

public abstract class TextUnitConstants {
    public static final TextUnitConstantsCompanion Companion = new TextUnitConstantsCompanion(null);
    public static final long modeOne;
    public static final long modeTwo;
    public static final long modeThree;

    static {
        modeOne = 1L;
        modeTwo = 2L;
        modeThree = 3L;
    }
}
