/*
 * Task executor backed by a fixed pool of four threads from WorkerThreadFactory; extra tasks queue
 * until a thread is free. Its static helper builds a Handler for a given Looper: from API 28
 * through HandlerFactory.createAsync, and below that through Handler's hidden three-argument
 * constructor, reached by reflection.
 */
package tasks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.render.HandlerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerTaskExecutor extends TaskExecutor {

    public final Object lock;
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public WorkerTaskExecutor() {
        final int core = 4;
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(core, new WorkerThreadFactory());
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        try {
            Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            // The true flag marks the Handler's messages as asynchronous; the null callback leaves
            // message handling to the Handler itself.
            Object[] args = {looper, null, true};
            return declaredConstructor.newInstance(args);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
