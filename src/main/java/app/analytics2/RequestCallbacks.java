/*
 * Name-keyed callbacks for start, stop and failure, plus a data request whose answer arrives
 * through a Function1.
 */
package app.analytics2;

import kotlin.jvm.functions.Function1;

public interface RequestCallbacks {

    void onFailed(String name, Exception exception);

    void onStarted(String name);

    void onStopped(String name);

    void requestData(String name, Function1 callback);
}
