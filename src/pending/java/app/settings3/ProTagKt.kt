package app.settings3

import A.A_2
import Fc.C_2
import app.callbacks.FeedbackAction
import app.compat.AppColors
import app.compat.LocalAppColors
import app.compat.LocalClickFeedback
import app.compat.SpacingTokens
import app.labels.LabelSemantics
import app.recompose.ProTagRestart
import app.timer.coroutines.i2_2
import k0.o_2
import k0.p_2
import k0.r_2
import app.ui.font.T_2
import compose.modifier.q_2
import compose.modifier.t_2

fun ProTag(modifier: t_2?, color: Long, onClick: (() -> Unit)?, label: String?, composer: p_2, changed: Int, defaults: Int) {
  val composerImpl = composer as r_2
  composerImpl.h0(-2031672643)
  val modifierDefault = defaults and 1
  var dirty: Int
  var currentModifier = modifier
  if (modifierDefault != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  var currentColor = color
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.e(color)) 32 else 16)
  }
  val onClickDefault = defaults and 4
  var currentOnClick = onClick
  if (onClickDefault != 0) {
    dirty = dirty or 0x180
  } else {
    // onClick is always compared, even when changed already reports its state.
    dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
  }
  val labelDefault = defaults and 8
  var currentLabel = label
  if (labelDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.f(label)) 2048 else 1024)
  }
  // Skips the body only when every parameter is reported unchanged and the composer allows
  // skipping. The restart scope is still set below.
  if ((dirty and 0x493) == 1170 && composerImpl.F()) {
    composerImpl.Z()
  } else {
    composerImpl.b0()
    val companion = q_2.a
    // Defaults are evaluated only on this path. Otherwise the values from the previous call are
    // kept.
    if ((changed and 1) != 0 && !composerImpl.C()) {
      composerImpl.Z()
      if ((defaults and 2) != 0) {
        dirty = dirty and 0x70.inv()
      }
    } else {
      if (modifierDefault != 0) {
        currentModifier = companion
      }
      if ((defaults and 2) != 0) {
        // The default color comes from LocalAppColors. Its dirty bits are cleared because the
        // value no longer comes from the caller.
        currentColor = (composerImpl.j(LocalAppColors) as AppColors).accentBlueSecondary
        dirty = dirty and 0x70.inv()
      }
      if (onClickDefault != 0) {
        currentOnClick = null
      }
      if (labelDefault != 0) {
        currentLabel = null
      }
    }
    composerImpl.r()
    val feedback = composerImpl.j(LocalClickFeedback) as L0.a_2
    composerImpl.f0(444069234)
    composerImpl.f0(444051866)
    val empty = o_2.a
    // The tag is clickable only when a click handler is given.
    val clickableModifier: t_2?
    if (currentOnClick != null) {
      composerImpl.f0(-1267262313)
      val remembered = composerImpl.R()
      val interactionSource = (if (remembered === empty) A_2.f(composerImpl) else remembered) as E.k
      composerImpl.q(false)
      composerImpl.f0(-1267258948)
      // The click action is rebuilt when onClick's bits read 256 or the feedback changed.
      // Otherwise the remembered one is reused.
      val invalid = ((dirty and 0x380) == 256) or composerImpl.h(feedback)
      var action = composerImpl.R()
      if (invalid || action === empty) {
        action = FeedbackAction(feedback, currentOnClick, 26)
        composerImpl.q0(action)
      }
      val onClickAction = action as Function0<*>
      composerImpl.q(false)
      // The modifier must be non-null here. Without the default bit, a null modifier throws.
      clickableModifier = currentModifier!!.then(androidx.compose.foundation.c_2.b(companion, interactionSource, null, false, null, onClickAction, 28))
    } else {
      clickableModifier = currentModifier
    }
    composerImpl.q(false)
    var textModifier = androidx.compose.foundation.layout.d_2.j(C_2.p(1.5f, currentColor, SpacingTokens.spaceS, clickableModifier), 6f, 4f)
    if (currentLabel != null) {
      composerImpl.f0(-1267244882)
      val labelChanged = composerImpl.f(currentLabel)
      var semantics = composerImpl.R()
      // The semantics block is rebuilt only when the label changes.
      if (labelChanged || semantics === empty) {
        semantics = LabelSemantics(currentLabel, 19)
        composerImpl.q0(semantics)
      }
      val properties = semantics as Function1<*, *>
      composerImpl.q(false)
      textModifier = textModifier.then(e1.u_2.b(companion, false, properties))
    }
    composerImpl.q(false)
    val text = androidx.datastore.preferences.protobuf.x0_2.X(composerImpl, 2131952461)
    val fontSize = g2.g_2.G(12)
    // The color's dirty bits move three places to the text call's slot. For example, 0x20 shl 3 =
    // 0x100, inside the 0x380 mask.
    i2_2.b(text, textModifier, currentColor, fontSize, T_2.k, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, ((dirty shl 3) and 0x380) or 0x30c00, 0, 131024)
  }
  val scope = composerImpl.u()
  if (scope != null) {
    // The restart lambda captures the resolved values, so recomposition re-invokes ProTag with
    // them.
    scope.d = ProTagRestart(currentModifier, currentColor, currentOnClick, currentLabel, changed, defaults)
  }
}
