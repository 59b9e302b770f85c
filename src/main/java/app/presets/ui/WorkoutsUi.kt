/*
 * Builds the workouts screen in Compose. WorkoutsScreen gets a screen-scoped PresetListViewModel
 * and an application-scoped RatingViewModel. It installs the view model's dialog, navigation,
 * effect and message handlers, collects its uiState, and hands that state plus view-model method
 * references to WorkoutsContent. WorkoutsContent holds no state of its own and only forwards
 * everything into PresetListContent inside a ScreenContainer. SectionTitle draws a centered
 * one-line label with a small triangle pointer above it in the same color.
 */
package app.presets.ui

import app.R
import app.compat.AppShapes
import app.compat.HandleMessages
import app.compat.HandleNavigation
import app.compat.LocalAppColors
import app.presets.PresetListViewModel
import app.rating.RatingViewModel
import app.ui.ScreenContainer
import app.flags.SubscriptionPlacement
import util.findActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Label with a small pointer above it
@Composable
fun SectionTitle(modifier: Modifier) {
    val colors = LocalAppColors.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once so the pointer and the label's bubble share the same fill and look like one
        // shape.
        val backgroundColor = colors.surfaceLow
        // The offset shifts only the drawing, not the layout, so the triangle moves 1 dp down onto
        // the label's top edge and no gap shows between them.
        Spacer(
            modifier = Modifier
                .size(18.dp, 9.dp)
                .offset(y = 1.dp)
                .drawBehind {
                    val path = Path().apply {
                        // The apex is at the top center and the base runs along the bottom edge;
                        // at 18 by 9 dp that is an apex at x = 9 dp and a base from 0 to 18 dp at
                        // y = 9 dp.
                        moveTo(size.width / 2f, 0f)
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                        close()
                    }
                    drawPath(path, backgroundColor)
                }
        )
        // A long title is cut to one line with an ellipsis instead of wrapping under the pointer.
        Text(
            text = stringResource(R.string.training_plan_title),
            modifier = Modifier
                .background(backgroundColor, AppShapes.Small)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The rating default throws if the context has no activity (requireNotNull) or if the application
 * is not a ViewModelStoreOwner (the cast); otherwise every screen gets the same instance.
 */
@Composable
fun WorkoutsScreen(
    viewModel: PresetListViewModel = viewModel(),
    // Shared across the whole application
    ratingViewModel: RatingViewModel = viewModel(
        viewModelStoreOwner = requireNotNull(LocalContext.current.findActivity()).application as ViewModelStoreOwner,
        extras = CreationExtras.Empty
    )
) {
    PresetListDialogs(viewModel)
    HandleNavigation(viewModel)
    PresetListEffects(viewModel)
    HandleMessages(viewModel)
    // Each new uiState value triggers a recomposition of WorkoutsContent.
    val uiState by viewModel.uiState.collectAsState()
    // The pro callback gets a plain String from the content and wraps it in SubscriptionPlacement
    // before it reaches the view model.
    WorkoutsContent(
        uiState = uiState,
        exceptionHandler = ratingViewModel.eventFlow,
        onAddPresetClicked = viewModel::onAddPresetClicked,
        onItemClicked = viewModel::onItemClicked,
        onItemMenuClicked = viewModel::onItemMenuClicked,
        onFeaturedItemClicked = viewModel::onFeaturedItemClicked,
        onProClicked = { viewModel.onProClicked(SubscriptionPlacement(it)) }
    )
}

/**
 * Every callback defaults to a no-op and the flow defaults to an empty one, so a uiState alone is
 * enough to render this.
 */
@Composable
fun WorkoutsContent(
    uiState: PresetsUiState,
    modifier: Modifier = Modifier,
    exceptionHandler: Flow<Any?> = emptyFlow(),
    onAddPresetClicked: () -> Unit = {},
    onItemClicked: (PresetItem) -> Unit = {},
    onItemMenuClicked: (PresetItem) -> Unit = {},
    onFeaturedItemClicked: (FeaturedItem) -> Unit = {},
    onProClicked: (String) -> Unit = {}
) {
    ScreenContainer(style = WorkoutsScreenStyle.Default) {
        PresetListContent(
            uiState = uiState,
            modifier = modifier,
            exceptionHandler = exceptionHandler,
            onAddPresetClicked = onAddPresetClicked,
            onItemClicked = onItemClicked,
            onItemMenuClicked = onItemMenuClicked,
            onFeaturedItemClicked = onFeaturedItemClicked,
            onProClicked = onProClicked
        )
    }
}
