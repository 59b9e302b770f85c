package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shape of the app's dialog surfaces (material3's dialog corner, 28dp). */
val DialogShape: Shape = RoundedCornerShape(28.dp)
