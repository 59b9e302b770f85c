/*
 * Shows an embedded YouTube player in a 16:9 box, with a loading spinner and back handling for
 * fullscreen. YouTubePlayerContent composes the player only after its first composition.
 * YouTubePlayerView hosts the view built by ViewFactoryLambda through AndroidView. The readiness
 * and fullscreen callbacks flow back into the content's state: readiness removes the spinner, and
 * entering fullscreen turns back interception on.
 */
package youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView as m_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.compat.LocalAppColors

// When set, the player box does not get the 16:9 aspect ratio.
@JvmField
var isPreview: Boolean = false

@Suppress("ktlint:standard:function-naming")
@Composable
fun YouTubePlayerContent(
    videoId: String,
    onInitialized: () -> Unit,
    modifier: Modifier,
) {
    // The player is null until it reports ready, and while it is null the spinner is drawn over
    // the box.
    var player by remember { mutableStateOf<YouTubePlayer?>(null) }
    // This follows the fullscreen state through onEnterFullscreen: true on entering and false on
    // exiting.
    var backHandlingEnabled by remember { mutableStateOf(false) }

    // While enabled, back presses are taken by this handler, whose body does nothing.
    BackHandler(backHandlingEnabled) {
    }
    // For example, a box 320 wide gets a height of 180 from the 16:9 ratio.
    Box(
        modifier =
            modifier
                .then(if (isPreview) Modifier else Modifier.aspectRatio(16f / 9f)),
    ) {
        var showPlayer by remember { mutableStateOf(false) }

        if (showPlayer) {
            YouTubePlayerView(
                videoId = videoId,
                onEnterFullscreen = { backHandlingEnabled = it },
                onReady = {
                    player = it
                    onInitialized()
                },
            )
        }

        // Create the player view only after the first composition
        LaunchedEffect(Unit) {
            showPlayer = true
        }

        // The spinner is drawn centered over the player view until onReady stores the player.
        // onInitialized is called at that same moment.
        if (player == null) {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .align(Alignment.Center),
                color = LocalAppColors.current.featuredControls,
            )
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun PlayerDisposableEffect() {
    DisposableEffect(Unit) {
        onDispose { }
    }
}

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
@Composable
fun YouTubePlayerView(
    videoId: String,
    onEnterFullscreen: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onReady: (YouTubePlayer) -> Unit,
) {
    PlayerDisposableEffect()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The host activity is null when no activity wraps the context, and the fullscreen steps that
    // need the activity are then skipped.
    val hostActivity = LocalContext.current.findHostActivity()

    val windowState = rememberSystemUiController()

    // factory is a builder
    val factory =
        remember(videoId, onEnterFullscreen, lifecycleOwner, hostActivity, windowState, onReady) {
            // All six inputs are keys, so a change in any of them, such as a new onReady lambda,
            // yields a new factory object.
            ViewFactoryLambda(lifecycleOwner, hostActivity, onEnterFullscreen, windowState, videoId, onReady)
        }

    // The cast holds because the player-mode invoke takes a Context and returns a
    // YouTubePlayerView.
    AndroidView(
        factory = factory as (Context) -> m_2,
        modifier = modifier,
    )
}

// The activity a (possibly wrapped) context belongs to, or null.
private tailrec fun Context.findHostActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findHostActivity()
    else -> null
}
