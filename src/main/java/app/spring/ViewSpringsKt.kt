package app.spring

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty as d_2
import androidx.dynamicanimation.animation.SpringAnimation as m_2
import androidx.dynamicanimation.animation.SpringForce as n_2
import com.zenrolio.interval.timer.R

public fun View.springFor(property: d_2): m_2 {
    // Each supported property maps to its own view tag. Any other property throws.
    val tagId = when (property) {
        m_2.TRANSLATION_X -> R.id.tag_spring_translationx
        m_2.TRANSLATION_Y -> R.id.tag_spring_translationy
        m_2.TRANSLATION_Z -> R.id.tag_spring_translationz
        m_2.SCALE_X -> R.id.tag_spring_scalex
        m_2.SCALE_Y -> R.id.tag_spring_scaley
        m_2.ROTATION -> R.id.tag_spring_rotation
        m_2.ROTATION_X -> R.id.tag_spring_rotationx
        m_2.ROTATION_Y -> R.id.tag_spring_rotationy
        m_2.X -> R.id.tag_spring_x
        m_2.Y -> R.id.tag_spring_y
        m_2.Z -> R.id.tag_spring_z
        m_2.ALPHA -> R.id.tag_spring_alpha
        m_2.SCROLL_X -> R.id.tag_spring_scrollx
        m_2.SCROLL_Y -> R.id.tag_spring_scrolly
        else -> throw IllegalAccessException("Unknown ViewProperty: $property")
    }

    // The instance is stored under the tag, so repeated calls for one property return the same
    // object.
    val spring = getTag(tagId) as? m_2
        ?: m_2(this, property).also { s -> setTag(tagId, s) }

    if (spring.spring == null) {
        spring.spring = n_2()
    }

    // These values are applied again on every call, overwriting any values set on a cached
    // instance.
    spring.spring.setDampingRatio(1f)
    spring.spring.setStiffness(500f)

    return spring
}

public fun m_2.onSpringEnd(action: () -> Unit) {
    val listener = SpringEndListener(1, action, this)
    addEndListener(listener)
}
