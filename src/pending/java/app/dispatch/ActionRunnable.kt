/*
 * Bundles twenty-nine deferred calls behind one Runnable. The kind chooses the call, and first and
 * second are cast to the parameter types that call takes. Every branch except kind 1 forwards both
 * values to a static helper; kind 1 logs a fragment strict-mode violation and rethrows it. Any
 * kind outside 0 to 27 reaches the final branch, which passes WindowInsets and a Context to
 * v3_2.b. A capture of the wrong type for its kind fails its cast at run time.
 */
package app.dispatch

import android.app.ApplicationExitInfo
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.fragment.app.strictmode.Violation
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A7_2
import com.inmobi.media.E0_2
import com.inmobi.media.H5_2
import com.inmobi.media.M5_2
import com.inmobi.media.N4
import com.inmobi.media.N5_2
import com.inmobi.media.N8_2
import com.inmobi.media.O0_2
import com.inmobi.media.P1_2
import com.inmobi.media.Pa
import com.inmobi.media.Q6_2
import com.inmobi.media.R1_2
import com.inmobi.media.R5_2
import com.inmobi.media.Rc_2
import com.inmobi.media.Sa_2
import com.inmobi.media.U9_2
import com.inmobi.media.V0_2
import com.inmobi.media.V1_2
import com.inmobi.media.V9_2
import com.inmobi.media.Xb
import com.inmobi.media.b8_2
import com.inmobi.media.e8_2
import com.inmobi.media.f1_2
import com.inmobi.media.h2_2
import com.inmobi.media.k
import com.inmobi.media.k2
import com.inmobi.media.l7_2
import com.inmobi.media.m6_2
import com.inmobi.media.m8_2
import com.inmobi.media.nc_2
import com.inmobi.media.p1_2
import com.inmobi.media.q1_2
import com.inmobi.media.rc_2
import com.inmobi.media.v3_2
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * Runs one of several deferred actions, selected by [kind], on the two captured values.
 */
class ActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Where helpers share a name, the casts also pick which overload is compiled. Changing a cast
     * can therefore route a kind to a different function without any other visible change.
     */
    override fun run() {
        when (kind) {
            0 -> RolloutsStateSubscriptionsHandler.c(
                first as RolloutsStateSubscriber,
                second as RolloutsState,
            )
            1 -> {
                val fragmentName = first as String
                val violation = second as Violation
                // The error is logged with the fragment name first, so the cause is recorded
                // before the throw ends this run. The throw then propagates to whatever thread
                // executes the runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                throw violation
            }
            2 -> InMobiBanner.a(
                first as InMobiBanner,
                second as () -> Unit,
            )
            // Only second is cast here. First is passed as it is, of any type including null.
            3 -> A7_2.a(
                first,
                second as A7_2,
            )
            // Kind 4 passes the Context first, the reverse order from the E0_2 calls in kinds 5
            // and 6.
            4 -> E0_2.a(
                first as Context,
                second as E0_2,
            )
            // Kinds 5 and 6 both call E0_2.a with the E0_2 first. They differ only in the static
            // type of second, and that type selects the overload.
            5 -> E0_2.a(
                first as E0_2,
                second as JSONObject,
            )
            6 -> E0_2.a(
                first as E0_2,
                second as Xb,
            )
            7 -> H5_2.a(
                first as H5_2,
                second as m8_2,
            )
            8 -> M5_2.a(
                first as M5_2,
                second as R1_2,
            )
            9 -> N8_2.a(
                first as b8_2,
                second as e8_2,
            )
            // ApplicationExitInfo exists only from Android API level 30, so this kind is only
            // usable on such devices.
            10 -> O0_2.a(
                first as O0_2,
                second as ApplicationExitInfo,
            )
            11 -> Pa.a(
                first as Pa,
                second as Sa_2,
            )
            12 -> Q6_2.a(
                first as P1_2,
                second as Q6_2,
            )
            13 -> R5_2.a(
                first as LinkedHashMap<*, *>,
                second as N5_2,
            )
            14 -> V0_2.a(
                first as Context,
                second as V0_2,
            )
            // Function1 is star-projected, so any one-argument function passes the cast, whatever
            // its parameter and result types.
            15 -> V9_2.a(
                first as Function1<*, *>,
                second as U9_2,
            )
            16 -> f1_2.b(
                first as k,
                second as String,
            )
            17 -> h2_2.a(
                first as V1_2,
                second as N4,
            )
            18 -> k2.a(
                first as k2,
                second as ViewGroup,
            )
            19 -> l7_2.a(
                first as l7_2,
                second as Rc_2,
            )
            20 -> m6_2.a(
                first as m6_2,
                second as Context,
            )
            // As with kind 3, one capture goes through unchecked; here second is handed to the
            // helper without a cast.
            21 -> nc_2.a(
                first as nc_2,
                second,
            )
            22 -> q1_2.a(
                first as q1_2,
                second as RelativeLayout,
            )
            // Kinds 23 to 27 all call rc_2.a on the same kind of first capture. The type that
            // second is cast to, AdMetaInfo, p1_2, ByteArray, String or Xb, is what tells these
            // calls apart.
            23 -> rc_2.a(
                first as rc_2,
                second as AdMetaInfo,
            )
            24 -> rc_2.a(
                first as rc_2,
                second as p1_2,
            )
            25 -> rc_2.a(
                first as rc_2,
                second as ByteArray,
            )
            26 -> rc_2.a(
                first as rc_2,
                second as String,
            )
            27 -> rc_2.a(
                first as rc_2,
                second as Xb,
            )
            else -> v3_2.b(
                first as WindowInsets,
                second as Context,
            )
        }
    }
}
