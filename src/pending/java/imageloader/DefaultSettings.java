/*
 * Empty ImageComponents implementation, instantiated as the shared DEFAULT_COMPONENTS.
 */
package imageloader;

public final class DefaultSettings implements ImageComponents {
}
