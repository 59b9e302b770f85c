/*
 * Content for an action button row: a single bold, centered OK label drawn in the app's button
 * text color.
 */
package finish.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

/**
 * fillMaxWidth comes before padding, so the 16dp inset sits inside the full row width and the
 * centered text spans all of it; align compiles only because this lambda has a RowScope receiver.
 */
val ActionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.ok),
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterVertically)
            .padding(16.dp),
        color = LocalAppColors.current.buttonText,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
