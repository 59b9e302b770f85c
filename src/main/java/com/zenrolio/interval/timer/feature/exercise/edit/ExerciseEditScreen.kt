package com.zenrolio.interval.timer.feature.exercise.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.CallbackDispatcher
import app.analytics.ViewModelRefAction
import app.compat.AppTopBar
import app.compat.LocalAppColors
import app.compat.WorkoutTheme
import app.text.resolveComposableText
import app.theme.NavigationBackButton
import app.ui.card2.CardState
import app.ui5.AnimatedNumberInfo
import app.ui5.AnimatedNumberText
import com.zenrolio.interval.timer.R
import scaffold.AppScaffold
import textfield.AppTextField

/**
 * The exercise editor: the name (at most 100 characters, the state holder flags a longer
 * one), sets 1-99, work, rest and, with more than one set, last rest, each with minus / plus and a
 * picker on tap, and Save, enabled while the name is valid and the exercise lasts. Back leaves
 * without a result. The actions are the view model's bodies R8 put in ViewModelRefAction (5 cancel,
 * 6-9 pickers, 10 save, 11 back) and CallbackDispatcher (3-11 minus / plus, 6 the name).
 */
@Composable
internal fun ExerciseEditScreen(viewModel: ExerciseEditViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    // The field shows the name as typed; the ui state's copy comes back through the io dispatcher.
    val name by viewModel.nameFlow.collectAsState()
    fun action(id: Int, method: String): () -> Unit = {
        ViewModelRefAction(0, viewModel, ExerciseEditViewModel::class.java, method, "$method()V", 0, id).invoke()
    }
    fun input(kind: Int): () -> Unit = { CallbackDispatcher(kind, viewModel).invoke(false) }

    BackHandler(onBack = action(11, "onBackClicked"))
    WorkoutTheme {
        val colors = LocalAppColors.current
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = { Text(state.title.resolveComposableText(), color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                    navigationIcon = { NavigationBackButton(onClick = action(5, "onCancelClicked")) },
                )
            },
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    AppTextField(
                        value = name,
                        onValueChange = { CallbackDispatcher(6, viewModel).invoke(it) },
                        placeholder = stringResource(R.string.exercise_name_default),
                    )
                    state.nameErrorMessage?.let { Text(it.resolveComposableText(), color = colors.error, fontSize = 12.sp) }
                    ValueRow(stringResource(R.string.sets), state.setsData, state.setsCardState, input(7), input(8), action(6, "onSetsClicked"))
                    ValueRow(stringResource(R.string.workInterval), state.workData, state.workCardState, input(9), input(10), action(7, "onWorkClicked"))
                    ValueRow(stringResource(R.string.rest), state.restData, state.restCardState, input(11), input(3), action(8, "onRestClicked"))
                    if (state.lastRestVisible) {
                        ValueRow(stringResource(R.string.last_rest), state.lastRestData, state.lastRestCardState, input(4), input(5), action(9, "onLastRestClicked"))
                    }
                }
                Button(
                    onClick = action(10, "onSaveClicked"),
                    enabled = state.saveButtonEnabled,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                ) {
                    Text(stringResource(R.string.action_save))
                }
            }
        }
    }
}

/** One value card: label, the animated value (a tap opens its picker) between minus and plus. */
@Composable
private fun ValueRow(
    label: String,
    value: AnimatedNumberInfo,
    cardState: CardState,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = colors.onSurface, modifier = Modifier.weight(1f))
        TextButton(onClick = onMinus, enabled = cardState == CardState.ENABLED || cardState == CardState.PLUS_DISABLED) { Text("-") }
        AnimatedNumberText(value, 24.sp, FontWeight.Bold, TextAlign.Center, colors.onSurface, Modifier.clickable(onClick = onClick).padding(horizontal = 8.dp))
        TextButton(onClick = onPlus, enabled = cardState == CardState.ENABLED || cardState == CardState.MINUS_DISABLED) { Text("+") }
    }
}
