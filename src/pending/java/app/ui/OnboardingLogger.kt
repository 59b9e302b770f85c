@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.foundation.layout.fillMaxWidth
import app.util3.call
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer

import G.g0_2
import G.z_2
import I.G_2
import actions.ScrollAction
import actions.SectionContent
import androidx.compose.runtime.CompositionLocal as S_2
import kotlin.Any as k0_2
import app.ui5.CountLabelSource
import app.ui5.LockedCount as HighlightedLabelSource
import app.ui5.ProgressLabels
import app.ui5.RemainingCount as TextLabelSource
import placeholders.PlaceholderViews
import preview.PreviewReady
import preview.SizeCallback
import app.timer.ui3.WorkoutPreviewState
import previewcards.PreviewCard
import screens.Screens
import settingsui.SettingsBadges
import settings2.SettingsScreenKt
import settings2.SettingsUiState
import sounds.SoundSettingsState
import app.compat.AppColors
import app.compat.LocalAppColors
import Function3<Any?, Any?, Any?, Any?>
import compose.modifier.q_2

/** Three-argument composable lambdas; [id] selects which one runs on [invoke]. */
class OnboardingLogger : n_2<Any?, Any?, Any?, Any?> {
    @JvmField val id: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The Function0 goes into third and the kc.h_2 goes into second, the reverse of the parameter
     * order.
     */
    constructor(first: Any?, action: Function0<*>, second: kc.h_2, id: Int) {
        this.id = id
        this.first = first
        this.third = action
        this.second = second
    }

