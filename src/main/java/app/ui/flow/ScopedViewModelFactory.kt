/*
 * Builds view models from a Toothpick scope and gives each one the SavedStateHandle for its saved
 * state.
 */
package app.ui.flow

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import toothpick.Scope
import toothpick.ktp.binding.module

/**
 * Uses SavedState to instantiate the vm. using toothpick for scoping
 */
class ScopedViewModelFactory(val scope: Scope, owner: SavedStateRegistryOwner) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The handle is bound before the lookup so that a view model that injects SavedStateHandle
        // gets this instance; every create call installs another module into the same shared
        // scope.
        scope.installModules(module { bind(SavedStateHandle::class.java).toInstance(handle) })
        return scope.getInstance(modelClass) as T
    }
}
