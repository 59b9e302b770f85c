/*
 * Runs one of several zero-argument callbacks from a single function-reference class: kind picks
 * the branch of invoke, and the bound receiver is cast to the type that branch needs. Kind 0
 * settles focus state by passing the focused node's state to the focus event nodes above it,
 * making the remaining ones inactive and clearing both node collections. Kinds 1 to 7 act on a
 * TimerViewModel, mostly logging an analytics event and then opening a sheet, navigating or
 * starting training. Kinds 9 and 10 read or set the MainFragment tab.
 */
package app.focus

import B0.f_2
import B0.k
import B0.x_2

import W0.K_2

import android.os.Build
import android.view.View

import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.h0_2

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.main.fragment.MainFragment
import com.zenrolio.interval.timer.feature.timer.StartTrainingBlock
import com.zenrolio.interval.timer.feature.timer.TimerViewModel

import events.DialogEventParams
import events.EventLogging
import events.TimerEventParams
import ids.IdFactory
import navigation.IdDestination
import navigation.MultiWorkout
import navigation.RestTimeSheet
import navigation.SetsSheet
import navigation.WorkTimeSheet
import preset.PresetActions
import state.DeletePresetDialog
import app.timer.ui2.TimerUiState
import tabs.MainTab

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The first six parameters go straight to FunctionReferenceImpl; kind only selects a branch, and
 * any value outside 0 to 10 falls into the last branch.
 */
class ActionFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {

