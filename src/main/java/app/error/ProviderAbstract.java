/*
 * Abstract class that implements the battery change listener type and adds no members of its own.
 */
package app.error;

public abstract class ProviderAbstract implements app.error.BatteryChangeListener {

}
