/*
 * Shared Compose pieces for the finish screen: icon buttons, a full-width primary button and the
 * preset-name dialog. LocalIconButtonSize carries a touch size down the tree,
 * ProvideIconButtonSize overrides it and CloseButton reads it. The dialog renders a
 * SessionController's collected state and sends edits, confirmation and dismissal back to that
 * controller.
 */
package theme

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compat.LocalAppColors
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel

/** The touch size of the icon buttons below (CloseButton, AnimatedIconButton). */
val LocalIconButtonSize = staticCompositionLocalOf { DpSize(48.dp, 48.dp) }

/**
 * Overrides LocalIconButtonSize for content; outside any provider the 48 by 48 dp default applies.
 */
@Composable
fun ProvideIconButtonSize(size: DpSize, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalIconButtonSize provides size, content = content)
}

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The touch target takes LocalIconButtonSize, so a ProvideIconButtonSize higher up resizes it;
    // the null content description leaves the icon without a spoken label.
    IconButton(onClick = onClick, modifier = modifier.size(LocalIconButtonSize.current)) {
        Icon(Icons.Filled.Close, contentDescription = null, tint = LocalAppColors.current.onSurface)
    }
}

/**
 * An icon button that crossfades between its two icons: "add" while unchecked (iconSize dp) and a
 * check once checked (checkedIconSize dp); the tag names it for tests.
 */
@Composable
fun AnimatedIconButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    iconSize: Int,
    checkedIconSize: Int,
    tag: String,
) {
    IconButton(onClick = onClick, modifier = modifier.testTag(tag)) {
        // Crossfade keys on checked, so a toggle fades one icon into the other instead of swapping
        // it; the tag is reused as the animation label.
        Crossfade(targetState = checked, label = tag) { isChecked ->
            if (isChecked) {
                // The two states take separate sizes: for example iconSize 24 and checkedIconSize
                // 20 draw the plus at 24 dp and the check at 20 dp.
                Icon(Icons.Filled.Check, contentDescription = null, tint = LocalAppColors.current.accentGreen, modifier = Modifier.size(checkedIconSize.dp))
            } else {
                Icon(Icons.Filled.Add, contentDescription = null, tint = LocalAppColors.current.onSurface, modifier = Modifier.size(iconSize.dp))
            }
        }
    }
}

/** The screen's full-width main button. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    // The height is fixed at 56 dp; when enabled is false, Material's own disabled colours replace
    // the container and content colours set here.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.buttonBackground,
            contentColor = LocalAppColors.current.buttonText,
        ),
        content = content,
    )
}

/**
 * The finish screen's preset name dialog (the view model's SessionController): each edit goes to
 * onError, confirm saves the workout as a preset under that name (onProgress), dismiss cancels
 * (onStart).
 */
@Composable
fun HandleFinishCommands(model: app.presetname.SessionController) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // dialog ignores state changes while the screen is in the background.
    val dialog by model.state.collectAsStateWithLifecycle()
    if (!dialog.visible) return
    // Tapping outside or pressing back calls onStart, the same as the cancel button, so both ways
    // out go through one path.
    AlertDialog(
        onDismissRequest = { model.onStart() },
        title = { Text(stringResource(R.string.saveNewPreset)) },
        text = {
            OutlinedTextField(
                value = dialog.inputValue,
                onValueChange = { model.onError(it) },
                isError = dialog.isError,
                singleLine = true,
                supportingText = dialog.errorMessage?.let { message -> @Composable { Text(message) } },
            )
        },
        confirmButton = {
            TextButton(onClick = { model.onProgress(dialog.presetId, dialog.inputValue) }, enabled = !dialog.isError) {
                // The button around this label is disabled while dialog.isError is set, so this
                // button cannot send onProgress a name that the state marks invalid.
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { model.onStart() }) { Text(stringResource(android.R.string.cancel)) }
        },
    )
}
