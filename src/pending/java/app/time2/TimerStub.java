package app.time2;

/**
 * Empty implementation of RegistryCallback with no state or behavior.
 */
public final class TimerStub implements RegistryCallback {
}
