/*
 * Packs several unrelated one-argument callbacks into one class: kind picks the branch in invoke,
 * and each branch casts the two captured values to the types it needs. Branches resume a
 * continuation with purchase data or a detected language tag, handle back and D-pad key events for
 * selection and focus, remove a continuation from a listener registry, show a banner, or build a
 * pointer input change with a fresh id. If first, second or value does not match its kind, the
 * cast throws ClassCastException when invoke runs.
 */
package app.billing.state

import androidx.compose.ui.focus.FocusOwnerImpl
import app.ads3.BannerAdView
import app.coroutines.ResumableContinuation
import app.focus.FocusDirections
import app.focus.FocusOwner
import app.platform.InputHandle
import app.platform.SnapshotObserver
import app.pointer.IdGenerator
import app.pointer.PointerEvent
import app.pointer.PointerInputChange
import app.registry.ListenerRegistry
import app.core2.SelectionCallback
import app.text.InteractionMode
import app.text.InteractionState
import app.text.KeyEventMatcher
import app.ui.util.KeyEventTypes
import app.ui.util.KeyEventWrapper
import app.ui.util.mapKeyAction
import app.ui.util.purchasesToMap
import app.util.CancellableContinuation
import com.google.mlkit.nl.languageid.IdentifiedLanguage
import com.revenuecat.purchases.CustomerInfo
import java.util.Locale

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [first] and [second]
 * are the values it captured.
 */
class CallbackAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 4 callback; the argument order is swapped so the continuation becomes first
     * and the registry second.
     */
    constructor(listenerRegistry: ListenerRegistry, cancellableContinuation: CancellableContinuation<*>) :
        this(4, cancellableContinuation, listenerRegistry)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val customerInfo = value as CustomerInfo
                val cancellableContinuation = first as CancellableContinuation<Any?>
                // Resumes only while the continuation is active, so a result that arrives after
                // cancellation is dropped.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(Result.success(purchasesToMap(customerInfo, second as List<*>)))
                }
                return Unit
            }
            1 -> {
                val keyEvent = (value as KeyEventWrapper).nativeKeyEvent
                // Back key (keycode 4) while selecting clears the selection
                if ((first as InteractionState).currentMode() == InteractionMode.Selection && keyEvent.keyCode == 4) {
                    // Handles key up only, so the matching key down returns false; returning true
                    // marks the event consumed.
                    if (mapKeyAction(keyEvent) == KeyEventTypes.KeyUp) {
                        (second as SelectionCallback).deselect(null)
                        return true
                    }
                }
                return false
            }
            2 -> {
                val keyEvent2 = (value as KeyEventWrapper).nativeKeyEvent
                val focusOwnerImpl = (first as FocusOwner) as FocusOwnerImpl
                val inputDevice = keyEvent2.device
                // Only physical D-pad devices (source 513) that are not keyboards (source 257)
                if (inputDevice != null && inputDevice.supportsSource(513) && !inputDevice.isVirtual) {
                    // Only key down is handled: for the arrow keys the result of g with the
                    // matching direction is returned, center always returns true, and other keys
                    // return false.
                    if (mapKeyAction(keyEvent2) == KeyEventTypes.KeyDown && keyEvent2.source != 257) {
                        var z = false
                        if (KeyEventMatcher.hasKeyCode(19, keyEvent2)) { // DPAD_UP
                            z = focusOwnerImpl.g(FocusDirections.Up)
                        } else if (KeyEventMatcher.hasKeyCode(20, keyEvent2)) { // DPAD_DOWN
                            z = focusOwnerImpl.g(FocusDirections.Down)
                        } else if (KeyEventMatcher.hasKeyCode(21, keyEvent2)) { // DPAD_LEFT
                            z = focusOwnerImpl.g(FocusDirections.Left)
                        } else if (KeyEventMatcher.hasKeyCode(22, keyEvent2)) { // DPAD_RIGHT
                            z = focusOwnerImpl.g(FocusDirections.Right)
                        } else if (KeyEventMatcher.hasKeyCode(23, keyEvent2)) { // DPAD_CENTER
                            // Center notifies the input handle when there is one, and still
                            // consumes the key when there is none.
                            val inputHandle: InputHandle? = (second as InteractionState).inputHandle
                            if (inputHandle != null) {
                                (inputHandle as SnapshotObserver).notifyIfAttached()
                            }
                            z = true
                        }
                        return z
                    }
                }
                return false
            }
            3 -> {
                val languages = value as List<*>
                val locale = second as Locale
                // An empty list makes first() throw, so in that case the continuation is never
                // resumed.
                var match: IdentifiedLanguage? = null
                // Compares each tag with the locale's language code, ignoring case, and takes the
                // first match, e.g. with language "en" and tags [fr, EN], EN is chosen.
                for (next in languages) {
                    if ((next as IdentifiedLanguage).languageTag.equals(locale.language, ignoreCase = true)) {
                        match = next
                        break
                    }
                }
                // Falls back to the first identified language when none matches the locale
                val identifiedLanguage = match ?: languages.first() as IdentifiedLanguage
                (first as ResumableContinuation<String>).resumeWith(Result.success(identifiedLanguage.languageTag))
                return Unit
            }
            4 -> {
                val listenerRegistry = second as ListenerRegistry
                val lock = listenerRegistry.lock
                val cancellableContinuation3 = first as CancellableContinuation<*>
                // The removal holds the registry's own lock, so any access that also synchronizes
                // on it sees the listeners before or after the removal, never midway.
                synchronized(lock) {
                    listenerRegistry.listeners.remove(cancellableContinuation3)
                }
                return Unit
            }
            5 -> {
                BannerAdView.showBanner(first as BannerAdView, second as String)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 5 lands here.
                val event = value as PointerEvent
                val id: Long
                // Reading and bumping nextId under one lock gives each change a distinct id even
                // when threads race, e.g. nextId 7 yields id 7 and leaves 8.
                synchronized(IdGenerator.lock) {
                    id = IdGenerator.nextId
                    IdGenerator.nextId = 1 + id
                }
                return PointerInputChange(id, event, first as ((Any) -> Unit)?, second as ((Any) -> Unit)?)
            }
        }
    }
}
