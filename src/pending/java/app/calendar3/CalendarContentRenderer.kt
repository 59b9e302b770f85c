package app.calendar3

import Jb.b_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Month container for the horizontal calendar: fills the parent width
 * and applies the horizontal header padding around the month content.
 */
val CalendarContentRenderer: @Composable LazyItemScope.(b_2, @Composable () -> Unit) -> Unit =
    { _, content ->
        Box(
            modifier = Modifier.fillParentMaxWidth()
                .padding(horizontal = headerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The month argument is ignored, so every month gets the same full-width padded
            // container and only content differs.
            content()
        }
    }
