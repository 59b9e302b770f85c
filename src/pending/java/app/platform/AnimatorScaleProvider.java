/*
 * Gives each Context one cached shared flow of the global animator duration scale setting, and
 * reads a CompositionContext stored as a view tag. On the first request for a Context, a
 * ContentObserver feeds a channel, a collector over that channel is shared in a scope, and the
 * result is cached. Later requests for the same Context return the cached object.
 */
package app.platform;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.flow.AnimatorScaleFlow;
import app.flow.FlowCollectorA;
import app.flow.FlowCollectorUtils;
import app.flow.SharingStartedFactory;
import app.flow.SharingStartedPolicy;

import app.util.ContextHolder;
import app.util.Dispatchers;

import app.compat.CompatUtils;

import app.dispatch.IoDispatcher;

import app.scope.DefaultScope;
import app.scope.ScopeWrapper;

import kotlin.coroutines.CoroutineContext;

import java.util.LinkedHashMap;

import app.runtime.CompositionContext;

import app.streams.AudioStreams;

import purchase.callbacks.FlowChannel;

public abstract class AnimatorScaleProvider {
    public static final LinkedHashMap scaleCache = new LinkedHashMap<>();

    public static final AnimatorScaleFlow getAnimatorScaleFlow(Context context) {
        final String key = "animator_duration_scale";

        LinkedHashMap cache = scaleCache;
        AnimatorScaleFlow cached;
        // Both the lookup and the insert happen while holding the map's lock, so concurrent first
        // calls for one Context build only one flow.
        synchronized (cache) {
            Object cachedValue = cache.get(context);
            if (cachedValue == null) {
                ContentResolver resolver = context.getContentResolver();
                Uri scaleUri = Settings.Global.getUriFor(key);

                FlowChannel mutableSharedFlow = AudioStreams.createChannel(-1, 6, null);
                // Observer callbacks are delivered through a handler on the main looper.
                Handler mainHandler = CompatUtils.createHandlerCompat(Looper.getMainLooper());
                AnimatorScaleObserver observer = new AnimatorScaleObserver(mutableSharedFlow, mainHandler);

                AnimatorScaleCollector collector = new AnimatorScaleCollector(resolver, scaleUri, observer, mutableSharedFlow, context, null);

                FlowCollectorA source = new FlowCollectorA(collector);
                ContextHolder job = AudioStreams.getDefaultContext();
                IoDispatcher dispatcher = Dispatchers.io;
                CoroutineContext scopeContext = kotlin.coroutines.e_2.d(DefaultScope.dispatcher, job);

                // The starting value is read from the setting now, defaulting to 1.0f when the
                // setting is absent, so collectors have a value before any change arrives.
                cachedValue = FlowCollectorUtils.shareIn(source, new ScopeWrapper(scopeContext), SharingStartedFactory.createStarted(SharingStartedPolicy.Default, 3),
                        Settings.Global.getFloat(context.getContentResolver(), key, 1.0f));

                cache.put(context, cachedValue);
            }
            cached = (AnimatorScaleFlow) cachedValue;
        }
        return cached;
    }

    public static final CompositionContext findCompositionContext(View view) {
        // Returns the tag only when it is a CompositionContext; a missing tag or a tag of another
        // type gives null.
        Object tag = view.getTag(2131361894);
        if (tag instanceof CompositionContext) {

            return (CompositionContext) tag;

        }
        return null;
    }
}
