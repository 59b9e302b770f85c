/*
 * Contract for a startable, stoppable component exposing its BaseViewModel state.
 */
package app.base;

public interface Lifecycled {

    BaseViewModel getState();

    void start();

    void stop();
}
