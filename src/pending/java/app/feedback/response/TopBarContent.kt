/*
 * Builds the top bar row as a composable lambda: an icon button wired to onBackClick, a spacer,
 * and a box holding a text title whose click runs a ClickAction made from the LocalFeedback value
 * and onSettingsClick. invoke casts its three arguments to the row scope, the composer and an Int
 * of changed flags. It then either takes the skip branch, which only calls Z(), or emits the
 * button, spacer and titled box in that order.
 */
package app.feedback.response

import D0.o0_2
import G.M0_2
import L0.a_2
import W0.l_2
import actions.ClickAction
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.e_2
import androidx.datastore.preferences.protobuf.x0_2
import app.timer.coroutines.i2_2
import c1.b_2
import app.ui5.ImageTextButtons
import app.pool.g_2
import k0.A_2
import k0.o_2
import k0.p_2
import k0.r_2
import app.ui.font.T_2
import theme.LocalFeedback
import ui.spacer
import vc.n_2
import compose.modifier.q_2

// Content of the top app bar: a back button, a spacer and a clickable title.
class TopBarContent(
    val onBackClick: Function0<Unit>,
    val onSettingsClick: Function0<Unit>
) : n_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = scope as M0_2
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When the bits masked by 6 are clear, the row scope is checked and dirty gains 4 on a
        // true result or 2 on a false one. For example, changed 0 with a true check gives dirty 4,
        // so dirty and 0x13 is 4, not 18, and the content is emitted.
        if ((changed and 6) == 0) {
            dirty = changed or if ((composer as r_2).f(rowScope)) 4 else 2
        }
        // Nothing changed and the composer may skip: keep the previous content
        if ((dirty and 0x13) == 18 && (composer as r_2).F()) {
            (composer as r_2).Z()
        } else {
            val composerImpl = composer as r_2
            val modifier = q_2.a
            ImageTextButtons.iconButton(
                b_2.a(2131231074, composer, 0), modifier,
                o0_2.e(4293322470L), 0L, null, this.onBackClick, composer, 432, 24
            )
            spacer(composer, rowScope.b(modifier, 1.0f))
            val feedback = composerImpl.j(LocalFeedback) as a_2
            val fillModifier = e_2.c(modifier, 1.0f)
            composerImpl.f0(-1708515997)
            val onSettingsClick = this.onSettingsClick
            val invalid = composerImpl.h(feedback) or composerImpl.f(onSettingsClick)
            // The stored value is reused unless feedback or onSettingsClick reports a change or
            // the value equals o_2.a. Only then is a new ClickAction built and stored with q0, so
            // the title keeps the same click object otherwise.
            var clickAction = composerImpl.R()
            if (invalid || clickAction === o_2.a) {
                clickAction = ClickAction(feedback, onSettingsClick, 1)
                composerImpl.q0(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onTitleClick = clickAction as Function0<Unit>
            composerImpl.q(false)
            val clickableModifier = c_2.b(fillModifier, null, null, false, null, onTitleClick, 28)

            // Box holding the title
            val measurePolicy = G.p_2.d(w0.d_2.f, false)
            val keyHash = A_2.j(composer)
            val localMap = composerImpl.l()
            val materializedModifier = g_2.Q(composer, clickableModifier)
            val nodeFactory = l_2.b
            // Everything after this needs composerImpl.a to be set; when it is null, A_2.m() runs
            // and a NullPointerException is thrown.
            if (composerImpl.a == null) {
                A_2.m()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.t0()
            }
            A_2.s(measurePolicy, composer, l_2.g)
            A_2.s(localMap, composer, l_2.f)
            val setKeyHash = l_2.j
            // The key hash is written only when S is true or it differs from the value read by
            // R(), so an unchanged key is not set again.
            if (composerImpl.S || composerImpl.R() != keyHash) {
                j.l_2.s(keyHash, composerImpl, keyHash, setKeyHash)
            }
            A_2.s(materializedModifier, composer, l_2.d)

            val titleModifier = androidx.compose.foundation.layout.d_2.k(modifier, 16f, 0.0f, 2)
            val title = x0_2.X(composer, 2131952386)
            i2_2.b(
                title,
                titleModifier,
                o0_2.e(4293322470L),
                g_2.G(16),
                T_2.j,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200112,
                0,
                131024
            )
            composerImpl.q(true)
        }
        return Unit
    }
}
