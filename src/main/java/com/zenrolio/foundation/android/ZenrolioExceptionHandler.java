/*
 * Sets up crash handling for the process and rewrites crash stacks so the exception message shows
 * up as a stack frame. The constructor makes a new UncaughtHandler bound to this object the
 * default for every thread. It then posts a FlowTask to the very front of the main looper's queue
 * and seeds the logger queue with a DefaultLogger. The static helper walks the root cause's frames
 * and, at a qualifying frame, puts a synthetic frame first whose method name holds the message
 * with hex hashes, digit runs and UidRecord braces masked.
 */
package com.zenrolio.foundation.android;

import com.google.common.base.Throwables;

import remoteconfig.RemoteConfig;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import tasks.FlowTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import crash.DefaultLogger;
import crash.UncaughtHandler;

import app.util3.CompositeLogger;

public class ZenrolioExceptionHandler {

    public CompositeLogger errorReporter;
    public RemoteConfig exceptionListener;
    /**
     * A ConcurrentLinkedQueue, so loggers can be added and iterated from different threads without
     * an external lock. It always starts with one DefaultLogger.
     */
    public final ConcurrentLinkedQueue loggers = new ConcurrentLinkedQueue<>();

    public ZenrolioExceptionHandler() {
        // Replaces whatever default handler was installed before, for all threads. Each new
        // instance takes over from the last one.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(this));

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // postAtFrontOfQueue makes the task run before any message already waiting on the main
        // looper.
        mainHandler.postAtFrontOfQueue(new FlowTask(this, 6));

        loggers.add(new DefaultLogger());
    }

    // Once this handler's frame follows a framework frame, prepends a frame carrying the sanitized message.
    public static void addMessageToStackTrace(Throwable th) {
        // The stack is read from, and later written back to, the innermost cause rather than th
        // itself.
        Throwable cause = Throwables.getRootCause(th);
        ArrayList<StackTraceElement> fullStack = new ArrayList<>(Arrays.asList(cause.getStackTrace()));

        // The flag is set by the first com.android., android. or java. frame and is never cleared.
        // A matching frame that appears before any such frame is skipped. For frames [MyActivity,
        // android.os.Handler, ZenrolioExceptionHandler$1], the third frame triggers the rewrite.
        boolean isAlreadyProcessed = false;
        for (StackTraceElement frame : fullStack) {
            String className = frame.getClassName();
            if (className.startsWith("com.android.") || className.startsWith("android.") || className.startsWith("java.")) {
                isAlreadyProcessed = true;
            } else if (isAlreadyProcessed && className.contains("ZenrolioExceptionHandler")) {
                // Uses the root cause's message when it is non-empty, and otherwise the outer
                // throwable's message, which may be null.
                Throwable messageSource = !TextUtils.isEmpty(cause.getMessage()) ? cause : th;
                String message = messageSource.getMessage();
                String syntheticFileName = ZenrolioExceptionHandler.class.getName() + ".java";
                // The order of the replacements matters. "Foo@1a2b id 42" becomes "Foo id 42" and
                // then "Foo id X". If digits were masked first, "@1a2b" would turn into "@XaXb"
                // and the hex pattern would no longer remove it. A null message becomes "".
                String cleanMessage = message != null
                        ? message.replaceAll("@[0-9a-fA-F]+", "").replaceAll("\\d+", "X")
                        .replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}") : "";

                // A line number of -1 marks the line as unknown in StackTraceElement.
                StackTraceElement syntheticFrame = new StackTraceElement("Message", cleanMessage, syntheticFileName, -1);
                fullStack.add(0, syntheticFrame);

                cause.setStackTrace(fullStack.toArray(new StackTraceElement[fullStack.size()]));
                // Returns right after the first insertion, so each call adds at most one synthetic
                // frame.
                return;
            }
        }
    }
}
