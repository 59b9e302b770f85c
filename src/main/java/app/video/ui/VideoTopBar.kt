package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.util.TitleTopBar

/** The video screen's top bar: a back button and the exercise's name. */
@Composable
fun VideoTopBar(state: VideoState, onBack: () -> Unit) {
    TitleTopBar(onBackClick = onBack, title = stringResource(state.title))
}
