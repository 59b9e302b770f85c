package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compat.HandleMessages
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import theme.HandleFinishCommands

/** How a [SurfaceCard] looks: its background, corner radius and inner padding. */
class SurfaceCardStyle(val background: Color, val cornerRadius: Dp = 12.dp, val padding: Dp = 8.dp)

/** A rounded card on the given style's background. */
@Composable
fun SurfaceCard(style: SurfaceCardStyle, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(style.cornerRadius)).background(style.background).padding(style.padding),
        content = content,
    )
}

/** The timer tab's dialog: naming the input before it is saved as a preset. */
@Composable
fun TimerScreenEffects(viewModel: TimerViewModel) {
    HandleFinishCommands(viewModel)
}

/** The timer tab's messages (the hosting fragment collects them). */
@Composable
fun TimerScreenEvents(viewModel: TimerViewModel) {
    HandleMessages(viewModel)
}
