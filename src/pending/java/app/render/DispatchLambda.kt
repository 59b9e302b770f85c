/*
 * Routes many one-argument callbacks through one class: the constructor's kind picks a branch of
 * invoke, and that branch casts both the argument and the stored target to the types it needs. The
 * branches cover clipped layer drawing, flagging disk caches after journal errors, removing a
 * frame callback, collecting root views, building text-input and file-store objects, semantics
 * lookups, session teardown, clearing a reflected static array, scroll and transition updates, and
 * a node traversal. Any kind without its own branch runs the traversal branch, which passes itself
 * on with kind 23 for descendants. If kind and target types do not match, the casts throw
 * ClassCastException.
 */
package app.render

import android.content.res.Resources
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import collection.IntKeyedMap
import app.analytics.CommonUtils
import app.util.CoroutineScope
import drawscope.DrawScope
import frameclock.FrameCallbackAdapter
import graphics.AlphaDefaults
import input.ConnectionSession
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Array as ReflectArray
import kotlin.jvm.internal.Lambda
import motion.AnimationStep
import motion.ScreenContext
import nodetree.TraversalAction
import platform.AccessibilityHelper
import platform.SessionRegistry
import platform.TextInputWrapper
import provider.ValueProvider
import rootviews.RootViewsSpy
import scroll.DefaultScrollState
import scroll.FloatCell
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import semantics.SemanticsValueHolder
import state.MutableState
import storage.FileStore
import targets.TargetNode
import targets.TreeWalk
import transition.TransitionState
import transition.TransitionTargets
import util.SharedConstants
import views.ViewCompatState
import views.ViewKeys

