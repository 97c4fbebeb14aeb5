package chooselocation

import com.badoo.ribs.android.PermissionRequester
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * What the choose-location rib asks of its parent, seen from the feature's side. Its inputs and
 * outputs are those of [ChooseLocationContract] (Java callers name them through this interface).
 */
interface ChooseLocationFeatureContract : ChooseLocationContract {

    /** The parent's scope, the permission requester and the two streams to and from the parent. */
    interface Dependency {
        val permissionRequester: PermissionRequester
        val scope: Scope
        val permissionState: ObservableSource<ChooseLocationContract.Input>
        val permissionEvents: Consumer<ChooseLocationContract.Output>
    }

    /** What the screen hands to the feature from outside. */
    sealed class Event {
        object Back : Event()
    }
}