    /**
     * This constructor always selects branch 0.
     */
    constructor(label: Function2<*, *, *>, content: n_2<*, *, *, *>, onClick: Function0<*>) {
        this.id = 0
        this.first = label
        this.second = content
        this.third = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
                val scope = p1 as ItemScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the bits under mask 6 are empty, they are filled with 4 or 2 depending on
                // composerImpl.changed(scope).
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(scope)) 2 else 4)
                }
                val composerImpl = composer as Composer
                // The second argument is false only when the bits under 0x13 equal 18 (0x12). For
                // example, changed = 0x12 gives false and changed = 0x14 gives true.
                if (composerImpl.W(changed and 1, (changed and 0x13) != 18)) {
                    val label = (first as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0) as String
                    // A blank label leads to the message call, and the item is still built
                    // afterwards.
                    if (label.isBlank()) {
                        F.d_2.c("Label must not be blank")
                    }
                    val content = second as n_2<*, *, *, *>
                    val onClick = third as Function0<*>
                    // Shifting by 6 moves the scope bits (mask 0xe) into mask 0x380. For example,
                    // 4 shl 6 = 0x100.
                    LabeledItems.LabeledItem(label, scope, q_2.a, content, onClick, composerImpl, (changed shl 6) and 0x380)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val gridState = second as G_2
                val previewState = first as WorkoutPreviewState
                val sizeState = third as MutableIntState
                // The body is skipped through Z() only when the bits under 0x11 equal 16 and F()
                // returns true.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isReady = previewState.status is PreviewReady
                    val modifier = q_2.a
                    val empty: k0_2 = Composer.Empty
                    if (isReady) {
                        val composerImpl = composer as Composer
                        // Every f0 group key is closed by a matching q(false). Here 390 closes at
                        // 414, 392 at 400 and 404 at 412. Adding or removing one without its
                        // partner unbalances the groups.
                        composerImpl.startReplaceGroup(666296698)
                        val value = (previewState.status as PreviewReady).value
                        composerImpl.startReplaceGroup(-1918164948)
                        val gridChanged = composerImpl.changed(gridState)
                        var rememberedAction = composerImpl.rememberedValue()
                        // The stored action is reused unless gridState changed or the slot still
                        // holds the empty marker. In those two cases a new one is stored with q0.
                        if (gridChanged || rememberedAction === empty) {
                            rememberedAction = ScrollAction(gridState, 8)
                            composerImpl.updateRememberedValue(rememberedAction)
                        }
                        val onClick = rememberedAction as Function0<*>
                        composerImpl.endReplaceGroup()
                        // Both branches build the same full-width modifier with 1.16f, so the card
                        // and the placeholder take the same box.
                        val sized = androidx.compose.foundation.layout.a_2.a(
                            modifier.fillMaxWidth(1.0f), 1.16f, false
                        )
                        composerImpl.startReplaceGroup(-1918157592)
                        val sizeChanged = composerImpl.changed(sizeState)
                        var rememberedCallback = composerImpl.rememberedValue()
                        if (sizeChanged || rememberedCallback === empty) {
                            // The ready branch passes 1 and the placeholder branch passes 2, so
                            // each branch keeps its own callback variant.
                            rememberedCallback = SizeCallback(sizeState, 1)
                            composerImpl.updateRememberedValue(rememberedCallback)
                        }
                        val onSized = rememberedCallback as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        PreviewCard.PreviewCard(value, onClick, androidx.compose.ui.layout.g_2.d(sized, onSized), composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as Composer
                        // The keys differ from those in the ready branch, so switching between the
                        // card and the placeholder does not reuse the other branch's remembered
                        // values.
                        composerImpl.startReplaceGroup(666748120)
                        val sized = androidx.compose.foundation.layout.a_2.a(
                            modifier.fillMaxWidth(1.0f), 1.16f, false
                        )
                        composerImpl.startReplaceGroup(-1918147960)
                        val sizeChanged = composerImpl.changed(sizeState)
                        var rememberedCallback = composerImpl.rememberedValue()
                        if (sizeChanged || rememberedCallback === empty) {
                            rememberedCallback = SizeCallback(sizeState, 2)
                            composerImpl.updateRememberedValue(rememberedCallback)
                        }
                        val onSized = rememberedCallback as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        PlaceholderViews.Placeholder(androidx.compose.ui.layout.g_2.d(sized, onSized), composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            2 -> {
                p1 as g0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val source = second as CountLabelSource
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first label is always shown plain. The third is shown highlighted only
                    // for HighlightedLabelSource and plain otherwise.
                    ProgressLabels.Label(first as String, null, 0L, 0L, composer, 0, 14)
                    if (source is HighlightedLabelSource) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(2058124507)
                        ProgressLabels.HighlightedLabel(0, third as String, composerImpl, null)
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(2058178974)
                        ProgressLabels.Label(third as String, null, 0L, 0L, composerImpl, 0, 14)
                        composerImpl.endReplaceGroup()
                    }
                    // A TextLabelSource adds one more label, coloured from the theme's label
                    // colours.
                    if (source is TextLabelSource) {
                        val text = source.text
                        val localColors: S_2<AppColors> = LocalAppColors
                        val composerImpl = composer as Composer
                        ProgressLabels.Label(
                            text,
                            null,
                            (composerImpl.consume(localColors) as AppColors).importedTrainingUsagesText,
                            (composerImpl.consume(localColors) as AppColors).importedTrainingUsagesBackground,
                            composer,
                            0,
                            2
                        )
                    }
                }
                Unit
            }
            3 -> {
                p1 as z_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = composer.call { stringResource(2131952503) }
                    val summary = j.G_2.m((first as SettingsUiState).duration, composer)
                    O0.f_2.a(title, third as Function0<*>, null, summary, null, composer, 0, 20)
                    val secondTitle = composer.call { stringResource(2131951783) }
                    val onClick = second as Function0<*>
                    O0.f_2.a(secondTitle, onClick, null, null, SettingsBadges.DEFAULT, composer, 24576, 12)
                }
                Unit
            }
            4 -> {
                val category = p1 as z_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val state = first as SettingsUiState
                // Same fill-in of the mask 6 bits as in branch 0, here for the category.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(category)) 2 else 4)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Screens.SwitchItem(
                        composer.call { stringResource(2131952285) },
                        state.enabled,
                        second as Function1<*, *>,
                        null,
                        null,
                        composer,
                        0,
                        24
                    )
                    SettingsScreenKt.ExpandableSection(
                        category,
                        state.enabled,
                        null,
                        composableLambda(composer, 1073647901, true, SectionContent(11, state, third as Function0<*>)),
                        composer,
                        (changed and 0xe) or 0xc00
                    )
                }
                Unit
            }
            else -> {
                p1 as z_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The summary shows state.current, while the option list below uses the selected
                // option, labels and enabled flag from the same state.
                val state = first as SoundSettingsState
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = composer.call { stringResource(2131951738) }
                    val summary = j.G_2.m(state.current, composer)
                    O0.f_2.a(title, third as Function0<*>, null, summary, null, composer, 0, 20)
                    O0.f_2.p(
                        state.options,
                        state.selectedOption,
                        state.optionLabels,
                        state.enabled,
                        second as Function1<*, *>,
                        null,
                        composer,
                        0
                    )
                }
                Unit
            }
        }
    }
}
