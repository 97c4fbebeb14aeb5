package chooselocation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Cleans the choose-location view up when its lifecycle ends. */
class ChooseLocationInteractorViewObserver(
    private val view: ChooseLocationContract,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        view.cleanup()
    }
}
