package app.time2;

/**
 * The AppDispatchers the bindings use: the standard coroutine dispatchers, no state.
 */
public final class PolicyStub implements AppDispatchers {
}
