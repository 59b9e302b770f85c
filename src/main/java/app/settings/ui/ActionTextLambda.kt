/*
 * Row slot that shows a centred black icon and bold label offering to open when collapsed and to
 * close when expanded. The icon and label switch together on the single expanded flag, and the row
 * fills the width with 16 dp padding on every side.
 */
package app.settings.ui

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ActionTextLambda(val expanded: Boolean) : @Composable
	(RowScope) -> Unit {
	@Composable
	override fun invoke(rowScope: RowScope) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
			horizontalArrangement = Arrangement.Center
		) {
			// The icon has no content description, so accessibility services skip it and only the
			// label text beside it is read.
			Icon(
				painter = painterResource(
					if (!expanded) R.drawable.start_24px else R.drawable.stop_24px
				),
				contentDescription = null,
				modifier = Modifier.align(Alignment.CenterVertically),
				tint = Color.Black
			)
			// Held to one line; a label too long for the space left after the icon and padding is
			// cut off with an ellipsis.
			Text(
				text = stringResource(
					if (!expanded) R.string.cd_open else R.string.cd_close
				),
				modifier = Modifier
					.align(Alignment.CenterVertically)
					.padding(horizontal = 10.dp),
				color = Color.Black,
				fontSize = 18.sp,
				fontWeight = FontWeight.Bold,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)
		}

	}
}
