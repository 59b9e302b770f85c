/*
 * Base for tasks that execute with FetchSettings, holding a main-looper Handler and a done flag.
 */
package app.flow2;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadTask {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean done;

    public abstract void execute(FetchSettings fetchSettings);
}
