/*
 * Builds a horizontal row holding an icon and a short text label. The row's background is
 * LocalProColors' lockedOverlayBackground, and it has uneven padding. ProBannerContent runs inside
 * a restart group. It works out dirty bits from changed and defaults and skips when its input is
 * unchanged. Otherwise it resolves defaults, creates or reuses the row node, and emits the icon
 * and text into it. It then registers a restart lambda that calls itself again with the resolved
 * modifier and shape.
 */
package app.settings3
import app.util3.updateChangedFlags
import androidx.compose.runtime.Applier
import app.util3.NodeUpdater
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import app.util3.call
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

import androidx.compose.ui.graphics.Color as F_2
import D0.o0_2
import D0.t0_2
import Fc.C_2
import G.J0_2
import app.compat.SpacingTokens
import app.timer.coroutines.G0_2
import app.timer.coroutines.i2_2
import app.ui.font.T_2
import compose.modifier.q_2
import androidx.compose.ui.Modifier as t_2

/**
 * Bit 0 of defaults means the caller omitted modifier; bit 0 of changed marks a call made by the
 * restart lambda.
 */
fun ProBannerContent(modifier: t_2?, shape: t0_2?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(414739752)
  val modifierDefault = defaults and 1
  val dirty: Int
  var currentModifier = modifier
  if (modifierDefault != 0) {
    dirty = changed or 6
  } else {
    // The modifier's state goes in bits 1–2: 2 means unchanged and 4 means changed.
    dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
  }
  val currentShape: t0_2?
  if (((dirty or 0x10) and 0x13) == 18 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
    currentShape = shape
  } else {
    composerImpl.startDefaults()
    val companion = q_2.a
    // On a restart, the defaults block is skipped and the passed modifier and shape are kept,
    // unless defaults were invalidated.
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
      composerImpl.skipToGroupEnd()
      currentShape = shape
    } else {
      if (modifierDefault != 0) {
        currentModifier = companion
      }
      // Whenever defaults are evaluated, the shape argument is replaced by SpacingTokens.spaceS.
      // It is kept only on the skip path.
      currentShape = SpacingTokens.spaceS
    }
    composerImpl.endDefaults()
    val verticalAlignment = Alignment.CenterVertically
    val horizontalArrangement = G.j_2.g
    val background = C_2.t(currentModifier, currentShape).background(composerImpl.call { LocalProColors.current }.lockedOverlayBackground, o0_2.a)
    // Start, top and bottom use 4 dp; the end uses 6 dp.
    val padding = 4f
    val padded = background.padding(start = Dp(padding), top = Dp(padding), end = Dp(6f), bottom = Dp(padding))
    val rowPolicy = J0_2.a(horizontalArrangement, verticalAlignment, composerImpl, 54)
    val compositeKeyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = composerImpl.materialize(padded)
    val constructor = NodeUpdater.constructor()
    // A null applier throws before any node is emitted.
    if (composerImpl.applier !is Applier<*>) {
      error("Invalid applier")
      throw NullPointerException()
    }
    // Row node: create or reuse, then apply policy, locals, key hash and modifier.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      NodeUpdater.useNode(composerImpl)
    }
    NodeUpdater.set(composerImpl, rowPolicy, NodeUpdater.setMeasurePolicy())
    NodeUpdater.set(composerImpl, localMap, NodeUpdater.setResolvedCompositionLocals())
    val setCompositeKeyHash = NodeUpdater.setCompositeKeyHash()
    // The key hash is written only on insert or when the stored value differs.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
      NodeUpdater.set(composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    NodeUpdater.set(composerImpl, materialized, NodeUpdater.setModifier())
    val icon = c1.b_2.a(2131231124, composerImpl, 0)
    val contentColor = F_2.g
    // The icon and the text share contentColor, so they always match.
    G0_2.a(icon, null, contentColor, composerImpl, 3120, 4)
    mc.c_2.g(composerImpl, androidx.compose.foundation.layout.e_2.r(companion, 2f))
    val text = composerImpl.call { stringResource(2131952340) }
    val fontSize = g2.g_2.G(12)
    i2_2.b(text, null, contentColor, fontSize, T_2.l, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026)
    // Closes the row node opened by j0.
    composerImpl.endNode()
  }
  // endRestartGroup returns null when nothing in the group needs a restart, so no lambda is
  // registered then.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // Passing changed or 1 marks the call as a restart, so the defaults block keeps the stored
    // modifier and shape instead of resolving them again.
    scope.updateScope { c, _ -> ProBannerContent(currentModifier, currentShape, c, updateChangedFlags(changed or 1), defaults) }
  }
}
