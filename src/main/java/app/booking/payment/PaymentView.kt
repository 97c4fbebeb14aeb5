package app.booking.payment

/** The card payment view as its listeners see it: the taps it reports. */
interface PaymentView {

    sealed class Event {
        /** The continue button. */
        object ButtonClicked : Event()

        /** The close button; the keyboard is hidden first. */
        object CloseClicked : Event()
    }
}
