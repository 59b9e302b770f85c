/*
 * Each tag branch casts receiver and argument to the types it needs, so pairing a tag with the
 * wrong objects fails with ClassCastException only when invoke runs. Many branches act for their
 * side effects and return Unit: updating state holders, forwarding to callbacks, logging and
 * launching view-model coroutines, dismissing a sheet, playing haptics or opening a link. Others
 * return a value, such as resolved link text, a serial descriptor, a name-to-index map, a
 * magnifier center or a regex match. Any tag above 28 falls through to the regex search.
 */
package app.analytics

import analytics.EventParams
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.snapshots.SnapshotStateList
import base.BaseActivity
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet
import com.zenrolio.interval.timer.feature.main.MainActivity
import events.BatteryPermissionEvent
import haptics.HapticEffect
import haptics.HapticsPlayer
import haptics.VibrationPatterns
import history.HistoryTask
import app.history.HistoryViewModel
import historyitems.HistoryEntry
import itemlist.DeleteItemTask
import itemlist.ListViewModel
import items.DeleteRequest
import items.ListItem
import java.util.Locale
import k0.h1_2
import k0.i1_2
import k0.k1_2
import kotlin.jvm.internal.Ref
import main.MainEventParams
import main.MainTask
import permission.PermissionContext
import picker.PickerBottomSheet
import prompt.PromptAction
import prompt.PromptViewModel
import startup.StartupAction
import viewmodel.EventViewModel

/**
 * Several small actions merged into one class; [tag] selects which body runs
 * with [receiver] and [argument].
 */
