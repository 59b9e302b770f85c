/*
 * Routes one invocation to one of seventeen unrelated callbacks. kind picks a branch in invoke,
 * first and second are the values that branch captured, and arg is the value supplied at call
 * time. Kinds 0 to 15 cover click listeners, DAO saves, a ShutDown state change, layout and
 * animation helpers, and edit-command formatting. Any other kind runs the sound analytics branch.
 */
package app.settings3

import U0.A_2
import U0.B_2
import androidx.compose.ui.layout.q_2
import app.analytics.Analytics
import app.analytics2.ParamsBuilder
import app.data.room.PresetDao
import app.data.room.PresetDaoImpl
import app.data.room.TimerDao
import app.data.room.TimerDaoImpl
import app.data.room.WorkoutDao
import app.data.room.WorkoutDaoImpl
import app.database.DatabasePreset
import app.database.DatabaseTimerModel
import app.database.DatabaseWorkout
import app.settings.AssetItem
import app.settings.RingtoneItem
import app.settings.Sound
import app.soundeffects.SoundEffectsViewModel
import app.ui.adapter.ItemsAdapter
import app.ui.handlers.ClickHandler
import app.ui.list.ListItem
import app.ui.list.ProBannerItem
import app.ui.widget.ClickableView
import f0.t_2
import java.util.concurrent.CancellationException
import k0.O0_2
import k0.P0_2
import k0.k1_2
import k0.t0_2
import kotlin.jvm.internal.Ref
import app.ime.J_2
import app.ime.K_2
import app.ime.L_2
import app.ime.x_2
import y.B0_2
import y.C0_2
import y.O_2
import y.S_2
import y.k
import y.q0_2
import y.s0_2
import y.u0_2

