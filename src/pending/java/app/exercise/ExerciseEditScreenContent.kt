/*
 * Renders the exercise edit screen from a UiState and forwards each user action to the given
 * callbacks. A scrolling area holds the name field and four cards: sets, work, rest and last rest.
 * Each card is built by pairing a data value and a button state from UiState with its minus, plus
 * and click handlers. A save button stays pinned below the scrolling area and is enabled from
 * saveButtonEnabled.
 */
package app.exercise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compat.LocalTheme
import app.ui.card.CardUiState
import app.ui.util2.resolve
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets

@Composable
internal fun ExerciseEditScreenContent(
    uiState: UiState,
    navigator: Navigator,
    onSaveClick: () -> Unit,
    onSetsMinus: (Boolean) -> Unit,
    onSetsPlus: (Boolean) -> Unit,
    onSetsClick: () -> Unit,
    onWorkMinus: (Seconds) -> Unit,
    onWorkPlus: (Seconds) -> Unit,
    onWorkClick: () -> Unit,
    onRestMinus: (Seconds) -> Unit,
    onRestPlus: (Seconds) -> Unit,
    onRestClick: () -> Unit,
    onLastRestMinus: (Seconds) -> Unit,
    onLastRestPlus: (Seconds) -> Unit,
    onLastRestClick: () -> Unit,
    onTitleChange: (String) -> Unit,
) {
    // The outer column fills the screen. The inner column's weight of 1f gives it all the height
    // the button leaves free, so only the cards scroll and the button stays at the bottom.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(16.dp)
        ) {
            // UiText values are resolved here during composition. The name error is resolved only
            // when present, and a null error is passed on unchanged. isNameEnabled is passed as
            // null.
            ExerciseNamePanel(
                name = uiState.name.resolve(),
                setsCardUiState = CardUiState(
                    data = uiState.setsData,
                    state = uiState.setsCardState,
                    onMinusClick = onSetsMinus,
                    onPlusClick = onSetsPlus,
                    onClick = onSetsClick,
                ),
                workCardUiState = CardUiState(
                    data = uiState.workData,
                    state = uiState.workCardState,
                    onMinusClick = onWorkMinus,
                    onPlusClick = onWorkPlus,
                    onClick = onWorkClick,
                ),
                restCardUiState = CardUiState(
                    data = uiState.restData,
                    state = uiState.restCardState,
                    onMinusClick = onRestMinus,
                    onPlusClick = onRestPlus,
                    onClick = onRestClick,
                ),
                lastRestCardUiState = CardUiState(
                    data = uiState.lastRestData,
                    state = uiState.lastRestCardState,
                    onMinusClick = onLastRestMinus,
                    onPlusClick = onLastRestPlus,
                    onClick = onLastRestClick,
                ),
                isNameValid = uiState.isValidName,
                nameErrorMessage = uiState.nameErrorMessage?.resolve(),
                isNameEnabled = null,
                lastRestVisible = uiState.lastRestVisible,
                onNameChange = onTitleChange,
            )
        }

        val theme = LocalTheme.current

        // The button gets 16 dp of side padding and 24 dp of bottom padding, with no top padding.
        val modifierPadded = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
        // In edge-to-edge mode the navigation bar insets are added on top of the padding, so the
        // button is not drawn under the system navigation bar.
        val modifierWithBottomPadding = if (theme.isEdgeToEdge()) {
            modifierPadded.then(Modifier.navigationBarInsets())
        } else {
            modifierPadded
        }

        // Marks the button with the Button role for accessibility services.
        val modifierWithSemantics =
            modifierWithBottomPadding.semantics { role = Role.Button }

        // onSaveClick runs before navigateUp, so the save callback sees the screen still active.
        // The button is disabled whenever the name is too long or the total duration is zero.
        HapticButton(
            onClick = {
                onSaveClick()
                navigator.navigateUp()
            },
            enabled = uiState.saveButtonEnabled,
            modifier = modifierWithSemantics,
        )
    }
}
