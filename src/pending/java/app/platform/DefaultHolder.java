/*
 * Holds one DefaultStateFactory, created at class load and shared across the process.
 */
package app.platform;

public final class DefaultHolder {
    public static final DefaultStateFactory factory = new DefaultStateFactory();
}
