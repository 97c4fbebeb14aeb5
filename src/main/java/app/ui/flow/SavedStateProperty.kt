package app.ui.flow

/**
 * A value that is saved in a SavedStateHandle under [savedStateHandlerKey]; SwitchObserver watches
 * the size of what is saved there.
 */
interface SavedStateProperty {
    val savedStateHandlerKey: String
}
