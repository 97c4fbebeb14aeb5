/*
 * Drives the choose-barber screen. SetShop loads the shop's professionals from BarberRepository.
 * Selection wishes end in select(), which either stores the selection or reports a passcode-locked
 * barber as Event.BarberSelected; SelectBarber later records that barber as unlocked and selected.
 * State also holds the open details card and the any-barber option, which decides whether the
 * loaded list starts with an empty Professional. Load errors end loading and are published as
 * Event.Failure.
 */
package com.privovik.squire.ribs.booking_flow.choose_barber.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.entities.Barber
import com.privovik.entities.Professional
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.ribs.booking_flow.choose_barber.Selection
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature.Effect
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature.Event
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature.LorviDorState
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature.Wish
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Choose barber (LorviDor) in the RIB booking flow: loads the shop's professionals, keeps the
 * selection (any barber or one barber) and the barbers unlocked with a passcode. Selecting a
 * barber that needs a passcode is reported as [Event.BarberSelected], so the passcode screen opens.
 */
class LorviDorFeature @Inject constructor(
    barberRepository: BarberRepository,
) : ActorReducerFeature<Wish, Effect, LorviDorState, Event>(
    initialState = LorviDorState(),
    actor = ActorImpl(barberRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * Reducers only ever add to unlockedBarberIds. A null selection means nothing has been picked
     * yet or the selection was cleared.
     */
    data class LorviDorState(
        @JvmField val professionals: List<Professional> = emptyList(),
        @JvmField val selection: Selection? = null,
        @JvmField val unlockedBarberIds: Set<String> = emptySet(),
        /** The barber whose details card is open. */
        @JvmField val selectedBarber: Barber? = null,
        @JvmField val isLoading: Boolean = false,
        @JvmField val allowBookWithAnyBarber: Boolean = false,
    )

    /**
     * Barber, professional and id wishes all reach the same select() check; AnyBarberSelected and
     * SelectBarber bypass it.
     */
    sealed class Wish {
        /**
         * Loading stores allowBookWithAnyBarber before the list arrives, because the Loaded
         * reducer reads it from state.
         */
        data class SetShop(@JvmField val shopId: String, @JvmField val allowBookWithAnyBarber: Boolean) : Wish()
        object AnyBarberSelected : Wish()
        data class BarberSelected(@JvmField val barber: Barber) : Wish()
        /**
         * A professional whose barber is null produces no effect.
         */
        data class ProfessionalSelected(@JvmField val professional: Professional) : Wish()

        /** Opens the details card of [barber], or closes it when null. */
        data class BarberInfo(@JvmField val barber: Barber?) : Wish()

        /** Selects [barber] whatever its lock: the passcode screen unlocked it. */
        data class SelectBarber(@JvmField val barber: Barber) : Wish()
        /**
         * Also closes the details card.
         */
        object ClearSelection : Wish()

        /** The barber with [barberId] among the listed ones was picked. */
        data class BarberIdSelected(@JvmField val barberId: String) : Wish()

        /** Opens the details card of the listed barber with [barberId] (a cell's info button). */
        data class BarberIdInfo(@JvmField val barberId: String) : Wish()
    }

    sealed class Effect {
        data class Loading(@JvmField val allowBookWithAnyBarber: Boolean) : Effect()
        data class Loaded(@JvmField val professionals: List<Professional>) : Effect()
        data class ErrorOccurred(@JvmField val error: Throwable) : Effect()
        data class Selected(@JvmField val selection: Selection) : Effect()
        /**
         * The reducer ignores it, and the news publisher turns it into Event.BarberSelected.
         */
        data class LockedBarberSelected(@JvmField val barber: Barber) : Effect()
        data class Unlocked(@JvmField val barber: Barber) : Effect()
        data class InfoChanged(@JvmField val barber: Barber?) : Effect()
        object SelectionCleared : Effect()
    }

    sealed class Event {
        /** A barber that needs a passcode was picked. */
        data class BarberSelected(@JvmField val barber: Barber) : Event()
        /**
         * Published for a failed load; the professionals already in state are kept.
         */
        data class Failure(@JvmField val error: Throwable) : Event()
    }

    /**
     * Example: with professionals [Any (no barber), b1, b2], BarberIdSelected("b2") finds b2 and
     * passes it to select(). An id that is not in the list emits nothing.
     */
    class ActorImpl(
        private val barberRepository: BarberRepository,
    ) : (LorviDorState, Wish) -> ObservableSource<out Effect> {
        /**
         * SetShop emits Loading first through startWith, then Loaded or, on error, ErrorOccurred
         * on the main thread. SelectBarber emits Unlocked before Selected, so the id is remembered
         * before the selection changes.
         */
        override fun invoke(state: LorviDorState, wish: Wish): ObservableSource<out Effect> = when (wish) {
            is Wish.SetShop ->
                barberRepository.getBarbers(wish.shopId)
                    .map<Effect> { Effect.Loaded(it) }
                    .onErrorReturn { Effect.ErrorOccurred(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(Effect.Loading(wish.allowBookWithAnyBarber))
            is Wish.AnyBarberSelected -> Observable.just(Effect.Selected(Selection.PlaceholderSelection))
            is Wish.BarberSelected -> select(state, wish.barber)
            is Wish.ProfessionalSelected -> wish.professional.barber?.let { select(state, it) } ?: Observable.empty()
            is Wish.BarberInfo -> Observable.just(Effect.InfoChanged(wish.barber))
            is Wish.SelectBarber -> Observable.just(Effect.Unlocked(wish.barber), Effect.Selected(Selection.BarberSelection(wish.barber)))
            is Wish.ClearSelection -> Observable.just(Effect.SelectionCleared)
            is Wish.BarberIdInfo ->
                state.professionals.firstNotNullOfOrNull { it.barber?.takeIf { barber -> barber.id == wish.barberId } }
                    ?.let { Observable.just(Effect.InfoChanged(it)) } ?: Observable.empty()
            is Wish.BarberIdSelected ->
                state.professionals.firstNotNullOfOrNull { it.barber?.takeIf { barber -> barber.id == wish.barberId } }
                    ?.let { select(state, it) } ?: Observable.empty()
        }

        /**
         * requirePasscode is compared with true, so null counts as not locked. Example: b1
         * requires a passcode and unlockedBarberIds is empty, so b1 yields LockedBarberSelected.
         * After SelectBarber(b1), its id is in the set and b1 yields Selected.
         */
        private fun select(state: LorviDorState, barber: Barber): Observable<Effect> =
            if (barber.requirePasscode == true && barber.id !in state.unlockedBarberIds) {
                // The current selection stays as it was.
                Observable.just(Effect.LockedBarberSelected(barber))
            } else {
                // Barbers without a passcode, or already unlocked, are selected directly.
                Observable.just(Effect.Selected(Selection.BarberSelection(barber)))
            }
    }

    class ReducerImpl : (LorviDorState, Effect) -> LorviDorState {
        /**
         * With allowBookWithAnyBarber, Loaded prepends one Professional(), so two loaded
         * professionals become a list of three. A barber with a null id is not added to
         * unlockedBarberIds, so a passcode barber without an id is reported as locked on each
         * pick.
         */
        override fun invoke(state: LorviDorState, effect: Effect): LorviDorState = when (effect) {
            is Effect.Loading -> state.copy(isLoading = true, allowBookWithAnyBarber = effect.allowBookWithAnyBarber)
            // a shop that allows any barber lists a barber-less professional first: the "Any barber" cell
            is Effect.Loaded -> state.copy(isLoading = false, professionals =
                if (state.allowBookWithAnyBarber) listOf(Professional()) + effect.professionals else effect.professionals)
            is Effect.ErrorOccurred -> state.copy(isLoading = false)
            is Effect.Selected -> state.copy(selection = effect.selection)
            is Effect.LockedBarberSelected -> state
            is Effect.Unlocked -> effect.barber.id?.let { state.copy(unlockedBarberIds = state.unlockedBarberIds + it) } ?: state
            is Effect.InfoChanged -> state.copy(selectedBarber = effect.barber)
            is Effect.SelectionCleared -> state.copy(selection = null, selectedBarber = null)
        }
    }

    /**
     * Only locked picks and load errors become news; ordinary selections are read from state.
     */
    class NewsPublisherImpl : (Wish, Effect, LorviDorState) -> Event? {
        override fun invoke(wish: Wish, effect: Effect, state: LorviDorState): Event? = when (effect) {
            is Effect.LockedBarberSelected -> Event.BarberSelected(effect.barber)
            is Effect.ErrorOccurred -> Event.Failure(effect.error)
            else -> null
        }
    }
}
