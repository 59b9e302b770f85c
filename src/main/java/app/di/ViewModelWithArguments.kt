package app.di

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The screen's view model from the current store owner's (Hilt) factory, with [arguments] as the
 * default arguments that its SavedStateHandle starts from; keyed by them, so each set of arguments
 * gets a view model of its own.
 */
@Composable
inline fun <reified VM : ViewModel> viewModelWithArguments(arguments: Bundle): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided" }
    val defaults = owner as? HasDefaultViewModelProviderFactory
    val extras = MutableCreationExtras(defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    extras[DEFAULT_ARGS_KEY] = arguments
    return viewModel(VM::class.java, owner, VM::class.java.name + arguments, defaults?.defaultViewModelProviderFactory, extras)
}
