/*
 * Gives each view one reusable SpringAnimation per supported property, cached in the view's tags.
 * It also offers a helper that attaches an end action to a spring.
 */
package app.spring

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.zenrolio.interval.timer.R

public fun View.springFor(property: ViewProperty): SpringAnimation {
    // Each property has its own tag ID, so springs for different properties on one view never
    // share a slot; any other property throws.
    val tagId = when (property) {
        SpringAnimation.TRANSLATION_X -> R.id.tag_spring_translationx
        SpringAnimation.TRANSLATION_Y -> R.id.tag_spring_translationy
        SpringAnimation.TRANSLATION_Z -> R.id.tag_spring_translationz
        SpringAnimation.SCALE_X -> R.id.tag_spring_scalex
        SpringAnimation.SCALE_Y -> R.id.tag_spring_scaley
        SpringAnimation.ROTATION -> R.id.tag_spring_rotation
        SpringAnimation.ROTATION_X -> R.id.tag_spring_rotationx
        SpringAnimation.ROTATION_Y -> R.id.tag_spring_rotationy
        SpringAnimation.X -> R.id.tag_spring_x
        SpringAnimation.Y -> R.id.tag_spring_y
        SpringAnimation.Z -> R.id.tag_spring_z
        SpringAnimation.ALPHA -> R.id.tag_spring_alpha
        SpringAnimation.SCROLL_X -> R.id.tag_spring_scrollx
        SpringAnimation.SCROLL_Y -> R.id.tag_spring_scrolly
        else -> throw IllegalAccessException("Unknown ViewProperty: $property")
    }

    // A tag that holds anything other than a SpringAnimation is replaced by a new spring instead
    // of failing.
    val spring = getTag(tagId) as? SpringAnimation
        ?: SpringAnimation(this, property).also { s -> setTag(tagId, s) }

    if (spring.spring == null) {
        spring.spring = SpringForce()
    }

    // Settings are reset on every call, so changes made to a cached spring are overwritten; a
    // damping ratio of 1 settles without overshoot.
    spring.spring.setDampingRatio(1f)
    spring.spring.setStiffness(500f)

    return spring
}

public fun SpringAnimation.onSpringEnd(action: () -> Unit) {
    val listener = SpringEndListener(1, action, this)
    addEndListener(listener)
}
