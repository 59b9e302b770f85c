/*
 * Draws a panel of two timer cells side by side. timerPanel keeps a remembered progress value and
 * animator, and runs an effect built from AnimationDurationCoroutine. It then lays out a padded,
 * colored row holding two timerCell calls. The two cells share one AnimatedNumberInfo and differ
 * in colors, label resource and click action. timerCell animates its two colors, draws its
 * background through FocusStateListener, and stacks an upper-cased label above a NumberText. Both
 * functions turn `changed` into a dirty mask, may take the impl.Z() branch instead of building
 * content, and end by attaching a restart object that holds their original arguments.
 */
package app.timer

import D0.F_2
import D0.o0_2

import G.J0_2
import G.w_2

import W0.l_2

import X0.P0_2

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.core2.ValueSetter

import app.compat.AppColors
import app.compat.AppColorsKt
import app.compat.CompatUtils

import app.debugmenu.PaddingInsetsHandler

import app.dialog2.ProviderFactory

import app.settings.ui.ProgressStateUpdater

import app.ui5.AnimatedNumberInfo
import app.ui5.NumberText

import java.util.Locale

import k0.A_2
import k0.U_2
import k0.h1_2
import k0.o_2
import k0.p_2
import k0.q0_2
import k0.r_2
import k0.u_2
import k0.x0_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import app.ui.font.T_2

import t1.x_2

import vc.n_2

import compose.modifier.q_2
import compose.modifier.t_2

import x.g0_2

import y.A0_2
import y.H_2
import y.m_2

/**
 * animSpec is passed to both color animations in timerCell. padding is used both as the panel's
 * inset and as the size of the gap between the two cells.
 */
object TimerComponents {
    // Animation specification for color transitions.
    val animSpec: A0_2 = m_2.e(150, 0, H_2.d, 2)
    // Default padding for components.
    val padding = 24f

