package booking.reserveandpay;

/** Events of the limited reserve-and-pay form. */
public abstract class ReserveAndPayEvent extends ContactFormContract.ContactFormEvent {

    /** The form's footer. */
    public abstract static class Footer extends ReserveAndPayEvent {

        /** The footer's pay button was pressed. */
        public static final class Pay extends Footer {
            public static final Pay INSTANCE = new Pay();

            private Pay() {
            }
        }
    }
}
