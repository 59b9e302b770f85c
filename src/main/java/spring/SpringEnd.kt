package spring

import androidx.dynamicanimation.animation.SpringAnimation
import app.spring.SpringEndListener

/** Runs [action] once, when [spring] ends (kind 1 of the merged end listener removes itself). */
fun onSpringEnd(spring: SpringAnimation, action: () -> Unit) {
    spring.addEndListener(SpringEndListener(1, action, spring))
}
