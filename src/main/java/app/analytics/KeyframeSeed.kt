package app.analytics

import androidx.compose.animation.core.KeyframesSpec

/**
 * The keyframes of one equalizer bar (seeds 13 to 16 are the four bars): its height ratio rises
 * and falls over a loop, each bar on its own duration and heights so that the bars move apart.
 */
class KeyframeSeed(private val seed: Int) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        val step = 150 + 25 * (seed - 13)
        val heights = when (seed) {
            13 -> floatArrayOf(0.3f, 1.0f, 0.5f, 0.8f, 0.3f)
            14 -> floatArrayOf(0.8f, 0.4f, 1.0f, 0.2f, 0.8f)
            15 -> floatArrayOf(0.5f, 0.9f, 0.3f, 1.0f, 0.5f)
            else -> floatArrayOf(1.0f, 0.2f, 0.7f, 0.4f, 1.0f)
        }
        config.durationMillis = step * (heights.size - 1)
        with(config) { heights.forEachIndexed { index, height -> height at step * index } }
    }
}
