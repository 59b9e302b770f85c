/*
 * Exposes the shared Defaults.INSTANCE through the static constant DEFAULT.
 */
package imageloading;

public abstract class DefaultsHolder {
    public static final Defaults DEFAULT = Defaults.INSTANCE;
}
