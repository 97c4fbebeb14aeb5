/*
 * The bootstrapper reads the current phone once and hands it in as a Wish, and typed text becomes
 * PhoneEntered, which the reducer parses into a Phone. Save, or Activate(true) from the parent,
 * validates the state's Phone and, if it passes, publishes PhoneSubmitted. Because News extends
 * Wish, news passed back in is accepted as input: PhoneSubmitted submits its own phone,
 * PhoneUpdated loads it, and Dismissed dismisses.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature

import app.mappers.ResponseMapper
import app.profile.phone.EditPhoneCallable
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Phone
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Edit phone step of the profile: starts with the customer's current phone, takes the entered
 * number and, when the flow saves, hands a valid phone on for verification.
 */
class EditPhoneFeature(
    customerRepository: CustomerRepository,
) : ActorReducerFeature<EditPhoneFeature.Wish, EditPhoneFeature.Effect, EditPhoneFeature.State, EditPhoneFeature.News>(
    initialState = State(),
    bootstrapper = Bootstrapper(Model(customerRepository)),
    actor = ActorImpl(),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * phoneNumber is the text shown and phone the parsed value that submit checks; isLoading stays
     * true until a phone is loaded or typed.
     */
    data class State(
        @JvmField val phoneNumber: String = "",
        @JvmField val phone: Phone? = null,
        @JvmField val isLoading: Boolean = true,
        @JvmField val error: Boolean = false,
    )

    sealed class Wish {
        data class SetPhone(val phoneNumber: String) : Wish()
        data class UpdatePhone(val phone: Phone) : Wish()
        /** The parent's action (InstagramInfoAction.Activate): true saves the entered phone. */
        data class Activate(val activate: Boolean) : Wish()
        object Save : Wish()
        object Dismiss : Wish()
    }

    sealed class Effect {
        data class PhoneLoaded(val phone: Phone) : Effect()
        data class PhoneEntered(val phoneNumber: String) : Effect()
        data class Submitted(val phone: Phone) : Effect()
        object Invalid : Effect()
        object Dismissed : Effect()
    }

    /**
     * What the phone row reports: its view publishes these into this feature (and, through
     * EditPhoneStateMapper, to the parent), and the feature publishes them as its news.
     */
    sealed class News : Wish() {
        data class PhoneSubmitted(val phone: Phone) : News()
        data class PhoneUpdated(val phone: Phone) : News()
        object Dismissed : News()
    }

    /** Where the current customer is read from. */
    class Model(@JvmField val customerRepository: CustomerRepository)

    /** Loads the current customer's phone into the field. */
    class Bootstrapper(private val model: Model) : () -> Observable<Wish> {
        /**
         * An empty or null read dispatches nothing and a failed read is swallowed, so in both
         * cases the state keeps its defaults, including isLoading = true.
         */
        override fun invoke(): Observable<Wish> =
            Observable.fromCallable { EditPhoneCallable(model, 0).call() ?: "" }
                .filter { (it as String).isNotEmpty() }
                .map { ResponseMapper(18).apply(it) as Wish }
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    class ActorImpl : (State, Wish) -> Observable<out Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.SetPhone -> Observable.just(Effect.PhoneEntered(wish.phoneNumber))
            is Wish.UpdatePhone -> Observable.just(Effect.PhoneLoaded(wish.phone))
            // Save checks the parsed phone in State, and while it is still null the result is
            // Invalid.
            Wish.Save -> submit(state.phone)
            is Wish.Activate -> if (wish.activate) submit(state.phone) else Observable.empty()
            Wish.Dismiss -> Observable.just(Effect.Dismissed)
            is News.PhoneSubmitted -> submit(wish.phone)
            is News.PhoneUpdated -> Observable.just(Effect.PhoneLoaded(wish.phone))
            News.Dismissed -> Observable.just(Effect.Dismissed)
        }

        /**
         * A phone passes with at least MIN_PHONE_DIGITS digits in its number, other characters
         * ignored: "+447700900123" has 12 and passes, while "12-345" has 5 and gives Invalid.
         */
        private fun submit(phone: Phone?): Observable<out Effect> =
            if (phone != null && phone.number.count { it.isDigit() } >= MIN_PHONE_DIGITS) {
                Observable.just(Effect.Submitted(phone))
            } else {
                Observable.just(Effect.Invalid)
            }
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PhoneLoaded -> state.copy(phone = effect.phone, phoneNumber = effect.phone.fullNumber, isLoading = false, error = false)
            is Effect.PhoneEntered -> state.copy(
                phoneNumber = effect.phoneNumber,
                phone = toPhone(effect.phoneNumber, state.phone?.code),
                isLoading = false,
                error = false,
            )
            is Effect.Submitted -> state.copy(phone = effect.phone, phoneNumber = effect.phone.fullNumber, error = false)
            // Invalid only raises error; the entered text and parsed phone stay, and the next
            // loaded, entered or submitted phone clears it.
            Effect.Invalid -> state.copy(error = true)
            // Dismissed changes nothing here; it matters only as news.
            Effect.Dismissed -> state
        }

        /** "+44 7700 900123" keeps its own code; a number without "+" gets the current code. */
        private fun toPhone(text: String, currentCode: String?): Phone {
            val digits = text.filter { it.isDigit() }
            // With a leading "+" or no current code, the whole text becomes the number: "+44 7700
            // 900123" gives code "" and number "+447700900123", and "07700 900123" with no code
            // gives "+07700900123". Otherwise, with current code C, "7700 900123" gives code C and
            // number "7700900123".
            return if (text.trim().startsWith("+") || currentCode == null) {
                Phone(code = "", number = "+$digits")
            } else {
                Phone(code = currentCode, number = digits)
            }
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Every load, the bootstrap one included, is published as PhoneUpdated, so a listener
         * hears the initial phone as well as later ones; Invalid and PhoneEntered publish nothing.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Submitted -> News.PhoneSubmitted(effect.phone)
            is Effect.PhoneLoaded -> News.PhoneUpdated(effect.phone)
            Effect.Dismissed -> News.Dismissed
            else -> null
        }
    }

    companion object {
        const val MIN_PHONE_DIGITS = 7
    }
}