/**
 * One-argument function shared by several call sites: [kind] selects the behaviour and
 * [target] is the value it works on.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // Loop counter used by the session search in kind 7 and the array clearing in kind 8; the
        // other branches leave it alone.
        var index = 0
        return when (kind) {
            0 -> {
                val scope = p as DrawScope
                val layer = target as DeleteDialogState
                val path = layer.clipPath
                // The clip path is applied only when all three conditions hold; otherwise the
                // content is drawn without a clip.
                if (layer.usePathForClip && layer.clip && path != null) {
                    val clipOp = AlphaDefaults.CLIP_INTERSECT
                    val drawContext = scope.getDrawContext()
                    val previousSize = drawContext.getSize()
                    // Saving before the try lets the restore in finally match it, even when
                    // drawContent throws.
                    drawContext.getCanvas().save()
                    try {
                        drawContext.transform.clipPath(path, clipOp)
                        layer.drawContent(scope)
                    } finally {
                        CommonUtils.restore(drawContext, previousSize)
                    }
                } else {
                    layer.drawContent(scope)
                }
                Unit
            }
            1 -> {
                val exception = p as IOException
                (target as imagecache.DiskCache).hasJournalErrors = true
                Unit
            }
            2 -> {
                val cause = p as Throwable
                // When the callback finishes, the adapter is removed from the current thread's
                // Choreographer so it gets no more frame callbacks.
                Choreographer.getInstance().removeFrameCallback(target as FrameCallbackAdapter)
                Unit
            }
            3 -> {
                val list = p as ArrayList<Any?>
                val views = (target as RootViewsSpy).views
                // Appends the incoming views and returns the target's whole accumulated list, not
                // only the new items.
                views.addAll(list)
                views
            }
            4 -> {
                val scope = p as CoroutineScope
                val view = target as AndroidComposeView
                TextInputWrapper(view, view.textInputService, scope)
            }
            5 -> {
                val node = p as SemanticsNode
                (target as IntKeyedMap).get(node.id)
            }
            6 -> AccessibilityHelper.describe(p as SemanticsNode, target as Resources)
            7 -> {
                val session = p as ConnectionSession
                val connection = session.connection
                if (connection != null) {
                    // The connection is closed and its field set to null first, so a second
                    // teardown of the same session does not close it again.
                    session.closeConnection(connection)
                    session.connection = null
                }
                val registry = target as SessionRegistry
                val sessions = registry.sessions
                val items = sessions.content
                val count = sessions.size
                // Index of this session in the registry, or -1 when it is not registered
                while (true) {
                    if (index >= count) {
                        index = -1
                        break
                    }
                    if (items[index] == session) {
                        break
                    }
                    index++
                }
                // Removal happens only when the session was found; for sessions [a, b], tearing
                // down b gives index 1, leaving [a].
                if (index >= 0) {
                    sessions.removeAt(index)
                }
                // The empty check runs even when nothing was removed, so onEmpty also fires for an
                // unregistered session when the registry is already empty.
                if (sessions.size == 0) {
                    registry.onEmpty.invoke()
                }
                Unit
            }
            8 -> {
                // Clears every slot of the static array held by the reflected field
                val cached = (target as Field).get(null)
                synchronized(cached) {
                    val length = ReflectArray.getLength(cached)
                    while (index < length) {
                        ReflectArray.set(cached, index, null)
                        index++
                    }
                }
                Unit
            }
            9 -> {
                val entry = p as Map.Entry<*, *>
                val value = entry.value as View
                ViewCompatState.viewMap
                (target as Collection<Any?>).contains(ViewKeys.keyOf(value))
            }
            10 -> {
                (p as Number).toFloat()
                // Sends the transition's current state toward the default targets.
                TransitionState.current(target as TransitionState).update(TransitionTargets.DEFAULT)
            }
            11 -> {
                // A null throwable means normal completion, so the signal is cancelled only on
                // failure.
                if ((p as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }
            12 -> {
                SemanticsProperties.setProperty(p as SemanticsReceiver, (target as SemanticsValueHolder).value)
                Unit
            }
            13 -> {
                (p as MutableList<Float>).add(((target as ValueProvider).invoke() as Float))
                true
            }
            14 -> {
                val floatValue = (p as Number).toFloat()
                val cell = (target as DefaultScrollState).offsetState
                // Adds the delta to the stored offset; an offset of 10f plus 2.5f becomes 12.5f.
                cell.set(cell.get() + floatValue)
                Unit
            }
            15 -> {
                val step = p as AnimationStep
                (target as FloatCell).set(((step.state as MutableState<*>).value as Number).toFloat())
                Unit
            }
            16 -> {
                // Ignores the argument and returns the stored target.
                target
            }
            17 -> {
                p as IOException
                val cache = target as httpcache.DiskCache
                SharedConstants.EMPTY_BYTES
                cache.hasJournalErrors = true
                Unit
            }
            18 -> {
                val file = p as File
                // The file store runs in the coroutine context of the target scope.
                FileStore((target as CoroutineScope).coroutineContext, file)
            }
            19 -> {
                // A self-reference prints as "(this)", so a container that holds itself does not
                // call toString on itself again; kinds 20 and 21 behave the same way.
                if (p === target) "(this)" else p.toString()
            }
            20 -> {
                if (p === target) "(this)" else p.toString()
            }
            21 -> {
                if (p === target) "(this)" else p.toString()
            }
            22 -> {
                (p != ((target as ScreenContext).valueState as MutableState<*>).value)
            }
            else -> {
                val targetNode = p as TargetNode
                val action: TraversalAction
                // For a detached node the walk skips its subtree and leaves its links in place.
                if (!targetNode.node.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = targetNode.lastChild
                    if (child != null) {
                        // Descendants are visited with a new instance of kind 23, which falls into
                        // this same branch.
                        TreeWalk.visitDescendants(child as TargetNode, DispatchLambda(
                            target,
                            23
                        ))
                    }
                    // The links are cleared only after the descendants have been visited.
                    targetNode.lastChild = null
                    targetNode.current = null
                    action = TraversalAction.ContinueTraversal
                }
                action
            }
        }
    }
}
