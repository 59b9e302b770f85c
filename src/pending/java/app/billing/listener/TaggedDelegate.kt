/*
 * One class implements several callback interfaces. Its behavior depends on an int kind set by the
 * constructor and an untyped target that each method casts to what it needs. Depending on the
 * method, target is read as a pending continuation resumed from a Task, a ProfileInstallReceiver,
 * a PurchaseStatusManager, a View, a CodedOutputStream, a ClickableNode, or spring specs. Each
 * method must be used on an instance whose constructor stored a target of the matching type, or
 * the cast throws ClassCastException.
 */
package app.billing.listener

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.MessageLite
import androidx.datastore.preferences.protobuf.Schema
import androidx.profileinstaller.ProfileInstallReceiver
import animation.FloatSpec
import animation.FloatSpring
import animation.SpecLookup
import animation.VectorValues
import app.bar.ViewRunnable
import app.billing.PurchaseError
import app.billing.Sku
import app.prefs.PurchaseStatusManager
import callback.Callback
import cancellation.ContinuationCanceller
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import coroutines.PendingContinuation
import emoji.LoaderCallback
import emoji.MetadataLoader
import emoji.NamedThreadFactory
import graphics.DrawPath
import graphics.Preconditions
import profiles.InstallDiagnostics
import app.notifications.StartupTask
import state.StateHolder
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaggedDelegate : Callback, OnCompleteListener<Any?>, InstallDiagnostics, SpecLookup, MetadataLoader {
    /**
     * Set once by the constructor: 11 for Context, 7 for no-arg, 10 for one spring, 9 for a spring
     * array, 5 for a CodedOutputStream, or any value given to the two-argument constructor; among
     * the methods here, only get reads it.
     */
    val kind: Int

    // What this holds depends on [kind].
    var target: Any? = null

    /**
     * Bridges a Task to the PendingContinuation in target. The exception is checked first, so any
     * exception resumes with failure; a cancelled task without one goes to ContinuationCanceller,
     * and otherwise the result resumes with success.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as PendingContinuation<Any?>
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                ContinuationCanceller.cancel(continuation)
            } else {
                val value = task.result
                continuation.resumeWith(Result.success(value))
            }
        } else {
            continuation.resumeWith(Result.failure(e))
        }
    }

    /**
     * Loading runs on a pool with no core threads and at most one thread, and with
     * allowCoreThreadTimeOut the idle thread exits after 15 seconds; the work is a StartupTask
     * given this, the callback and the executor.
     */
    override fun initialize(callback: LoaderCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val executor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true);
        executor.execute(StartupTask(this, callback, executor, 4))
    }

    override fun logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps the result code to a name for logging; codes 6, 7 and 8 are logged as errors with data
     * as the throwable, all others at debug, and a code missing from the table, such as 9, logs an
     * empty name. The code is then stored on the receiver held in target.
     */
    override fun onProfileInstallResult(code: Int, data: Any?) {
        var name = "";

        when (code) {
            1 -> name = "RESULT_INSTALL_SUCCESS";
            2 -> name = "RESULT_ALREADY_INSTALLED";
            3 -> name = "RESULT_UNSUPPORTED_ART_VERSION";
            4 -> name = "RESULT_NOT_WRITABLE";
            5 -> name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            6 -> name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            7 -> name = "RESULT_IO_EXCEPTION";
            8 -> name = "RESULT_PARSE_EXCEPTION";
            10 -> name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            11 -> name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }

        if((code != 6) && (code != 7) && (code != 8)) {
            Log.d("ProfileInstaller", name)
        } else {
            Log.e("ProfileInstaller", name, data as Throwable?)
        }

        (target as ProfileInstallReceiver).resultCode = code;
    }

    constructor(context: Context) {
        kind = 11
        // Keeps the application context rather than the one passed in.
        target = context.applicationContext
    }

    constructor() {
        kind = 7
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 10
        target = FloatSpring(dampingRatio, stiffness)
    }

    /**
     * Builds one spring per threshold entry with the same damping and stiffness, each with its own
     * threshold; three thresholds give a three-element array that get indexes.
     */
    constructor(dampingRatio: Float, stiffness: Float, thresholds: VectorValues) {
        kind = 9
        val size = thresholds.size()
        val array = Array(size) { i ->
            FloatSpring(dampingRatio, stiffness, thresholds.valueAt(i))
        }
        target = array
    }

    constructor(output: CodedOutputStream) {
        kind = 5
        // checkNotNull runs before the stream is stored, and the stream's wrapper is then set to
        // this so that writeGroup can hand it to schemas.
        Internal.checkNotNull(output, "output")
        target = output
        output.wrapper = this
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    fun applyStyle(path: DrawPath, clipOp: Int) {
        (target as ClickableNode).transform().clipPath(path, clipOp)
    }

    fun applyBounds(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (target as ClickableNode).transform().clipRect(left, top, right, bottom, clipOp)
    }

    /**
     * Does nothing when target is null; otherwise it closes the soft keyboard for the view's
     * window.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val imm = view.context
                .getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shrinks the node's packed size by the insets and then moves the origin by left and top.
     * Width is packed as float bits in the high 32 bits and height in the low 32 bits. A 100x50
     * node with insets 10, 5, 10, 5 becomes 80x40 and is translated by (10, 5).
     */
    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val node = target as ClickableNode
        val transform = node.transform()
        val width = Float.fromBits((node.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((node.size() and 0xffffffffL).toInt()) - (bottom + top)
        val packedSize =
            (height.toRawBits().toLong() and 0xFFFFFFFFL) or (width.toRawBits().toLong() shl 32)
        // Written as !(x >= 0) so that a NaN width or height fails the check along with negative
        // values.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f)
            || !(Float.fromBits((packedSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            Preconditions.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        node.updateSize(packedSize)
        transform.translate(left, top)
    }

    /**
     * Kind 9 indexes the spring array; any other kind returns the single spring and ignores the
     * index.
     */
    override fun get(index: Int): FloatSpec {
        return when (kind) {
            9 -> (target as Array<FloatSpring>)[index]
            else -> target as FloatSpring
        }
    }

    /**
     * The cast is to a nullable StateHolder, so the result is true only when target is null.
     */
    fun isUnset(): Boolean {
        return (target as StateHolder?) == null
    }

    /**
     * The manager is marked as failed only when its listeners set is empty, so later
     * addStatusUpdater calls report FailedToConnect at once; every current status updater gets
     * onError.
     */
    fun notifyFailure(error: PurchaseError, message: String?, critical: Boolean) {
        val manager = target as PurchaseStatusManager
        if (manager.listeners.isEmpty()) {
            manager.connectionFailed = true
        }
        for (listener in manager.statusUpdaters) {
            listener.onError(error, message, critical)
        }
    }

    /**
     * The purchase is saved to the manager's storage before any updater hears of it, and the user
     * status is logged afterwards.
     */
    fun notifyPurchased(product: Sku) {
        val manager = target as PurchaseStatusManager
        manager.storage.savePurchase(product)
        for (listener in manager.statusUpdaters) {
            listener.onPurchased(product)
        }
        manager.reportUserStatus()
    }

    /**
     * Translates to the pivot, rotates, then translates back, so the rotation is about the pivot
     * and not the origin; the pivot packs x as float bits in the high 32 bits and y in the low 32
     * bits.
     */
    fun rotateAroundPivot(degrees: Float, pivot: Long) {
        val transform = (target as ClickableNode).transform()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        transform.translate(pivotX, pivotY)
        transform.rotate(degrees)
        transform.translate(-pivotX, -pivotY)
    }

    /**
     * Uses the same pivot translation as rotateAroundPivot, applied to scaling.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as ClickableNode).transform()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        transform.translate(pivotX, pivotY)
        transform.scale(scaleX, scaleY)
        transform.translate(-pivotX, -pivotY)
    }

    /**
     * A text editor, or any view in edit mode, takes focus itself; otherwise the view currently
     * focused in its hierarchy is used, with the content root as fallback. The ViewRunnable is
     * posted only if that view has window focus.
     */
    fun focusInput() {
        val view = target as View?
        if (view != null) {
            var focused: View? =
                if (!view.isInEditMode && !view.onCheckIsTextEditor()) view.rootView.findFocus() else {
                    view.requestFocus()
                    view
                }
            if (focused == null) {
                focused = view.rootView.findViewById<View>(android.R.id.content)
            }

            if (focused != null && focused.hasWindowFocus()) {
                focused.post(ViewRunnable(1, focused))
            }
        }
    }

    fun translate(dx: Float, dy: Float) {
        (target as ClickableNode).transform().translate(dx, dy)
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), then the message through the
     * schema using this stream's wrapper, then an end-group tag (wire type 4) with the same field
     * number.
     */
    fun writeGroup(
        fieldNumber: Int, value: Any?, schema: Schema<Any?>
    ) {
        val output = target as CodedOutputStream
        output.writeTag(fieldNumber, 3);
        schema.writeTo(value as MessageLite?, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }
}
