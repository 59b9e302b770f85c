package app.screens

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Missing from the tree: one key's registry in SaveableStateHolder (its values saved before, and what may be saved). */
class RegistryEntry(val registry: SaveableStateRegistry) : SaveableStateRegistry by registry
