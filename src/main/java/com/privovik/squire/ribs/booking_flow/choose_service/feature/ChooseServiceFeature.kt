/*
 * An MVICore actor-reducer feature behind the choose-service screen. act turns each wish into zero
 * or more effects, reduce folds each effect into State, and publish turns Proceeded and
 * ErrorOccurred into News for the screen's owner. Loading needs a shop id: SetIds stores the ids
 * and starts the first load, and Retry reloads with the stored ids. Selection and category
 * filtering work on the loaded services held in State.
 */
package com.privovik.squire.ribs.booking_flow.choose_service.feature

import app.booking.chooseservice.ChooseServiceContract
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Service
import com.privovik.squire.data.network.apis.ServicesApi
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Currency

/**
 * The old flow's choose-service screen: loads the shop's (or the chosen barber's) services, lets
 * the user pick one or, when the shop allows it, several, filters them by category and hands the
 * chosen set on when the user proceeds.
 */
class ChooseServiceFeature(
    private val servicesApi: ServicesApi,
) : ActorReducerFeature<ChooseServiceFeature.Wish, ChooseServiceFeature.Effect, ChooseServiceFeature.State, ChooseServiceFeature.News>(
    initialState = State(),
    actor = { state, wish -> act(servicesApi, state, wish) },
    reducer = { state, effect -> reduce(state, effect) },
    newsPublisher = { wish, effect, state -> publish(wish, effect, state) },
) {

    // shopId stays null until a SetIds wish, and Retry does nothing until then; hintOpenId holds
    // at most one service id, the one whose details are open.
    data class State(
        val shopId: String? = null,
        val currency: Currency? = null,
        val barberId: String? = null,
        val allowMultiple: Boolean = false,
        val loading: Boolean = false,
        val services: List<Service> = emptyList(),
        val serviceTypes: List<String> = emptyList(),
        val selected: Set<Service> = emptySet(),
        val category: String = ALL_CATEGORIES,
        val hintOpenId: String? = null,
        val error: Throwable? = null,
    ) {
        /** The services of the chosen category, all of them for [ALL_CATEGORIES]. */
        val shownServices: List<Service>
            get() = if (category == ALL_CATEGORIES) services else services.filter { service ->
                service.categories.orEmpty().any { it.name == category }
            }
    }

    sealed class Wish {
        data class SetIds(val input: ChooseServiceContract.Input.SetIds) : Wish()
        data class Select(val service: Service) : Wish()
        data class ShowDetails(val service: Service) : Wish()
        data class SelectCategory(val category: String) : Wish()
        object Proceed : Wish()
        object Retry : Wish()
        object Tick : Wish()
    }

    sealed class Effect {
        data class IdsSet(val input: ChooseServiceContract.Input.SetIds) : Effect()
        object LoadingStarted : Effect()
        data class ServicesLoaded(val services: List<Service>) : Effect()
        data class ServiceTypesLoaded(val serviceTypes: List<String>) : Effect()
        data class Selected(val selected: Set<Service>) : Effect()
        data class HintToggled(val serviceId: String) : Effect()
        data class CategorySelected(val category: String) : Effect()
        data class Proceeded(val services: Set<Service>) : Effect()
        data class ErrorOccurred(val throwable: Throwable) : Effect()
    }

    sealed class News {
        data class ServicesChosen(val services: Set<Service>) : News()
        data class ErrorOccurred(val throwable: Throwable) : News()
    }

    companion object {
        const val ALL_CATEGORIES = "All"

        /**
         * For SetIds, IdsSet reaches the reducer before any load effect, because concatWith
         * subscribes to the load only after it; the load's results therefore land in a state that
         * already has the shop, barber and preselected services.
         */
        private fun act(api: ServicesApi, state: State, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Wish.SetIds -> Observable.just<Effect>(Effect.IdsSet(wish.input))
                .concatWith(load(api, wish.input.shopId, wish.input.barberId))
            is Wish.Retry -> {
                // Retry before any SetIds has no shop to load from, so it yields no effect.
                val shopId = state.shopId
                if (shopId == null) Observable.empty() else load(api, shopId, state.barberId)
            }
            is Wish.Select -> {
                // A tap toggles by id. With allowMultiple true and {A} selected, tapping B gives
                // {A, B} and tapping A gives an empty set. With allowMultiple false and {A}
                // selected, tapping B gives {B} and also Proceeded({B}); tapping A again clears
                // the selection without proceeding.
                val already = state.selected.any { it.id == wish.service.id }
                val selected = when {
                    already -> state.selected.filterNot { it.id == wish.service.id }.toSet()
                    state.allowMultiple -> state.selected + wish.service
                    else -> setOf(wish.service)
                }
                // With a single choice the pick is also the answer.
                if (!state.allowMultiple && !already) {
                    Observable.just(Effect.Selected(selected), Effect.Proceeded(selected))
                } else {
                    Observable.just(Effect.Selected(selected))
                }
            }
            is Wish.ShowDetails -> Observable.just(Effect.HintToggled(wish.service.id))
            is Wish.SelectCategory -> Observable.just(Effect.CategorySelected(wish.category))
            is Wish.Proceed ->
                if (state.selected.isEmpty()) Observable.empty() else Observable.just(Effect.Proceeded(state.selected))
            is Wish.Tick -> Observable.empty()
        }

        /**
         * Loads the shop's services, or the barber's when a barber id is set, as LoadingStarted,
         * then ServicesLoaded and ServiceTypesLoaded. A failure becomes an ErrorOccurred effect
         * instead of ending the stream with an error, and all effects are delivered on the Android
         * main thread.
         */
        private fun load(api: ServicesApi, shopId: String, barberId: String?): Observable<Effect> {
            val request = if (barberId == null) api.getServices(shopId) else api.getBarberServices(shopId, barberId)
            return request.toObservable()
                .flatMap { services ->
                    val enabled = services.filter { it.enabled }.sortedBy { it.order }
                    // Category names come from enabled services only, in order of first appearance
                    // after sorting; for example, order 2 with [Hair] and order 1 with [Beard,
                    // Hair] gives [Beard, Hair].
                    val types = enabled.flatMap { service -> service.categories.orEmpty().map { it.name } }.distinct()
                    Observable.just(Effect.ServicesLoaded(enabled), Effect.ServiceTypesLoaded(types))
                }
                .cast(Effect::class.java)
                .startWith(Effect.LoadingStarted)
                .onErrorReturn { Effect.ErrorOccurred(it) }
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * LoadingStarted clears an earlier error, and both ServicesLoaded and ErrorOccurred end
         * loading. Proceeded leaves the state as it is and serves only to produce News. A second
         * HintToggled for the same id closes the hint, while another id moves it.
         */
        private fun reduce(state: State, effect: Effect): State = when (effect) {
            is Effect.IdsSet -> state.copy(
                shopId = effect.input.shopId,
                currency = effect.input.currency,
                barberId = effect.input.barberId,
                allowMultiple = effect.input.allowMultipleServices,
                selected = effect.input.selectedServices,
            )
            is Effect.LoadingStarted -> state.copy(loading = true, error = null)
            is Effect.ServicesLoaded -> state.copy(
                loading = false,
                services = effect.services,
                // Services no longer offered drop out of the selection.
                selected = state.selected.filter { chosen -> effect.services.any { it.id == chosen.id } }.toSet(),
            )
            is Effect.ServiceTypesLoaded -> state.copy(serviceTypes = effect.serviceTypes)
            is Effect.Selected -> state.copy(selected = effect.selected)
            is Effect.HintToggled -> state.copy(hintOpenId = if (state.hintOpenId == effect.serviceId) null else effect.serviceId)
            is Effect.CategorySelected -> state.copy(category = effect.category)
            is Effect.Proceeded -> state
            is Effect.ErrorOccurred -> state.copy(loading = false, error = effect.throwable)
        }

        /**
         * Only Proceeded and ErrorOccurred produce News; the wish and the state are not read.
         */
        private fun publish(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Proceeded -> News.ServicesChosen(effect.services)
            is Effect.ErrorOccurred -> News.ErrorOccurred(effect.throwable)
            else -> null
        }
    }
}
