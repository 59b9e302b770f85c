package app.ui.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.compat.AppTopBar

/**
 * The screens' top bar without a title: [navigation] at the start (the back arrow), [background]
 * the actions at the end.
 */
@Composable
fun SurfaceWithContent(
    navigation: (@Composable () -> Unit)? = null,
    background: @Composable RowScope.() -> Unit = {},
) {
    AppTopBar(title = {}, navigationIcon = navigation, actions = background)
}
