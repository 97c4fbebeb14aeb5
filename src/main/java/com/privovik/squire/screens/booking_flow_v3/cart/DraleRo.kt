/*
 * Models the cart sheet of a booking flow: a State built from booking info, the current booking
 * step and the overlay state, the action, input, event and output types around it, and the
 * dependencies injected for it. State derives the sheet height, the panel content and the edit
 * progress once, when it is built, so a change to any of its three inputs means a new State.
 * Actions reach the cart through an ActionFlow. Outputs leave through Store, which passes each one
 * to the ParentListener that Deps was given.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import ui.booking.BookingStep
import ui.booking.BookingStepFlow
import ui.booking.OverlayState
import ui.booking.OverlayStateFlow
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import app.state.TimedEvent as TimestampedEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

object DraleRo {

    /**
     * Only the three constructor values are stored state. equals, hashCode, toString and the
     * parcel format cover just these, and the derived fields below are recomputed each time a
     * State is constructed, including after unparceling.
     */
    class State(
        val bookingInfo: BookingInfo,
        val currentScreen: BookingStep?,
        val overlayShowing: OverlayState?
    ) : Parcelable {

        /**
         * Ordered from fully hidden to fully expanded. init picks one from the selection, the
         * loading and confirmed flags, the current step and the overlay.
         */
        enum class SheetVisibility {
            Hidden,
            Minimized,
            ContentWrapped,
            AlmostExpanded,
            FullyExpanded
        }

        enum class PanelContent {
            Nothing,
            TimeAdjustment,
            Confirmation,
            Payment
        }

        enum class EditProgress {
            Nothing,
            Edit,
            Progress
        }

        val orderSelection: BookingOrderSelection = bookingInfo.orderSelection
        val sheetVisibility: SheetVisibility

        init {

            // With no effective barber, the let block is skipped and the elvis gives Hidden.
            // Otherwise the checks run in order, so services are tested before time, and time
            // before the loading flags. For example, a barber with services but no time gives
            // ContentWrapped on ChooseService and Minimized on any other step.
            sheetVisibility = orderSelection.effectiveBarberInfo?.let { barber ->
                val serviceSelection = orderSelection.services
                when {
                    serviceSelection.isNullOrEmpty() -> SheetVisibility.Hidden

                    orderSelection.time == null -> {
                        if (currentScreen == BookingStep.ChooseService) {
                            SheetVisibility.ContentWrapped
                        } else {
                            SheetVisibility.Minimized
                        }
                    }

                    // True unless the cart is loading and the order is unconfirmed, so only that
                    // one case falls to Minimized below. Loading with a confirmed order still
                    // expands.
                    !(bookingInfo.cartInfoIsLoading) || (bookingInfo.orderConfirmed) -> {
                        when {
                            bookingInfo.orderConfirmed -> {
                                // Any overlay value other than HasOverlay, null included, gives
                                // AlmostExpanded.
                                when (overlayShowing) {
                                    OverlayState.HasOverlay -> SheetVisibility.FullyExpanded
                                    else -> SheetVisibility.AlmostExpanded
                                }
                            }
                            else -> SheetVisibility.ContentWrapped
                        }
                    }
                    else -> {
                        SheetVisibility.Minimized
                    }
                }
            } ?: SheetVisibility.Hidden
        }

        /**
         * Follows the same order of checks as sheetVisibility, so the two agree. Hidden and
         * Minimized pair with Nothing. ContentWrapped pairs with TimeAdjustment (ChooseService, no
         * time) or with Confirmation (not loading, unconfirmed). The expanded states pair with
         * Payment. Changing one without the other breaks this pairing.
         */
        val panelContent: PanelContent = run {
            if (orderSelection.effectiveBarberInfo == null) {
                return@run PanelContent.Nothing
            }
            when {
                orderSelection.services.isNullOrEmpty() -> PanelContent.Nothing
                orderSelection.time == null -> {
                    return@run when (currentScreen) {
                        BookingStep.ChooseService -> PanelContent.TimeAdjustment
                        else -> PanelContent.Nothing
                    }
                }
                // This is the negation of the condition sheetVisibility tests at the same step, so
                // loading with an unconfirmed order shows no panel while the sheet is Minimized.
                bookingInfo.cartInfoIsLoading && !bookingInfo.orderConfirmed -> PanelContent.Nothing
                else -> if (bookingInfo.orderConfirmed) PanelContent.Payment else PanelContent.Confirmation
            }
        }

        /**
         * Gives Progress while work is pending on a complete selection: loading before
         * confirmation, or, after confirmation, loading or a code still being applied. Example:
         * confirmed, not loading, with currentlyApplyingCode set, gives Progress. Unconfirmed and
         * not loading gives Nothing. An incomplete selection always gives Nothing.
         */
        val editProgress: EditProgress = if (orderSelection.isComplete) {
            when {
                (!bookingInfo.cartInfoIsLoading) || bookingInfo.orderConfirmed -> {
                    when {
                        bookingInfo.orderConfirmed -> {
                            when {
                                bookingInfo.cartInfoIsLoading -> EditProgress.Progress
                                (bookingInfo.priceInformation?.currentlyApplyingCode != null) -> EditProgress.Progress
                                else -> EditProgress.Nothing
                            }
                        }
                        else -> EditProgress.Nothing
                    }
                }
                else -> EditProgress.Progress
            }
        } else {
            EditProgress.Nothing
        }

        /**
         * State is not a data class, so this hand-written copy goes through the constructor, and
         * the derived fields are recomputed for the new values.
         */
        fun copy(
            bookingInfo: BookingInfo = this.bookingInfo,
            currentScreen: BookingStep? = this.currentScreen,
            overlayShowing: OverlayState? = this.overlayShowing
        ): State {
            return State(bookingInfo, currentScreen, overlayShowing)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The derived fields are left out because they are computed from the three compared
         * values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false
            if (bookingInfo != other.bookingInfo) return false
            if (currentScreen != other.currentScreen) return false
            if (overlayShowing != other.overlayShowing) return false
            return true
        }

        override fun hashCode(): Int {
            var result = bookingInfo.hashCode()
            result = 31 * result + (currentScreen?.hashCode() ?: 0)
            result = 31 * result + (overlayShowing?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "State(bookingInfo=$bookingInfo, currentScreen=$currentScreen, overlayShowing=$overlayShowing)"
        }

        /**
         * Writes bookingInfo first. Then, for each nullable enum, it writes an int flag: 0 for
         * null, or 1 followed by the constant's name. createFromParcel reads in exactly this
         * order. Renaming a constant makes valueOf throw for states parceled under the old name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.bookingInfo.writeToParcel(out, flags)
            if (this.currentScreen == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(this.currentScreen.name)
            }
            if (this.overlayShowing == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(this.overlayShowing.name)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(`in`: Parcel): State {
                    // A non-zero flag means a name follows, which the !! relies on. A zero flag
                    // reads nothing more and leaves the value null.
                    return State(
                        bookingInfo = BookingInfo.CREATOR.createFromParcel(`in`),
                        currentScreen = `in`.readInt().let { if (it != 0) BookingStep.valueOf(`in`.readString()!!) else null },
                        overlayShowing = `in`.readInt().let { if (it != 0) OverlayState.valueOf(`in`.readString()!!) else null }
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls<State>(size)
                }
            }
        }
    }
    /**
     * Each action carries a new value of the same type as one of State's three constructor
     * arguments.
     */
    sealed class Action {
        data class BookingInfoUpdated(val bookingInfo: BookingInfo) : Action()
        data class CurrentScreenUpdated(val screen: BookingStep) : Action()
        data class OverlayShowingUpdated(val showing: OverlayState) : Action()
    }

    /** What the cart's update handles: an input of the booking flow, or one of the sheet's own [Input]s. */
    sealed class Msg {
        data class InputReceived(val action: Action) : Msg()
    }

    /**
     * The sheet's clicks. Equality includes createdAt (elapsed time since boot), so the same click made at
     * another time is another event, and a repeat within 300 ms is dropped as a double tap.
     */
    sealed class Input : Msg() {
        data class OnTipSelected(val tip: Tip?, override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        data class OnSelectTimeClicked(override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        data class OnSelectNextAvailableTimeClicked(override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        data class OnConfirmationClicked(override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        /**
         * Unlike the other inputs, these two carry no createdAt, so they are not timed events and
         * every use is the same object.
         */
        object OnBackPressed : Input()
        object OnCloseRequested : Input()
        data class OnPaymentClicked(override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        data class OnDeleteCart(override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        /**
         * The code is part of equality, so deleting two different codes in the same millisecond
         * yields two distinct events.
         */
        data class OnDeletePromoCode(val promoCode: String, override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        data class OnDeleteGiftCard(val giftCard: String, override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
        data class OnAddPromoCode(override val createdAt: Long = SystemClock.elapsedRealtime()) : Input(), TimestampedEvent
    }

    /** What the cart tells the booking flow. */
    sealed class Output {
        data class OnTipSelectedOutput(val tip: Tip?) : Output()
        object OnTimeSelectOutput : Output()
        object OnCloseOutput : Output()
        object OnConfirmationOutput : Output()
        object OnPaymentOutput : Output()
        object OnAddPromoOutput : Output()
        object OnEditOutput : Output()
        object OnDeleteCartOutput : Output()
        data class OnDeletePromoOutput(val promoCode: String) : Output()
        data class OnDeleteGiftCardOutput(val giftCard: String) : Output()
    }

    /** Hands the cart's outputs to the booking flow's listener. */
    class Store(private val listener: ParentListener) {
        /**
         * Calls the listener directly on the caller's thread, with no queue or buffering between
         * them.
         */
        fun dispatch(output: Output) = listener.onCartAction(output)
    }
    /**
     * Mirrors the timed inputs with the same createdAt defaults. It adds InputReceived, which
     * wraps an Action, and two untimed objects, OnClose and OnRefresh.
     */
    sealed class CartEvent {
        object OnClose : CartEvent()
        data class InputReceived(val input: Action): CartEvent()
        data class OnTipSelected(val selectedTip: Tip?, override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnSelectTimeClicked(override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnSelectNextAvailableTimeClicked(override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnConfirmationClicked(override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnPaymentClicked(override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnDeleteCart(override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnDeletePromoCode(val promoCode: String, override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnDeleteGiftCard(val giftCard: String, override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        data class OnAddPromoCode(override val createdAt: Long = SystemClock.elapsedRealtime()): TimestampedEvent, CartEvent()
        object OnRefresh: CartEvent()
    }
    sealed class ParentEvent {
        object OnCloseClicked : ParentEvent()
        object OnBackClicked : ParentEvent()
        object OnEditClicked : ParentEvent()
        object OnApplyClicked : ParentEvent()
        object OnRemoveClicked : ParentEvent()
        object OnDismissed : ParentEvent()
        object OnRetry : ParentEvent()
        data class OnTipSelected(val selectedTip: Tip?) : ParentEvent()
        data class OnDeletePromoCode(val promoCode: String) : ParentEvent()
        data class OnDeleteGiftCard(val giftCard: String) : ParentEvent()
    }
    interface ParentListener {
        fun onCartAction(action: Output)
    }
    /**
     * Delegates to a MutableSharedFlow with default settings: no replay and no extra buffer. So
     * emit suspends until every collector has taken the value, and a value emitted with no
     * collector is dropped. Its own class gives the scope a distinct type to look it up by.
     */
    class ActionFlow: MutableSharedFlow<Action> by MutableSharedFlow<Action>()

    /**
     * The factory fills these from the injection scope. Each Deps builds its own Store around the
     * given listener.
     */
    class Deps @Inject constructor(
        val inputs: ActionFlow,
        val currentScreenInput: BookingStepFlow,
        val overlayShowingInput: OverlayStateFlow,
        val parentListener: ParentListener
    ) {
        @JvmField
        val store = Store(parentListener)
    }
}
