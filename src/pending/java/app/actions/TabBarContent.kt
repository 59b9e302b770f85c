@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import app.util3.emit
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import app.util3.NodeUpdater
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import C.L_2
import I.M_2
import app.analytics.SuspendLambdaState
import app.ui5.Q_2
import k0.U_2

/**
 * One class backs three composable bodies. The constructor that is used sets variant, and so what
 * each field holds. Each invoke branch casts the fields to the types its constructor accepted.
 */
class TabBarContent : Function2<Any?, Any?, Unit> {
    @JvmField val variant: Int
    @JvmField val onSave: () -> Unit
    @JvmField val payload: Any?
    @JvmField val onTabSelect: kc.h_2
    @JvmField val onPlayPause: Any?
    @JvmField val onPreview: Any?

    constructor(
        payload: SoundEffectsUiState,
        onSave: () -> Unit,
        onPreview: () -> Unit,
        onTabSelect: (Any?) -> Unit,
        onPlayPause: (Any?) -> Unit
    ) {
        // Variant 0: payload is a SoundEffectsUiState, and the callbacks drive a list.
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
        // Variant 2: payload is an s9.b_2 that is handed to BodyContent.
        variant = 2
        this.onSave = onSave
        this.onPreview = onPreview
        this.payload = payload
        this.onTabSelect = onTabSelect
        this.onPlayPause = onPlayPause
    }

    constructor(
        onPreview: Modifier,
        payload: MutableState<Any?>,
        onTabSelect: ComposableLambda,
        onPlayPause: W.b_2,
        onSave: () -> Unit
    ) {
        // Variant 1: the fields hold layout pieces (modifier, bounds state, content, overlay)
        // rather than callbacks.
        variant = 1
        this.onPreview = onPreview
        this.payload = payload
        this.onTabSelect = onTabSelect
        this.onPlayPause = onPlayPause
        this.onSave = onSave
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val state = payload as SoundEffectsUiState
                // Skipped only when the low two flag bits equal 2 and the composer allows
                // skipping.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val listState = M_2.a(composer)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1721797050)
                    // All five inputs feed the remembered list content. Any one of them changing
                    // rebuilds SubscriptionLambda, so it always holds the current callbacks and
                    // state.
                    val inputsChanged = composerImpl.changed(onSave) or composerImpl.changed(state) or
                        composerImpl.changed(onTabSelect as (Any?) -> Unit) or composerImpl.changed(onPlayPause as (Any?) -> Unit) or
                        composerImpl.changed(onPreview as () -> Unit)
                    val tabSelect = onTabSelect as (Any?) -> Unit
                    val playPause = onPlayPause as (Any?) -> Unit
                    val preview = onPreview as () -> Unit
                    var listContent = composerImpl.rememberedValue()
                    if (inputsChanged || listContent === empty) {
                        val subscription = SubscriptionLambda(state, this.onSave, preview, tabSelect, playPause)
                        composerImpl.updateRememberedValue(subscription)
                        listContent = subscription
                    }
                    val contentBlock = listContent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    M5.d_2.i(null, listState, null, null, null, null, false, null, contentBlock, composerImpl, 0, 509)
                    val keys = arrayOfNulls<Any?>(0)
                    composerImpl.startReplaceGroup(1721882113)
                    var initialValue = composerImpl.rememberedValue()
                    // The initial-value factory has no inputs. It is created once and then reused
                    // from the slot.
                    if (initialValue === empty) {
                        initialValue = ConstantProvider(4)
                        composerImpl.updateRememberedValue(initialValue)
                    }
                    val initialFactory = initialValue as () -> Any?
                    composerImpl.endReplaceGroup()
                    val savedState = t0.m_2.d(keys, null, initialFactory, composerImpl, 3072, 6) as MutableIntState
                    composerImpl.startReplaceGroup(1721884456)
                    // The effect lambda captures state, savedState and listState, so it is
                    // recreated when any of them changes.
                    val effectInputsChanged = composerImpl.changed(state) or composerImpl.changed(savedState) or composerImpl.changed(listState)
                    var effect = composerImpl.rememberedValue()
                    if (effectInputsChanged || effect === empty) {
                        val effectLambda = SuspendLambdaState(state, listState, savedState, null, 2)
                        composerImpl.updateRememberedValue(effectLambda)
                        effect = effectLambda
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    composerImpl.endReplaceGroup()
                    U_2.d(listState, state, effectBlock, composerImpl)
                }
            }
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Composition is forced unless the low two flag bits equal 2.
                val mustCompose = (flags and 3) != 2
                val composerImpl = composer as Composer
                if (mustCompose || !composerImpl.skipping) {
                    val modifier = onPreview as Modifier
                    val boundsState = payload as MutableState<Any?>
                    var onPositioned = composerImpl.rememberedValue()
                    // Created only when the slot is empty. A later payload value does not replace
                    // the captured boundsState.
                    if (onPositioned === empty) {
                        onPositioned = L_2(boundsState, 11)
                        composerImpl.updateRememberedValue(onPositioned)
                    }
                    val positionedModifier = androidx.compose.ui.layout.g_2.d(modifier, onPositioned as (Any?) -> Unit)
                    val content = onTabSelect as ComposableLambda
                    val overlay = onPlayPause as W.b_2
                    val measurePolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composerImpl.materialize(positionedModifier)
                    val nodeFactory = NodeUpdater.constructor()
                    // Execution continues only when composerImpl.a is present. Otherwise a
                    // NullPointerException is thrown after error("Invalid applier").
                    if (composerImpl.applier !is Applier<*>) {
                        error("Invalid applier")
                        throw NullPointerException()
                    }
                    // Emit the layout node and apply its measure policy, locals, key hash and modifier.
                    composerImpl.startReusableNode()
                    // When S is set, a new node is created from nodeFactory. Otherwise the current
                    // node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        NodeUpdater.useNode(composerImpl)
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeUpdater.setMeasurePolicy())
                    NodeUpdater.set(composerImpl, locals, NodeUpdater.setResolvedCompositionLocals())
                    val setKeyHash = NodeUpdater.setCompositeKeyHash()
                    // The key hash is written only when S is set or the stored value differs,
                    // which avoids redundant updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.set(composerImpl, compositeKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, materializedModifier, NodeUpdater.setModifier())
                    // content is emitted before overlay, so the overlay follows it inside this
                    // node.
                    content.invoke(composerImpl, 0)
                    overlay.b(onSave, composerImpl, 6)
                    // Closes the group opened by j0 above; the two calls must stay paired.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                // Skipped only when the low two flag bits equal 2 and the composer allows
                // skipping.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.emit { BackHandler(onBack = onSave) }
                    // These casts match the variant-2 constructor: payload must be an s9.b_2, and
                    // onPreview, onTabSelect and onPlayPause must be functions.
                    Q_2.b(
                        null, 0L, composableLambda(composer, -1093528087, true, G.u_2(8, onSave, onPreview as () -> Unit)),
                        composableLambda(composer, 703922376, true, BodyContent(payload as s9.b_2, onTabSelect as (Any?) -> Unit, onPlayPause as (Any?) -> Unit, 11)), composer,
                        3456, 3
                    )
                }
            }
        }
    }
}
