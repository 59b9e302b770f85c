/*
 * Holds the composable body for three screens and picks one by variant, which each constructor
 * fixes. The same five fields carry different types per variant, so invoke casts them back to what
 * that constructor took. Variant 0 passes a SubscriptionLambda and list state to M5.d_2.i and
 * starts a SuspendLambdaState through U_2.d. Variant 1 emits a layout node whose modifier wraps an
 * L_2 over the payload, then runs content and overlay. Variant 2 passes two keyed s0.d_2.c blocks
 * to Q_2.b.
 */
package app.actions

import C.L_2
import I.M_2
import app.analytics.SuspendLambdaState
import app.ui5.Q_2
import k0.U_2
import k0.p_2
import k0.r0_2
import k0.r_2
import k0.t0_2

class TabBarContent : Function2<Any?, Any?, Unit> {
    /**
     * Set only by the constructors: 0 for the SoundEffectsUiState one, 2 for the s9.b_2 one, 1 for
     * the t0_2 one; invoke treats every value other than 0 and 1 like 2.
     */
    @JvmField val variant: Int
    @JvmField val onSave: () -> Unit
    @JvmField val payload: Any?
    @JvmField val onTabSelect: kc.h_2
    /**
     * A (Any?) -> Unit in variants 0 and 2 and a W.b_2 in variant 1, so it is typed Any? to hold
     * either.
     */
    @JvmField val onPlayPause: Any?
    @JvmField val onPreview: Any?

    constructor(
        payload: SoundEffectsUiState,
        onSave: () -> Unit,
        onPreview: () -> Unit,
        onTabSelect: (Any?) -> Unit,
        onPlayPause: (Any?) -> Unit
    ) {
        variant = 0
        this.onSave = onSave
        this.payload = payload
        this.onTabSelect = onTabSelect
        this.onPlayPause = onPlayPause
        this.onPreview = onPreview
    }

    constructor(
        onSave: () -> Unit,
        onPreview: () -> Unit,
        payload: s9.b_2,
        onTabSelect: (Any?) -> Unit,
        onPlayPause: (Any?) -> Unit
    ) {
        variant = 2
        this.onSave = onSave
        this.onPreview = onPreview
        this.payload = payload
        this.onTabSelect = onTabSelect
        this.onPlayPause = onPlayPause
    }

