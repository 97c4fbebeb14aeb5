package booking.reserveandpay;

/** The full contact form's own actions. */
public abstract class ContactFormEvent extends ContactFormContract.ContactFormEvent {

    /** The form's contact fields. */
    public enum Field { FIRST_NAME, LAST_NAME, PHONE, EMAIL }

    /** The customer changed a contact field; [text] is its whole new text. */
    public static final class FieldChanged extends ContactFormEvent {
        public final Field field;
        public final String text;

        public FieldChanged(Field field, String text) {
            this.field = field;
            this.text = text;
        }
    }

    /** The card entry became complete and valid, or stopped being so. */
    public static final class CardValidChanged extends ContactFormEvent {
        public final boolean valid;

        public CardValidChanged(boolean valid) {
            this.valid = valid;
        }
    }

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
