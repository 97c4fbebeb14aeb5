package booking.reserveandpay;

/** The full contact form's own actions. */
public abstract class ContactFormEvent extends ContactFormContract.ContactFormEvent {

    public abstract static class Action extends ContactFormEvent {

        /** The form was submitted. */
        public static final class Submit extends Action {
            public static final Submit INSTANCE = new Submit();

            private Submit() {
            }
        }

        /** The form was closed. */
        public static final class Dismiss extends Action {
            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() {
            }
        }
    }
}
