/*
 * Plays the Lottie animation from an asset path, looping forever; the composition is null while it
 * loads.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

val PathPreview: @Composable (String) -> Unit = { path ->
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset(path))

    LottieAnimation(
        composition = composition.value,
        iterations = LottieConstants.IterateForever
    )
}
