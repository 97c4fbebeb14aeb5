/*
 * Plays this view's animation by calling the fragment's animateView with 0.0f and 1.0f in the
 * caller's scope.
 */
package app.dortera

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ChildrenSwipeAnimation(
    private val fragment: DorteRaFragment,
    private val view: View
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.animateView(scope, view, 0.0f, 1.0f)
    }
}
