/*
 * Bold one-line header row placed just before the ringtone rows in SoundEffectsContent, padded on
 * the start, top and bottom only.
 */
package app.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

/**
 * Kept as a top-level value so SoundEffectsContent can pass it directly as item content, always
 * the same lambda instance.
 */
internal val SectionHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131951660),
        color = LocalAppColors.current.onSurface,
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 8.dp
        )
    )
}
