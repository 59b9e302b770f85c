/*
 * Turns pointer gestures into selection changes on a shared SelectionState, in one of two roles
 * fixed at construction. The text role starts from onDown, which either prepares a pending
 * selection or places the cursor. Its onDrag extends the selection, and onStop or onCancel finish
 * through update. The handle role starts from onSelectAll, moves with onDrag and clears in onStart
 * or onStop. Both roles rely on the start callback having set dragBasePosition and zeroed
 * accumulatedDragDelta, since onDrag places the pointer at the base plus the summed deltas.
 */
package app.core2

import app.billing.model.TextRange
import geometry.DpOffset
import app.haptic.HapticFeedbackType
import app.selection.CursorMode
import app.selection.InteractionMode
import app.selection.SelectionGestureListener
import app.ui.utils.UiUtils

/**
 * Gesture listener for text selection. Created with only the state it handles pressing and
 * dragging on the text; created with a handle flag it handles dragging a selection handle.
 */
class SelectionGestureHandler : SelectionGestureListener {

    /**
     * 1 for the text role, 0 for the handle role; every callback branches on it and ignores the
     * calls that do not belong to its role.
     */
    val variant: Int
    val state: SelectionState

    // Start handle (true) or end handle (false) while dragging a handle; for text gestures,
    // whether the pending selection is applied when the gesture ends
    var activeHandle: Boolean

    /**
     * Text role; activeHandle starts true so that a pending selection is applied unless onDown or
     * onDrag clears it.
     */
    constructor(state: SelectionState) {
        variant = 1
        this.state = state
        activeHandle = true
    }

    constructor(state: SelectionState, activeHandle: Boolean) {
        variant = 0
        this.state = state
        this.activeHandle = activeHandle
    }

    /**
     * Starts a selection at the pressed point, or places the cursor there when the point
     * is not on the text.
     */
    override fun onDown(point: DpOffset) {
        when (variant) {
            0 -> {}
            else -> with(state) {
                // The gesture starts only when the field is enabled and no cursor mode is already
                // set, so a second press during a gesture does nothing.
                if (isEnabled && cursorState.value == null) {
                    cursorState.value = CursorMode.SelectionEnd
                    dragStartPosition = -1
                    activeHandle = true

                    measureText()

                    val layoutResult = layoutState?.layoutResult
                    // A press on the text computes a selection from a copy with a collapsed
                    // selection and keeps it in pendingDragSignal; it is only applied later, by
                    // update.
                    if (layoutResult != null && layoutResult.hitTest(point)) {

                        // Empty text returns here with cursorState already set, so the interaction
                        // state and drag base below are left untouched.
                        if (textFieldValue.annotatedString.text.isEmpty()) return

                        requestFocus(false)

                        val selectionRange = computeSelection(
                            textFieldValue.copy(selection = TextRange.Zero),
                            point,
                            true,
                            false,
                            Mode.Press,
                            true
                        )
                        pendingDragSignal = selectionRange
                    } else {
                        // A press off the text applies a collapsed cursor right away. For example,
                        // if the offset maps to 5, the selection becomes TextRange(5, 5) and is
                        // recorded as the last committed selection.
                        layoutState?.layoutResult?.let {

                            val offset = it.getOffsetAt(point, true)

                            val transformedOffset = offsetMapping.map(offset)

                            val newText = SelectionState.createTextFieldValue(
                                textFieldValue.annotatedString,
                                TextRange(
                                    transformedOffset,
                                    transformedOffset
                                )
                            )

                            requestFocus(false)

                            hapticFeedback?.perform(HapticFeedbackType.TextHandleMove)
                            onTextChange(newText)
                            lastCommittedSelection = newText.selection
                        }

                        // Nothing is pending in this case, so update must not apply a pending
                        // selection.
                        activeHandle = false
                    }

                    setInteractionState(InteractionMode.None)

                    // Resetting the base and zeroing the delta here makes later onDrag positions
                    // relative to this press.
                    dragBasePosition = point
                    dragPosition.value = point
                    accumulatedDragDelta = DpOffset.Zero
                }
            }
        }
    }

    /**
     * Clears the dragged handle and drag position when a handle is released.
     */
    override fun onStart() {
        when (variant) {
            0 -> with(state) {
                updateCursorState(null)
                updateDragPosition(null)
                updateToolbar(true)
            }
            else -> {}
        }
    }

    /**
     * Called when the gesture stops. Releases the handle or finalizes the selection.
     */
    override fun onStop() {
        when (variant) {
            0 -> with(state) {
                updateCursorState(null)
                updateDragPosition(null)
                updateToolbar(true)
            }
            else -> update()
        }
    }

