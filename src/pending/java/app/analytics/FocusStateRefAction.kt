/*
 * One two-argument callable serves two unrelated uses, chosen by actionId. Id 0 is a focus
 * target's state-change listener: on a real focus change it calls the focus callback, activates or
 * releases a FocusHandle taken from the nearest PinnableContainer, tells the nearest
 * focus-properties provider, invalidates semantics and swaps the observed callback node. Id 1, set
 * by the public six-argument constructor, is a JSON element marker check that records and returns
 * whether an element is required yet nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics

import app.focus.FocusCallbackNode
import app.focus.FocusCallbackRemover
import app.focus.FocusHandle
import app.focus.FocusState
import app.layout.PinnableContainer
import app.node.requireLayoutNode
import app.node.withLayoutCoordinates
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

/**
 * actionId comes first so the public constructors can fix it: 1 for the six-argument form and 0
 * for the focus-node form.
 */
class FocusStateRefAction private constructor(
    val actionId: Int,
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?, Any?) -> Any? {

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : this(1, arity, receiver, owner, name, signature, flags)

    /**
     * Arity 2 matches the old and new FocusState that invoke receives.
     */
    constructor(node: FocusTargetNode2) : this(
        0,
        2,
        node,
        FocusTargetNode2::class.java,
        "onFocusStateChange",
        "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V",
        0,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? = when (actionId) {
        0 -> {
            val oldState = p1 as FocusState
            val newState = p2 as FocusState
            val downstream = receiver as FocusTargetNode2

            // A detached node ignores the change entirely, including its focus callback.
            if (downstream.isAttached) {
                val isFocused = newState.isFocused

                // Don't send a Focus Event if the focus has not actually changed.
                if (isFocused != oldState.isFocused) {
                    downstream.onFocusChange?.invoke(isFocused)

                    if (isFocused) {
                        // Launched on the node's own coroutineScope, so it is not awaited before
                        // the handle and provider steps below.
                        downstream.coroutineScope.launch(block = ReceiverSuspendAction(downstream, null, 1))

                        // The lookup writes the found container into this Ref; it is read right
                        // after withLayoutCoordinates returns, so only a value written during that
                        // call is seen, and none leaves the handle null.
                        val containerRef = Ref.ObjectRef<PinnableContainer?>()
                        withLayoutCoordinates(downstream, ContainerLookup(1, containerRef, downstream))
                        val container = containerRef.element
                        val handle: FocusHandle?
                        if (container != null) {
                            handle = container as FocusHandle
                            handle.activate()
                        } else {
                            handle = null
                        }
                        // The stored handle is what the focus-loss branch deactivates, so each
                        // activation is paired with a later release.
                        downstream.focusHandle = handle

                        val coordinates = downstream.layoutCoordinates
                        // On gain the provider hears only about coordinates that exist and are
                        // attached; on loss it is told null whenever a provider is found.
                        if (coordinates != null && coordinates.isAttached) {
                            downstream.findNearestFocusPropertiesProvider()?.notifyChanged(downstream.layoutCoordinates)
                        }
                    } else {
                        downstream.focusHandle?.deactivate()
                        downstream.focusHandle = null

                        downstream.findNearestFocusPropertiesProvider()?.notifyChanged(null)
                    }

                    // Runs on both gain and loss, after the handle and provider updates.
                    requireLayoutNode(downstream).invalidateSemantics()

                    // Replace the callbacks being observed.
                    val callbackObserver = downstream.callbackObserver
                    if (callbackObserver != null) {
                        // On gain the old callback node is removed before a new one is dispatched
                        // and stored; on loss it is only removed, so at most one FocusCallbackNode
                        // is held at a time.
                        if (isFocused) {
                            downstream.callbackNode?.let {
                                downstream.dispatchElement(
                                    callbackObserver,
                                    FocusCallbackRemover(it),
                                )
                                downstream.callbackNode = null
                            }

                            FocusCallbackNode().also { newNode ->
                                downstream.dispatchElement(callbackObserver, newNode)
                                downstream.callbackNode = newNode
                            }
                        } else {
                            downstream.callbackNode?.let {
                                downstream.dispatchElement(
                                    callbackObserver,
                                    FocusCallbackRemover(it),
                                )
                                downstream.callbackNode = null
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            val descriptor = p1 as SerialDescriptor
            val index = (p2 as Number).toInt()

            val downstream = receiver as JsonElementMarker

            // A required String? element gives true; a String? element with a default is optional
            // and gives false; a required String gives false.
            val isUnmarkedNull =
                !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
            // The flag is stored on the marker and also returned as the Boolean result.
            downstream.isUnmarkedNull = isUnmarkedNull
            isUnmarkedNull
        }
    }
}
