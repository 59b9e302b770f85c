/*
 * Holds the app's corner shapes as shared values. Small and Button are aliases of small and
 * button, exposed under the JVM getter names getSmallShape and getButtonShape.
 */
package app.compat

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's corner shapes. */
object AppShapes {
    val label: Shape = RoundedCornerShape(4.dp)
    val small: Shape = RoundedCornerShape(8.dp)
    @get:JvmName("getSmallShape")
    val Small: Shape = small
    val medium: Shape = RoundedCornerShape(12.dp)
    val large: Shape = RoundedCornerShape(16.dp)
    /**
     * This shape has the same 12dp radius as medium and rowShape.
     */
    val button: Shape = RoundedCornerShape(12.dp)
    @get:JvmName("getButtonShape")
    val Button: Shape = button
    val rowShape: Shape = RoundedCornerShape(12.dp)
    /**
     * Unlike the others, this shape is fully round at any size.
     */
    val iconShape: Shape = CircleShape
}

/** Shape of the small tag under the timer's time. */
val TagShape: Shape = RoundedCornerShape(8.dp)
