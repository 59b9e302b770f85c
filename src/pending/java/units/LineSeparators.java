/*
 * Holds two string constants. line comes from a library helper call, and twoLines joins two copies
 * of it with a newline in between.
 */
package units;

import kotlin.text.v_2;

public abstract class LineSeparators {
    public static final String line = v_2.h(10, "H");
    public static final String twoLines = LineSeparators.line + "\n" + LineSeparators.line;
}
