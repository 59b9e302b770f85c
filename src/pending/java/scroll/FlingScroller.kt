/*
 * Holds the state of a one-dimensional scroll animation, along with shared spline tables and a
 * viscous-fluid easing curve. Construction reads the platform scroll friction and the screen
 * density to fix the deceleration constants, and picks the interpolator, defaulting to the viscous
 * one. startScroll records the start, target and duration against the animation clock and clears
 * finished, which the scroll handler polls. The companion builds SPLINE_POSITION and SPLINE_TIME
 * once, when the class is first loaded.
 */
package scroll

import android.content.Context
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import P7.Utils
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingScroller @JvmOverloads constructor(context: Context, interpolator: Interpolator? = null) {
    @JvmField var state : Int = 0
    @JvmField var startX : Int = 0
    @JvmField var currX : Int = 0
    @JvmField var finalX : Int = 0
    @JvmField var startY : Int = 0
    @JvmField var currVelocity : Int = 0
    @JvmField var minX : Int = 0
    @JvmField var maxX : Int = 0
    @JvmField var minY : Int = 0
    @JvmField var maxY : Int = 0
    @JvmField var startTimeMillis : Long = 0L
    @JvmField var duration : Int = 0
    @JvmField var durationReciprocal : Float = 0f
    @JvmField var lastDistance : Float = 0f
    @JvmField var distance : Float = 0f
    @JvmField var velocity : Float = 0f
    @JvmField var splineDistance : Float = 0f
    @JvmField var splineMode : Int = 0
    /**
     * Starts true, so a new scroller reads as idle until startScroll is called.
     */
    @JvmField var finished : Boolean
    @JvmField val friction : Float
    @JvmField val interpolator : Interpolator
    @JvmField val decelerationForce : Float
    @JvmField val deceleration : Float


    init {
        finished = true
        friction = ViewConfiguration.getScrollFriction()
        this.interpolator = interpolator ?: ViscousInterpolator()
        // Both deceleration values scale with f, the density times 160. A density of 2.0 gives f =
        // 320, twice the values for a density of 1.0.
        val f = context.resources.displayMetrics.density * 160.0f
        decelerationForce = f * 386.0878f * ViewConfiguration.getScrollFriction()
        deceleration = f * 386.0878f * 0.84f
    }

    /**
     * Starts a scroll of distance pixels from start. Example: start 100, distance -40 and duration
     * 50 give finalX 60 and a durationReciprocal of 0.02. A duration of 0 makes the reciprocal
     * Float infinity.
     */
    fun startScroll(start: Int, distance: Int, duration: Int) {
        state = 0
        finished = false
        this.duration = duration
        startTimeMillis = AnimationUtils.currentAnimationTimeMillis()
        this.startX = start
        currX = start
        finalX = start + distance
        lastDistance = 0f
        this.distance = distance.toFloat()
        durationReciprocal = 1.0f / duration
    }

    companion object {

        @JvmField
        val DECELERATION_RATE = (ln(0.78) / ln(0.9)).toFloat()
        private const val INFLEXION = 0.35f
        private const val START_TENSION = 0.5f
        private const val END_TENSION = 1.0f
        /**
         * P1 works out to 0.175 and P2 to 0.35. They shape the time curve, while the position
         * curve uses START_TENSION and 1 in their place.
         */
        private const val P1 = START_TENSION * INFLEXION
        private const val P2 = 1.0f - END_TENSION * (1.0f - INFLEXION)
        private const val NB = 100
        private const val EPSILON = 1.0E-5

        @JvmField
        val SPLINE_POSITION = FloatArray(NB + 1)
        @JvmField
        val SPLINE_TIME = FloatArray(NB + 1)

        init {
            // Bisection over the spline; the lower bounds carry over from one step to the next
            var xMin = 0.0f
            var yMin = 0.0f
            var coef = 0.0f
            var max: Float
            var alpha = 0.0f
            var time_coef: Float
            // Each step takes time_coef = i / 100 as its target. The first bisection finds the
            // curve parameter where the time curve reaches that target and stores the position
            // curve there. The second finds where the position curve reaches it and stores the
            // time curve there, so each table maps one axis onto the other.
            for (i in 0 until NB) {
                time_coef = i.toFloat() / NB
                max = 1.0f
                while (true) {
                    // Halves the interval between the lower bound and max until the curve value is
                    // within EPSILON of the target. Targets rise with i, so the lower bound never
                    // has to go back to 0.
                    alpha = xMin + (max - xMin) / 2.0f
                    coef = 3.0f * alpha * (1.0f - alpha)
                    val tstart = alpha * alpha * alpha + coef * ((1.0f - alpha) * P1 + alpha * P2)
                    if (abs(tstart - time_coef) < EPSILON) break
                    if (tstart > time_coef) {
                        max = alpha
                    } else {
                        xMin = alpha
                    }
                }
                SPLINE_POSITION[i] = alpha * alpha * alpha + coef * ((1.0f - alpha) * START_TENSION + alpha)
                max = 1.0f
                while (true) {
                    alpha = yMin + (max - yMin) / 2.0f
                    coef = 3.0f * alpha * (1.0f - alpha)
                    val dstart = alpha * alpha * alpha + coef * ((1.0f - alpha) * START_TENSION + alpha)
                    if (abs(dstart - time_coef) < EPSILON) break
                    if (dstart > time_coef) {
                        max = alpha
                    } else {
                        yMin = alpha
                    }
                }
                SPLINE_TIME[i] = alpha * alpha * alpha + coef * ((1.0f - alpha) * P1 + alpha * P2)
            }
            // The last entries are set to 1 directly instead of searched, so both tables end
            // exactly at 1.
            SPLINE_TIME[NB] = 1.0f
            SPLINE_POSITION[NB] = 1.0f
        }
    }

    /**
     * Easing curve with an exponential segment for inputs below 0.125, where 8 times the input is
     * under 1, and a Utils.interpolate segment beyond that.
     */
    class ViscousInterpolator : Interpolator {

        companion object {
            @JvmField
            val VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f)
            @JvmField
            val VISCOUS_FLUID_OFFSET = 1.0f - viscousFluid(1.0f) * VISCOUS_FLUID_NORMALIZE

            fun viscousFluid(x: Float): Float {
                val scale = 8.0f
                val x_ = scale * x
                return if (x_ < 1.0f) x_ - (1.0f - exp(-x_.toDouble()).toFloat()) else Utils.interpolate(1.0f, exp((1.0f - x_).toDouble()).toFloat(), 0.63212055f, 0.36787945f)

            }
        }

        override fun getInterpolation(input: Float): Float {
            val interpolated = viscousFluid(input) * VISCOUS_FLUID_NORMALIZE
            return if (interpolated > 0.0f) interpolated + VISCOUS_FLUID_OFFSET else interpolated
        }
    }
}
