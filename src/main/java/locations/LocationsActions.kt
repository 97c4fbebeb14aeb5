package locations

import android.graphics.Point

/** What the home shops' view asks of the shops feature; LocationsActionMapper turns each into the feature's wish. */
object LocationsActions {
    sealed class Action {
        class SetFirstItemLogo(@JvmField val position: Point) : Action()
        /** The view's "Nearby": the shops near the device's location (asks for the permission first). */
        object RequestLocation : Action()
        object Refresh : Action()
        object Dismiss : Action()
        object Clear : Action()
        object ResetFilter : Action()
    }
}
