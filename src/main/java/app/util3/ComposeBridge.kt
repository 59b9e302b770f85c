package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content on an explicit composer, for the compiled-style lambda classes that get
 * the composer as a plain argument: a composable lambda is a (Composer, Int) -> Unit at run time.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

/** Like [emit], for composable calls that return a value (remember, collectAsState, stringResource...). */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(this, 0)

/**
 * The changed flags a restart lambda hands back to its composable: each parameter's "same" state
 * becomes "uncertain" so that it is compared again (the runtime's own helper is internal).
 */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    return (flags and 0x36DB6DB6.inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

/** IntOffset.Zero, boxed, for Java callers (the value class's own accessors are not Java names). */
fun zeroIntOffset(): Any = androidx.compose.ui.unit.IntOffset.Zero

/**
 * The view model of [modelClass] in [owner]'s store, as viewModel() gets it: from [factory], else
 * the owner's default factory, with [extras]; under [key] when one is given.
 */
@Suppress("UNCHECKED_CAST")
fun viewModelFor(
    owner: androidx.lifecycle.ViewModelStoreOwner,
    modelClass: kotlin.reflect.KClass<*>,
    key: String?,
    factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
): androidx.lifecycle.ViewModel {
    val provider = when {
        factory != null -> androidx.lifecycle.ViewModelProvider.create(owner.viewModelStore, factory, extras)
        owner is androidx.lifecycle.HasDefaultViewModelProviderFactory ->
            androidx.lifecycle.ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        else -> androidx.lifecycle.ViewModelProvider.create(owner, extras = extras)
    }
    val type = modelClass as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>
    return if (key != null) provider[key, type] else provider[type]
}
