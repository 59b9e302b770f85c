@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import app.compat.LocalAppColors
import app.compat.AppColors
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.util3.NodeUpdater
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import C.L_2
import P.n0_2
import X0.z0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import y.X_2

/**
 * 按 caseIndex 分派的 Compose lambda 实现，三个捕获值的含义随 caseIndex 而定
 */
class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * This value selects the branch in invoke. Values 0 to 10 have their own branches, and every
     * other value shares the final one.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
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
     * This constructor always sets caseIndex to 5, and its parameter types match the casts made in
     * that branch.
     */
    constructor(first: X_2, second: MutableState<*>, third: ComposableLambda) {
        this.caseIndex = 5
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * p1 is cast to the composer and p2 to Number for the change mask. Each branch casts first,
     * second and third to its own types, so constructor arguments that do not match caseIndex fail
     * with ClassCastException here, not at construction. Any caseIndex outside 0 to 10 falls to
     * the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = Modifier
        // composer 中尚未记忆任何值时返回的哨兵对象
        val emptyValue = Composer.Empty
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The body is skipped only when the low two bits of changed equal 2 and F()
                // returns true. For example, changed = 6 gives 6 and 3 = 2, which allows a skip;
                // changed = 7 gives 3, so the body always runs.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val profile = first as F_2
                    val usage = second as () -> Unit
                    val onOpenBudget = third as () -> Unit
                    app.ui.util2.G_2.m(profile.a, composer).let { budget ->
                        M5.d_2.o(budget, usage, onOpenBudget, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val capabilityBlock = first as D8.g_2
                val onSetLastOutput = second as () -> Unit
                val capability = third as B0.o_2
                if ((changed and 3) != 2 || !composer.skipping) {
                    val label = app.ui.util2.G_2.m(capabilityBlock.a, composer)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1897273150)
                    // The non-short-circuit or runs both checks on every pass. With || the second
                    // call would be dropped whenever the first returned true, so the number of
                    // calls would differ between passes.
                    val changedCallbacks = composerImpl.changedInstance(capability) or composerImpl.changed(onSetLastOutput)
                    var forensicsCard = composerImpl.rememberedValue()
                    // The callback is rebuilt only when capability or onSetLastOutput changed, or
                    // when nothing has been stored yet. Otherwise the stored instance is reused.
                    if (changedCallbacks || forensicsCard === emptyValue) {
                        forensicsCard = D8.b_2(capability, onSetLastOutput, 0)
                        composerImpl.updateRememberedValue(forensicsCard)
                    }
                    (forensicsCard as () -> Unit).let { onClick ->
                        composerImpl.endReplaceGroup()
                        O0.f_2.g(onClick, label, composerImpl, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    J.u_2.p(app.ui.util2.G_2.m((first as O9.e_2).a, composer), second as () -> Unit, third as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    val fillWidth = baseModifier.fillMaxSize(1.0f)
                    val screenState = first as O9.e_2
                    val onItemAction = third as (Any?) -> Unit
                    val onPrimaryAction = second as () -> Unit
                    val measurePolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val composerImpl = composer as Composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(fillWidth)
                    val nodeFactory = NodeUpdater.constructor()
                    // The call to A_2.m() happens before j0() whenever the field a is null.
                    if (composerImpl.applier !is Applier<*>) {
                        error("Invalid applier")
                    }
                    composerImpl.startReusableNode()
                    // S selects between k(nodeFactory) and t0(). Exactly one of them runs between
                    // j0() and the property writes below.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        NodeUpdater.useNode(composerImpl)
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeUpdater.setMeasurePolicy())
                    NodeUpdater.set(composer, localMap, NodeUpdater.setResolvedCompositionLocals())
                    val setHash = NodeUpdater.setCompositeKeyHash()
                    // The hash is written while S is true or when the stored value differs from
                    // compositeKeyHash, so an unchanged hash costs no write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.set(composerImpl, compositeKeyHash, setHash)
                    }
                    NodeUpdater.set(composer, materializedModifier, NodeUpdater.setModifier())
                    val density = composerImpl.consume(LocalDensity) as Density
                    composerImpl.startReplaceGroup(-1320620270)
                    val densityChanged = composerImpl.changed(density)
                    // The height state is recreated at 0 whenever density changes. The list lambda
                    // and both bar callbacks all receive this same object.
                    var heightSlot = composerImpl.rememberedValue()
                    if (densityChanged || heightSlot === emptyValue) {
                        heightSlot = mutableStateOf(Dp(0f))
                        composerImpl.updateRememberedValue(heightSlot)
                    }
                    val bottomBarHeight = heightSlot as MutableState<Dp>
                    composerImpl.endReplaceGroup()
                    // These values are shared by the list padding and the bar padding below, so
                    // the list and the bar keep the same side and bottom insets.
                    val edgePadding = 16f
                    val bottomPadding = 24f
                    val contentPadding = androidx.compose.foundation.layout.d_2.d(11f, edgePadding, edgePadding, bottomPadding)
                    val itemSpacing = Arrangement.spacedBy(Dp(12f))
                    val listModifier = baseModifier.fillMaxSize(1.0f)
                    composerImpl.startReplaceGroup(-1320605218)
                    // The state object is replaced only on a density change. A new height stored
                    // inside it does not by itself make listChanged true.
                    val listChanged = composerImpl.changed(screenState) or composerImpl.changed(onItemAction) or composerImpl.changed(bottomBarHeight)
                    var listSlot = composerImpl.rememberedValue()
                    if (listChanged || listSlot === emptyValue) {
                        listSlot = C.i_2(screenState, onItemAction, bottomBarHeight, 5)
                        composerImpl.updateRememberedValue(listSlot)
                    }
                    val listContent = listSlot as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    M5.d_2.i(listModifier, null, contentPadding, itemSpacing, null, null, false, null, listContent, composer, 24582, 490)
                    var barModifier = boxScope.a(baseModifier, Alignment.BottomCenter).padding(start = Dp(edgePadding), end = Dp(edgePadding), bottom = Dp(bottomPadding))
                    // The extra modifier is appended only when a() returns true, and it goes after
                    // the padding.
                    if ((composerImpl.consume(T6.d_2.e) as a7.b_2).a()) {
                        barModifier = barModifier.then(com.zenrolio.interval.timer.commons.ui.compose.layout.a_2.a(baseModifier))
                    }
                    // The two branches open groups with different keys (2013010307 and
                    // 2013560185). Switching between them therefore never reuses the other
                    // branch's stored slots.
                    if (screenState.f is O9.h_2) {
                        composerImpl.startReplaceGroup(2013010307)
                        composerImpl.startReplaceGroup(-1320525757)
                        // This slot has no change keys. It is created once while empty and reused
                        // on every later pass.
                        var semanticsSlot = composerImpl.rememberedValue()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = K8.f_2(10)
                            composerImpl.updateRememberedValue(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        val buttonModifier = barModifier.semantics(false, semantics)
                        composerImpl.startReplaceGroup(-1320531759)
                        val actionChanged = composerImpl.changed(onItemAction)
                        var clickSlot = composerImpl.rememberedValue()
                        if (actionChanged || clickSlot === emptyValue) {
                            clickSlot = O9.l_2(0, onItemAction)
                            composerImpl.updateRememberedValue(clickSlot)
                        }
                        val onClick = clickSlot as () -> Unit
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1320528648)
                        val heightChanged = composerImpl.changed(bottomBarHeight)
                        var positionedSlot = composerImpl.rememberedValue()
                        if (heightChanged || positionedSlot === emptyValue) {
                            // This branch passes 5 to L_2 and the else branch passes 6, so each
                            // branch keeps its own positioned callback.
                            positionedSlot = L_2(bottomBarHeight, 5)
                            composerImpl.updateRememberedValue(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        h7.o_2.a(onClick, buttonModifier, onPositioned, false, composer, 0)
                        // This closes the outer group opened with 2013010307. Every f0 in this
                        // branch must be matched by exactly one q(false).
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(2013560185)
                        val buttonData = screenState.b
                        composerImpl.startReplaceGroup(-1320507585)
                        var semanticsSlot = composerImpl.rememberedValue()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = K8.f_2(11)
                            composerImpl.updateRememberedValue(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        val buttonModifier = barModifier.semantics(false, semantics)
                        composerImpl.startReplaceGroup(-1320510472)
                        val heightChanged = composerImpl.changed(bottomBarHeight)
                        var positionedSlot = composerImpl.rememberedValue()
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 6)
                            composerImpl.updateRememberedValue(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        androidx.datastore.preferences.protobuf.x0_2.k(
                            buttonData, 2131231140, 2131952396, onPrimaryAction, buttonModifier,
                            onPositioned, false, composer, 0, 64
                        )
                        composerImpl.endReplaceGroup()
                    }
                    // q(true) closes the node started by j0(), after the list and the bar have
                    // been emitted inside it.
                    composerImpl.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // In this branch the skip decision goes through W(). It receives bit 0 of changed
                // and whether the low two bits differ from 2.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as Composer
                if (shouldCompose || !composerImpl.skipping) {
                    val modifier = first as Modifier
                    val sizeState = second as MutableState<*>
                    // This slot is remembered without keys. Once stored, the callback keeps the
                    // sizeState it captured, even if a later call passes a different one.
                    var positionedSlot = composerImpl.rememberedValue()
                    if (positionedSlot === emptyValue) {
                        positionedSlot = L_2(sizeState, 10)
                        composerImpl.updateRememberedValue(positionedSlot)
                    }
                    val trackedModifier = androidx.compose.ui.layout.g_2.d(modifier, positionedSlot as (Any?) -> Unit)
                    val content = third as ComposableLambda
                    val measurePolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, true)
                    // This hash comes from T, unlike the other branches, which call
                    // composer.compoundKeyHash.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composerImpl.materialize(trackedModifier)
                    val nodeFactory = NodeUpdater.constructor()
                    if (composerImpl.applier !is Applier<*>) {
                        error("Invalid applier")
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        NodeUpdater.useNode(composerImpl)
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeUpdater.setMeasurePolicy())
                    NodeUpdater.set(composerImpl, localMap, NodeUpdater.setResolvedCompositionLocals())
                    val setHash = NodeUpdater.setCompositeKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.set(composerImpl, compositeKeyHash, setHash)
                    }
                    NodeUpdater.set(composerImpl, materializedModifier, NodeUpdater.setModifier())
                    // content runs after the node's properties are written and before q(true), so
                    // everything it emits becomes a child of this node.
                    content.invoke(composerImpl, 0)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    val localColors = LocalAppColors
                    // The color is read from the local provided through T6.c_2.a and passed on
                    // with flags 48.
                    val backgroundColor = (composer.consume(localColors) as AppColors).surfaceHigh
                    T8.e_2.a(first as X_2, second as MutableState<*>, backgroundColor, third as ComposableLambda, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    val item = first as W8.n_2
                    X8.D_2.a(item.c, item.b, item.a, second as () -> Unit, third as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    androidx.datastore.preferences.protobuf.x0_2.b(
                        first as String, null, 0L, null, 0L, null, 0L,
                        second as (Any?) -> Unit, 0, 1, 0, null, third as n0_2, composer, 0, 384, 27646
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val onToggle = second as () -> Unit
                val feedback = third as L0.a_2
                if ((changed and 3) != 2 || !composer.skipping) {
                    val localColors = LocalAppColors
                    val composerImpl = composer as Composer
                    // The second color is field f of the same local, passed through D0.F_2.b with
                    // 0.38f.
                    val buttonColors = b0.y_2.a(
                        (composerImpl.consume(localColors) as AppColors).onSurface,
                        (composerImpl.consume(localColors) as AppColors).onSurface.copy(alpha = 0.38f),
                        composer,
                        1
                    )
                    // enabled is the negation of b on the first capture.
                    val enabled = !(first as app.dialog2.A_2).b
                    composerImpl.startReplaceGroup(-1302430441)
                    // Both checks always run, for the same reason as in branch 1. The click
                    // callback is rebuilt when feedback or onToggle changes.
                    val callbackChanged = composerImpl.changedInstance(feedback) or composerImpl.changed(onToggle)
                    var clickSlot = composerImpl.rememberedValue()
                    if (callbackChanged || clickSlot === emptyValue) {
                        clickSlot = B9.a_2(feedback, onToggle, 19)
                        composerImpl.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as () -> Unit
                    composerImpl.endReplaceGroup()
                    T7.a_2.r(onClick, enabled, buttonColors, e7.o_2.b, composerImpl, 378)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    app.ui.util2.G_2.d((first as o9.p_2).a, second as () -> Unit, third as () -> Unit, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    val fillSize = baseModifier.fillMaxWidth(1.0f)
                    val screenState = first as o9.p_2
                    val onItemAction = third as (Any?) -> Unit
                    val onPrimaryAction = second as () -> Unit
                    val measurePolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val composerImpl = composer as Composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(fillSize)
                    val nodeFactory = NodeUpdater.constructor()
                    if (composerImpl.applier !is Applier<*>) {
                        error("Invalid applier")
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        NodeUpdater.useNode(composerImpl)
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeUpdater.setMeasurePolicy())
                    NodeUpdater.set(composer, localMap, NodeUpdater.setResolvedCompositionLocals())
                    val setHash = NodeUpdater.setCompositeKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.set(composerImpl, compositeKeyHash, setHash)
                    }
                    NodeUpdater.set(composer, materializedModifier, NodeUpdater.setModifier())
                    val density = composerImpl.consume(LocalDensity) as Density
                    composerImpl.startReplaceGroup(-655809368)
                    val densityChanged = composerImpl.changed(density)
                    var heightSlot = composerImpl.rememberedValue()
                    // The structure matches branch 3, but the group keys differ, C.i_2 gets 24
                    // instead of 5, and L_2 gets 18 and 19.
                    if (densityChanged || heightSlot === emptyValue) {
                        heightSlot = mutableStateOf(Dp(0f))
                        composerImpl.updateRememberedValue(heightSlot)
                    }
                    val bottomBarHeight = heightSlot as MutableState<Dp>
                    composerImpl.endReplaceGroup()
                    val edgePadding = 16f
                    val bottomPadding = 24f
                    val contentPadding = androidx.compose.foundation.layout.d_2.d(11f, edgePadding, edgePadding, bottomPadding)
                    val itemSpacing = Arrangement.spacedBy(Dp(12f))
                    val listModifier = baseModifier.fillMaxSize(1.0f)
                    composerImpl.startReplaceGroup(-655794377)
                    val listChanged = composerImpl.changed(screenState) or composerImpl.changed(onItemAction) or composerImpl.changed(bottomBarHeight)
                    var listSlot = composerImpl.rememberedValue()
                    if (listChanged || listSlot === emptyValue) {
                        listSlot = C.i_2(screenState, onItemAction, bottomBarHeight, 24)
                        composerImpl.updateRememberedValue(listSlot)
                    }
                    val listContent = listSlot as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    M5.d_2.i(listModifier, null, contentPadding, itemSpacing, null, null, false, null, listContent, composer, 24582, 490)
                    // Here the box alignment is applied to e_2.e(baseModifier, 1.0f), while branch
                    // 3 applies it to baseModifier directly.
                    var barModifier = boxScope.a(baseModifier.fillMaxWidth(1.0f), Alignment.BottomCenter).padding(start = Dp(edgePadding), end = Dp(edgePadding), bottom = Dp(bottomPadding))
                    if ((composerImpl.consume(T6.d_2.e) as a7.b_2).a()) {
                        barModifier = barModifier.then(com.zenrolio.interval.timer.commons.ui.compose.layout.a_2.a(baseModifier))
                    }
                    // The test here is on field e of o9.p_2, whereas branch 3 tests field f of
                    // O9.e_2.
                    if (screenState.e is o9.h_2) {
                        composerImpl.startReplaceGroup(1147342758)
                        composerImpl.startReplaceGroup(-655713856)
                        var semanticsSlot = composerImpl.rememberedValue()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = ha.o_2(29)
                            composerImpl.updateRememberedValue(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        val buttonModifier = barModifier.semantics(false, semantics)
                        composerImpl.startReplaceGroup(-655719865)
                        val actionChanged = composerImpl.changed(onItemAction)
                        var clickSlot = composerImpl.rememberedValue()
                        if (actionChanged || clickSlot === emptyValue) {
                            // O9.l_2 gets 1 here and 0 in branch 3, with the same onItemAction.
                            clickSlot = O9.l_2(1, onItemAction)
                            composerImpl.updateRememberedValue(clickSlot)
                        }
                        val onClick = clickSlot as () -> Unit
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-655716754)
                        val heightChanged = composerImpl.changed(bottomBarHeight)
                        var positionedSlot = composerImpl.rememberedValue()
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 18)
                            composerImpl.updateRememberedValue(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        h7.o_2.a(onClick, buttonModifier, onPositioned, false, composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1147899580)
                        val buttonData = screenState.b
                        composerImpl.startReplaceGroup(-655695460)
                        var semanticsSlot = composerImpl.rememberedValue()
                        if (semanticsSlot === emptyValue) {
                            semanticsSlot = o9.j_2(0)
                            composerImpl.updateRememberedValue(semanticsSlot)
                        }
                        val semantics = semanticsSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        val buttonModifier = barModifier.semantics(false, semantics)
                        composerImpl.startReplaceGroup(-655698354)
                        val heightChanged = composerImpl.changed(bottomBarHeight)
                        var positionedSlot = composerImpl.rememberedValue()
                        if (heightChanged || positionedSlot === emptyValue) {
                            positionedSlot = L_2(bottomBarHeight, 19)
                            composerImpl.updateRememberedValue(positionedSlot)
                        }
                        val onPositioned = positionedSlot as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        androidx.datastore.preferences.protobuf.x0_2.k(
                            buttonData, 2131231140, 2131952396, onPrimaryAction, buttonModifier,
                            onPositioned, false, composer, 0, 64
                        )
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch emits one node that uses the policy from G.w_2.a. Its children are a
                // weighted t9.k.b, a spacer built from e_2.f(baseModifier, 16f), and t9.e_2.b.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    val descriptor = first as s9.b_2
                    val onDeleteLast = second as (String) -> Unit
                    val dist = third as (String) -> Unit
                    val columnArrangement = Arrangement.Top
                    val columnPolicy = NodeUpdater.columnMeasurePolicy(columnArrangement, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val composerImpl = composer as Composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(baseModifier)
                    val nodeFactory = NodeUpdater.constructor()
                    if (composerImpl.applier !is Applier<*>) {
                        error("Invalid applier")
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        NodeUpdater.useNode(composerImpl)
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeUpdater.setMeasurePolicy())
                    NodeUpdater.set(composer, localMap, NodeUpdater.setResolvedCompositionLocals())
                    val setHash = NodeUpdater.setCompositeKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.set(composerImpl, compositeKeyHash, setHash)
                    }
                    NodeUpdater.set(composer, materializedModifier, NodeUpdater.setModifier())
                    val fraction = descriptor.c
                    val color = descriptor.d
                    val buttonData = descriptor.e
                    // A weight must be greater than zero. Changing the 1.0f used here and in
                    // LayoutWeightElement to zero or less would reach H.a_2.a.
                    if (!(1.0f > 0.0)) {
                        H.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The second argument of LayoutWeightElement is true, and 1.0f is the same
                    // weight checked above.
                    t9.k.b(fraction, color, buttonData, LayoutWeightElement(1.0f, true), composer, 0)
                    mc.c_2.g(composer, baseModifier.height(Dp(16f)))
                    // onDeleteLast and dist are passed straight to t9.e_2.b together with fields a
                    // and b of the descriptor.
                    t9.e_2.b(descriptor.a, descriptor.b, onDeleteLast, dist, null, composer, 0)
                    composerImpl.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
