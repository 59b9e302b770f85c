/*
 * Abstract class that implements the battery change listener type and declares nothing further.
 */
package app.error;

public abstract class ProviderBase implements app.error.BatteryChangeListener {

}
