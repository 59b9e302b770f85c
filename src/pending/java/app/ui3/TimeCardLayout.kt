package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.ui5.AnimatedNumberInfo
import app.ui5.NumberText

/**
 * Lays out a card as one centered column with horizontal padding. A small secondary subtitle sits
 * on top, then a 24 sp title in the given color, then the animated number in large type. Fixed 12
 * dp and 4 dp spacers separate them.
 */
object TimeCardLayout {
    @Composable
    fun TimeCard(
        title: String,
        subtitle: String?,
        timeData: AnimatedNumberInfo,
        color: Color,
        modifier: Modifier
    ) {
        // The 24 dp horizontal padding is added to the modifier the caller passes in.
        Column(
            modifier = modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null subtitle still renders an empty line, so the title and number sit at the same
            // height whether or not a subtitle exists.
            Text(
                text = subtitle ?: "",
                // Keeps the line's height but hides it when there is no subtitle.
                modifier = Modifier.graphicsLayer { alpha = if (subtitle == null) 0f else 1f },
                color = LocalAppColors.current.secondaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Thin
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                color = color,
                fontSize = 24.sp,
                fontWeight = FontWeight.Thin,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(4.dp))
            // Draws the animated value at 98 sp, thin and centered, in the primary text color.
            NumberText(
                timeData,
                98.sp,
                FontWeight.Thin,
                TextAlign.Center,
                LocalAppColors.current.primaryText
            )
        }
    }
}
