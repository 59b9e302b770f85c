/*
 * Holds one shared array of three theme attribute resource ids.
 */
package app.subscription;

public abstract class ThemeAttrs {

    public static final int[] attrs = {2130969929, 2130969932, 2130969936};
}
