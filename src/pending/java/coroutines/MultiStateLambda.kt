/*
 * Wraps several unrelated suspend bodies in one function type, and the variant chosen at
 * construction decides which body invoke runs. The constructors fill extra, target and captured in
 * different ways, and each branch casts those fields and the invocation argument to the types it
 * needs. A variant paired with fields of the wrong kind therefore fails at the cast when invoked.
 * Variants 0 and 5 feed a flow into a produce-state scope, either directly or through
 * CollectLambda, while the other branches wire collectors to flows or channels.
 */
package coroutines

import Fc.M_2
import Fc.z_2
import Hc.A_2
import Ic.B_2
import Ic.L_2
import Ic.V_2
import Ic.b1_2
import Ic.f1_2
import Ic.k1_2
import Ic.l_2
import Ic.w_2
import P7.F_2
import P7.m_2
import P7.y_2
import Z8.C_2
import Z8.x_2
import app.presets2.o_2
import k0.H0_2
import k0.t0_2
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import r2.A0_2
import r2.W_2
import r2.m0_2
import r2.q_2
import r2.r_2
import r2.u_2
import r2.w0_2
import y.q0_2

// Holds several suspend bodies; [variant] picks the one that runs.
class MultiStateLambda : suspend (Any?) -> Any? {
    val variant: Int
    val extra: Any?
    val target: Any?
    val captured: Any?

    constructor(owner: F_2, block: Function2<*, *, *>) {
        // This constructor always builds variant 3 and stores the owner and block that branch
        // reads.
        variant = 3
        extra = null
        target = owner
        captured = block
    }

    constructor(extra: Any?, target: Any?, captured: Any?, variant: Int) {
        this.variant = variant
        this.extra = extra
        this.target = target
        this.captured = captured
    }

    constructor(target: Any?, captured: Any?, variant: Int) {
        this.variant = variant
        this.extra = null
        this.target = target
        this.captured = captured
    }

    constructor(captured: Any?, variant: Int) {
        this.variant = variant
        this.extra = null
        this.target = null
        this.captured = captured
    }

    /**
     * This constructor always builds variant 5, where the state scope arrives later as the invoke
     * argument and not through a field.
     */
    constructor(context: CoroutineContext, flow: Ic.k<*>) {
        variant = 5
        extra = context
        target = flow
        captured = null
    }

    override suspend fun invoke(value: Any?): Any? {
        when (variant) {

            // Here the state scope is captured up front, unlike variant 5, which takes it from the
            // argument.
            0 -> {
                val store = captured as H0_2
                val sourceFlow = target as Ic.k<*>
                val context = extra as CoroutineContext
                // With an empty context the flow is collected in place; with any other context the
                // collecting is handed to mc.c_2.h0 together with that context, and CollectLambda
                // writes each emitted value to the scope.
                if (context == EmptyCoroutineContext) {
                    sourceFlow.b(DirectCollectStep(store, 0))
                } else {
                    mc.c_2.h0(context, CollectLambda(sourceFlow, store, 0))
                }
                return Unit
            }

            1 -> {
                val coroutineScope = value as z_2
                val collector = target as l_2
                // The captured object builds a channel from the scope passed to invoke, and that
                // channel is then connected to the collector.
                val channel: A_2 = (captured as Jc.e_2).g(coroutineScope)
                w_2.g(collector, channel, true)
                return Unit
            }

            2 -> {
                // The function e from extra is called with the collector and the captured value.
                val transform = (extra as Jc.k).e
                val collector = target as l_2
                transform(collector, captured)
                return Unit
            }

            3 -> {
                // This is the only branch that returns the result of its call and not Unit.
                val owner = value as m_2
                val block = captured as Function2<*, *, *>
                return mc.c_2.h0(M_2.a, Jc.d_2(block, owner, null))
            }

            4 -> {
                val manager = captured as x_2
                val collector = value as l_2
                val provider: y_2 = manager.h
                // The status, the flow and the ready flag are read in turn and passed with the
                // "AppOpen" key, and only after that does the collector get a single Unit.
                val status = (provider as P7.A_2).a() as Q7.n_2
                val flow = (manager.n as o_2).a()
                val ready = w_2.i(C_2(flow)) as Boolean
                manager.g.c("AppOpen", Y6.b_2(ready, status, manager))
                collector.emit(Unit)
                return Unit
            }

            5 -> {
                val sourceFlow = target as Ic.k<*>
                val context = extra as CoroutineContext
                val store = value as H0_2
                if (context == EmptyCoroutineContext) {
                    sourceFlow.b(DirectCollectStep(store, 1))
                } else {
                    mc.c_2.h0(context, CollectLambda(sourceFlow, store, 1))
                }
                return Unit
            }

            6 -> {
                val store = captured as r2.k
                val collector = value as l_2
                // The current state is fetched once using the store's own coroutine context, and
                // its type decides what happens next.
                val current = mc.c_2.h0(store.c.coroutineContext, q_2(store, null, 1)) as w0_2
                // A value state is emitted at once; a state of type A0_2 throws
                // IllegalStateException, m0_2 rethrows the exception it holds, W_2 ends the call
                // without emitting, and any other state goes on without an emission.
                if (current is r2.d_2) {
                    collector.emit(current.b)
                } else {
                    if (current is A0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (current is m0_2) {
                        throw current.b
                    }
                    if (current is W_2) {
                        return Unit
                    }
                }
                // The update chain joins the reader with the store's versions, applies the skip,
                // checks against the current state, drops repeats and adds the handler before the
                // collector subscribes.
                val versions: f1_2 = store.h.a
                val reader = q_2(store, null, 0)
                val combined = B_2(reader, versions)
                val skip = b1_2(2, null, 2)
                val remaining = V_2(combined, skip)
                val check = E9.n_2(current, null, 10)
                val checked = L_2(remaining, check)
                val distinct = u_2(checked)
                val handler = r_2(store, null)
                val updates = Ic.z_2(distinct, handler)
                // A collector of type k1_2 rethrows the exception it holds, so it is never
                // subscribed.
                if (collector is k1_2) {
                    throw collector.a
                }
                updates.b(collector)
                return Unit
            }

            else -> {
                // Every variant other than 0 to 6 lands here and subscribes an x.r_2 collector,
                // built from the state scope, the source and the captured value, to changes
                // derived from the source.
                val source = target as q0_2
                val store = value as H0_2
                val changes: Ic.b_2 = k0.A_2.t(A0.e_2(source, 17))
                val collector = x.r_2(store, source, captured as t0_2)
                changes.b(collector)
                return Unit
            }
        }
    }
}
