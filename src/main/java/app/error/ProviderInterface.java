/*
 * Interface that extends the battery change listener type and adds no methods of its own.
 */
package app.error;

public interface ProviderInterface extends app.error.BatteryChangeListener {

}
