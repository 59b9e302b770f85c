package app.model

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** How AnimatedFlowContent passes from one flow screen to the next: a short cross-fade. */
internal val FeedbackTransition: ContentTransform
    get() = fadeIn(tween(300)) togetherWith fadeOut(tween(300))
