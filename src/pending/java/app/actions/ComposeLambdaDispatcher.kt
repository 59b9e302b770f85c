/*
 * Renders one of twelve Compose UI fragments from a single two-argument function object: indices 0
 * to 10 each have a branch, and any other caseIndex falls to the last one. A constructor captures
 * three values and the index, and invoke later receives the composer as p1 and an integer bitmask
 * as p2. Each branch casts the captured values to the types it needs, so a captured value that
 * does not match its index fails with a ClassCastException at invoke time rather than at
 * construction. Branches 3, 4, 10 and the fallback build a layout node inline and close it with
 * q(true), and inputs-dependent values are cached through the R()/q0 slot pattern.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import C.L_2
import P.n0_2
import X0.z0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import k0.t0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import y.X_2

/**
 * 按 caseIndex 分派的 Compose lambda 实现，三个捕获值的含义随 caseIndex 而定
 */
class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; it is fixed at construction and never reassigned, so one
     * instance always renders the same fragment.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three captured values have no fixed type; each branch casts them, e.g. branch 5 reads
     * first as X_2, second as t0_2 and third as s0.c_2.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        // Stores the arguments in the same order as the parameters, unlike the overload below.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    // 注意：此重载的第二个实参存入 third，回调存入 second
    constructor(first: Any?, third: Any?, second: Function0<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixes caseIndex at 5 and takes exactly the three types branch 5 casts to, so values built
     * here always match that branch.
     */
    constructor(first: X_2, second: t0_2<*>, third: s0.c_2) {
        this.caseIndex = 5
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Every branch returns Unit; p1 must be a k0.p_2 and p2 a Number, otherwise the casts at the
     * top of the branch throw before any UI work happens.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once up front, but only branches 3 and 10 use boxScope; baseModifier is the
        // starting modifier that branches 3, 10 and the fallback extend.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = w0.q_2.a
        // composer 中尚未记忆任何值时返回的哨兵对象
        val emptyValue = k0.o_2.a
        // When an index matches no numbered branch, including negative values, the fallback branch
        // runs and casts first to s9.b_2.
        when (caseIndex) {
            // Work runs unless the low two bits of changed equal 2 and F() returns true; for
            // example changed = 6 gives 6 and 3 = 2, so F() decides, while changed = 1 gives 1 and
            // the body runs regardless.
            0 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    val profile = first as F_2
                    val usage = second as () -> Unit
                    val onOpenBudget = third as () -> Unit
                    // The text resolved from profile.a is passed straight into the call together
                    // with both callbacks.
                    app.ui.util2.G_2.m(profile.a, composer).let { budget ->
                        M5.d_2.o(budget, usage, onOpenBudget, composer, 0)
                    }
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            // Unlike branch 0, the captured values are cast before the skip test, so a wrong type
            // fails even on a pass that would call Z().
            1 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                val capabilityBlock = first as D8.g_2
                val onSetLastOutput = second as () -> Unit
                val capability = third as B0.o_2
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    val label = app.ui.util2.G_2.m(capabilityBlock.a, composer)
                    val composerImpl = composer as k0.r_2
                    composerImpl.f0(1897273150)
                    // The non-short-circuit or makes both h and f run on every pass, so neither
                    // tracking call is skipped when the first one already reports a change.
                    val changedCallbacks = composerImpl.h(capability) or composerImpl.f(onSetLastOutput)
                    var forensicsCard = composerImpl.R()
                    // The click lambda is rebuilt from capability and onSetLastOutput only when
                    // one of them changed or R() returned the sentinel; otherwise the cached
                    // lambda is reused.
                    if (changedCallbacks || forensicsCard === emptyValue) {
                        forensicsCard = D8.b_2(capability, onSetLastOutput, 0)
                        composerImpl.q0(forensicsCard)
                    }
                    (forensicsCard as () -> Unit).let { onClick ->
                        composerImpl.q(false)
                        // The cached lambda is read and q(false) is called before the button is
                        // emitted, so the f0 group opened above is closed first.
                        O0.f_2.g(onClick, label, composerImpl, 0)
                    }
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    // Resolves the text from the screen state's a field and hands it with the two
                    // captured callbacks; second and third both must be no-argument lambdas here.
                    J.u_2.p(app.ui.util2.G_2.m((first as O9.e_2).a, composer), second as () -> Unit, third as () -> Unit, composer, 0)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            // Branch 3 and branch 10 share the same structure: a node holding a list plus a bottom
            // action, with the action chosen by the state's type.
            3 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    // Fraction 1.0f passed to e_2.d on the base modifier; branch 10 uses e_2.e at
                    // this point instead.
                    val fillWidth = androidx.compose.foundation.layout.e_2.d(baseModifier, 1.0f)
                    val screenState = first as O9.e_2
                    val onItemAction = third as (Any?) -> Unit
                    val onPrimaryAction = second as () -> Unit
                    // The outer node is configured in a fixed order: node creation or reuse, then
                    // measure policy, local map, hash and finally the modifier; reordering these
                    // calls changes what each setter receives.
                    val measurePolicy = G.p_2.d(w0.d_2.b, false)
                    val compositeKeyHash = k0.A_2.j(composer)
                    val composerImpl = composer as k0.r_2
                    val localMap = composerImpl.l()
                    val materializedModifier = g2.g_2.Q(composer, fillWidth)
                    val nodeFactory = W0.l_2.b
                    // k0.A_2.m() is called when the composer's a field is null, before j0 opens
                    // the node.
                    if (composerImpl.a == null) {
                        k0.A_2.m()
                    }
                    composerImpl.j0()
                    // When S is true the node factory is passed to k, otherwise t0() is called
                    // instead of creating a node.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    k0.A_2.s(measurePolicy, composer, W0.l_2.g)
                    k0.A_2.s(localMap, composer, W0.l_2.f)
                    val setHash = W0.l_2.j
                    // The hash setter runs when S is true or when the value read from R() differs
                    // from the current composite key hash, so an unchanged hash is not written
                    // again.
                    if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                        j.l_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    k0.A_2.s(materializedModifier, composer, W0.l_2.d)
                    val density = composerImpl.j(z0_2.h) as w1.d_2
                    composerImpl.f0(-1320620270)
                    val densityChanged = composerImpl.f(density)
                    // The height holder starts at 0f and is recreated only when density changed or
                    // no value exists yet; a density change therefore resets the tracked height to
                    // 0f.
                    var heightSlot = composerImpl.R()
                    if (densityChanged || heightSlot === emptyValue) {
                        heightSlot = k0.A_2.n(w1.h_2(0f))
                        composerImpl.q0(heightSlot)
                    }
                    // The same holder is handed to the list content lambda and to the bottom
                    // action's positioned callback, so both read and write one shared value.
                    val bottomBarHeight = heightSlot as t0_2<w1.h_2>
                    composerImpl.q(false)
                    // 16f is reused for the list's side padding and the bar's side padding, and
                    // 24f for both bottom paddings, so changing one constant moves list and bar
                    // together.
                    val edgePadding = 16f
                    val bottomPadding = 24f
                    val contentPadding = androidx.compose.foundation.layout.d_2.d(11f, edgePadding, edgePadding, bottomPadding)
                    val itemSpacing = G.j_2.g(12f)
                    val listModifier = androidx.compose.foundation.layout.e_2.d(baseModifier, 1.0f)
                    composerImpl.f0(-1320605218)
                    // Three inputs are tracked with non-short-circuit or, so f runs on each of
                    // them every pass; the list content lambda is rebuilt when any of the three
                    // changed.
                    val listChanged = composerImpl.f(screenState) or composerImpl.f(onItemAction) or composerImpl.f(bottomBarHeight)
                    var listSlot = composerImpl.R()
                    if (listChanged || listSlot === emptyValue) {
                        listSlot = C.i_2(screenState, onItemAction, bottomBarHeight, 5)
                        composerImpl.q0(listSlot)
                    }
                    val listContent = listSlot as (Any?) -> Unit
                    composerImpl.q(false)
                    // The list content lambda cached above is passed as the last content argument;
                    // 24582 and 490 are passed through unchanged.
                    M5.d_2.i(listModifier, null, contentPadding, itemSpacing, null, null, false, null, listContent, composer, 24582, 490)
                    // The bar starts from the base modifier aligned through boxScope with
                    // w0.d_2.i, then gets side padding of 16f and bottom padding of 24f.
                    var barModifier = androidx.compose.foundation.layout.d_2.m(
                        boxScope.a(baseModifier, w0.d_2.i), edgePadding, 0.0f, edgePadding, bottomPadding, 2
                    )
                    // An extra modifier is chained with then only when the value read through
                    // T6.d_2.e reports true from a().
                    if ((composerImpl.j(T6.d_2.e) as a7.b_2).a()) {
                        barModifier = barModifier.then(com.zenrolio.interval.timer.commons.ui.compose.layout.a_2.a(baseModifier))
                    }
                    // The type of screenState.f decides which action is shown: an O9.h_2 leads to
                    // the h7.o_2.a button bound to onItemAction, anything else to the x0_2.k
                    // button bound to onPrimaryAction.
                    if (screenState.f is O9.h_2) {
                        composerImpl.f0(2013010307)
                        composerImpl.f0(-1320525757)
                        var semanticsSlot = composerImpl.R()
                        // Built only when R() returns the sentinel, since its constructor takes no
                        // input that can change; later passes reuse the first instance.
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = K8.f_2(10)
                            composerImpl.q0(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        val buttonModifier = e1.u_2.b(barModifier, false, semantics)
                        composerImpl.f0(-1320531759)
                        val actionChanged = composerImpl.f(onItemAction)
                        var clickSlot = composerImpl.R()
                        // The click lambda wraps onItemAction with the constant 0 and is rebuilt
                        // only when onItemAction changed or nothing is cached.
                        if (actionChanged || clickSlot === emptyValue) {
                            clickSlot = O9.l_2(0, onItemAction)
                            composerImpl.q0(clickSlot)
                        }
                        val onClick = clickSlot as () -> Unit
                        composerImpl.q(false)
                        composerImpl.f0(-1320528648)
                        val heightChanged = composerImpl.f(bottomBarHeight)
                        var positionedSlot = composerImpl.R()
                        // The positioned callback captures the shared height holder and is rebuilt
                        // only when that holder changed identity.
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 5)
                            composerImpl.q0(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        // Two q(false) calls follow this branch's work: one closes the
                        // positioned-callback group, the next closes the group opened by
                        // f0(2013010307).
                        h7.o_2.a(onClick, buttonModifier, onPositioned, false, composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.f0(2013560185)
                        // In this path the button data comes from screenState.b and the click goes
                        // to onPrimaryAction instead of onItemAction.
                        val buttonData = screenState.b
                        composerImpl.f0(-1320507585)
                        var semanticsSlot = composerImpl.R()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = K8.f_2(11)
                            composerImpl.q0(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        val buttonModifier = e1.u_2.b(barModifier, false, semantics)
                        composerImpl.f0(-1320510472)
                        val heightChanged = composerImpl.f(bottomBarHeight)
                        var positionedSlot = composerImpl.R()
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 6)
                            composerImpl.q0(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        // Both resource ids, the modifier chain and the positioned callback are
                        // passed here; 64 is passed through unchanged.
                        androidx.datastore.preferences.protobuf.x0_2.k(
                            buttonData, 2131231140, 2131952396, onPrimaryAction, buttonModifier,
                            onPositioned, false, composer, 0, 64
                        )
                        composerImpl.q(false)
                    }
                    // q(true) closes the node opened by j0 above; it must stay after both buttons
                    // so they end up inside that node.
                    composerImpl.q(true)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            // Branch 4 reads the changed bits once and passes bit 0 plus the result of the
            // low-two-bits test to W(), instead of using F().
            4 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as k0.r_2
                if (composerImpl.W(changed and 1, shouldCompose)) {
                    val modifier = first as w0.t_2
                    val sizeState = second as t0_2<*>
                    var positionedSlot = composerImpl.R()
                    // The positioned callback is created only when R() returns the sentinel, so
                    // later passes reuse the one built around the first sizeState.
                    if (positionedSlot === emptyValue) {
                        positionedSlot = L_2(sizeState, 10)
                        composerImpl.q0(positionedSlot)
                    }
                    // The positioned callback is attached to the captured modifier before the node
                    // is built, so it reports on the node that wraps the content.
                    val trackedModifier = androidx.compose.ui.layout.g_2.d(modifier, positionedSlot as (Any?) -> Unit)
                    val content = third as s0.c_2
                    val measurePolicy = G.p_2.d(w0.d_2.b, true)
                    // Branch 4 takes the key hash from the hash code of the composer's T field,
                    // while branches 3, 10 and the fallback use k0.A_2.j.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = g2.g_2.Q(composerImpl, trackedModifier)
                    val nodeFactory = W0.l_2.b
                    if (composerImpl.a == null) {
                        k0.A_2.m()
                    }
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    k0.A_2.s(measurePolicy, composerImpl, W0.l_2.g)
                    k0.A_2.s(localMap, composerImpl, W0.l_2.f)
                    val setHash = W0.l_2.j
                    if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                        j.l_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    k0.A_2.s(materializedModifier, composerImpl, W0.l_2.d)
                    // The captured s0.c_2 is invoked inside the node with the composer and 0, so
                    // its emitted UI becomes the node's children; q(true) afterwards closes that
                    // node.
                    content.invoke(composerImpl, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.Z()
                }
                return Unit
            }
            // Branch 5 matches the three-argument constructor: it reads the background value b
            // through T6.c_2.a and passes it with the three captured values and 48.
            5 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    val localColors = T6.c_2.a
                    val backgroundColor = ((composer as k0.r_2).j(localColors) as T6.a_2).b
                    T8.e_2.a(first as X_2, second as t0_2<*>, backgroundColor, third as s0.c_2, composer, 48)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    val item = first as W8.n_2
                    // The item's fields are passed in reverse order, c then b then a, followed by
                    // the two callbacks.
                    X8.D_2.a(item.c, item.b, item.a, second as () -> Unit, third as () -> Unit, composer, 0)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            // first must be a String and third an n0_2; second is a one-argument lambda rather
            // than the no-argument lambdas other branches expect.
            7 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    androidx.datastore.preferences.protobuf.x0_2.b(
                        first as String, null, 0L, null, 0L, null, 0L,
                        second as (Any?) -> Unit, 0, 1, 0, null, third as n0_2, composer, 0, 384, 27646
                    )
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            // Like branch 1, the captured values are cast before the skip test, so a type mismatch
            // fails even when the body would be skipped.
            8 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                val onToggle = second as () -> Unit
                val feedback = third as L0.a_2
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    val localColors = T6.c_2.a
                    val composerImpl = composer as k0.r_2
                    // The disabled colour is the same f colour at 0.38 alpha, computed through
                    // D0.F_2.b from one value read through T6.c_2.a.
                    val buttonColors = b0.y_2.a(
                        (composerImpl.j(localColors) as T6.a_2).f,
                        D0.F_2.b(0.38f, (composerImpl.j(localColors) as T6.a_2).f),
                        composer,
                        1
                    )
                    // The button is enabled only when the b flag of the dialog state is false; for
                    // example b = true gives enabled = false.
                    val enabled = !(first as app.dialog2.A_2).b
                    composerImpl.f0(-1302430441)
                    // Both h and f run every pass because or does not short-circuit, and the click
                    // lambda combining feedback and onToggle is rebuilt when either changed.
                    val callbackChanged = composerImpl.h(feedback) or composerImpl.f(onToggle)
                    var clickSlot = composerImpl.R()
                    if (callbackChanged || clickSlot === emptyValue) {
                        clickSlot = B9.a_2(feedback, onToggle, 19)
                        composerImpl.q0(clickSlot)
                    }
                    val onClick = clickSlot as () -> Unit
                    composerImpl.q(false)
                    // 378 is passed as the flag argument unchanged together with e7.o_2.b.
                    T7.a_2.r(onClick, enabled, buttonColors, e7.o_2.b, composerImpl, 378)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    // Resolves the state's a field with the two captured callbacks; the two
                    // trailing zeros are passed through.
                    app.ui.util2.G_2.d((first as o9.p_2).a, second as () -> Unit, third as () -> Unit, composer, 0, 0)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            // Same layout as branch 3 with o9 types, a full-size outer modifier, the state's e
            // field as the switch, and different constant arguments to C.i_2, L_2 and the
            // semantics builders.
            10 -> {
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    // e_2.e with 1.0f on the base modifier, whereas branch 3 uses e_2.d at this
                    // point.
                    val fillSize = androidx.compose.foundation.layout.e_2.e(baseModifier, 1.0f)
                    val screenState = first as o9.p_2
                    val onItemAction = third as (Any?) -> Unit
                    val onPrimaryAction = second as () -> Unit
                    val measurePolicy = G.p_2.d(w0.d_2.b, false)
                    val compositeKeyHash = k0.A_2.j(composer)
                    val composerImpl = composer as k0.r_2
                    val localMap = composerImpl.l()
                    val materializedModifier = g2.g_2.Q(composer, fillSize)
                    val nodeFactory = W0.l_2.b
                    if (composerImpl.a == null) {
                        k0.A_2.m()
                    }
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    k0.A_2.s(measurePolicy, composer, W0.l_2.g)
                    k0.A_2.s(localMap, composer, W0.l_2.f)
                    val setHash = W0.l_2.j
                    if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                        j.l_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    k0.A_2.s(materializedModifier, composer, W0.l_2.d)
                    val density = composerImpl.j(z0_2.h) as w1.d_2
                    composerImpl.f0(-655809368)
                    val densityChanged = composerImpl.f(density)
                    var heightSlot = composerImpl.R()
                    if (densityChanged || heightSlot === emptyValue) {
                        heightSlot = k0.A_2.n(w1.h_2(0f))
                        composerImpl.q0(heightSlot)
                    }
                    // Recreated only when density changed or nothing is cached; like branch 3, it
                    // starts at 0f and is shared by the list content and the bar callbacks.
                    val bottomBarHeight = heightSlot as t0_2<w1.h_2>
                    composerImpl.q(false)
                    val edgePadding = 16f
                    val bottomPadding = 24f
                    val contentPadding = androidx.compose.foundation.layout.d_2.d(11f, edgePadding, edgePadding, bottomPadding)
                    val itemSpacing = G.j_2.g(12f)
                    val listModifier = androidx.compose.foundation.layout.e_2.d(baseModifier, 1.0f)
                    composerImpl.f0(-655794377)
                    val listChanged = composerImpl.f(screenState) or composerImpl.f(onItemAction) or composerImpl.f(bottomBarHeight)
                    var listSlot = composerImpl.R()
                    if (listChanged || listSlot === emptyValue) {
                        listSlot = C.i_2(screenState, onItemAction, bottomBarHeight, 24)
                        composerImpl.q0(listSlot)
                    }
                    val listContent = listSlot as (Any?) -> Unit
                    composerImpl.q(false)
                    M5.d_2.i(listModifier, null, contentPadding, itemSpacing, null, null, false, null, listContent, composer, 24582, 490)
                    // Unlike branch 3, the base modifier first goes through e_2.e with 1.0f before
                    // boxScope aligns it and padding is applied.
                    var barModifier = androidx.compose.foundation.layout.d_2.m(
                        boxScope.a(androidx.compose.foundation.layout.e_2.e(baseModifier, 1.0f), w0.d_2.i),
                        edgePadding, 0.0f, edgePadding, bottomPadding, 2
                    )
                    if ((composerImpl.j(T6.d_2.e) as a7.b_2).a()) {
                        barModifier = barModifier.then(com.zenrolio.interval.timer.commons.ui.compose.layout.a_2.a(baseModifier))
                    }
                    // An o9.h_2 in screenState.e selects the h7.o_2.a button bound to
                    // onItemAction; any other value selects the x0_2.k button bound to
                    // onPrimaryAction.
                    if (screenState.e is o9.h_2) {
                        composerImpl.f0(1147342758)
                        composerImpl.f0(-655713856)
                        var semanticsSlot = composerImpl.R()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = ha.o_2(29)
                            composerImpl.q0(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        val buttonModifier = e1.u_2.b(barModifier, false, semantics)
                        composerImpl.f0(-655719865)
                        val actionChanged = composerImpl.f(onItemAction)
                        var clickSlot = composerImpl.R()
                        if (actionChanged || clickSlot === emptyValue) {
                            // The constant 1 is passed here, where branch 3 passes 0 with the same
                            // onItemAction.
                            clickSlot = O9.l_2(1, onItemAction)
                            composerImpl.q0(clickSlot)
                        }
                        val onClick = clickSlot as () -> Unit
                        composerImpl.q(false)
                        composerImpl.f0(-655716754)
                        val heightChanged = composerImpl.f(bottomBarHeight)
                        var positionedSlot = composerImpl.R()
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 18)
                            composerImpl.q0(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        h7.o_2.a(onClick, buttonModifier, onPositioned, false, composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.f0(1147899580)
                        // Button data comes from screenState.b; the semantics builder below is
                        // o9.j_2(0), built once and then reused.
                        val buttonData = screenState.b
                        composerImpl.f0(-655695460)
                        var semanticsSlot = composerImpl.R()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = o9.j_2(0)
                            composerImpl.q0(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        val buttonModifier = e1.u_2.b(barModifier, false, semantics)
                        composerImpl.f0(-655698354)
                        val heightChanged = composerImpl.f(bottomBarHeight)
                        var positionedSlot = composerImpl.R()
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 19)
                            composerImpl.q0(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.q(false)
                        androidx.datastore.preferences.protobuf.x0_2.k(
                            buttonData, 2131231140, 2131952396, onPrimaryAction, buttonModifier,
                            onPositioned, false, composer, 0, 64
                        )
                        composerImpl.q(false)
                    }
                    // Closes the node opened by j0 in this branch after both the list and the
                    // bottom action are emitted inside it.
                    composerImpl.q(true)
                } else {
                    (composer as k0.r_2).Z()
                }
                return Unit
            }
            else -> {
                // The fallback stacks two pieces in a column built from G.j_2.c and w0.d_2.n: a
                // weighted row from the descriptor's c, d and e, a 16f item, then the piece driven
                // by a, b and the two string callbacks.
                val composer = p1 as k0.p_2
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !(composer as k0.r_2).F()) {
                    val descriptor = first as s9.b_2
                    val onDeleteLast = second as (String) -> Unit
                    val dist = third as (String) -> Unit
                    val columnArrangement = G.j_2.c
                    // The column policy replaces the box policy used in branches 3 and 10 and is
                    // set first among the node's properties, as in the other node-building
                    // branches.
                    val columnPolicy = G.w_2.a(columnArrangement, w0.d_2.n, composer, 0)
                    val compositeKeyHash = k0.A_2.j(composer)
                    val composerImpl = composer as k0.r_2
                    val localMap = composerImpl.l()
                    val materializedModifier = g2.g_2.Q(composer, baseModifier)
                    val nodeFactory = W0.l_2.b
                    if (composerImpl.a == null) {
                        k0.A_2.m()
                    }
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.t0()
                    }
                    k0.A_2.s(columnPolicy, composer, W0.l_2.g)
                    k0.A_2.s(localMap, composer, W0.l_2.f)
                    val setHash = W0.l_2.j
                    if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
                        j.l_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    k0.A_2.s(materializedModifier, composer, W0.l_2.d)
                    val fraction = descriptor.c
                    val color = descriptor.d
                    val buttonData = descriptor.e
                    // The weight is the constant 1.0f, which is greater than zero, so H.a_2.a is
                    // not reached and the weight element below gets 1.0f.
                    if (!(1.0f > 0.0)) {
                        H.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives this piece weight 1 with fill enabled,
                    // so it takes the space the column leaves after its other children.
                    t9.k.b(fraction, color, buttonData, LayoutWeightElement(1.0f, true), composer, 0)
                    mc.c_2.g(composer, androidx.compose.foundation.layout.e_2.f(baseModifier, 16f))
                    // onDeleteLast and dist are both one-argument String lambdas; null and 0 are
                    // passed as the last two arguments.
                    t9.e_2.b(descriptor.a, descriptor.b, onDeleteLast, dist, null, composer, 0)
                    // q(true) closes the column node opened by j0, after all three children have
                    // been emitted.
                    composerImpl.q(true)
                } else {
                    (composer as k0.r_2).Z()
                }
                // Returns Unit whether the body ran or Z() was called.
                return Unit
            }
        }
    }
}
