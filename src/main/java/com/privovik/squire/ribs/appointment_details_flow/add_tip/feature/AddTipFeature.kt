/*
 * Keeps the tip choice for one appointment as a small MVI feature. Each Wish goes to WishActor,
 * which turns it into one or more Effects; StateReducer folds each Effect into State, and
 * NewsPublisher then looks at the wish, the effect and the reduced state to emit one-time News.
 * Only ApplyTip does I/O: it sends State.tipInCents to the appointment API off the main thread.
 * The appointment has to be set first, because preset tips and the service cost are read from
 * State.appointment.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.feature

import com.privovik.entities.Appointment
import com.privovik.entities.Tip
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import timber.log.Timber.Forest as ErrorReporter
import app.addtip.AddTipView
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature as Store2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di.MessageView
import com.privovik.SquireMOTW.R

class AddTipFeature @Inject constructor(
    appointmentRepository: AppointmentRepository,
    errorShower: MessageView
) : Store2<
        AddTipFeature.Wish,
        AddTipFeature.Effect,
        AddTipFeature.State,
        AddTipFeature.News
        >(
    State(),
    InitialEffects(),
    WishActor(appointmentRepository),
    StateReducer(errorShower),
    NewsPublisher()
) {
    // tipPercent and tipInCents describe the same tip and are always written together. tipSelected
    // stays null until a SelectTip, UpdateCustomTip or SetTipInfo effect is reduced.
    data class State(
        @JvmField
        val appointment: AppointmentForValidation? = null,
        @JvmField
        val tipPercent: Int = 0,
        @JvmField
        val tipInCents: Int = 0,
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val tipSelected: AddTipView.TipOption? = null,
        @JvmField
        val isCancelled: Boolean = false,
    )

    sealed class Wish {
        data class SetAppointment(val appointment: AppointmentForValidation) : Wish()

        data class SetAppointmentAndTipInfo(
            val appointment: AppointmentForValidation,
            val tipInfo: TipInfo2,
        ) : Wish() {
            sealed class TipInfo2 {
                object NoTip : TipInfo2()

                data class Data(val tipPercent: Int, val tipInCents: Int) : TipInfo2()
            }
        }

        object Cancel : Wish()

        data class UpdateCustomTip(val value: Int) : Wish()

        data class SelectTip(val selected: AddTipView.TipOption) : Wish()

        object ApplyTip : Wish()
    }

    sealed class Effect {
        data class UpdateCustomTip(val amount: Int) : Effect()

        data class SelectTip(val selected: AddTipView.TipOption) : Effect()

        object CancelledEffect : Effect()

        data class Error(val message: String) : Effect()

        data class SetAppointment(val appointment: AppointmentForValidation) : Effect()

        data class SetTipInfo(val tipPercent: Int, val tipInCents: Int) : Effect()

        data class TipApplied(val appointment: Appointment) : Effect()

        object LoadingStarted : Effect()
    }

    sealed class News {
        data class TipPercentSelected(@JvmField val tipPercent: Int) : News()
        data class CustomTipSelected(@JvmField val tipInCents: Int) : News()

        data class TipApplied(val appointment: Appointment) : News()

        object Dismissed : News()
    }

    // Error is the only branch with a side effect beyond the copy: it shows a message through
    // errorShower.
    class StateReducer(private val errorShower: MessageView) : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.SetAppointment -> {
                state.copy(
                    appointment = effect.appointment,
                )
            }

            is Effect.TipApplied -> {
                state.copy(
                    isLoading = false,
                )
            }

            is Effect.Error -> {
                // The text in effect.message is not shown; the user always sees the generic error
                // string.
                errorShower.showMessage(R.string.error_generic)
                state.copy(isLoading = false)
            }

            is Effect.CancelledEffect -> {
                state.copy(isLoading = false, isCancelled = true)
            }

            is Effect.LoadingStarted -> {
                state.copy(isLoading = true)
            }

            is Effect.SelectTip -> when (effect.selected) {
                // FIRST to FORTH read availableTips at index 0 to 3. If that preset is missing, or
                // there is no appointment, a default-constructed Tip is used instead.
                AddTipView.TipOption.FIRST -> state.withTip(
                    tip = state.appointment?.availableTips?.getOrNull(0) ?: Tip(),
                    selected = effect.selected,
                )

                AddTipView.TipOption.SECOND -> state.withTip(
                    tip = state.appointment?.availableTips?.getOrNull(1) ?: Tip(),
                    selected = effect.selected,
                )

                AddTipView.TipOption.THIRD -> state.withTip(
                    tip = state.appointment?.availableTips?.getOrNull(2) ?: Tip(),
                    selected = effect.selected,
                )

                AddTipView.TipOption.FORTH -> state.withTip(
                    tip = state.appointment?.availableTips?.getOrNull(3) ?: Tip(),
                    selected = effect.selected,
                )

                // A percent of 0 makes withPercent set tipInCents to 0 as well.
                AddTipView.TipOption.NONE -> state.withPercent(
                    percent = 0,
                    selected = effect.selected,
                )

                // Recomputes cents from the stored percent, so the exact custom amount is not
                // kept. For example, an amount of 1000 on a cost of 3000 was stored as 33 percent,
                // and this step sets tipInCents to 990.
                AddTipView.TipOption.CUSTOM ->
                    state.withPercent(percent = state.tipPercent, selected = effect.selected)
            }

            is Effect.UpdateCustomTip -> {
                // A missing or zero service cost leaves state unchanged and only logs a warning,
                // so the percent division below never divides by zero.
                val cost = state.appointment?.serviceCost ?: 0
                if (cost == 0) {
                    ErrorReporter.w("Zero appointment cost: %s", state.appointment)
                    state
                } else {
                    // The percent is truncated. An amount of 450 on a cost of 3000 gives 15. An
                    // amount of 1000 gives 33.33, which becomes 33.
                    state.copy(
                        tipPercent = (effect.amount.toDouble() / cost * 100).toInt(),
                        tipInCents = effect.amount,
                        tipSelected = AddTipView.TipOption.CUSTOM,
                    )
                }
            }

            is Effect.SetTipInfo -> {
                // Maps a stored tip back to a UI option, and the checks run in order. Both values
                // at zero keep CUSTOM if that is already selected, otherwise NONE. Next the
                // percent is matched against presets 0 to 3, and the first match wins. After that,
                // a percent of 0 with nonzero cents means CUSTOM. Anything else is NONE.
                val selectedTip = when {
                    effect.tipInCents == 0 && effect.tipPercent == 0 -> {
                        if (state.tipSelected == AddTipView.TipOption.CUSTOM) {
                            AddTipView.TipOption.CUSTOM
                        } else {
                            AddTipView.TipOption.NONE
                        }
                    }

                    // A missing preset gives null, so the comparison is false and the next case is
                    // tried.
                    effect.tipPercent == state.appointment?.availableTips?.getOrNull(0)?.getPercentage() -> {
                        AddTipView.TipOption.FIRST
                    }

                    effect.tipPercent == state.appointment?.availableTips?.getOrNull(1)?.getPercentage() -> {
                        AddTipView.TipOption.SECOND
                    }

                    effect.tipPercent == state.appointment?.availableTips?.getOrNull(2)?.getPercentage() -> {
                        AddTipView.TipOption.THIRD
                    }

                    effect.tipPercent == state.appointment?.availableTips?.getOrNull(3)?.getPercentage() -> {
                        AddTipView.TipOption.FORTH
                    }

                    // A nonzero percent that matches no preset, for example 12 against presets of
                    // 10, 15 and 20, falls through to NONE.
                    effect.tipPercent == 0 && effect.tipInCents != 0 -> {
                        AddTipView.TipOption.CUSTOM
                    }

                    else -> {
                        AddTipView.TipOption.NONE
                    }
                }
                // Also clears isLoading, and keeps both tip values exactly as the effect supplied
                // them.
                state.copy(
                    isLoading = false,
                    tipSelected = selectedTip,
                    tipPercent = effect.tipPercent,
                    tipInCents = effect.tipInCents,
                )
            }
        }

        /**
         * Copies the preset's own amount and percentage without recalculating either from the
         * service cost.
         */
        fun State.withTip(
            tip: Tip,
            selected: AddTipView.TipOption,
        ): State = copy(
            tipInCents = tip.amount,
            tipPercent = tip.getPercentage(),
            tipSelected = selected
        )

        // Tip amount is derived from the service cost and the given percentage.
        fun State.withPercent(
            percent: Int,
            selected: AddTipView.TipOption,
        ): State {
            // Uses integer math, and no appointment gives 0 cents. For example, a cost of 2599 at
            // 15 percent is 38985 / 100 = 389.
            val cost = appointment?.serviceCost ?: 0
            return copy(
                tipInCents = cost * percent / 100,
                tipPercent = percent,
                tipSelected = selected,
            )
        }
    }

    // Every wish except ApplyTip becomes an immediate Observable of fixed effects.
    class WishActor(
        private val repository: AppointmentRepository
    ) : Function2<State, Wish, Observable<Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> = when (wish) {
            Wish.Cancel -> Observable.just(Effect.CancelledEffect)
            is Wish.SetAppointment -> Observable.just(Effect.SetAppointment(wish.appointment))
            is Wish.UpdateCustomTip -> Observable.just(Effect.UpdateCustomTip(wish.value))
            is Wish.SelectTip -> Observable.just<Effect>(Effect.SelectTip(wish.selected))
            is Wish.ApplyTip -> {
                // A local copy lets the null check smart-cast the appointment.
                val appointment = state.appointment
                if (appointment == null) {
                    Observable.just<Effect>(Effect.Error("Can't find your appointment"))
                } else {
                    // A null appointmentId is sent as an empty string. The body carries only
                    // tipAmount, the current tipInCents. LoadingStarted is emitted first, then
                    // either TipApplied or an Error. onErrorReturn turns a failure into an Error
                    // effect, so the stream ends normally. The cast widens the stream so
                    // LoadingStarted and Error can join it.
                    repository.api.updateAppointment(
                        appointmentId = appointment.appointmentId.orEmpty(),
                        body = mapOf(
                            "tipAmount" to state.tipInCents,
                        ),
                    )
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { Effect.TipApplied(it) }
                        .cast(Effect::class.java)
                        .onErrorReturn { Effect.Error(it.message ?: "Unexpected error") }
                        .startWith(Effect.LoadingStarted)
                }
            }

            is Wish.SetAppointmentAndTipInfo -> {
                // SetAppointment is emitted before SetTipInfo, so the reducer matches the tip
                // against this appointment's presets.
                when (wish.tipInfo) {
                    Wish.SetAppointmentAndTipInfo.TipInfo2.NoTip -> {
                        Observable.just<Effect>(
                            Effect.SetAppointment(wish.appointment),
                            Effect.SetTipInfo(tipPercent = 0, tipInCents = 0)
                        )
                    }

                    is Wish.SetAppointmentAndTipInfo.TipInfo2.Data -> {
                        Observable.just<Effect>(
                            Effect.SetAppointment(wish.appointment),
                            Effect.SetTipInfo(
                                tipPercent = wish.tipInfo.tipPercent,
                                tipInCents = wish.tipInfo.tipInCents,
                            ),
                        )
                    }
                }
            }
        }
    }

    // The state passed in is the state after the reducer has applied this effect.
    class NewsPublisher : Function3<Wish, Effect, State, News?> {
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State,
        ): News? = when {
            // Cancel is checked on the wish first, so it always yields Dismissed.
            wish == Wish.Cancel -> News.Dismissed
            // Because the state is already reduced, the CUSTOM option reports cents, and preset or
            // NONE options report their percent.
            effect is Effect.SelectTip -> if (state.tipSelected == AddTipView.TipOption.CUSTOM) {
                News.CustomTipSelected(state.tipInCents)
            } else {
                News.TipPercentSelected(state.tipPercent)
            }

            // This news is published even when the reducer ignored the amount because the cost was
            // zero.
            effect is Effect.UpdateCustomTip -> News.CustomTipSelected(effect.amount)

            // Returning null for all other effects means no news is published for them.
            effect is Effect.TipApplied -> News.TipApplied(effect.appointment)

            else -> null
        }
    }

    // No wishes are sent at startup, so State stays at its defaults until a SetAppointment wish or
    // a SetAppointmentAndTipInfo wish arrives.
    class InitialEffects : Function0<Observable<Wish>> {
        override fun invoke(): Observable<Wish> = Observable.empty()
    }
}
