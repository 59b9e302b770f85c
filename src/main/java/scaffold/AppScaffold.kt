package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compat.LocalAppColors

/** A screen: [topBar] over [content], which fills the rest of the height, on [backgroundColor] (the page colour unless given). */
@Composable
fun AppScaffold(
    topBar: @Composable () -> Unit,
    backgroundColor: Color = LocalAppColors.current.surfacePage,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(backgroundColor)) {
        topBar()
        Box(Modifier.fillMaxWidth().weight(1f)) { content() }
    }
}
