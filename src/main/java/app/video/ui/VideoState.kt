package app.video.ui

import androidx.annotation.StringRes

/** What the exercise video screen shows: the exercise's name and its YouTube video (none for Break). */
data class VideoState(
    @StringRes val title: Int,
    val videoId: String?,
)
