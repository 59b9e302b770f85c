package app.presets.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compat.LocalAppColors
import app.flags.SubscriptionPlacement
import app.presets.PresetListViewModel
import app.ui.ScreenStyle
import com.zenrolio.interval.timer.R
import dialogs.MessageDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.preset.VisiblePresetState

/** The presets tab's frame. */
enum class WorkoutsScreenStyle : ScreenStyle {
    Default;

    @Composable
    override fun pageColor(): Color = LocalAppColors.current.surfacePage
}

/** The delete dialog of the preset picked in the options sheet, and the preset name (rename) dialog. */
@Composable
fun PresetListDialogs(viewModel: PresetListViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val deleteDialog = uiState.deleteDialogState
    if (deleteDialog is VisiblePresetState) {
        MessageDialog(
            title = stringResource(R.string.delete_preset_title, deleteDialog.presetName),
            message = stringResource(R.string.delete_preset_message),
            confirmText = stringResource(R.string.delete_preset_confirm),
            dismissText = stringResource(R.string.delete_preset_cancel),
            onDismiss = viewModel::onDeleteDialogDismissed,
            onConfirm = viewModel::onDeleteDialogDeleteClicked,
        )
    }
    // SessionController: each edit goes to onError, confirm renames (onProgress) and closes (onStop), dismiss cancels (onStart).
    val nameDialog by viewModel.getState().collectAsState()
    if (nameDialog.visible) {
        AlertDialog(
            onDismissRequest = { viewModel.onStart() },
            title = { Text(stringResource(R.string.preset_option_rename)) },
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
}

/**
 * The permission rationales shown while a preset waits to start: exact alarms (exactAlarmsEvents)
 * and notifications (events2).
 */
@Composable
fun PresetListEffects(viewModel: PresetListViewModel) {
    val scope = rememberCoroutineScope()
    val exactAlarmsVisible by viewModel.exactAlarmsEvents.collectAsState()
    if (exactAlarmsVisible) {
        AlertDialog(
            onDismissRequest = { scope.launch { viewModel.awaitExactAlarmsResult() } },
            title = { Text(stringResource(R.string.exact_alarms_permission_title)) },
            text = { Text(stringResource(R.string.exact_alarms_permission_message)) },
            confirmButton = {
                TextButton(onClick = { scope.launch { viewModel.requestExactAlarmsPermission() } }) {
                    Text(stringResource(R.string.permission_open_settings))
                }
            },
            dismissButton = {
                TextButton(onClick = { scope.launch { viewModel.awaitExactAlarmsResult() } }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
    NotificationsRationale(viewModel)
}


/**
 * The notification permission's rationale, shown while [delegate] waits on a denied ask (events2): cancel, ask
 * again, or open the app's notification settings. Every screen whose start waits on the permission shows it.
 */
@Composable
fun NotificationsRationale(delegate: app.dialog2.NotificationsPermissionDelegate) {
    val scope = rememberCoroutineScope()
    val notificationsVisible by delegate.events2.collectAsState()
    if (notificationsVisible) {
        AlertDialog(
            onDismissRequest = { scope.launch { delegate.checkPermission() } },
            title = { Text(stringResource(R.string.notifications_permission_title)) },
            text = { Text(stringResource(R.string.notifications_permission_message)) },
            // Three answers, as LaunchAction's kinds: cancel (0), ask again (1), open the app's settings (2).
            confirmButton = {
                androidx.compose.foundation.layout.Row {
                    TextButton(onClick = { scope.launch { delegate.requestPermission() } }) { Text(stringResource(R.string.permission_open_settings)) }
                    TextButton(onClick = { scope.launch { delegate.awaitResult() } }) { Text(stringResource(android.R.string.ok)) }
                }
            },
            dismissButton = {
                TextButton(onClick = { scope.launch { delegate.checkPermission() } }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

/**
 * The presets tab's list (ScreenScaffoldLambda / ViewFactoryLambda mode 2): the featured title and
 * workouts, the sales banner unless PRO, the "my workouts" title, the new-preset button, the
 * constructor tooltip while there are no presets, the presets, and a bottom spacer. Each [exceptionHandler]
 * event (the app view model's) takes the list back to its top ?.
 */
@Composable
fun PresetListContent(
    uiState: PresetsUiState,
    modifier: Modifier,
    exceptionHandler: Flow<Any?>,
    onAddPresetClicked: () -> Unit,
    onItemClicked: (PresetItem) -> Unit,
    onItemMenuClicked: (PresetItem) -> Unit,
    onFeaturedItemClicked: (FeaturedItem) -> Unit,
    onProClicked: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(listState) { exceptionHandler.collect { listState.animateScrollToItem(0) } }
    val onBannerClick: (SubscriptionPlacement) -> Unit = { onProClicked(it.value) }
    LazyColumn(modifier.fillMaxSize(), listState) {
        item("FeaturedTitle") { with(EmptyStateItem) { Content() } }
        item("FeaturedWorkouts") { with(ListContentRenderer(0, uiState, onFeaturedItemClicked)) { Render() } }
        if (uiState.proBannerState is VisibleSalesCampaign) {
            item("ProBanner") { with(ListContentRenderer(1, uiState, onBannerClick)) { Render() } }
        }
        item("PresetsTitle") { with(SectionHeaderItem) { Content() } }
        item("NewPresetButton") { ContentSlotRenderer(0, onAddPresetClicked).render(this) }
        if (uiState.presets.isEmpty()) {
            item("ConstructTooltip") { SectionTitle(Modifier.animateItem()) }
        }
        items(uiState.presets.size, key = { uiState.presets[it].id }) { index ->
            with(PresetListItemRenderer(uiState.presets, onItemClicked, onItemMenuClicked)) { Render(index) }
        }
        item("Footer") { with(SpacerOrDividerItem.SpacerItem) { Content() } }
    }
}