    /**
     * Variant 1: onPreview, onTabSelect and onPlayPause here carry a modifier, a content block and
     * an overlay, and invoke uses them in those roles.
     */
    constructor(
        onPreview: w0.t_2,
        payload: t0_2,
        onTabSelect: s0.c_2,
        onPlayPause: W.b_2,
        onSave: () -> Unit
    ) {
        variant = 1
        this.onPreview = onPreview
        this.payload = payload
        this.onTabSelect = onTabSelect
        this.onPlayPause = onPlayPause
        this.onSave = onSave
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val empty = k0.o_2.a
        when (variant) {
            0 -> {
                val composer = p1 as p_2
                val flags = (p2 as Number).toInt()
                val state = payload as SoundEffectsUiState
                // Low two flag bits equal to 2 together with F() returning true lead to Z() alone;
                // any other low bits always run the body.
                if ((flags and 3) == 2 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    val listState = M_2.a(composer)
                    val composerImpl = composer as r_2
                    composerImpl.f0(1721797050)
                    val inputsChanged = composerImpl.f(onSave) or composerImpl.f(state) or
                        composerImpl.f(onTabSelect as (Any?) -> Unit) or composerImpl.f(onPlayPause as (Any?) -> Unit) or
                        composerImpl.f(onPreview as () -> Unit)
                    val tabSelect = onTabSelect as (Any?) -> Unit
                    val playPause = onPlayPause as (Any?) -> Unit
                    val preview = onPreview as () -> Unit
                    var listContent = composerImpl.R()
                    // A new SubscriptionLambda is built when any of the five checks returns true
                    // or the slot equals empty, so a changed callback or state reaches M5.d_2.i.
                    if (inputsChanged || listContent === empty) {
                        val subscription = SubscriptionLambda(state, this.onSave, preview, tabSelect, playPause)
                        composerImpl.q0(subscription)
                        listContent = subscription
                    }
                    val contentBlock = listContent as (Any?) -> Unit
                    composerImpl.q(false)
                    M5.d_2.i(null, listState, null, null, null, null, false, null, contentBlock, composerImpl, 0, 509)
                    val keys = arrayOfNulls<Any?>(0)
                    composerImpl.f0(1721882113)
                    var initialValue = composerImpl.R()
                    // No inputs are checked here, so ConstantProvider(4) is created once, when the
                    // slot equals empty, and reused after that.
                    if (initialValue === empty) {
                        initialValue = ConstantProvider(4)
                        composerImpl.q0(initialValue)
                    }
                    val initialFactory = initialValue as () -> Any?
                    composerImpl.q(false)
                    val savedState = t0.m_2.d(keys, null, initialFactory, composerImpl, 3072, 6) as r0_2
                    composerImpl.f0(1721884456)
                    val effectInputsChanged = composerImpl.f(state) or composerImpl.f(savedState) or composerImpl.f(listState)
                    var effect = composerImpl.R()
                    // Rebuilt when the checks on state, savedState or listState return true, or
                    // when the slot equals empty.
                    if (effectInputsChanged || effect === empty) {
                        val effectLambda = SuspendLambdaState(state, listState, savedState, null, 2)
                        composerImpl.q0(effectLambda)
                        effect = effectLambda
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    composerImpl.q(false)
                    U_2.d(listState, state, effectBlock, composerImpl)
                }
            }
            1 -> {
                val composer = p1 as p_2
                val flags = (p2 as Number).toInt()
                val mustCompose = (flags and 3) != 2
                val composerImpl = composer as r_2
                // Unlike variants 0 and 2, flags bit 0x01 and the low-bit test are passed to W,
                // whose result decides between the body and Z().
                if (composerImpl.W(flags and 1, mustCompose)) {
                    val modifier = onPreview as w0.t_2
                    val boundsState = payload as t0_2
                    var onPositioned = composerImpl.R()
                    // L_2 over boundsState is created only while the slot equals empty; nothing is
                    // checked, so a later different payload does not replace it.
                    if (onPositioned === empty) {
                        onPositioned = L_2(boundsState, 11)
                        composerImpl.q0(onPositioned)
                    }
                    val positionedModifier = androidx.compose.ui.layout.g_2.d(modifier, onPositioned as (Any?) -> Unit)
                    val content = onTabSelect as s0.c_2
                    val overlay = onPlayPause as W.b_2
                    val measurePolicy = G.p_2.d(w0.d_2.b, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materializedModifier = g2.g_2.Q(composerImpl, positionedModifier)
                    val nodeFactory = W0.l_2.b
                    // When composerImpl.a is null, k0.A_2.m() runs and a NullPointerException is
                    // thrown, so no node work follows.
                    if (composerImpl.a == null) {
                        k0.A_2.m()
                        throw NullPointerException()
                    }
                    // Emit the layout node and apply its measure policy, locals, key hash and modifier.
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    k0.A_2.s(measurePolicy, composerImpl, W0.l_2.g)
                    k0.A_2.s(locals, composerImpl, W0.l_2.f)
                    val setKeyHash = W0.l_2.j
                    // The key hash is written when S is true or the slot value differs; e.g. an
                    // unchanged hash on a later pass skips j.l_2.s.
                    if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                        j.l_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    k0.A_2.s(materializedModifier, composerImpl, W0.l_2.d)
                    // Content runs with 0 only after all four properties are set; then overlay.b
                    // receives onSave and 6, and q(true) follows both.
                    content.invoke(composerImpl, 0)
                    overlay.b(onSave, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.Z()
                }
            }
            else -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    androidx.datastore.preferences.protobuf.x0_2.e(false, onSave, composer, 0, 1)
                    // Two blocks keyed -1093528087 and 703922376: the first wraps G.u_2 with
                    // onSave and onPreview, the second a BodyContent over payload, onTabSelect and
                    // onPlayPause; onSave also went to x0_2.e just above.
                    Q_2.b(
                        null, 0L, s0.d_2.c(-1093528087, G.u_2(8, onSave, onPreview as () -> Unit), composer),
                        s0.d_2.c(
                            703922376,
                            BodyContent(payload as s9.b_2, onTabSelect as (Any?) -> Unit, onPlayPause as (Any?) -> Unit, 11),
                            composer
                        ), composer,
                        3456, 3
                    )
                }
            }
        }
    }
}
