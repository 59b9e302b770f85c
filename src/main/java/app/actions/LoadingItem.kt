/*
 * Lazy-list item lambda that shows the shared loading spinner row.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val LoadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingContent()
}
