/*
 * Holds the starting state of one confetti particle. Its size is converted to pixels using the
 * system display density, and init picks a random start angle when randomizeStartAngle is set.
 */
package app.confetti

import android.content.res.Resources
import android.graphics.Paint

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import nl.dionsegijn.konfetti.models.Vector

import kotlin.random.Random

class ConfettiParticle(
    location: Vector,
    color: Int,
    size: Size,
    shape: Shape,
    lifetime: Long = -1,
    fadeOut: Boolean = true,
    acceleration: Vector = Vector(0f, 0f),
    velocity: Vector = Vector(),
    randomizeStartAngle: Boolean = true,
    rotationEnabled: Boolean = true,
    wobbleSpeed: Float = -1f,
    startAngleScale: Float = 1.0f,
    wobbleEnabled: Boolean = true
) {
    val position = location
    val color = color
    val shape = shape
    var lifetime = lifetime
    val fadeOut = fadeOut
    val acceleration = acceleration
    val velocity = velocity
    val rotationEnabled = rotationEnabled
    val wobbleSpeed = wobbleSpeed
    val wobbleEnabled = wobbleEnabled
    /**
     * Taken from Resources.getSystem(), so this is the system display density rather than one from
     * an activity's resources.
     */
    val pixelDensity = Resources.getSystem().displayMetrics.density
    val height = size.mass
    /**
     * Converts dp to pixels, so a size of 16 at density 2 gives a width of 32.
     */
    val width = size.sizeInDp * Resources.getSystem().displayMetrics.density

    val paint = Paint()

    var startAngle = 0f
    var currentWidth = width

    val fadeThreshold = 60f
    /**
     * The particle starts fully opaque.
     */
    var alpha = 255
    var rotation = 0f

    init {
        // Density-scaled base value for the random start angle
        val min = 0.29f * pixelDensity
        // At density 2, min is 0.58 and max is 1.74, so the angle falls in [0.58, 2.32) before it
        // is multiplied by startAngleScale.
        val max = 3 * min
        if (randomizeStartAngle) {
            startAngle =
                (Random.nextFloat() * max + min) * startAngleScale
        }
        paint.color = color
    }
}
