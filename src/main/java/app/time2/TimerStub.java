package app.time2;

/**
 * The wall-clock TimeProvider the timer bindings use; it keeps no state.
 */
public final class TimerStub implements TimeProvider {
}
