/*
 * Draws the running workout as one full-screen column from a single UiState; its only state of its
 * own is whether the sound menu is open. The top row holds close, a progress bar and the sound
 * menu, and a weighted box in the middle takes the leftover height for the large phase time. The
 * remaining time, an optional next-phase tip and the transport buttons sit below it. Every user
 * action is handed to the caller's callbacks.
 */
package app.ui.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.finish.SoundAlerts
import app.text.resolveComposableText
import app.ui2.ProgressPhase
import app.ui2.UiState
import app.ui5.AnimatedNumberText

/**
 * The running workout (prepare, work, rest): phase progress, the set title, the phase time and
 * the workout's remaining time, the next phase, the sound menu (muted / sound / voice when TTS
 * supports the language), and close, previous, pause/resume and next.
 */
@Composable
fun FullScreenContent(
    state: UiState,
    closeClicked: () -> Unit,
    dismissClicked: () -> Unit,
    muteClicked: (Any?) -> Unit,
    pauseResumeClicked: () -> Unit,
    prevClicked: () -> Unit,
    skipClicked: () -> Unit,
) {
    // System back calls dismissClicked while the close button calls closeClicked; the two are
    // wired independently.
    BackHandler(onBack = dismissClicked)
    val colors = LocalAppColors.current
    // This when has no else branch, so adding a ProgressPhase value stops compilation until it
    // gets a colour. In REST, for example, both the progress bar and the large time use restText.
    val phaseColor = when (state.progressInfo.phase) {
        ProgressPhase.PREPARE -> colors.onSurface
        ProgressPhase.WORK -> colors.workText
        ProgressPhase.REST -> colors.restText
    }
    // The flag is held with remember, not rememberSaveable, so an open menu is lost whenever the
    // composition is recreated.
    var soundMenuOpen by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().background(colors.surfacePage).statusBarsPadding().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = closeClicked) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = colors.onSurface)
            }
            LinearProgressIndicator(
                progress = { state.progressInfo.progress },
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                color = phaseColor,
                trackColor = colors.onSurfaceSecondary,
            )
            Box {
                TextButton(onClick = { soundMenuOpen = true }) { Text(state.soundAlerts.name, color = colors.onSurface) }
                DropdownMenu(expanded = soundMenuOpen, onDismissRequest = { soundMenuOpen = false }) {
                    // VOICE is listed only when ttsSupported is true; the other entries are always
                    // listed. A choice closes the menu first and then passes the chosen entry
                    // itself to muteClicked.
                    SoundAlerts.entries
                        .filter { it != SoundAlerts.VOICE || state.ttsSupported }
                        .forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option.name) },
                                onClick = {
                                    soundMenuOpen = false
                                    muteClicked(option)
                                },
                            )
                        }
                }
            }
        }
        Text(state.titleText, color = colors.onSurface, fontSize = 24.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 24.dp))
        // weight(1f) gives this box all the height the other rows leave, so the time is centred in
        // that space and the rows below stay at the bottom.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            AnimatedNumberText(state.timeData, 96.sp, FontWeight.Bold, TextAlign.Center, phaseColor)
        }
        AnimatedNumberText(state.remainingTimeData, 20.sp, FontWeight.Medium, TextAlign.Center, colors.onSurfaceSecondary)
        // When nextPhaseTip is null the line is left out entirely and the transport row moves up.
        state.nextPhaseTip?.let { Text(it.resolveComposableText(), color = colors.onSurfaceSecondary, modifier = Modifier.padding(top = 8.dp)) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = prevClicked) { Text("|<", color = colors.onSurface, fontSize = 24.sp) }
            TextButton(onClick = pauseResumeClicked) {
                // One callback serves both states; only the glyph changes, play while paused and
                // pause while running.
                Text(if (state.progressInfo.paused) ">" else "||", color = colors.onSurface, fontSize = 32.sp)
            }
            TextButton(onClick = skipClicked) { Text(">|", color = colors.onSurface, fontSize = 24.sp) }
        }
    }
}
