package providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf

/** Missing from the tree: the registry entry that app.screens.SaveableStateHolder hands to its content. */
val LocalRegistryOwner: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }
