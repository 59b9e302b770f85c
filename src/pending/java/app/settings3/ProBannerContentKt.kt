package app.settings3

import D0.F_2
import D0.o0_2
import D0.t0_2
import Fc.C_2
import G.J0_2
import app.compat.SpacingTokens
import app.timer.coroutines.G0_2
import app.timer.coroutines.i2_2
import k0.A_2
import k0.p_2
import k0.r_2
import app.ui.font.T_2
import compose.modifier.q_2
import compose.modifier.t_2

fun ProBannerContent(modifier: t_2?, shape: t0_2?, composer: p_2, changed: Int, defaults: Int) {
  val composerImpl = composer as r_2
  composerImpl.h0(414739752)
  val modifierDefault = defaults and 1
  val dirty: Int
  var currentModifier = modifier
  if (modifierDefault != 0) {
    dirty = changed or 6
  } else {
    dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
  }
  val currentShape: t0_2?
  if (((dirty or 0x10) and 0x13) == 18 && composerImpl.F()) {
    composerImpl.Z()
    currentShape = shape
  } else {
    composerImpl.b0()
    val companion = q_2.a
    if ((changed and 1) != 0 && !composerImpl.C()) {
      composerImpl.Z()
      currentShape = shape
    } else {
      if (modifierDefault != 0) {
        currentModifier = companion
      }
      // Whenever defaults are evaluated, the shape argument is replaced by SpacingTokens.spaceS.
      // It is kept only on the skip path.
      currentShape = SpacingTokens.spaceS
    }
    composerImpl.r()
    val verticalAlignment = w0.d_2.l
    val horizontalArrangement = G.j_2.g
    val background = androidx.compose.foundation.a_2.c(C_2.t(currentModifier, currentShape), (composerImpl.j(LocalProColors) as ProColors).lockedOverlayBackground, o0_2.a)
    val padding = 4f
    val padded = androidx.compose.foundation.layout.d_2.l(background, padding, padding, 6f, padding)
    val rowPolicy = J0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 54)
    val compositeKeyHash = A_2.j(composerImpl)
    val localMap = composerImpl.l()
    val materialized = g2.g_2.Q(composerImpl, padded)
    val constructor = W0.l_2.b
    // A null applier throws before any node is emitted.
    if (composerImpl.a == null) {
      A_2.m()
      throw NullPointerException()
    }
    // Row node: create or reuse, then apply policy, locals, key hash and modifier.
    composerImpl.j0()
    if (composerImpl.S) {
      composerImpl.k(constructor)
    } else {
      composerImpl.t0()
    }
    A_2.s(rowPolicy, composerImpl, W0.l_2.g)
    A_2.s(localMap, composerImpl, W0.l_2.f)
    val setCompositeKeyHash = W0.l_2.j
    // The key hash is written only on insert or when the stored value differs.
    if (composerImpl.S || composerImpl.R() != compositeKeyHash) {
      j.l_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    A_2.s(materialized, composerImpl, W0.l_2.d)
    val icon = c1.b_2.a(2131231124, composerImpl, 0)
    val contentColor = F_2.g
    // The icon and the text share contentColor, so they always match.
    G0_2.a(icon, null, contentColor, composerImpl, 3120, 4)
    mc.c_2.g(composerImpl, androidx.compose.foundation.layout.e_2.r(companion, 2f))
    val text = androidx.datastore.preferences.protobuf.x0_2.X(composerImpl, 2131952340)
    val fontSize = g2.g_2.G(12)
    i2_2.b(text, null, contentColor, fontSize, T_2.l, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026)
    // Closes the row node opened by j0.
    composerImpl.q(true)
  }
  val scope = composerImpl.u()
  if (scope != null) {
    scope.d = A.D_2(currentModifier, currentShape, changed, defaults)
  }
}
