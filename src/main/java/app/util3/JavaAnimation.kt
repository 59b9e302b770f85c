@file:JvmName("JavaAnimation")

package app.util3

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode

// Animation calls for the compiled-style Java code: the library's infiniteRepeatable takes a
// StartOffset value class, so its JVM name is mangled and Java cannot call it.

/** infiniteRepeatable(animation, repeatMode) with no start offset. */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)
