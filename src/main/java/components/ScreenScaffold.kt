/*
 * Lays out a page-coloured column: the app top bar on top and the caller's content in a vertically
 * scrolling column below it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compat.AppTopBar
import app.compat.LocalAppColors

/** A tab screen: the top bar with [title] over the scrolling [content], on the page colour. */
@Composable
fun ScreenScaffold(title: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.surfacePage)) {
        AppTopBar(title = { title() })
        // weight(1f) gives the scroll area the height left under the bar, and that bounded height
        // is what lets verticalScroll scroll the content.
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()), content = content)
    }
}
