/*
 * Runs one of three short bodies chosen by mode, each driven by a boolean flag. invoke builds a
 * fresh instance through create, which carries over the mode and target and sets the flag, then
 * runs invokeSuspend with Unit. Mode 0 passes the flag to a k target. Mode 1 keeps a count of
 * notification-permission denials in shared preferences. Mode 2 applies the flag to the
 * subscription fragment's window through T0_2.
 */
package youtube.player

import Fc.z_2
import a7.k
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import app.view.iterators.T0_2
import coroutines.internal.j_2
import app.flow3.PermissionRequester
import permissions.PreferencesPermissionStorage

class PermissionSuspendLambda : j_2, Function2<Any?, Any?, Any?> {
    private val mode: Int
    private val target: Any?
    private var enabled: Boolean = false

    /**
     * Mode 0 keeps its flag from construction; create copies it rather than reading the argument.
     */
    constructor(
        k: k,
        z: Boolean,
        a_: mc.a_2<Any?>?,
    ) : super(2, a_) {
        mode = 0
        target = k
        enabled = z
    }

    /**
     * Modes 1 and 2 start with the flag false, and create sets it from its argument.
     */
    constructor(
        target: Any?,
        a_: mc.a_2<Any?>?,
        mode: Int,
    ) : super(2, a_) {
        this.mode = mode
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        o: Any?,
        a_: mc.a_2<*>,
    ): mc.a_2<Unit> =
        when (mode) {
            0 -> PermissionSuspendLambda(target as k, enabled, a_ as mc.a_2<Any?>)
            1 -> {
                val h_ = PermissionSuspendLambda(target as PermissionRequester, a_ as mc.a_2<Any?>, 1)
                h_.enabled = o as Boolean
                h_
            }
            else -> {
                val h_ = PermissionSuspendLambda(target as SubscriptionFragment, a_ as mc.a_2<Any?>, 2)
                h_.enabled = o as Boolean
                h_
            }
        } as mc.a_2<Unit>

    override fun invoke(
        o: Any?,
        a_: Any?,
    ): Any? =
        when (mode) {
            // The argument is only cast here, because mode 0's create ignores it and reuses the
            // stored flag.
            0 -> (create(o as z_2, a_ as mc.a_2<*>) as PermissionSuspendLambda).invokeSuspend(Unit)
            1 -> {
                val b = o as Boolean
                (create(b, a_ as mc.a_2<*>) as PermissionSuspendLambda).invokeSuspend(Unit)
            }
            else -> {
                val b = o as Boolean
                (create(b, a_ as mc.a_2<*>) as PermissionSuspendLambda).invokeSuspend(Unit)
            }
        }

    override fun invokeSuspend(o: Any?): Any? {
        val target = this.target
        when (mode) {
            0 -> {
                g2.g_2.i0(o)
                // The target is called first with the flag and then with false, in that order.
                val k = target as k
                val b = enabled
                (k as a7.a_2).c(b)
                (k as a7.a_2).b(false)

                return Unit
            }
            1 -> {
                val requester = target as PermissionRequester
                val storage = requester.storage
                g2.g_2.i0(o)
                // A granted result resets the stored count to 0. The storage must be a
                // PreferencesPermissionStorage, or the cast throws.
                if (enabled) {
                    val prefs = (storage as PreferencesPermissionStorage).prefs
                    val editor = prefs.edit()
                    editor.putInt("android.permission.POST_NOTIFICATIONS", 0)
                    editor.apply()
                } else if (requester.isDenied("android.permission.POST_NOTIFICATIONS")) {
                    // Count how often the notification permission was denied
                    val prefs = (storage as PreferencesPermissionStorage).prefs
                    val editor = prefs.edit()
                    // This adds one to the stored count, starting from 0 when the key is absent;
                    // for example, a stored 2 becomes 3.
                    editor.putInt(
                        "android.permission.POST_NOTIFICATIONS",
                        prefs.getInt("android.permission.POST_NOTIFICATIONS", 0) + 1,
                    )
                    editor.apply()
                }
                // A result that is neither granted nor denied leaves the count unchanged.
                return Unit
            }
            else -> {
                g2.g_2.i0(o)
                val b = enabled
                val activity = (target as SubscriptionFragment).requireActivity()
                val window = activity.window
                val decorView = activity.window.decorView
                // The controller is built over the fragment's window and decor view.
                // requireActivity throws if the fragment is not attached.
                val insetsController = T0_2(window, decorView)
                insetsController.c(b)
                return Unit
            }
        }
    }
}
