package com.zenrolio.interval.timer.feature.main.fragment

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.main.tabs.BottomNavigationItem
import app.main.tabs.TabSelectionHandler

/**
 * The bottom bar of the main screen: one item per tab, the selected one taken from the fragment's
 * state. A click selects the tab through the fragment's navigation controller (handler kind 1).
 */
@Composable
internal fun TabsContent(fragment: TabsFragment) {
    val onItemSelected = TabSelectionHandler(fragment, 1)
    NavigationBar {
        for (item in BottomNavigationItem.entries) {
            NavigationBarItem(
                selected = fragment.selectedItemState.value == item,
                onClick = { onItemSelected(item) },
                icon = { Icon(painterResource(item.iconRes), contentDescription = null) },
                label = { Text(stringResource(item.titleRes)) },
            )
        }
    }
}
