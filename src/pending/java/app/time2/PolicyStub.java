package app.time2;

/**
 * Empty implementation of AppDispatchers with no state or behavior.
 */
public final class PolicyStub implements AppDispatchers {
}
