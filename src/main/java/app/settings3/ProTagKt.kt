/*
 * Draws a small outlined pro tag as a Compose composable that drives the Composer directly.
 * Omitted arguments are flagged in defaults and filled in inside a defaults group. Meanwhile dirty
 * collects two change bits per parameter, so an unchanged call can skip its body. A non-null
 * onClick makes the tag clickable through a remembered interaction source and FeedbackAction, and
 * a non-null label becomes its content description.
 */
package app.settings3
import app.util3.updateChangedFlags
import app.util3.call
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.border
import app.callbacks.FeedbackAction
import app.compat.AppColors
import app.compat.LocalAppColors
import app.compat.LocalClickFeedback
import app.compat.SpacingTokens
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Bits 1, 2, 4 and 8 of defaults mark modifier, color, onClick and label as omitted. changed holds
 * two bits per parameter at shifts 1, 4, 7 and 10, plus bit 0, which the restart scope sets to
 * keep the defaults already resolved.
 */
fun ProTag(modifier: Modifier?, color: Long, onClick: (() -> Unit)?, label: String?, composer: Composer, changed: Int, defaults: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-2031672643)
  val modifierDefault = defaults and 1
  var dirty: Int
  var currentModifier = modifier
  if (modifierDefault != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  var currentColor = color
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(color)) 32 else 16)
  }
  val onClickDefault = defaults and 4
  var currentOnClick = onClick
  if (onClickDefault != 0) {
    dirty = dirty or 0x180
  } else {
    dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
  }
  val labelDefault = defaults and 8
  var currentLabel = label
  if (labelDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.changed(label)) 2048 else 1024)
  }
  // Skipping needs every parameter slot in its unchanged state and bit 0 clear. With all four
  // slots unchanged, dirty is 2|16|128|1024 = 1170, so the body is skipped.
  if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    composerImpl.startDefaults()
    val companion = Modifier
    // On a restart-scope run whose stored defaults are still valid, the values passed back in are
    // already resolved, so only the color bits are cleared.
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
      composerImpl.skipToGroupEnd()
      if ((defaults and 2) != 0) {
        dirty = dirty and 0x70.inv()
      }
    } else {
      if (modifierDefault != 0) {
        currentModifier = companion
      }
      if ((defaults and 2) != 0) {
        // The theme colour is carried as the Long of its packed value and rebuilt with
        // Color(toULong()) wherever it is drawn.
        currentColor = composerImpl.call { LocalAppColors.current }.accentBlueSecondary.value.toLong()
        dirty = dirty and 0x70.inv()
      }
      if (onClickDefault != 0) {
        currentOnClick = null
      }
      if (labelDefault != 0) {
        currentLabel = null
      }
    }
    composerImpl.endDefaults()
    val feedback = composerImpl.call { LocalClickFeedback.current }
    composerImpl.startReplaceGroup(444069234)
    composerImpl.startReplaceGroup(444051866)
    val empty = Composer.Empty
    // The tag is clickable only when a click handler is given.
    val clickableModifier: Modifier?
    if (currentOnClick != null) {
      composerImpl.startReplaceGroup(-1267262313)
      val remembered = composerImpl.rememberedValue()
      val interactionSource = (if (remembered === empty) MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else remembered) as MutableInteractionSource
      composerImpl.endReplaceGroup()
      composerImpl.startReplaceGroup(-1267258948)
      // The click action is rebuilt only when onClick's slot reads 256, meaning changed, or when
      // the feedback instance differs; otherwise the remembered FeedbackAction is reused.
      val invalid = ((dirty and 0x380) == 256) or composerImpl.changedInstance(feedback)
      var action = composerImpl.rememberedValue()
      if (invalid || action === empty) {
        action = FeedbackAction(feedback, currentOnClick, 26)
        composerImpl.updateRememberedValue(action)
      }
      val onClickAction = action as Function0<*>
      composerImpl.endReplaceGroup()
      // The caller's modifier comes first, so the click handling sits inside it, and the null
      // indication draws no press effect.
      clickableModifier = currentModifier!!.then(companion.clickable(interactionSource, null, onClick = onClickAction as () -> Unit))
    } else {
      clickableModifier = currentModifier
    }
    composerImpl.endReplaceGroup()
    // Putting the border before the padding places the 6 dp horizontal and 4 dp vertical space
    // inside the 1.5 dp outline, which shares the text colour.
    var textModifier = clickableModifier!!.border(1.5.dp, Color(currentColor.toULong()), SpacingTokens.spaceS).padding(6.dp, 4.dp)
    if (currentLabel != null) {
      composerImpl.startReplaceGroup(-1267244882)
      val labelChanged = composerImpl.changed(currentLabel)
      var semantics = composerImpl.rememberedValue()
      // The semantics lambda is remembered and rebuilt only when the label text changes;
      // mergeDescendants is false.
      if (labelChanged || semantics === empty) {
        semantics = currentLabel.let { label -> { receiver: SemanticsPropertyReceiver -> receiver.contentDescription = label } }
        composerImpl.updateRememberedValue(semantics)
      }
      val properties = semantics as Function1<*, *>
      composerImpl.endReplaceGroup()
      textModifier = textModifier.then(companion.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit))
    }
    composerImpl.endReplaceGroup()
    // The visible text comes from a fixed string resource, not from label, which only feeds the
    // content description.
    val text = composerImpl.call { stringResource(2131952461) }
    val fontSize = 12.sp
    composerImpl.call { Text(text, textModifier, Color(currentColor.toULong()), fontSize, fontWeight = FontWeight.SemiBold) }
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // Passing changed or 1 makes the next run keep the defaults already resolved in
    // currentModifier, currentColor, currentOnClick and currentLabel.
    scope.updateScope { c, _ -> ProTag(currentModifier, currentColor, currentOnClick, currentLabel, c, updateChangedFlags(changed or 1), defaults) }
  }
}
