/*
 * Renders the sound effects picker. SoundEffectsScreen gets a SoundEffectsViewModel built with the
 * effect type, forwards lifecycle events to it, collects its uiState, and hands that state plus
 * the view model's handlers to the stateless SoundEffectsContent. The content then lists the
 * loaded audio assets (or an error or loading row), an add-sound row, a section header and the
 * ringtones. The row equal to the selected effect is marked as selected.
 */
package app.actions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.compat.AppShapes
import com.zenrolio.interval.timer.R
import app.compat.LocalAppColors
import app.di.viewModelWithArguments
import app.lifecycle.ViewModelLifecycleEffect
import app.sounds.SoundEffectType
import app.soundeffects.SoundEffectsViewModel
import app.text.resolveComposableText
import scaffold.AppScaffold

/**
 * Centered spinner with 32dp padding, used for the asset rows while assets are neither loaded nor
 * failed.
 */
@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = LocalAppColors.current.accentBlueSecondary,
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Stacks the resolved error message, cut to one line, above a tappable OK label that calls
 * onRetry.
 */
@Composable
fun ErrorContent(modifier: Modifier = Modifier, state: ErrorState, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(32.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.message.resolveComposableText(),
            color = LocalAppColors.current.onSurfaceSecondary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.common_ok),
            color = LocalAppColors.current.accentBlueSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .clip(AppShapes.small)
                .clickable(onClick = onRetry)
                .padding(8.dp)
        )
    }
}

@Composable
fun SoundEffectsScreen(
    type: SoundEffectType
) {
    // The effect type reaches the view model only through this bundle, stored under a fixed string
    // key.
    val arguments = bundleOf("com.zenrolio.interval.timer.feature.settings.EFFECT_TYPE" to type)
    val viewModel: SoundEffectsViewModel = viewModelWithArguments(arguments)

    // Lifecycle events of the hosting screen are forwarded to the view model's onLifecycleEvent.
    ViewModelLifecycleEffect(viewModel = viewModel, onEvent = { viewModel.onLifecycleEvent(it) })

    // Each new uiState emission triggers recomposition with the latest snapshot.
    val state by viewModel.uiState.collectAsState()

    SoundEffectsContent(
        uiState = state,
        onBackClicked = viewModel::onBackClicked,
        onProClicked = viewModel::onProClicked,
        onAudioClicked = viewModel::onAudioClicked,
        onAddSoundClicked = viewModel::onAddSoundClicked,
        onRingtoneClicked = viewModel::onRingtoneClicked,
        onTryAgainClicked = viewModel::onTryAgainClicked
    )
}

/**
 * Stateless rendering of one SoundEffectsUiState; every callback defaults to a no-op, so callers
 * may pass only the handlers they need.
 */
@Composable
fun SoundEffectsContent(
    uiState: SoundEffectsUiState,
    onBackClicked: () -> Unit = {},
    onProClicked: () -> Unit = {},
    onAudioClicked: (AudioAsset) -> Unit = {},
    onAddSoundClicked: () -> Unit = {},
    onRingtoneClicked: (RingtoneAsset) -> Unit = {},
    onTryAgainClicked: () -> Unit = {}
) {
    // System back goes to the same handler as the top bar's back action.
    BackHandler(onBack = onBackClicked)
    AppScaffold(
        topBar = {
            ScreenTopBar(
                uiState = uiState,
                onBackClicked = onBackClicked,
                onProClicked = onProClicked
            )
        }
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // The asset rows depend on the load state: SuccessState gives one row per asset,
            // ErrorState a single error row whose OK label retries, and any other AssetsState the
            // loading spinner.
            when (val assetsState = uiState.assetsState) {
                is SuccessState -> items(assetsState.assets) { asset ->
                    SoundEffectItem(
                        effect = asset,
                        isSelected = asset == uiState.selectedEffect,
                        isPlaying = uiState.isPlaying,
                        onClick = { onAudioClicked(asset) }
                    )
                }
                is ErrorState -> item {
                    ErrorContent(state = assetsState, onRetry = onTryAgainClicked)
                }
                else -> item(content = LoadingItem)
            }
            // The add-sound row, the header and the ringtones follow the asset rows in every
            // state, so they stay reachable while assets load or fail.
            item {
                AddSoundItem(onClick = onAddSoundClicked)
            }
            item(content = SectionHeaderItem)
            items(uiState.ringtones) { ringtone ->
                SoundEffectItem(
                    effect = ringtone,
                    isSelected = ringtone == uiState.selectedEffect,
                    isPlaying = uiState.isPlaying,
                    onClick = { onRingtoneClicked(ringtone) }
                )
            }
        }
    }
}
