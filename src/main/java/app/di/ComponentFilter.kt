/*
 * Decides whether an Intent counts as ignored by looking at the class name of its target
 * component. The rule used depends on a numeric category fixed at construction.
 */
package app.di

import android.content.Intent
import app.base.AppContext
import foundation.IntentPredicate

class ComponentFilter(private val category: Int) : IntentPredicate {

    override fun isIgnored(intent: Intent): Boolean {
        // Category 0 matches class names containing "leakcanary" in any case, 1 ignores every
        // intent, and 2 matches names with the given prefix. Any other number falls through to the
        // app-package rule. Except under 1, an intent with no component is never ignored.
        when (this.category) {
            0 -> {
                val component = intent.component
                return component != null
                    && component.className.contains("leakcanary", ignoreCase = true)
            }
            1 -> {
                return true
            }
            2 -> {
                val component = intent.component
                return component != null && component.className.startsWith("com.zenrolio.foundation.android")
            }
            else -> {
                // Matches components that live in the application's own package
                val packageSegment = AppContext.get().javaClass.canonicalName
                val component = intent.component
                // The prefix is the application class's canonical name with its last dotted
                // segment dropped. For a.b.App the prefix is "a.b", so a.b.ui.Main matches.
                return packageSegment != null
                    && component != null
                    && component.className.startsWith(
                            packageSegment.substring(0, packageSegment.lastIndexOf('.'))
                        )
            }
        }
    }
}
