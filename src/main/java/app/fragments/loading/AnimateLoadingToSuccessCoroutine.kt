package app.fragments.loading

import app.indicators.animateLoadingOut
import app.indicators.animateSuccessIn
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope returns only after both animations complete; if either one throws, the other is
 * cancelled and the exception propagates.
 */
suspend fun FragmentButtonOrLoadingDelegate.animateLoadingToSuccess(): Unit = coroutineScope {
    val confirmationView = loadingWidgetProvider()
    // Both animations run at the same time; wait until each has finished
    awaitAll(
        async { confirmationView.animateLoadingOut() },
        async { confirmationView.animateSuccessIn() }
    )
}