    /**
     * The result is Unit for most kinds, a Boolean for kind 9 and a possibly null value for kind
     * 8, and a receiver of the wrong type for its kind fails with ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val host = receiver as k
            // Both collections read here are passed to e at the end of this branch on every path,
            // including a focused node that is not attached.
            val focusTargetNodes = host.c
            val focusEventNodes = host.d
            val focusOwner = host.a as FocusOwnerImpl
            val currentlyFocusedNode = focusOwner.h
            // There are three cases: nothing focused, focused and attached, or focused but
            // detached; the detached case updates no node but still reaches the clean-up below.
            if (currentlyFocusedNode == null) {
                // Nothing is focused: every pending focus event node becomes inactive.
                val elements = focusEventNodes.b
                // Metadata packs eight one-byte slots per long, matching elements indexed as i * 8
                // + j, and a slot byte below 128 marks a filled element.
                val metadata = focusEventNodes.a
                // An array of fewer than two longs makes lastIndex negative, so the scan is
                // skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Groups that fail this mask test are skipped without reading their slots.
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 before lastIndex and 7 at it; with lastIndex 2, i = 0
                            // gives (-2).inv() = 1, ushr 31 = 0, count 8, while i = 2 gives
                            // 0.inv() = -1, ushr 31 = 1, count 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as f_2).l0(x_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else if (currentlyFocusedNode.isAttached) {
                // If focusTargetNodes.a accepts the focused node, G0 runs before F0 reads the
                // state that is handed to ancestors.
                if (focusTargetNodes.a(currentlyFocusedNode)) {
                    currentlyFocusedNode.G0()
                }
                val focusState = currentlyFocusedNode.F0()
                if (!currentlyFocusedNode.node.isAttached) {
                    T0.a_2.b("visitAncestors called on an unattached node")
                }

                // Walk up from the focused node; 0x1400 covers focus target (0x400) and focus event nodes.
                var node: w0.s_2? = currentlyFocusedNode.node
                // The walk goes through the nodes of one layout node, then moves to the parent
                // from w and restarts at its E.e node.
                var layoutNode: K_2? = W0.p_2.f(currentlyFocusedNode)
                var focusTargetCount = 0
                while (layoutNode != null) {
                    if ((layoutNode.E.f.`getAggregateChildKindSet$ui_release`() and 0x1400) != 0) {
                        while (node != null) {
                            if ((node.`getKindSet$ui_release`() and 0x1400) != 0) {
                                if ((node.`getKindSet$ui_release`() and 0x400) != 0) {
                                    // The count rises before the event check on the same node, so
                                    // a node that is both kinds counts itself; for example, the
                                    // focused target makes the count 1 and nearby event nodes get
                                    // focusState, and once the next target ancestor makes it 2,
                                    // every event node from there up gets ActiveParent.
                                    focusTargetCount++
                                }
                                if (node is f_2 && focusEventNodes.a(node)) {
                                    // Only the nearest focus target passes its own state on.
                                    if (focusTargetCount <= 1) {
                                        node.l0(focusState)
                                    } else {
                                        node.l0(x_2.ActiveParent)
                                    }
                                    focusEventNodes.l(node)
                                }
                            }
                            node = node.`getParent$ui_release`()
                        }
                    }
                    layoutNode = layoutNode.w()
                    node = layoutNode?.E?.e
                }

                // Event nodes not reached above become inactive.
                val elements = focusEventNodes.b
                val metadata = focusEventNodes.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as f_2).l0(x_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // This runs after every path and rereads focusOwner.h, calling d when nothing is
            // focused or the owner's c node reports Inactive.
            if (focusOwner.h == null || focusOwner.c.F0() == x_2.Inactive) {
                focusOwner.d()
            }
            // Both collections are cleared only after all states are applied, so the scans above
            // still see every node.
            focusTargetNodes.e()
            focusEventNodes.e()
            host.e = false
            Unit
        }

        1 -> {
            val viewModel = receiver as TimerViewModel
            val analytics = viewModel.analytics
            val editorState = viewModel.state
            // Outside workout mode this branch does nothing and returns Unit.
            val isWorkoutMode = editorState.value.isWorkoutMode
            if (isWorkoutMode) {
                val isEdit = editorState.value.isEdit
                // Outside edit mode this selects the stub preset and logs the save click and the
                // name dialog; in edit mode it opens the delete dialog for the current preset.
                if (!isEdit) {
                    PresetActions.selectPreset(viewModel, DomainPreset.Stub.id)
                    analytics.logEvent("TimerScreenWorkoutSaveClick", TimerEventParams(1))
                    analytics.logEvent("PresetNameDialogShow", DialogEventParams(25))
                } else {
                    analytics.logEvent("DeleteDialogShow", DialogEventParams(26))
                    val uiStateHolder = viewModel.uiStateHolder
                    val presetName = viewModel.presetState.preset.name
                    val uiState = uiStateHolder.mutableState
                    // Retry until the delete dialog is set without a concurrent change.
                    while (true) {
                        val value = uiState.value
                        // Each pass copies the value just read, so fields not passed to copy keep
                        // their latest state.
                        if (uiState.h(value, TimerUiState.copy(value, false, DeletePresetDialog(presetName), 6143))) {
                            break
                        }
                    }
                }
            }
            Unit
        }

        2 -> {
            val viewModel = receiver as TimerViewModel
            viewModel.analytics.logEvent("TimerScreenWorkBottomSheetShow", TimerEventParams(1))
            // Settings are read at click time, so the sheet opens with the current value rather
            // than one captured earlier.
            val interval = viewModel.settingsProvider.current().interval
            viewModel.showBottomSheet(WorkTimeSheet(interval))
            Unit
        }

        3 -> {
            val viewModel = receiver as TimerViewModel
            viewModel.analytics.logEvent("TimerScreenRestBottomSheetShow", TimerEventParams(1))
            val rest = viewModel.settingsProvider.current().rest
            viewModel.showBottomSheet(RestTimeSheet(rest))
            Unit
        }

        4 -> {
            val viewModel = receiver as TimerViewModel
            EventLogging.logEvent(viewModel.analytics, "TimerScreenMultiWorkoutClick")
            viewModel.navigate(MultiWorkout)
            Unit
        }

        5 -> {
            val screen = receiver as TimerViewModel
            // A new id is created on each invoke, so repeated calls reach distinct destinations.
            screen.navigate(IdDestination(IdFactory.create()))
            Unit
        }

        6 -> {
            val viewModel = receiver as TimerViewModel
            // The click is logged before StartTrainingBlock is handed to mc.c_2.X.
            viewModel.analytics.logEvent("TimerScreenStartClick", TimerEventParams(1))
            mc.c_2.X(h0_2.a(viewModel), null, StartTrainingBlock(viewModel, null), 3)
            Unit
        }

        7 -> {
            val viewModel = receiver as TimerViewModel
            viewModel.analytics.logEvent("TimerScreenSetsBottomSheetShow", TimerEventParams(1))
            val sets = viewModel.settingsProvider.current().sets
            viewModel.showBottomSheet(SetsSheet(sets))
            Unit
        }

        8 -> {
            val view = receiver as View
            // Static read whose value is not used.
            X0.K_2.a
            // On API 30 and above G0.n_2.d runs first; on API 29 and above the result is a1.b_2
            // built from the a1.c_2.a value, or null if that is null, and below API 29 it is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) G0.n_2.d(view)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) a1.c_2.a(view)?.let {
                a1.b_2(it, view)
            } else null
        }

        9 -> {
            val fragment = receiver as MainFragment
            // True whenever any tab other than TIMER is selected.
            fragment.selectedTab != MainTab.TIMER
        }

        10 -> {
            val fragment = receiver as MainFragment
            fragment.selectTab(MainTab.TIMER)
            Unit
        }

        else -> {
            (receiver as d.y_2).f()
            // Any kind outside 0 to 10 lands here.
            Unit
        }
    }
}
