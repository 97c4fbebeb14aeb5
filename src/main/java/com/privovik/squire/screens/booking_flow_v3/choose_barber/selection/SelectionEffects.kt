package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.mvu.v2.Effect
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection.Deps
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map

/*
 * The effects of the barber selection screen. Each is an MVU v2 command that runs as an app.state effect of the
 * screen's deps and inputs.
 */

/** Hands [output] to the parent after [delayMillis], on the main thread, so the selection shows first. */
data class DelayedOutput(
    val output: BookingLorviDorSelection.Output,
    val delayMillis: Long = 0L,
) : Effect, ReducerProvider<Deps, Input> by Builder(Dispatchers.Main).idle<Deps, Input>({ deps ->
    delay(delayMillis)
    deps.parentListener.onOutput(output)
})

/** Loads the shop's barbers; every emission of the repository (cached, then fresh) comes back as BarbersLoaded. */
object LoadBarbersEffect : Effect, ReducerProvider<Deps, Input> by Builder().withDispatcher<Deps, Input>({ deps ->
    deps.barbersRepository.getBarbersByShopIdOrdered(deps.args.shop.id).map { Input.BarbersLoaded(it) }
})

/**
 * Hands each input of the selection's event channel to the update: a barber that the unlock screen unlocked comes
 * back as that screen's result.
 */
object SubscribeToInputsEffect : Effect, ReducerProvider<Deps, Input> by Builder().withDispatcher<Deps, Input>({ deps ->
    deps.inputs.map { input ->
        when (input) {
            is BookingLorviDorSelection.ExternalInput.OnBarberUnlocked ->
                Input.OnBarberUnlocked(BookingLorviDorSelection.ScreenResult.BarberUnlocked(input.barberId))
        }
    }
})

/** Does nothing; it stands where an update has no effect to run. */
object NoOpEffect : Effect, ReducerProvider<Deps, Input> by Builder().withDispatcher<Deps, Input>({ null })

/**
 * Shows [error] as an error alert, with the text that the screen's error delegate gives it. [selector] picks
 * the alert channel from the deps; without one the screen's own channel is used.
 */
class ShowErrorEffect(
    error: Throwable,
    selector: (Deps) -> AlertShower.Inputs? = { null },
) : Effect, ReducerProvider<Deps, Input> by Builder(Dispatchers.Main).idle<Deps, Input>({ deps ->
    val inputs = selector(deps) ?: deps.alertShowerInputs
    inputs.flow.emit(AlertShower.Input.Alert(deps.errorDelegate.mapError(error), AlertType.Error))
})
