/*
 * Adapts two captured values to five unrelated callback interfaces. Each override casts first and
 * second to the types its target needs and forwards the call together with any argument it
 * received. Only execute and then read kind, each choosing between two targets, while accept,
 * createState and onPaidEvent ignore it. A value of the wrong type for the invoked callback fails
 * with ClassCastException at call time.
 */
package app.debugmenu

import androidx.window.extensions.core.util.function.Consumer

import base.BoundsLambda

import com.zenrolio.foundation.advertising.admob.appopen.AdMobAppOpenAdUnit
import com.zenrolio.foundation.advertising.admob.appopen.`AdMobAppOpenAdUnit$loadAd$loadCallback$1`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import common.IndexedLambda

import embedding.EmbeddingBridge
import embedding.SplitContract

import geometry.RectRounding

import java.util.HashMap

import state.MutableValue

import textlayout.AnnotatedText
import textlayout.TextLayout

import textlink.LinkScope
import textlink.OffsetLambda
import textlink.RangeMeasurePolicy
import textlink.RangeMeasureResult
import textlink.RangeMeasureScope

/** Shared callback for two captured values; [kind] selects the target. */
class CallbackAdapter(val kind: Int, val first: Any?, val second: Any?) :
    SynchronizationGuard.CriticalSection<Any?>,
    RangeMeasurePolicy,
    OnPaidEventListener,
    Consumer<Any?>,
    Continuation<Any?, Any?> {
    override fun execute(): Any? =
        when (kind) {
            // Any kind other than 1 takes the HashMap branch, so kind must match the type stored
            // in second.
            1 -> Uploader.e(first as Uploader, second as Iterable<*>)
            else -> Uploader.h(first as Uploader, second as HashMap<*, *>)
        }

    /**
     * The reported list is translated through the bridge's adapter before it reaches the callback;
     * a value that is not a List throws.
     */
    override fun accept(value: Any?) {
        val callback = first as SplitContract.Callback
        val bridge = second as EmbeddingBridge
        val list = value as List<*>
        callback.onSplitInfoChanged(bridge.adapter.translate(list))
    }

    /**
     * Returns a zero-size result when no text layout is stored yet or the range has no visible
     * part. Otherwise it returns the rounded bounds of the path that covers the visible range.
     */
    override fun createState(scope: RangeMeasureScope): RangeMeasureResult {
        val linkScope = first as LinkScope
        val range = second as AnnotatedText.Range
        val layout = (linkScope.layoutState as MutableValue).value as TextLayout?
        if (layout == null) {
            return RangeMeasureResult(0, 0, OffsetLambda(0))
        }
        val visibleRange = LinkScope.visibleRange(range, layout)
        if (visibleRange == null) {
            return RangeMeasureResult(0, 0, IndexedLambda(29))
        }
        val bounds =
            RectRounding.toIntRect(
                layout.pathForRange(visibleRange.start, visibleRange.end).bounds(),
            )
        // Width comes from the right and left edges; for example, left 10 and right 58 give 48.
        val width = bounds.right - bounds.left
        val height = bounds.height
        return RangeMeasureResult(
            width,
            height,
            BoundsLambda(bounds, 19),
        )
    }

    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            // As in execute, any kind other than 6 falls through to the ConfigRealtimeHttpClient
            // target.
            6 -> ConfigFetchHandler.d(first as ConfigFetchHandler, second as HashMap<*, *>, task)
            else -> ConfigRealtimeHttpClient.a(first as ConfigRealtimeHttpClient, second as Task<*>, task)
        }

    /**
     * Forwards the paid value with the captured ad unit and String, ignoring kind.
     */
    override fun onPaidEvent(value: AdValue) {
        `AdMobAppOpenAdUnit$loadAd$loadCallback$1`.reportPaidEvent(
            first as AdMobAppOpenAdUnit,
            second as String,
            value,
        )
    }
}
