/*
 * Bundles six three-argument composable callbacks into one class implementing n_2. The
 * constructors store an id and three captured values, and invoke switches on the id, reading p1 as
 * a scope, p2 as the composer and p3 as an integer of change flags. Each branch first decides from
 * those flags and the composer whether to draw anything, and calls Z() when it does not. Otherwise
 * it draws a labeled item, a workout preview or its placeholder, progress labels, or settings rows
 * from the captured values. The three constructors fill the fields in different orders, so each
 * captured value must be passed in the slot that constructor maps to the field its branch casts.
 */
package app.ui

import G.g0_2
import G.z_2
import I.G_2
import actions.ScrollAction
import actions.SectionContent
import k0.S_2
import k0.k0_2
import k0.o_2
import k0.p_2
import k0.r0_2
import k0.r_2
import app.ui5.CountLabelSource
import labels.HighlightedLabelSource
import app.ui5.ProgressLabels
import labels.TextLabelSource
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
import theme.AppTheme
import vc.n_2
import compose.modifier.q_2

/** Three-argument composable lambdas; [id] selects which one runs on [invoke]. */
class OnboardingLogger : n_2<Any?, Any?, Any?, Any?> {
    /**
     * Cases 0 to 4 each have their own branch; any other id runs the sound-settings branch.
     */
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
     * Swaps the slots: action is stored in third and the kc.h_2 value in second, so branches that
     * cast third as Function0 receive action.
     */
    constructor(first: Any?, action: Function0<*>, second: kc.h_2, id: Int) {
        this.id = id
        this.first = first
        this.third = action
        this.second = second
    }

    /**
     * Always builds id 0, whose branch casts first as the label lambda, second as content and
     * third as the click handler.
     */
    constructor(label: Function2<*, *, *>, content: n_2<*, *, *, *>, onClick: Function0<*>) {
        this.id = 0
        this.first = label
        this.second = content
        this.third = onClick
    }

