package app.confetti.emitter

import app.confetti.ConfettiParticle
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import java.util.Random

/**
 * One confetti burst's settings and its live particles (as Konfetti's RenderSystem holds them): new
 * particles take a position from [positionRange], a speed and angle from [velocityRange] and a
 * random size, shape and colour (ClickHandlerFunction case 17 adds one).
 */
class Renderer(
    val positionRange: PositionRange,
    val velocityRange: VelocityRange,
    val sizes: Array<Size>,
    val shapes: Array<Shape>,
    val colors: IntArray,
    val config: ParticleConfig,
) {
    val random = Random()
    val particles: MutableList<ConfettiParticle> = mutableListOf()

    /** x from [minX] to [maxX] (fixed at minX when maxX is null); y likewise. */
    class PositionRange(val random: Random) {
        var minX = 0f
        var maxX: Float? = null
        var minY = 0f
        var maxY: Float? = null
    }

    /** Angle in radians and speed, each from its min to its max (fixed at the min when the max is null). */
    class VelocityRange(val random: Random) {
        var minAngle = 0.0
        var maxAngle: Double? = null
        var minSpeed = 0f
        var maxSpeed: Float? = null
    }

    /** How each particle lives: its time to live in ms, fading out, and the ConfettiParticle switches. */
    class ParticleConfig(
        var fadeOut: Boolean = true,
        var timeToLive: Long = 2000L,
        var dampingEnabled: Boolean = true,
        var rotationEnabled: Boolean = true,
        var accelerationEnabled: Boolean = true,
    )
}
