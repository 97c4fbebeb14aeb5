package app.root

/*
 * What the splash's controls tell the root, through the root view's stream of screen states.
 */

/** Retry after a failed load: the root's feature loads again. */
class OpenSettingsAction(private val view: RootView) : () -> Unit {
    override fun invoke() = view.viewRelay.accept(ProcessingScreen.ScreenState.Error)
}

/** The hidden long press on the splash logo: the root opens the environment chooser. */
class CloseOverlayAction(private val view: RootView) : () -> Unit {
    override fun invoke() = view.viewRelay.accept(ProcessingScreen.ScreenState.Completed)
}

/** The splash is gone: the root hands the main flow its latest input again. */
class OpenCardsAction(private val view: RootView) : () -> Unit {
    override fun invoke() = view.viewRelay.accept(ProcessingScreen.ScreenState.Idle)
}
