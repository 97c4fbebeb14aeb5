/*
 * Gathers the types a barber-selection screen works with: its injected dependencies, the inputs it
 * reacts to, its parcelable state and the outputs it sends upward. Deps__Factory builds Deps by
 * reading each dependency from the given Toothpick scope and passing them in constructor order.
 * Code outside the screen pushes ExternalInput values into EventChannel, and Input.InputReceived
 * can wrap one of them. Results leave through ParentListener.onOutput as Output values.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.error.text.ListEmission
import com.github.terrakok.cicerone.Router
import ui.booking.BookingStepFlow
import toothpick.Factory
import toothpick.Scope
import javax.inject.Inject

object BookingLorviDorSelection {

    /**
     * Deps__Factory passes arguments in this constructor order, so a field added or moved here
     * must be matched there.
     */
    class Deps @Inject constructor(
        val args: BookingLorviDorSelectionArgs,
        @JvmField
        val router: Router,
        val barbersRepository: BarbersRepository,
        @JvmField
        val errorDelegate: ErrorDelegate,
        @JvmField
        val alertShowerInputs: AlertShower.AlertEvent,
        val parentListener: ParentListener,

        val inputs: EventChannel,

        @JvmField
        val toolbarInputs: BookingFlow.BookingState,
        @JvmField
        val currentScreenInput: BookingStepFlow
    )

    /**
     * Toothpick factory for Deps, resolving every dependency from the scope it is handed.
     */
    class Deps__Factory : Factory<Deps> {
        /**
         * Returns the passed scope unchanged, matching the absence of any scope annotation on
         * Deps.
         */
        override fun getTargetScope(scope: Scope) = scope

        /**
         * Creates an instance of Deps by injecting all its dependencies.
         *
         * @param scope the scope to get instances from.
         * @return a new instance of Deps, injected.
         */
        override fun createInstance(scope: Scope): Deps {
            val targetScope = getTargetScope(scope)
            val args = targetScope.getInstance<BookingLorviDorSelectionArgs>(BookingLorviDorSelectionArgs::class.java)
            val router = targetScope.getInstance<Router>(Router::class.java)
            val barbersRepository = targetScope.getInstance<BarbersRepository>(BarbersRepository::class.java)
            val errorDelegate = targetScope.getInstance<ErrorDelegate>(ErrorDelegate::class.java)
            val alertShowerInputs = targetScope.getInstance<AlertShower.AlertEvent>(AlertShower.AlertEvent::class.java)
            val parentListener = targetScope.getInstance<ParentListener>(ParentListener::class.java)
            val inputs = targetScope.getInstance<EventChannel>(EventChannel::class.java)
            val toolbarInputs = targetScope.getInstance<BookingFlow.BookingState>(BookingFlow.BookingState::class.java)
            val currentScreenInput = targetScope.getInstance<BookingStepFlow>(BookingStepFlow::class.java)
            return Deps(
                args,
                router,
                barbersRepository,
                errorDelegate,
                alertShowerInputs,
                parentListener,
                inputs,
                toolbarInputs,
                currentScreenInput
            )
        }

        /**
         * All five flags return false, so Toothpick treats Deps as unscoped and builds a new
         * instance on each request.
         */
        override fun hasReleasableAnnotation() = false

        override fun hasScopeAnnotation() = false

        override fun hasProvidesSingletonAnnotation() = false

        override fun hasProvidesReleasableAnnotation() = false

        override fun hasSingletonAnnotation() = false
    }

    /**
     * Delegates to a MutableSharedFlow with default settings, so there is no replay and no extra
     * buffer. A value emitted with no subscriber is dropped, and with subscribers emit suspends
     * until each has received it.
     */
    class EventChannel : MutableSharedFlow<ExternalInput> by MutableSharedFlow()

    /**
     * Everything the screen's logic reacts to: lifecycle, taps, retry, load results and answers
     * from other screens.
     */
    sealed class Input {
        object OnScreenStarted : Input()
        object OnRetry : Input()

        /**
         * Lets an ExternalInput travel through the same path as the screen's own inputs.
         */
        data class InputReceived(val input: ExternalInput) : Input()

        /**
         * Carries the barber-list load result in ListEmission form.
         */
        data class BarbersLoaded(val barbersLce: ListEmission<List<Barber>>) : Input()

        data class OnBarberInstagramInfoClicked(val barberId: String) : Input()

        /**
         * Barbers are referred to by string id here, as in SelectionState.BarberItem and
         * unlockedBarberIds.
         */
        data class OnBarberItemClicked(val barberId: String) : Input()

        object OnBackPressed : Input()

        /** What the unlock screen, opened for a locked barber, answered. */
        data class OnBarberUnlocked(val result: ScreenResult) : Input()
    }

    /** The answers of the screens this one opens for a result. */
    sealed class ScreenResult {
        /** The passcode unlocked the barber with [barberId]. */
        data class BarberUnlocked(val barberId: String) : ScreenResult()
    }

    /**
     * OnBarberUnlocked here holds the id directly, whereas Input.OnBarberUnlocked holds it inside
     * a ScreenResult.
     */
    sealed class ExternalInput {
        data class OnBarberUnlocked(val barberId: String) : ExternalInput()
    }

    /**
     * barbers is nullable, so a null list and an empty list remain distinct states.
     */
    @Parcelize
    data class State(
        val shop: Shop,
        val barbers: List<Barber>?,
        val barbersLoading: BarbersLoadingState,
        val unlockedBarberIds: Set<String>,
        val selectionState: SelectionState
    ) : Parcelable {

        // Taken from the shop when the state is built; not written to the parcel
        @IgnoredOnParcel
        val shopFlag: Boolean = shop.allowBookWithAnyBarber

        enum class BarbersLoadingState {
            NONE,
            BLOCKING,
            NON_BLOCKING
        }

        /**
         * Exactly one of a specific barber, any barber or nothing is selected at a time.
         */
        sealed class SelectionState : Parcelable {

            @Parcelize
            data class BarberItem(val barberId: String) : SelectionState()

            @Parcelize
            object AnyBarber : SelectionState()

            /**
             * This object shadows Kotlin's built-in Nothing type where it is in scope, so qualify
             * it as SelectionState.Nothing.
             */
            @Parcelize
            object Nothing : SelectionState()
        }
    }

    /**
     * Implemented by the owner of the screen to receive every Output.
     */
    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * OnBarberItemSelected carries a whole Barber, while the inputs carry only ids.
     */
    sealed class Output {
        data class OnBarberItemSelected(
            val barber: Barber
        ) : Output()

        object OnContinue : Output()

        object NavigateBack : Output()
    }
}
