/*
 * The bootstrapper dispatches Load once. The actor then fetches the customer's notifications, and
 * the reducer stores them, clearing the loading flag whether the fetch succeeds or fails. Each
 * toggle wish builds new channels for one notification kind from the current settings and hands
 * them to a selector, whose result is used as the effect stream. ChannelsEnabled, ChannelsUpdated
 * and ChannelsDisabled replace the confirm, reschedule and cancel channels respectively. Save runs
 * SaveNotificationSettings unless a save is already under way, and a failed load and a failed save
 * reach listeners as the same Failed news.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.NotificationChannels
import com.privovik.entities.NotificationSettings
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Edit notification settings (DrateVik): loads the customer's settings, flips single channels of the
 * confirm, reschedule and cancel notifications, and saves them.
 */
class DrateVikFeature @Inject constructor(
    customerRepository: CustomerRepository,
    customerApi: CustomerApi,
) : ActorReducerFeature<DrateVikFeature.Wish, DrateVikFeature.Effect, DrateVikFeature.State, DrateVikFeature.News>(
    initialState = State(),
    bootstrapper = { Observable.just<Wish>(Wish.Load) },
    actor = ActorImpl(customerRepository, customerApi),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // saving turns true only on SavingStarted and false on SettingsSaved or SaveFailed; error
    // holds the last load or save failure until a successful load or SavingStarted clears it.
    data class State(
        val settings: NotificationSettings = NotificationSettings(),
        val loading: Boolean = true,
        val saving: Boolean = false,
        val error: Throwable? = null,
    )

    /** Events of the view; the view's events are the feature's wishes. */
    sealed class UiEvent

    sealed class Wish : UiEvent() {
        object Load : Wish()
        object ToggleConfirmEmail : Wish()
        object ToggleConfirmPhone : Wish()
        object ToggleConfirmPush : Wish()
        object ToggleRescheduleEmail : Wish()
        object ToggleReschedulePhone : Wish()
        object ToggleReschedulePush : Wish()
        object ToggleCancelEmail : Wish()
        object ToggleCancelPhone : Wish()
        object ToggleCancelPush : Wish()
        object Save : Wish()
        object Close : Wish()
        /**
         * The actor handles Close and ViewClosed the same way: both yield Closed.
         */
        object ViewClosed : Wish()
    }

    sealed class Effect {
        data class SettingsUpdated(val settings: NotificationSettings) : Effect()
        data class UpdateFailed(val error: Throwable) : Effect()
        /** New channels of the confirmation notifications. */
        data class ChannelsEnabled(val channels: NotificationChannels) : Effect()
        /** New channels of the reschedule notifications. */
        data class ChannelsUpdated(val channels: NotificationChannels) : Effect()
        /** New channels of the cancellation notifications. */
        data class ChannelsDisabled(val channels: NotificationChannels) : Effect()
        object SavingStarted : Effect()
        object SettingsSaved : Effect()
        data class SaveFailed(val error: Throwable) : Effect()
        object Closed : Effect()
    }

    sealed class News {
        object Saved : News()
        object Closed : News()
        data class Failed(val error: Throwable) : News()
    }

    class ActorImpl(
        @JvmField val customerRepository: CustomerRepository,
        private val customerApi: CustomerApi,
    ) : (State, Wish) -> Observable<out Effect> {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            val settings = state.settings
            return when (wish) {
                Wish.Load -> load()
                // Toggles read the settings in State at the moment of the wish: with confirm.email
                // true, the selector receives the confirm channels with email set to false.
                Wish.ToggleConfirmEmail -> select(DigestChannelSelector.INSTANCE, settings.confirm.copy(email = !settings.confirm.email))
                Wish.ToggleConfirmPhone -> select(SmsChannelSelector.INSTANCE, ToggleConfirmPhone(settings))
                Wish.ToggleConfirmPush -> select(PushChannelSelector.INSTANCE, ToggleConfirmPush(settings))
                Wish.ToggleRescheduleEmail -> select(EmailChannelSelector.INSTANCE, ToggleRescheduleEmail(settings))
                Wish.ToggleReschedulePhone -> select(PhoneChannelSelector.INSTANCE, ToggleReschedulePhone(settings))
                Wish.ToggleReschedulePush -> select(NewsletterChannelSelector.INSTANCE, settings.reschedule.copy(push = !settings.reschedule.push))
                Wish.ToggleCancelEmail -> select(ReceiptChannelSelector.INSTANCE, settings.cancel.copy(email = !settings.cancel.email))
                Wish.ToggleCancelPhone -> select(AlertChannelSelector.INSTANCE, settings.cancel.copy(phone = !settings.cancel.phone))
                Wish.ToggleCancelPush -> select(MarketingChannelSelector.INSTANCE, settings.cancel.copy(push = !settings.cancel.push))
                // A Save while State.saving is true yields no effect; the save's own effects come
                // from SaveNotificationSettings, which is given this actor.
                Wish.Save ->
                    if (state.saving) Observable.empty() else SaveNotificationSettings(this).invoke(settings) as Observable<Effect>
                Wish.Close, Wish.ViewClosed -> Observable.just(Effect.Closed)
            }
        }

        /**
         * The selector's return value is cast to Observable<Effect>: a return that is not an
         * Observable fails here with ClassCastException, and the element type is not checked.
         */
        @Suppress("UNCHECKED_CAST")
        private fun select(selector: (NotificationChannels) -> Any?, channels: NotificationChannels): Observable<Effect> =
            selector(channels) as Observable<Effect>

        private fun load(): Observable<Effect> {
            // Without a current customer, Load fails at once with an UpdateFailed effect and makes
            // no network call.
            val customerId = customerRepository.getCurrentCustomer()?.id
                ?: return Observable.just(Effect.UpdateFailed(IllegalStateException("Customer info not found")))
            // Network failures become UpdateFailed through onErrorReturn, so the stream completes
            // normally either way; the request runs on io and its effect arrives on the main
            // thread.
            return customerApi.getCustomerNotifications(customerId)
                .map<Effect> { Effect.SettingsUpdated(it.customer.notifications) }
                .onErrorReturn { Effect.UpdateFailed(it) }
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * UpdateFailed keeps the previous settings and only records the error, so the screen still
         * shows the defaults or the last loaded values.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.SettingsUpdated -> state.copy(settings = effect.settings, loading = false, error = null)
            is Effect.UpdateFailed -> state.copy(loading = false, error = effect.error)
            is Effect.ChannelsEnabled -> state.copy(settings = state.settings.copy(confirm = effect.channels))
            is Effect.ChannelsUpdated -> state.copy(settings = state.settings.copy(reschedule = effect.channels))
            is Effect.ChannelsDisabled -> state.copy(settings = state.settings.copy(cancel = effect.channels))
            Effect.SavingStarted -> state.copy(saving = true, error = null)
            Effect.SettingsSaved -> state.copy(saving = false)
            is Effect.SaveFailed -> state.copy(saving = false, error = effect.error)
            // Closed leaves State as it is; its only use is to be published as news.
            Effect.Closed -> state
        }
    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        /**
         * Only these four effects produce news; toggles, loads and SavingStarted stay internal.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            Effect.SettingsSaved -> News.Saved
            Effect.Closed -> News.Closed
            is Effect.SaveFailed -> News.Failed(effect.error)
            is Effect.UpdateFailed -> News.Failed(effect.error)
            else -> null
        }
    }
}