    /**
     * Called during drag operations to update selection or cursor position
     * based on current drag position.
     */
    override fun onDrag(value: DpOffset) {
        when (variant) {
            0 -> with(state) {
                // Deltas add up from the base; with base (10, 20) and deltas (3, 0) then (2, 1)
                // the position becomes (15, 21).
                accumulatedDragDelta = accumulatedDragDelta + value
                val absoluteTmp = dragBasePosition + accumulatedDragDelta
                dragPosition.value = absoluteTmp

                computeSelection(
                    textFieldValue,
                    currentPosition!!,
                    false,
                    activeHandle,
                    Mode.Default,
                    true
                )
                updateToolbar(false)
            }
            else -> with(state) {
                // Dragging does nothing, including the toolbar update, while the field is disabled
                // or the text is empty.
                if (isEnabled && textFieldValue.annotatedString.text.isNotEmpty()) {
                    accumulatedDragDelta = accumulatedDragDelta + value

                    val layoutResult = layoutState?.layoutResult
                    if (layoutResult != null) {
                        val pos = dragBasePosition + accumulatedDragDelta
                        dragPosition.value = pos
                        val pressAdjustment = Mode.Press
                        val newSelection: TextRange
                        // With no pending selection and the pointer off the text, SameOffset is
                        // chosen only when the start and current points map to the same offset.
                        if (pendingDragSignal == null && !layoutResult.hitTest(currentPosition!!)) {
                            // The drag left the text: compare the offsets of the start and current points
                            val startOffset = offsetMapping.map(layoutResult.getOffsetAt(dragBasePosition, true))
                            val mode = if (startOffset == offsetMapping.map(layoutResult.getOffsetAt(currentPosition!!, true))) {
                                Mode.SameOffset
                            } else {
                                pressAdjustment
                            }
                            newSelection = computeSelection(
                                textFieldValue,
                                currentPosition!!,
                                false,
                                false,
                                mode,
                                true
                            )
                        } else {
                            val pending = pendingDragSignal
                            // The start offset comes from the pending selection when there is one;
                            // otherwise it is read at the drag base, without mapping.
                            val startOffset = pending?.start ?: layoutResult.getOffsetAt(dragBasePosition, false)
                            val currentOffset = layoutResult.getOffsetAt(currentPosition!!, false)
                            // Without a pending selection, a drag that has not yet moved to a new
                            // offset returns before any selection or toolbar change.
                            if (pendingDragSignal == null && startOffset == currentOffset) {
                                return
                            }
                            newSelection = computeSelection(
                                textFieldValue,
                                currentPosition!!,
                                false,
                                false,
                                pressAdjustment,
                                true
                            )
                        }

                        // Once the drag produces a selection other than the pending one,
                        // activeHandle is cleared so that update will not apply the stale pending
                        // range.
                        if (newSelection != pendingDragSignal) {
                            activeHandle = false
                        }
                    }
                    updateToolbar(false)
                }
            }
        }
    }

    /**
     * Called when a handle drag starts. Marks the dragged handle and starts the drag
     * at the handle's position.
     */
    override fun onSelectAll() {
        when (variant) {
            0 -> with(state) {
                // activeHandle here means the start handle when true; it picks both the cursor
                // mode and the handle whose position starts the drag.
                val isStartHandle = activeHandle
                cursorState.value = if (isStartHandle) CursorMode.SelectionStart else CursorMode.SelectionEnd

                val offset = adjustHandleOffset(handlePosition(isStartHandle))
                val layoutResult = layoutState?.layoutResult
                if (layoutResult != null) {
                    // The drag base becomes the handle's adjusted position rather than the touch
                    // point, so onDrag moves the handle relative to where it was drawn.
                    val pos = layoutResult.getOffsetForPosition(offset)

                    dragBasePosition = pos
                    dragPosition.value = pos
                    accumulatedDragDelta = DpOffset.Zero
                    dragStartPosition = -1

                    layoutState?.let { it.touchMode.value = true }
                    updateToolbar(false)
                }
            }
            else -> {}
        }
    }

    /**
     * Called when a drag operation is cancelled.
     */
    override fun onCancel() {
        // A cancelled text gesture ends the same way as a stopped one, through update.
        when (variant) {
            0 -> {}
            else -> update()
        }
    }

    /**
     * Common logic block executed when a text gesture ends to update handles and state.
     */
    fun update() {
        state.cursorState.value = null
        state.dragPosition.value = null
        state.updateToolbar(true)

        // A collapsed selection means cursor mode, which shows only the cursor handle; otherwise
        // only the start and end handles can show.
        val isCursorMode = state.textFieldValue.selection.isCollapsed

        state.setInteractionState(
            if (isCursorMode) InteractionMode.Cursor else InteractionMode.Selection
        )

        state.layoutState?.let {
            it.leftHandle.value = !isCursorMode && UiUtils.isHandleVisible(state, true)
        }
        state.layoutState?.let {
            it.rightHandle.value = !isCursorMode && UiUtils.isHandleVisible(state, false)
        }
        state.layoutState?.let {
            it.cursorHandle.value = isCursorMode && UiUtils.isHandleVisible(state, true)
        }

        // The pending range is handed on only if the gesture kept activeHandle true; it is cleared
        // in both cases so that the next press starts without one.
        if (activeHandle) state.notifyPending(state.pendingDragSignal)
        state.pendingDragSignal = null
    }
}
