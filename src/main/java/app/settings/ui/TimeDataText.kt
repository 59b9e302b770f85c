/*
 * Composable that stacks an uppercase session title over an animated number, centred horizontally
 * and starting at the top of the caller's modifier bounds.
 */
package app.settings.ui

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui5.AnimatedNumberInfo
import app.ui5.NumberText

@Composable
fun TimeDataRow(timeData: AnimatedNumberInfo, labelColor: Color, timeColor: Color, modifier: Modifier) {
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // uppercase() is locale-invariant, so casing does not follow the device locale; a long title
    // is cut to one line with an ellipsis.
    Text(
      stringResource(R.string.work_timer_session_title).uppercase(),
      color = labelColor,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
    // The number uses timeColor while the title above uses labelColor, so the two can be styled
    // apart.
    NumberText(
      timeData,
      fontSize = 25.sp,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
      color = timeColor
    )
  }
}
