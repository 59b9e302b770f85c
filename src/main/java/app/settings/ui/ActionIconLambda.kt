/*
 * Row slot that shows a pause icon while playing and a play icon otherwise, padded 12 dp and
 * centred vertically, with no content description.
 */
package app.settings.ui

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ActionIconLambda(val playing: Boolean) : @Composable
	(RowScope) -> Unit {
	@Composable
	override fun invoke(rowScope: RowScope) {
		// with(rowScope) is needed because align is only available inside RowScope.
		Image(
			painter = painterResource(
				if (playing) R.drawable.pause_circle_24px else R.drawable.play_circle_24px
			),
			contentDescription = null,
			modifier = with(rowScope) { Modifier.padding(12.dp).align(Alignment.CenterVertically) }
		)
	}
}
