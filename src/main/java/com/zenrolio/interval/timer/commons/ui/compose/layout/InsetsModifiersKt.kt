/*
 * Shortcuts that append the shared singleton inset padding elements to a modifier chain.
 */
package com.zenrolio.interval.timer.commons.ui.compose.layout

import androidx.compose.ui.Modifier

fun Modifier.navigationBarInsets(): Modifier = then(NavigationBarInsetsElement)

fun Modifier.statusBarInsets(): Modifier = then(StatusBarInsetsElement)
