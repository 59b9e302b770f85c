package app.preset3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.resolveComposableText
import com.zenrolio.interval.timer.R
import dialogs.MessageDialog
import preset.edit.state.BannerState
import ui.preset.ExerciseListContent
import ui.preset.VisiblePresetState

/** The preset preview screen (PresetPreviewFragment's content). */
object PresetPreviewComposables {

    /**
     * Top bar with back and the options menu, the total time, the limited / locked banner, the
     * exercises, the start button; the delete and rename dialogs. Test tags as PresetScreenCallback 0-2.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun featureLambda(viewModel: PresetViewModel = viewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(uiState.title) },
                    navigationIcon = {
                        IconButton(onClick = viewModel::onBackClicked, modifier = Modifier.testTag("preset_preview_back_button")) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = viewModel::onMenuClicked, modifier = Modifier.testTag("preset_preview_menu_button")) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                    },
                )
            },
            bottomBar = {
                Button(
                    onClick = viewModel::onStartClicked,
                    modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("preset_preview_start_button"),
                ) { Text(stringResource(R.string.start)) }
            },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                item { Text(uiState.totalTimeData.text, Modifier.padding(16.dp)) }
                val access = uiState.presetAccessState
                if (access is BannerState) {
                    item {
                        TextButton(onClick = viewModel::onBannerClicked, modifier = Modifier.padding(horizontal = 16.dp)) {
                            Text(access.bannerText.resolveComposableText())
                        }
                    }
                }
                val rows = ExerciseListContent(uiState.exercises)
                items(uiState.exercises.size, key = { uiState.exercises[it].id }) { index -> rows(this, index, currentComposer, 0) }
            }
        }
        val deleteDialog = uiState.deleteDialogState
        if (deleteDialog is VisiblePresetState) {
            MessageDialog(
                title = stringResource(R.string.delete_preset_title, deleteDialog.presetName),
                message = stringResource(R.string.delete_preset_message),
                confirmText = stringResource(R.string.delete_preset_confirm),
                dismissText = stringResource(R.string.delete_preset_cancel),
                onDismiss = viewModel::onDeleteDialogCancel,
                onConfirm = viewModel::onDeleteDialogDeleteClicked,
            )
        }
        // SessionController: each edit goes to onError, confirm renames (onProgress) and closes (onStop), dismiss cancels (onStart).
        val nameDialog by viewModel.getState().collectAsState()
        if (nameDialog.visible) {
            AlertDialog(
                onDismissRequest = { viewModel.onStart() },
                title = { Text(stringResource(R.string.rename)) },
                text = {
                    OutlinedTextField(
                        value = nameDialog.inputValue,
                        onValueChange = { viewModel.onError(it) },
                        isError = nameDialog.isError,
                        singleLine = true,
                        supportingText = nameDialog.errorMessage?.let { message -> @Composable { Text(message) } },
                    )
                },
                confirmButton = {
                    TextButton(onClick = { viewModel.onProgress(nameDialog.presetId, nameDialog.inputValue); viewModel.onStop() }, enabled = !nameDialog.isError) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.onStart() }) { Text(stringResource(android.R.string.cancel)) }
                },
            )
        }
        // The start waits on the notification permission (WorkoutLoader): its rationale shows here.
        app.presets.ui.NotificationsRationale(viewModel)
    }
}
