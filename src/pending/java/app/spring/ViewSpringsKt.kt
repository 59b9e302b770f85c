package app.spring

import android.view.View
import x2.d_2
import x2.m_2
import x2.n_2

public fun View.springFor(property: d_2): m_2 {
    // Each supported property maps to its own view tag. Any other property throws.
    val tagId = when (property) {
        m_2.p -> R.id.tag_spring_translationx
        m_2.q -> R.id.tag_spring_translationy
        m_2.r -> R.id.tag_spring_translationz
        m_2.s -> R.id.tag_spring_scalex
        m_2.t -> R.id.tag_spring_scaley
        m_2.u -> R.id.tag_spring_rotation
        m_2.v -> R.id.tag_spring_rotationx
        m_2.w -> R.id.tag_spring_rotationy
        m_2.x -> R.id.tag_spring_x
        m_2.y -> R.id.tag_spring_y
        m_2.z -> R.id.tag_spring_z
        m_2.A -> R.id.tag_spring_alpha
        m_2.B -> R.id.tag_spring_scrollx
        m_2.C -> R.id.tag_spring_scrolly
        else -> throw IllegalAccessException("Unknown ViewProperty: $property")
    }

    // The instance is stored under the tag, so repeated calls for one property return the same
    // object.
    val spring = getTag(tagId) as? m_2
        ?: m_2(this, property).also { s -> setTag(tagId, s) }

    if (spring.m == null) {
        spring.m = n_2()
    }

    // These values are applied again on every call, overwriting any values set on a cached
    // instance.
    spring.m.c(1f)
    spring.m.d(500f)

    return spring
}

public fun m_2.onSpringEnd(action: () -> Unit) {
    val listener = SpringEndListener(1, action, this)
    if (!k.contains(listener)) {
        k.add(listener)
    }
}
