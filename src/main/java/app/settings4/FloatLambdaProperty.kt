package app.settings4

import androidx.dynamicanimation.animation.FloatPropertyCompat

/**
 * The animated value of createSpringAnimation, read through [getter] and written through [setter]
 * (dynamicanimation 1.0's FloatValueHolder is final, so the value goes through a property instead).
 */
class FloatLambdaProperty(
    private val getter: () -> Float,
    private val setter: (Float) -> Unit,
) : FloatPropertyCompat<Any?>("value") {
    override fun getValue(target: Any?): Float = getter()

    override fun setValue(target: Any?, value: Float) = setter(value)
}
