package app.signup.setphoto.feature

import app.signup.setphoto.SignupSetPhotoContract
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * The set-photo step's feature. The step's view sends no events yet (SignupSetPhotoContract.Event2
 * has no cases), so its state stays as it starts.
 */
class SetPhotoFeature : ActorReducerFeature<SetPhotoFeature.Action, SetPhotoFeature.Action, SetPhotoFeature.State, Nothing>(
    initialState = State(),
    actor = { _, action -> Observable.just(action) },
    reducer = { state, _ -> state },
) {
    data class State(val step: Int = 0)

    sealed class Action {
        data class ViewEvent(val event: SignupSetPhotoContract.Event2) : Action()
    }
}
