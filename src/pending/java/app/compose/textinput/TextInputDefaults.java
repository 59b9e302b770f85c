/*
 * Exposes the shared InputDefaultsHolder instance as a static constant.
 */
package app.compose.textinput;

public abstract class TextInputDefaults {

    public static final InputDefaultsHolder instance = InputDefaultsHolder.Instance;
}
