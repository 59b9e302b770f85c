@file:JvmName("JavaCompose")

package app.util3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.AppColors

// Compose calls for the compiled-style Java lambdas: Java cannot call the library functions that
// take Dp, Color or TextUnit (their JVM names are mangled), so these take plain floats and longs.

/** Modifier.size(size.dp). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.padding(all.dp). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.padding(start.dp, top.dp, end.dp, bottom.dp). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** stringResource(id) on the given composer. */
fun stringResource(composer: Composer, id: Int): String = composer.call { stringResource(id) }

/** The palette's onSurface colour as a packed Color value. */
fun onSurface(colors: AppColors): Long = colors.onSurface.value.toLong()

/**
 * A one-style Text: [color] is a packed Color value, [fontSize] a packed sp TextUnit (its low 32
 * bits hold the float).
 */
fun text(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, composer: Composer) {
    composer.emit {
        Text(text, modifier, color = Color(color.toULong()), fontSize = Float.fromBits(fontSize.toInt()).sp, fontWeight = fontWeight)
    }
}
