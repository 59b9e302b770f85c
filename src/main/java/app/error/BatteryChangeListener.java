package app.error;

/**
 * Common supertype of the error kinds (ProviderInterface, ProviderBase, ProviderAbstract); it has
 * no members.
 */
public interface BatteryChangeListener {
}