/** One class serving several callbacks; [kind] selects the one that runs. */
class LambdaDispatcher(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Nothing checks that first, second and arg match kind, so a mismatch surfaces as a failed
     * cast inside the branch. An unknown kind reaches the else branch and fails unless first is a
     * Sound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kind 0 replaces the view's click listener with a ClickHandler holding feedback and
        // action, then returns Unit.
        0 -> {
            val feedback = first as L0.a_2
            val action = second as Function0<*>
            val view = arg as ClickableView
            view.setOnClickListener(ClickHandler(3, feedback, action))
            Unit
        }
        // Kinds 1 to 3 return whatever the matching DAO save returns for the continuation in arg,
        // not Unit.
        1 -> {
            val dao = first as PresetDaoImpl
            val preset = second as DatabasePreset
            val continuation = arg as mc.a_2
            PresetDao.save(dao, preset, continuation)
        }
        2 -> {
            val dao = first as TimerDaoImpl
            val timer = second as DatabaseTimerModel
            val continuation = arg as mc.a_2
            TimerDao.save(dao, timer, continuation)
        }
        3 -> {
            val dao = first as WorkoutDaoImpl
            val workout = second as DatabaseWorkout
            val continuation = arg as mc.a_2
            WorkoutDao.save(dao, workout, continuation)
        }
        // Kind 4 is the list form of kind 3; the list's elements are not type-checked here.
        4 -> {
            val dao = first as WorkoutDaoImpl
            val workouts = second as List<*>
            val continuation = arg as mc.a_2
            WorkoutDao.saveAll(dao, workouts, continuation)
        }
        // Kind 5 runs the feedback calls before passing the Boolean on, so callback sees the value
        // only after them. A null arg fails the Boolean cast.
        5 -> {
            val feedback = first as L0.a_2
            val callback = second as Function1<Boolean, *>
            val value = arg as Boolean
            androidx.datastore.preferences.protobuf.x0_2.F(L0.c_2.b)
            feedback.a(-1)
            callback.invoke(value)
            Unit
        }
        // pressRef must already hold an element, since a null element fails the cast before
        // anything reaches interactionSource.
        6 -> {
            val interactionSource = first as E.k
            val pressRef = second as Ref.ObjectRef<*>
            (interactionSource as E.l_2).b(E.o_2(pressRef.element as E.n_2))
            Unit
        }
        // Kind 7 binds a view holder. Any item that is not a ProBannerItem, including null, leaves
        // holder.item null, while onItemClick is still set.
        7 -> {
            val item = first as ListItem?
            val onItemClick = second as (Any?) -> Unit
            val holder = arg as ItemsAdapter.ViewHolder
            holder.item = item as? ProBannerItem
            holder.onItemClick = onItemClick
            Unit
        }
        // Kind 8 stores the close cause in recomposer.d and moves recomposer.t to ShutDown, both
        // under the lock on recomposer.b so the two updates happen together.
        8 -> {
            val recomposer = first as O0_2
            var closeCause = second as Throwable?
            var throwable = arg as Throwable?
            synchronized(recomposer.b) {
                if (closeCause != null) {
                    if (throwable != null) {
                        // A CancellationException is dropped rather than attached. For example,
                        // with closeCause an IllegalStateException and throwable a
                        // CancellationException, recomposer.d becomes that IllegalStateException
                        // alone.
                        if (throwable is CancellationException) {
                            throwable = null
                        }
                        if (throwable != null) {
                            kc.g_2.a(closeCause, throwable)
                        }
                    }
                } else {
                    closeCause = null
                }
                recomposer.d = closeCause
                recomposer.t.j(null, P0_2.ShutDown)
            }
            Unit
        }
        9 -> {
            val centerRight = first as t0_2
            val centerLeft = second as t0_2
            // For kind 9, take B_2.d holding x 10 and y 20 and t() holding 100 and 41. The right
            // point is then (110, 40.5) and the left point (10, 40.5), each packed with x in the
            // high 32 bits.
            val coordinates = arg as A_2
            // Centre points of the right and left edges, packed as two float bit patterns.
            val rightX = Float.fromBits((B_2.d(coordinates) shr 32).toInt()) + (coordinates.t() shr 32).toInt()
            val top = Float.fromBits((B_2.d(coordinates) and 0xffffffffL).toInt())
            val rightY = (coordinates.t() and 0xffffffffL).toInt() / 2.0f + top
            val rightPacked = (rightX.toRawBits().toLong() shl 32) or (rightY.toRawBits().toLong() and 0xffffffffL)
            centerRight.value = C0.e_2(rightPacked)
            val leftX = Float.fromBits((B_2.d(coordinates) shr 32).toInt())
            val leftTop = Float.fromBits((B_2.d(coordinates) and 0xffffffffL).toInt())
            val leftY = (coordinates.t() and 0xffffffffL).toInt() / 2.0f + leftTop
            val leftPacked = (leftX.toRawBits().toLong() shl 32) or (leftY.toRawBits().toLong() and 0xffffffffL)
            centerLeft.value = C0.e_2(leftPacked)
            Unit
        }
        10 -> {
            val current = first as n1.i_2?
            val command = arg as n1.i_2
            // Kind 10 formats one line per edit command. The three-character prefix keeps lines
            // aligned and marks with " > " the command identical to current; second is not used.
            val prefix = if (current === command) " > " else "   "
            val builder = StringBuilder().append(prefix)
            val description: String = if (command is n1.b_2) {
                val textBuilder = StringBuilder("CommitTextCommand(text.length=")
                textBuilder.append(command.a.b.length)
                textBuilder.append(", newCursorPosition=")
                A.A_2.q(textBuilder, command.b, ')')
            } else if (command !is K_2) {
                when (command) {
                    is J_2 -> command.toString()
                    is n1.g_2 -> command.toString()
                    is n1.h_2 -> command.toString()
                    is L_2 -> command.toString()
                    is n1.l_2 -> "FinishComposingTextCommand()"
                    is n1.a_2 -> "BackspaceCommand()"
                    is x_2 -> command.toString()
                    is n1.f_2 -> "DeleteAllCommand()"
                    else -> {
                        // Commands whose class has no simple name, such as anonymous ones, print
                        // as {anonymous EditCommand}.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }
            } else {
                val textBuilder = StringBuilder("SetComposingTextCommand(text.length=")
                textBuilder.append(command.a.b.length)
                textBuilder.append(", newCursorPosition=")
                A.A_2.q(textBuilder, command.b, ')')
            }
            builder.append(description).toString()
        }
        11 -> {
            val placeable = first as q_2
            val constraints = second as w1.b_2
            val scope = arg as q_2.a_2
            // Kind 11 places at x 0 and centres vertically by the integer half of the gap. Values
            // 100 and 40 give a y of 30, and a placeable larger than the space gets a negative y.
            q_2.a_2.l(scope, placeable, 0, (w1.b_2.g(constraints.a) - placeable.b) / 2)
            Unit
        }
        12 -> {
            val transition = first as O_2
            val animation = second as O_2.a_2
            transition.a.b(animation)
            (transition.b as k1_2).value = true
            S_2(transition, animation)
        }
        13 -> {
            val callback = first as Function2<Any?, Any?, *>
            val converter = second as B0_2
            val segment = arg as k
            callback.invoke((segment.e as k1_2).value, (converter as C0_2).b.invoke(segment.f))
            Unit
        }
        14 -> {
            val scope = first as Fc.z_2
            val state = second as q0_2
            mc.c_2.X(scope, null, t_2(state, null), 1)
            s0_2()
        }
        15 -> {
            val state = first as q0_2
            val animation = second as q0_2.a_2
            u0_2(state, animation)
        }
        else -> {
            // The when is exhaustive over AssetItem and RingtoneItem, so soundEffect is
            // fromCollection or custom. user is paid when mc.c_2.W returns true for
            // viewModel.premiumState, otherwise free.
            val sound = first as Sound
            val viewModel = second as SoundEffectsViewModel
            val event = arg as ParamsBuilder
            val source = when (sound) {
                is AssetItem -> "fromCollection"
                is RingtoneItem -> "custom"
            }
            Analytics.putString(event, "soundEffect", source)
            event.add(ParamsBuilder.param("user", if (mc.c_2.W(viewModel.premiumState)) "paid" else "free"))
            Unit
        }
    }
}