class SwitchedAction(
   @JvmField val tag: Int,
   @JvmField val receiver: Any?,
   @JvmField val argument: Any?
) : Function0<Any?> {

   /**
    * Fixes tag 24, with scope as receiver and the function cast to oc.j_2 as argument.
    */
   constructor(scope: Fc.z_2, function: Function1<*, *>) : this(24, scope, function as oc.j_2)

   /**
    * Fixes tag 8, with range as receiver and uriHandler as argument.
    */
   constructor(linkScope: P.P0_2?, range: h1.c_2.c_3, uriHandler: X0.c0_2) : this(8, range, uriHandler)

   @Suppress("UNCHECKED_CAST")
   override fun invoke(): Any? {
      return when (tag) {
         0 -> {
            val node = receiver as r_2
            val scope = argument as W0.Q_2
            // Recomputes the outline from node.d using scope.a.c(), the scope's layout direction
            // and the scope itself, and caches it in node.i.
            node.i = node.d.createOutline_Pq9zytI(scope.a.c(), scope.layoutDirection, scope)
            Unit
         }
         1 -> {
            val ref = receiver as Ref.ObjectRef<Any?>
            val node = argument as W_2
            ref.element = T6.b_2.q(node, U0.g0_2.a)
            Unit
         }
         2 -> {
            // The flag state is set to true before PromptAction is sent.
            val viewModel: EventViewModel = receiver as PromptViewModel
            (argument as k0.t0_2).value = true
            viewModel.sendEvent(PromptAction)
            Unit
         }
         3 -> {
            // Pairs the provider's current value with the IntRange held in state and returns
            // whatever J.n_2 gives for them.
            val providerState = receiver as k0.L_2
            val state = argument as J.J_2
            val value = providerState.value as J.k
            val intervals = androidx.compose.foundation.lazy.layout.f_2(state.d.e.value as IntRange, value)
            J.n_2(state, value, intervals)
         }
         4 -> {
            val holder = receiver as t0.h_2
            val registry = argument as t0.e_2
            K.m0_2(holder, emptyMap<Any, Any>(), registry)
         }
         5 -> {
            // Same as tag 3, but for the L types, returning the result of L.r_2.
            val providerState = receiver as k0.L_2
            val state: L.F_2 = argument as L.b_2
            val value = providerState.value as L.q_2
            val intervals = androidx.compose.foundation.lazy.layout.f_2(state.d.f.value as IntRange, value)
            L.r_2(state, value, intervals)
         }
         6 -> {
            val state = receiver as k0.t0_2
            // Copies the float out of the FloatRef and stores it wrapped in w1.h_2.
            val element = (argument as Ref.FloatRef).element
            state.value = w1.h_2(element)
            Unit
         }
         7 -> {
            val linkScope = receiver as P.P0_2?
            var text = argument as h1.c_2
            // With no listeners, linkScope.b stays as is; otherwise a builder seeded from
            // linkScope.b passes through every listener in list order and its b becomes the new
            // value. The result is written back, and when it is null, or linkScope is null, the
            // argument text is returned unchanged.
            if (linkScope != null) {
               val listeners: SnapshotStateList<*> = linkScope.c
               val updated: h1.c_2?
               if (listeners.isEmpty()) {
                  updated = linkScope.b
               } else {
                  val builder = P.l0_2(linkScope.b)
                  val size = listeners.size
                  for (index in 0 until size) {
                     (listeners[index] as Function1<Any?, Any?>).invoke(builder)
                  }
                  updated = builder.b
               }
               linkScope.b = updated
               if (updated != null) {
                  text = updated
               }
            }
            text
         }
         8 -> {
            val range = receiver as h1.c_2.c_3
            val uriHandler = argument as X0.c0_2
            val link = range.a as h1.l_2
            // Only h1.l_2.b_2 links are opened; any other link kind returns Unit without acting.
            if (link is h1.l_2.b_2) {
               try {
                  val url = link.a
                  try {
                     uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                  } catch (e: ActivityNotFoundException) {
                     // Rewrapping as IllegalArgumentException sends a missing activity to the same
                     // outer catch as any other IllegalArgumentException thrown here, so both end
                     // without effect.
                     throw IllegalArgumentException(A_2.i('.', "Can't open ", url), e)
                  }
               } catch (e: IllegalArgumentException) {
                  // A link that nothing can open is ignored.
               }
            }
            Unit
         }
         9 -> {
            val serialName = receiver as String
            val serializer = argument as Qc.c_2
            // Builds a descriptor named serialName of kind Sc.c_2.a with an empty descriptor
            // array.
            J.t_2.z(serialName, Sc.c_2.a, arrayOf<Sc.o_2>(), Qc.b_2(serializer, 0))
         }
         10 -> {
            (receiver as Function1<Any?, Any?>).invoke(argument as PresetOptionsBottomSheet.Config.Button)
            Unit
         }
         11 -> {
            val sheet = receiver as PickerBottomSheet
            val selectedIndex = argument as k0.r0_2
            val requestKey = sheet.requestKey
            // An index outside sheet.items throws before anything is sent, leaving the sheet open;
            // otherwise the chosen item goes out under the sheet's requestKey and only then is the
            // sheet dismissed.
            val item = sheet.items[(selectedIndex as i1_2).h()]
            val pairs = arrayOf(Pair<String, Any?>("com.zenrolio.interval.timer.commons.ui.KEY_DATA", item))
            T8.e_2.Z(sheet, requestKey, androidx.datastore.preferences.protobuf.x0_2.s(pairs))
            sheet.dismiss()
            Unit
         }
         12 -> {
            (receiver as Function1<Any?, Any?>).invoke((argument as SettingsOptionsBottomSheet.Config.Button).action)
            Unit
         }
         13 -> {
            val player = receiver as HapticsPlayer
            val effect = argument as HapticEffect
            val vibrator = player.feedback.vibrator
            // A supported effect plays directly; otherwise ordinal 0 falls back to
            // vibrateOnce(30L), 1 to vibrateOnce(20L), 2 to the VibrationPatterns pattern, and any
            // other ordinal throws NoWhenBranchMatchedException.
            if (vibrator.supports(effect)) {
               vibrator.perform(effect)
            } else {
               when (effect.ordinal) {
                  0 -> vibrator.vibrateOnce(30L)
                  1 -> vibrator.vibrateOnce(20L)
                  2 -> vibrator.vibratePattern(VibrationPatterns.timings, VibrationPatterns.amplitudes)
                  else -> throw NoWhenBranchMatchedException()
               }
            }
            Unit
         }
         14 -> {
            val viewModel = receiver as ListViewModel
            val item: ListItem = (argument as DeleteRequest).item
            // The click is logged before the deletion of the request's item is launched in the
            // view model's scope.
            viewModel.logger.logEvent("DeleteDialogDeleteClick", EventParams(29))
            mc.c_2.X(androidx.lifecycle.h0_2.a(viewModel), null, DeleteItemTask(viewModel, item, null, 0), 3)
            Unit
         }
         15 -> {
            (receiver as Ref.ObjectRef<Any?>).element = (argument as Function0<*>).invoke()
            Unit
         }
         16 -> {
            val size = g2.g_2.Y((receiver as W.e_2).S((argument as Function0<*>).invoke() as U0.A_2))
            w1.o_2(size)
         }
         17 -> {
            val owner = receiver as S.d_2
            val value = argument as S.g_2
            owner.d.invoke(value)
            Unit
         }
         18 -> {
            T1.a_2.u(receiver as Context, argument as TextClassification)
            Unit
         }
         19 -> {
            val enumSerializer = receiver as Uc.x_2
            val serialName = argument as String
            // A descriptor already held in enumSerializer.b is returned as is; otherwise a new one
            // named serialName gets one element per value, in array order, named by value.name.
            var descriptor: Sc.o_2? = enumSerializer.b
            if (descriptor == null) {
               val values = enumSerializer.a
               val enumDescriptor = Uc.w_2(serialName, values.size)
               descriptor = enumDescriptor
               for (value in values) {
                  enumDescriptor.k(value.name, false)
               }
            }
            descriptor
         }
         20 -> {
            val serialName = receiver as String
            val serializer = argument as Uc.V_2
            // Like tag 9, but with kind Sc.z_2.a and the serializer wrapped in E_2.
            J.t_2.z(serialName, Sc.z_2.a, arrayOf<Sc.o_2>(), E_2(serializer, 29))
         }
         21 -> {
            val descriptor = receiver as Sc.o_2
            val json = argument as Vc.b_2
            val resultMap = LinkedHashMap<String, Int>()
            // Lowercased keys are used only when json.a.m is set and the descriptor kind equals
            // Sc.u_2.a.
            val ignoreCase = json.a.m && descriptor.e() == Sc.u_2.a
            Wc.q_2.d(descriptor, json)
            val count = descriptor.f()
            for (index in 0 until count) {
               val annotations = ArrayList<Any?>()
               for (annotation in descriptor.h(index)) {
                  if (annotation is Vc.s_2) {
                     annotations.add(annotation)
                  }
               }
               // singleOrNull gives null when an element has zero or several Vc.s_2 annotations,
               // so only an element with exactly one contributes alternative names.
               val jsonNames = annotations.singleOrNull() as Vc.s_2?
               if (jsonNames != null) {
                  val names = jsonNames.names()
                  if (names != null) {
                     for (name in names) {
                        var key = name
                        if (ignoreCase) {
                           key = key.lowercase(Locale.ROOT)
                        }
                        // Each alternative name maps to this element's index through Wc.q_2.a; in
                        // case-insensitive mode, names "ID" and "Key" on index 2 become keys "id"
                        // and "key", both mapping to 2.
                        Wc.q_2.a(resultMap, descriptor, key, index)
                     }
                  }
               }
               // descriptor.g(index) is added as a key only in case-insensitive mode.
               val elementName: String? = if (ignoreCase) {
                  descriptor.g(index).lowercase(Locale.ROOT)
               } else {
                  null
               }
               if (elementName != null) {
                  Wc.q_2.a(resultMap, descriptor, elementName, index)
               }
            }
            // An empty result is returned as emptyMap instead of the empty LinkedHashMap.
            if (resultMap.isEmpty()) emptyMap<String, Int>() else resultMap
         }
         22 -> {
            val viewModel = receiver as HistoryViewModel
            val entryId = (argument as HistoryEntry).id
            // Logged before the removal coroutine is launched for the entry's id.
            viewModel.logger.logEvent("RemoveFromHistoryDialogRemoveClick", P0_2(1))
            mc.c_2.X(androidx.lifecycle.h0_2.a(viewModel), null, HistoryTask(viewModel, entryId, null, 2), 3)
            Unit
         }
         23 -> {
            val action = receiver as StartupAction
            val activity: BaseActivity = argument as MainActivity
            // Ordinals 0, 1 and 6 do nothing; 2, 3 and 4 launch MainTask with 1, 0 and 2
            // respectively; 5 logs the prompt with PROMO context and emits BatteryPermissionEvent;
            // any other ordinal throws.
            when (action.ordinal) {
               0, 1, 6 -> {
               }
               2 -> {
                  val viewModel = activity.viewModel
                  mc.c_2.X(androidx.lifecycle.h0_2.a(viewModel), null, MainTask(viewModel, null, 1), 3)
               }
               3 -> {
                  val viewModel = activity.viewModel
                  mc.c_2.X(androidx.lifecycle.h0_2.a(viewModel), null, MainTask(viewModel, null, 0), 3)
               }
               4 -> {
                  val viewModel = activity.viewModel
                  mc.c_2.X(androidx.lifecycle.h0_2.a(viewModel), null, MainTask(viewModel, null, 2), 3)
               }
               5 -> {
                  val viewModel = activity.viewModel
                  val context = PermissionContext.PROMO
                  viewModel.logger.logEvent("BatteryUsagePermissionShow", MainEventParams(context, 0))
                  viewModel.emit(BatteryPermissionEvent(context))
               }
               else -> throw NoWhenBranchMatchedException()
            }
            Unit
         }
         24 -> {
            val scope = receiver as Fc.z_2
            val block = argument as oc.j_2
            // Launches the block wrapped in N_2 and returns Unit without waiting for it.
            mc.c_2.X(scope, null, N_2(block as Function1<*, *>, null), 1)
            Unit
         }
         25 -> {
            // Magnifier center for the dragged selection handle, or unspecified when it can't be placed.
            val manager = receiver as a0.f0_2
            val magnifierSize = ((argument as k0.t0_2).value as w1.r_2).a
            // The result is C0.e_2.d whenever there is no drag position, no or empty text, no
            // handle, no layout result or no layout text.
            val dragPosition = manager.k()
            val center: Long
            if (dragPosition != null) {
               val position = dragPosition.a
               val text = manager.n()
               if (text != null && text.b.length != 0) {
                  val handle = (manager.r as k1_2).value as P.O_2?
                  val handleMapping = if (handle == null) -1 else a0.h0_2.`$SwitchMap$P$O_2`[handle.ordinal]
                  // Mapping -1 means no handle; 1 and 2 take the high 32 bits of manager.o().b, 3
                  // takes the low 32 bits, and any other mapping throws.
                  if (handleMapping != -1) {
                     val rawOffset: Long
                     if (handleMapping != 1 && handleMapping != 2) {
                        if (handleMapping != 3) {
                           throw NoWhenBranchMatchedException()
                        }
                        rawOffset = manager.o().b and 0xffffffffL
                     } else {
                        rawOffset = manager.o().b shr 32
                     }
                     val offset = rawOffset.toInt()
                     val layoutResult = manager.d?.d()
                     if (layoutResult != null) {
                        val layoutText = manager.d?.a?.a
                        if (layoutText != null) {
                           // The offset goes through manager.b.b and is clamped to the text
                           // length, so the line lookup stays in range.
                           val transformedOffset = manager.b.b(offset).coerceIn(0, layoutText.b.length)
                           // dragX is the float stored in the high 32 bits of
                           // layoutResult.d(position).
                           val dragX = Float.fromBits((layoutResult.d(position) shr 32).toInt())
                           val layout = layoutResult.a
                           val paragraph = layout.b
                           val line = paragraph.d(transformedOffset)
                           val lineStart = layout.g(line)
                           val lineEnd = layout.h(line)
                           // dragX is clamped to the span between layout.g(line) and
                           // layout.h(line), in whichever order they come.
                           val centerX = dragX.coerceIn(Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                           // Example: width 100 from the high half of magnifierSize, line span
                           // 20..180. dragX 250 gives centerX 180; its gap of 70 exceeds 50, so
                           // the result is unspecified. dragX 220 gives a gap of 40 and centers at
                           // 180. A size equal to 0L skips this check.
                           if (!w1.r_2.a(magnifierSize, 0L) && Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                              // The drag went past the line by more than half the magnifier width.
                              center = C0.e_2.d
                           } else {
                              val lineTop = paragraph.f(line)
                              // centerY is halfway between paragraph.f(line) and
                              // paragraph.b(line); 10 and 30 give 20.
                              val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                              // centerX's float bits fill the high 32 bits and centerY's the low
                              // 32 bits.
                              center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                           }
                        } else {
                           center = C0.e_2.d
                        }
                     } else {
                        center = C0.e_2.d
                     }
                  } else {
                     center = C0.e_2.d
                  }
               } else {
                  center = C0.e_2.d
               }
            } else {
               center = C0.e_2.d
            }
            C0.e_2(center)
         }
         26 -> {
            val state = receiver as app.ui5.J_2
            val function = argument as Function0<*>?
            if (!((state.b as k1_2).value as Boolean) && function != null) {
               function.invoke()
            }
            Unit
         }
         27 -> {
            val function = receiver as Function1<Any?, Any?>?
            val state = argument as k0.q0_2
            if (function != null) {
               // Passes the int read through h1_2.h() to the function, if one is given.
               function.invoke((state as h1_2).h())
            }
            Unit
         }
         28 -> {
            val composer = receiver as k0.r_2
            val reference = argument as k0.p0_2
            composer.H(reference.a, reference.g, reference.b)
            Unit
         }
         else -> {
            val regex = receiver as Regex
            val input = argument as CharSequence
            // Searches from index 0 and returns the first match, or null when there is none.
            regex.find(input, 0)
         }
      }
   }
}