    /**
     * Every branch reads p3 as the change flags and p2 as the composer, and casts p1 to the scope
     * type its content needs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
                val scope = p1 as ItemScope
                val composer = p2 as p_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are clear, the scope's state is filled in from the composer: 4
                // if f(scope) reports a change and 2 otherwise. For example, flags 0 with a
                // changed scope become 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as r_2).f(scope)) 2 else 4)
                }
                val composerImpl = composer as r_2
                // Content is drawn only when W approves. The second argument is false just when
                // the masked flags equal 18, for example flags 18 (2 or 16), so then W alone
                // decides.
                if (composerImpl.W(changed and 1, (changed and 0x13) != 18)) {
                    // The label is produced by calling the first lambda with the composer and 0,
                    // and it must yield a String or the cast fails.
                    val label = (first as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0) as String
                    if (label.isBlank()) {
                        F.d_2.c("Label must not be blank")
                    }
                    val content = second as n_2<*, *, *, *>
                    val onClick = third as Function0<*>
                    // The scope flags move six bits up and are masked to 0x380. For example, flags
                    // 4 become 0x100 and flags 2 become 0x80.
                    LabeledItems.LabeledItem(label, scope, q_2.a, content, onClick, composerImpl, (changed shl 6) and 0x380)
                } else {
                    composerImpl.Z()
                }
                Unit
            }
            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                val gridState = second as G_2
                val previewState = first as WorkoutPreviewState
                val sizeState = third as r0_2
                // Flags 16 with F() true take the Z() path; flags 17, or F() false, draw the card
                // or the placeholder.
                if ((changed and 0x11) == 16 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    val isReady = previewState.status is PreviewReady
                    val modifier = q_2.a
                    val empty: k0_2 = o_2.a
                    if (isReady) {
                        val composerImpl = composer as r_2
                        composerImpl.f0(666296698)
                        val value = (previewState.status as PreviewReady).value
                        composerImpl.f0(-1918164948)
                        val gridChanged = composerImpl.f(gridState)
                        // Remember pattern: R() returns the stored slot value, and a new
                        // ScrollAction is built and stored with q0 only when f reports gridState
                        // changed or the slot still holds the empty marker. Otherwise the same
                        // click handler is reused across recompositions.
                        var rememberedAction = composerImpl.R()
                        if (gridChanged || rememberedAction === empty) {
                            rememberedAction = ScrollAction(gridState, 8)
                            composerImpl.q0(rememberedAction)
                        }
                        val onClick = rememberedAction as Function0<*>
                        composerImpl.q(false)
                        // Both branches build the same sized modifier from the same base, so the
                        // placeholder and the ready card take matching layout.
                        val sized = androidx.compose.foundation.layout.a_2.a(
                            androidx.compose.foundation.layout.e_2.e(modifier, 1.0f), 1.16f, false
                        )
                        // In this branch each f0 call is followed by a matching q(false): three in
                        // the ready path and two in the placeholder path.
                        composerImpl.f0(-1918157592)
                        val sizeChanged = composerImpl.f(sizeState)
                        var rememberedCallback = composerImpl.R()
                        if (sizeChanged || rememberedCallback === empty) {
                            rememberedCallback = SizeCallback(sizeState, 1)
                            composerImpl.q0(rememberedCallback)
                        }
                        val onSized = rememberedCallback as Function1<*, *>
                        composerImpl.q(false)
                        PreviewCard.PreviewCard(value, onClick, androidx.compose.ui.layout.g_2.d(sized, onSized), composerImpl, 0)
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as r_2
                        composerImpl.f0(666748120)
                        val sized = androidx.compose.foundation.layout.a_2.a(
                            androidx.compose.foundation.layout.e_2.e(modifier, 1.0f), 1.16f, false
                        )
                        composerImpl.f0(-1918147960)
                        val sizeChanged = composerImpl.f(sizeState)
                        var rememberedCallback = composerImpl.R()
                        if (sizeChanged || rememberedCallback === empty) {
                            // Tagged 2 here and 1 in the ready path, so the SizeCallback can tell
                            // which view reported its size; it is rebuilt only when sizeState
                            // changes.
                            rememberedCallback = SizeCallback(sizeState, 2)
                            composerImpl.q0(rememberedCallback)
                        }
                        val onSized = rememberedCallback as Function1<*, *>
                        composerImpl.q(false)
                        PlaceholderViews.Placeholder(androidx.compose.ui.layout.g_2.d(sized, onSized), composerImpl, 0)
                        composerImpl.q(false)
                    }
                }
                Unit
            }
            2 -> {
                p1 as g0_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                val source = second as CountLabelSource
                if ((changed and 0x11) == 16 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    // The first captured String is always drawn as a plain label. The third String
                    // follows, highlighted only when the captured source is a
                    // HighlightedLabelSource.
                    ProgressLabels.Label(first as String, null, 0L, 0L, composer, 0, 14)
                    if (source is HighlightedLabelSource) {
                        val composerImpl = composer as r_2
                        composerImpl.f0(2058124507)
                        ProgressLabels.HighlightedLabel(0, third as String, composerImpl, null)
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as r_2
                        composerImpl.f0(2058178974)
                        ProgressLabels.Label(third as String, null, 0L, 0L, composerImpl, 0, 14)
                        composerImpl.q(false)
                    }
                    // A TextLabelSource adds one more label with its own text, coloured from
                    // labelColor and labelBackground, read from AppTheme.LocalColors through the
                    // composer.
                    if (source is TextLabelSource) {
                        val text = source.text
                        val localColors: S_2 = AppTheme.LocalColors
                        val composerImpl = composer as r_2
                        ProgressLabels.Label(
                            text,
                            null,
                            (composerImpl.j(localColors) as AppColors).labelColor,
                            (composerImpl.j(localColors) as AppColors).labelBackground,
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
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    // Draws two rows. The first shows the state's duration as its summary and
                    // opens through third; the second has no summary, carries
                    // SettingsBadges.DEFAULT and opens through second.
                    val title = androidx.datastore.preferences.protobuf.x0_2.X(composer, 2131952503)
                    val summary = j.G_2.m((first as SettingsUiState).duration, composer)
                    O0.f_2.a(title, third as Function0<*>, null, summary, null, composer, 0, 20)
                    val secondTitle = androidx.datastore.preferences.protobuf.x0_2.X(composer, 2131951783)
                    val onClick = second as Function0<*>
                    O0.f_2.a(secondTitle, onClick, null, null, SettingsBadges.DEFAULT, composer, 24576, 12)
                }
                Unit
            }
            4 -> {
                val category = p1 as z_2
                val composer = p2 as p_2
                var changed = (p3 as Number).toInt()
                val state = first as SettingsUiState
                // Category flags are resolved the same way as in case 0: 4 when the composer
                // reports the category changed, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as r_2).f(category)) 2 else 4)
                }
                if ((changed and 0x13) == 18 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    // The switch shows state.enabled and reports toggles through the second
                    // captured value, a Function1.
                    Screens.SwitchItem(
                        androidx.datastore.preferences.protobuf.x0_2.X(composer, 2131952285),
                        state.enabled,
                        second as Function1<*, *>,
                        null,
                        null,
                        composer,
                        0,
                        24
                    )
                    // The section's contents come from a SectionContent built with the state and
                    // the third callback. The flags keep the category bits and add 0xc00, so flags
                    // 4 become 0xc04.
                    SettingsScreenKt.ExpandableSection(
                        category,
                        state.enabled,
                        null,
                        s0.d_2.c(1073647901, SectionContent(11, state, third as Function0<*>), composer),
                        composer,
                        (changed and 0xe) or 0xc00
                    )
                }
                Unit
            }
            else -> {
                p1 as z_2
                val composer = p2 as p_2
                val changed = (p3 as Number).toInt()
                val state = first as SoundSettingsState
                if ((changed and 0x11) == 16 && (composer as r_2).F()) {
                    (composer as r_2).Z()
                } else {
                    // Draws a title row whose summary is the current sound and which opens through
                    // third. Below it, O0.f_2.p gets the options, selection, labels and enabled
                    // state, and reports choices through second.
                    val title = androidx.datastore.preferences.protobuf.x0_2.X(composer, 2131951738)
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