    /**
     * Renders a single timer cell displaying a label and animated time.
     * Handles color transitions.
     */
    fun timerCell(
        activeColor: Long,
        inactiveColor: Long,
        onClick: Function0<Unit>,
        label: String,
        info: AnimatedNumberInfo,
        modifier: t_2,
        composer: p_2,
        changed: Int
    ) {
        // composer must really be an r_2, or this cast throws ClassCastException; h0 opens the
        // function's group with a fixed key.
        val impl = composer as r_2
        impl.h0(1707069920)
        val applier = impl.a

        // Parameter change bitmask calculation:
        // Tracks if parameters have changed to optimize recomposition.
        val dirtyActive = if ((changed and 6) == 0) {
            // Each parameter owns two bits of the mask. When the caller left that slot at zero,
            // the slot gets 4 if impl.e(activeColor) returns true and 2 otherwise; a slot the
            // caller already filled is kept as passed.
            changed or (if (impl.e(activeColor)) 4 else 2)
        } else {
            changed
        }
        // The later slots follow the same pattern: inactiveColor 0x30 (32/16), onClick 0x180
        // (256/128), label 0xc00, info 0x6000 and modifier 0x30000.
        val dirtyInactive = if ((changed and 0x30) == 0) {
            dirtyActive or (if (impl.e(inactiveColor)) 32 else 16)
        } else {
            dirtyActive
        }
        val dirtyClick = if ((changed and 0x180) == 0) {
            dirtyInactive or (if (impl.h(onClick)) 256 else 128)
        } else {
            dirtyInactive
        }
        val dirtyLabel = if ((changed and 0xc00) == 0) {
            dirtyClick or (if (impl.f(label)) 2048 else 1024)
        } else {
            dirtyClick
        }
        val dirtyInfo = if ((changed and 0x6000) == 0) {
            dirtyLabel or (if (impl.f(info)) 16384 else 8192)
        } else {
            dirtyLabel
        }
        val dirtyModifier = if ((changed and 0x30000) == 0) {
            dirtyInfo or (if (impl.f(modifier)) 131072 else 65536)
        } else {
            dirtyInfo
        }
        val dirty = dirtyModifier

        // 0x12493 is 74899, which keeps bit 1 plus the lower bit of every slot. For example, with
        // changed = 0 and every check false, dirty is 2+16+128+1024+8192+65536 = 74898, so the Z()
        // branch is taken if impl.F() is true. If activeColor reports 4 instead, bit 2 is missing
        // and the body runs.
        if ((dirty and 0x12493) == 74898 && impl.F()) {
            impl.Z()
        } else {
            val compilerLocal: x0_2 = u_2.a
            val spec = animSpec

            // Animate colors using g0_2.
            val animatedActiveColor = g0_2.a(activeColor, spec, "Active color", impl, (dirty and 0xe) or 0x1b0, 8)
            val animatedInactiveColor = g0_2.a(inactiveColor, spec, "Inactive color", impl, ((dirty shr 3) and 0xe) or 0x1b0, 8)

            // Extract colors from animation
            val currentActiveColorVal = (animatedActiveColor.getValue() as F_2).a
            val currentInactiveColorVal = (animatedInactiveColor.getValue() as F_2).a

            val stroke = (impl.j(AppColorsKt.LocalAppColors) as AppColors).strokeColor
            impl.f0(220809318)
            // In inspection mode a remembered placeholder lambda replaces onClick.
            val clickHandler = (impl.j(P0_2.a) as Boolean).let { isPreview ->
                if (isPreview) {
                    // The value from impl.R() is compared with the o_2.a marker. Only when they
                    // match is a ProviderFactory(23) built and stored with q0; otherwise the
                    // stored value is used as it is.
                    impl.f0(220810951)
                    val value = impl.R()
                    val res = if (value == o_2.a) {
                        val generated = ProviderFactory(23)
                        impl.q0(generated)
                        generated
                    } else {
                        value
                    }
                    impl.q(false)
                    // Unchecked cast: whatever was stored in this slot is called later as the
                    // click action.
                    res as Function0<Unit>
                } else {
                    onClick
                }
            }
            impl.q(false)

            // Modifier that draws behind the cell content.
            val drawBackgroundModifier = modifier.then(
                androidx.compose.ui.draw.a_2.b(q_2.a, FocusStateListener(currentInactiveColorVal, currentActiveColorVal, clickHandler, stroke))
            )

            val layoutPolicy = G.p_2.d(w0.d_2.b, false)
            val compositeKeyHash = A_2.j(impl)
            val scopeComposition = impl.l()
            val finalModifier = g2.g_2.Q(impl, drawBackgroundModifier)

            val applierBlock = l_2.b
            // A null applier ends the call through A_2.m() and a NullPointerException before any
            // node is opened.
            if (applier == null) {
                A_2.m()
                throw NullPointerException()
            }
            impl.j0()

            // When impl.S is true, k receives l_2.b; otherwise t0() is called. The same branch
            // repeats for every node below.
            if (impl.S) {
                impl.k(applierBlock)
            } else {
                impl.t0()
            }

            A_2.s(layoutPolicy, impl, l_2.g)
            A_2.s(scopeComposition, impl, l_2.f)

            // The key hash is written only when impl.S is set or the stored value differs from
            // A_2.j(impl). This avoids writing the same hash again.
            if (impl.S || impl.R() != compositeKeyHash) {
                j.l_2.s(compositeKeyHash, impl, compositeKeyHash, l_2.j)
            }
            A_2.s(finalModifier, impl, l_2.d)

            // A second node nested inside the first one repeats the same sequence: open, set the
            // layout policy and scope, check the key hash, then apply the modifier.
            val colLayout = w_2.a(
                G.j_2.c,
                w0.d_2.o,
                impl,
                48
            )
            val compositeKeyHash2 = A_2.j(impl)
            val scopeComposition2 = impl.l()
            val colModifier = androidx.compose.foundation.layout.b_2.a.a(q_2.a, w0.d_2.f)

            val finalColModifier = g2.g_2.Q(impl, colModifier)

            impl.j0()
            if (impl.S) {
                impl.k(applierBlock)
            } else {
                impl.t0()
            }

            A_2.s(colLayout, impl, l_2.g)
            A_2.s(scopeComposition2, impl, l_2.f)

            if (impl.S || impl.R() != compositeKeyHash2) {
                j.l_2.s(compositeKeyHash2, impl, compositeKeyHash2, l_2.j)
            }
            A_2.s(finalColModifier, impl, l_2.d)

            val renderTrigger = CompatUtils.currentWindowSize(impl)
            // Locale.ROOT keeps upper-casing the same on every device; a Turkish locale, for
            // example, would turn i into a dotted capital İ.
            val labelText = label.toUpperCase(Locale.ROOT)
            // Non-large windows get 16 and large windows get 32, so the label doubles in size,
            // just as the time goes from 42 to 84.
            val adaptiveTextFontSize = g2.g_2.G(if (!CompatUtils.isLargeWindow(renderTrigger)) 16 else 32)

            // Render Label
            androidx.datastore.preferences.protobuf.x0_2.d(
                labelText,
                androidx.compose.foundation.layout.d_2.k(q_2.a, 8f, 0f, 2),
                F_2.g,
                T_2.l,
                0L,
                null,
                0L,
                null,
                0,
                0,
                0,
                null,
                0L,
                adaptiveTextFontSize,
                impl,
                25008,
                0,
                65512
            )

            val timeFontSize = g2.g_2.G(if (!CompatUtils.isLargeWindow(renderTrigger)) 42 else 84)

            // Render Animated Number
            NumberText(
                info,
                timeFontSize,
                T_2.l,
                x_2.e,
                F_2.g,
                null,
                impl,
                ((dirty shr 12) and 0xe) or 0x6180,
                32
            )

            // Two q(true) calls close the two nodes opened by j0, the inner one first.
            impl.q(true)
            impl.q(true)
        }

        val endRestartGroup = impl.u()
        // A restart object exists only when impl.u() returns one. It receives the original
        // `changed`, not `dirty`.
        if (endRestartGroup != null) {
            endRestartGroup.d = WorkoutAccessState(activeColor, inactiveColor, onClick, label, info, modifier, changed)
        }
    }
    /**
     * Container displaying two timer cells side-by-side.
     * Manages the progress animation.
     */
    fun timerPanel(
        progress: Float,
        durationMillis: Long,
        timeInfo: AnimatedNumberInfo,
        modifier: t_2,
        composer: p_2,
        changed: Int
    ) {
        val impl = composer as r_2
        impl.h0(744061746)
        // Unlike timerCell, every slot is ORed in without checking `changed`. The mask 0x493 =
        // 1171 covers bits 1, 2, 16, 128 and 1024, and the comparison matches 1170.
        val dirty = changed or (if (impl.c(progress)) 4 else 2) or (if (impl.e(durationMillis)) 32 else 16) or (if (impl.f(timeInfo)) 256 else 128) or (if (impl.f(modifier)) 2048 else 1024)

        if ((dirty and 0x493) == 1170 && impl.F()) {
            impl.Z()
        } else {
            val compilerLocal: x0_2 = u_2.a

            impl.f0(639767620)
            val previousProgress = impl.R()
            val emptyMarker = o_2.a
            // The stored progress starts at -1.0f. On the first pass, any progress of 0 or more
            // therefore does not count as a reset.
            val state = (if (previousProgress == emptyMarker) {
                val created = androidx.compose.runtime.c_2.a(-1.0f)
                impl.q0(created)
                created
            } else {
                previousProgress
            }) as q0_2
            impl.q(false)

            // A reset means the stored value went backwards: a stored 0.8 followed by progress 0.1
            // gives true.
            val isResetting = (state as h1_2).h() > progress

            impl.f0(639771180)
            val restartAnimation = impl.g(isResetting)
            val existingAnimator = impl.R()

            // When impl.g(isResetting) returns true, a fresh y.e_2.a(progress) replaces the stored
            // animator, so the effect below sees a new instance.
            val animator = (if (restartAnimation || existingAnimator == emptyMarker) {
                val newAnim = y.e_2.a(progress)
                impl.q0(newAnim)
                newAnim
            } else {
                existingAnimator
            }) as y.d_2

            impl.q(false)

            val easing = animator.c
            val contextVal = impl.j(AndroidCompositionLocals_androidKt.b) as Context
            val finalIsResetting = isResetting

            impl.f0(639776929)
            val dep1 = impl.h(contextVal)
            val dep2 = impl.h(animator)
            // Bitwise tracking for animation keys:
            // Determines if keys changed to trigger a re-animation.
            val triggerAnimation = (((dirty and 0x70) == 32) or (dep1 or dep2)) or ((dirty and 0xe) == 4)
            val coroutine = impl.R()

            val finalCoroutine = (if (triggerAnimation || coroutine == emptyMarker) {
                val newCoroutine = AnimationDurationCoroutine(contextVal, animator, durationMillis, progress, null)
                impl.q0(newCoroutine)
                newCoroutine
            } else {
                coroutine
            }) as Function2<Any?, Any?, Unit>
            impl.q(false)

            // U_2.e receives isResetting as its key, together with the coroutine block built
            // above.
            U_2.e(finalIsResetting, impl, finalCoroutine)

            impl.f0(639788474)
            val resetEffectTriggerChanged = (dirty and 0xe) == 4
            val currentResetEffect = impl.R()
            // The ProgressStateUpdater is rebuilt only when progress's slot equals 4, and the
            // resulting action is handed to U_2.g.
            val resetAction = (if (resetEffectTriggerChanged || currentResetEffect == emptyMarker) {
                val action = ProgressStateUpdater(progress, state, 1)
                impl.q0(action)
                action
            } else {
                currentResetEffect
            }) as Function0<Unit>
            impl.q(false)

            U_2.g(resetAction, impl)

            val localAppColors = AppColorsKt.LocalAppColors

            // Calculate panel container background color.
            val bgColor = (impl.j(localAppColors) as AppColors).panelBackground
            val surfaceVal = o0_2.a
            // The panel background comes from AppColors.panelBackground, with o0_2.a as the shape
            // argument.
            val containerModifier = androidx.compose.foundation.a_2.c(modifier, bgColor, surfaceVal)

            val layoutPadding = padding
            val paddedModifier = androidx.compose.foundation.layout.d_2.i(containerModifier, layoutPadding)
            val rowLayout = w0.d_2.k
            val policy = J0_2.a(G.j_2.a, rowLayout, impl, 0)

            val compositeKeyHash = A_2.j(impl)
            val scopeComposition = impl.l()
            val nodeModifier = g2.g_2.Q(impl, paddedModifier)

            val applierBlock = l_2.b
            if (impl.a == null) {
                A_2.m()
                throw NullPointerException()
            }
            impl.j0()

            if (impl.S) {
                impl.k(applierBlock)
            } else {
                impl.t0()
            }

            A_2.s(policy, impl, l_2.g)
            A_2.s(scopeComposition, impl, l_2.f)

            if (impl.S || impl.R() != compositeKeyHash) {
                j.l_2.s(compositeKeyHash, impl, compositeKeyHash, l_2.j)
            }
            A_2.s(nodeModifier, impl, l_2.d)

            if (!(1.0f > 0.0)) {
                H.a_2.a("invalid weight; must be greater than zero")
            }
            // Both cells receive this same weight of 1.0f with fill set to true, so they take
            // equal shares of the row's width.
            val weightElement = LayoutWeightElement(1.0f, true)
            impl.f0(-1809331557)
            val rawInsetsAction = impl.R()
            // No key is read here, so the PaddingInsetsHandler(12) is created on the first pass
            // and reused afterwards.
            val debugAction = (if (rawInsetsAction == emptyMarker) {
                val action = PaddingInsetsHandler(12)
                impl.q0(action)
                action
            } else {
                rawInsetsAction
            }) as n_2
            impl.q(false)

            val cellModifier = androidx.compose.ui.layout.g_2.b(weightElement, debugAction)

            // First cell
            val activeColor = (impl.j(localAppColors) as AppColors).primaryActive
            val inactiveColor = (impl.j(localAppColors) as AppColors).primaryInactive
            impl.f0(-1809306705)
            // The ValueSetter is rebuilt only when impl.f reports a change for animator.c. The
            // first cell uses kind 2 and the second uses kind 3.
            val setupAction = impl.f(easing)
            val rawValueSetter = impl.R()
            val valueSetterAction = (if (setupAction || rawValueSetter == emptyMarker) {
                val newSetter = ValueSetter(easing, 2)
                impl.q0(newSetter)
                newSetter
            } else {
                rawValueSetter
            }) as Function0<Unit>
            impl.q(false)

            // shl 6 moves timeInfo's slot (0x180) onto timerCell's info slot, so 256 becomes
            // 16384. The mask 0xe000 keeps only those bits.
            timerCell(activeColor, inactiveColor, valueSetterAction, androidx.datastore.preferences.protobuf.x0_2.X(impl, R.string.workout_timer_work), timeInfo, cellModifier, impl, (dirty shl 6) and 0xe000)

            // An element sized by e_2.r with the same 24f padding sits between the two cells.
            mc.c_2.g(impl, androidx.compose.foundation.layout.e_2.r(q_2.a, layoutPadding))

            // Second cell
            val restActiveColor = (impl.j(localAppColors) as AppColors).secondaryActive
            val restInactiveColor = (impl.j(localAppColors) as AppColors).secondaryInactive
            impl.f0(-1809295569)
            val restSetupAction = impl.f(easing)
            val rawRestSetter = impl.R()
            val restSetterAction = (if (restSetupAction || rawRestSetter == emptyMarker) {
                val newSetter = ValueSetter(easing, 3)
                impl.q0(newSetter)
                newSetter
            } else {
                rawRestSetter
            }) as Function0<Unit>
            impl.q(false)

            // The second cell reuses cellModifier and timeInfo; only its colors, its click action
            // and the workout_timer_rest label differ from the first cell.
            timerCell(restActiveColor, restInactiveColor, restSetterAction, androidx.datastore.preferences.protobuf.x0_2.X(impl, R.string.workout_timer_rest), timeInfo, cellModifier, impl, (dirty shl 6) and 0xe000)

            // A single q(true) closes the row node opened by j0 above.
            impl.q(true)
        }

        val endRestartGroup = impl.u()
        if (endRestartGroup != null) {
            // TimerPanelRestart receives the original `changed`, so a restart rebuilds the mask
            // from scratch.
            endRestartGroup.d = TimerPanelRestart(progress, durationMillis, timeInfo, modifier, changed)
        }
    }
}
