/*
 * An androidx.startup initializer that builds a config manager from the defaults of a
 * RemoteConfigBuilder at app start. It wires three FetchCallbacks and one extra component around a
 * single fetcher and callback executor. It runs an IdRunnable on the builder's executor right
 * away. If the computed delay is positive, it also posts a FetchRunnable to the fetcher's handler.
 * Both runnables receive the same manager.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Context;
import android.os.Handler;

import androidx.startup.Initializer;

import callback.IdCallback;

import executor.CallbackExecutor;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.time.DurationUnit;

import platform.PlatformContext;

import remoteconfig.ConfigManager;
import remoteconfig.FetchCallback;
import remoteconfig.FetchRunnable;
import remoteconfig.RemoteConfigBuilder;
import remoteconfig.RemoteConfigFetcher;

import runnable.IdRunnable;

public final class RatingRemoteConfigInitializer implements Initializer {

  @Override
  public final List dependencies() {
    // With an empty dependency list, startup creates no other initializer before this one.
    return EmptyList.INSTANCE;
  }

  @Override
  public final Object create(Context context) {
    PlatformContext platformContext = new PlatformContext(context);
    RemoteConfigBuilder builder = new RemoteConfigBuilder(platformContext);
    long delay = fi.f0_2.h2(10, DurationUnit.SECONDS);
    // Only the first FetchCallback gets this listener; the other two receive null.
    IdCallback fetchListener = new IdCallback(18);
    long interval = builder.minimumFetchInterval;
    RemoteConfigFetcher fetcher = builder.fetcher;
    eh.j0_2 defaults = builder.defaults;
    Executor executor = builder.executor;
    CallbackExecutor callbackExecutor = builder.callbackExecutor;
    ConfigManager configManager = new ConfigManager(interval, defaults,
        new FetchCallback(fetcher, callbackExecutor, fetchListener),
        new FetchCallback(fetcher, callbackExecutor, null), new FetchCallback(fetcher, callbackExecutor, null),
        new androidx.fragment.app.c_2(4, callbackExecutor, null), null);
    // The delayed runnable is only posted for a positive duration
    if (bi.c_2.c(delay, 0L) > 0) {
      // The delayed runnable runs on the fetcher's handler, while the immediate one below uses the
      // builder's executor, so the two can run on different threads.
      Handler handler = fetcher.handler;
      long delayMillis = bi.c_2.f(delay);
      handler.postDelayed(new FetchRunnable(fetcher, configManager), delayMillis);
    }
    executor.execute(new IdRunnable(13, fetcher, configManager));

    // Startup receives Unit as the result; after this returns, only the two runnables hold the
    // manager.
    return Unit.INSTANCE;
  }
}
