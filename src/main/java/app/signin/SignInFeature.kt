/*
 * Runs an MVICore actor-reducer feature for choosing how a known customer verifies. The initial
 * State copies phone, email and profile state from the build params. Each wish goes to ActorImpl,
 * which emits at most one effect; ReducerImpl folds that effect into State, and NewsPublisherImpl
 * maps the same effect to news for the parent.
 */
package app.signin

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams
import io.reactivex.Observable

/**
 * Auth choice (RaldaFen): a customer known from a booking chooses to verify by phone or by e-mail,
 * or closes the choice. News: Finished = phone chosen, Cancelled = e-mail chosen, Initial = closed.
 */
class SignInFeature(
    buildParams: RaldaFenBuildParams,
) : ActorReducerFeature<SignInFeature.SignInEvent, SignInFeature.Effect, SignInFeature.State, SignInFeature.News>(
    initialState = State(
        phone = buildParams.phone,
        email = buildParams.email,
        profileState = buildParams.profileState,
    ),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * chosen starts false and turns true only after a phone or e-mail effect.
     */
    data class State(
        @JvmField val phone: String = "",
        @JvmField val email: String = "",
        @JvmField val profileState: ApptByConfirmationResponse.ProfileState? = null,
        @JvmField val chosen: Boolean = false,
    )

    /** What the view emits; these are the feature's wishes. */
    sealed class SignInEvent

    sealed class Wish : SignInEvent() {
        object Phone : Wish()
        object Email : Wish()
        object ButtonClicked : Wish()
    }

    sealed class Effect {
        object PhoneChosen : Effect()
        object EmailChosen : Effect()
        object Closed : Effect()
    }

    sealed class News {
        object Initial : News()
        object Finished : News()
        object Cancelled : News()
    }

    class ActorImpl : (State, SignInEvent) -> Observable<out Effect> {
        override fun invoke(state: State, event: SignInEvent): Observable<out Effect> = when (event) {
            // A choice whose contact is empty emits no effect, so State stays the same and no news
            // is sent; the tap is ignored.
            Wish.Phone -> if (state.phone.isNotEmpty()) Observable.just(Effect.PhoneChosen) else Observable.empty()
            Wish.Email -> if (state.email.isNotEmpty()) Observable.just(Effect.EmailChosen) else Observable.empty()
            // Closing needs no contact and always emits Closed.
            Wish.ButtonClicked -> Observable.just(Effect.Closed)
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            Effect.PhoneChosen, Effect.EmailChosen -> state.copy(chosen = true)
            // Closed leaves State as it was, so chosen stays false unless a choice came first.
            Effect.Closed -> state
        }
    }

    class NewsPublisherImpl : (SignInEvent, Effect, State) -> News? {
        /**
         * News is picked from the effect alone. For example, Wish.Email with a non-empty email
         * gives EmailChosen, sets chosen to true, and then publishes Cancelled.
         */
        override fun invoke(event: SignInEvent, effect: Effect, state: State): News? = when (effect) {
            Effect.PhoneChosen -> News.Finished
            Effect.EmailChosen -> News.Cancelled
            Effect.Closed -> News.Initial
        }
    }
}
