/*
 * Holds one immutable snapshot of the required-information form: the four contact fields, an error
 * message, and flags for loading, submitting, validation, editability, edits and focus.
 * RequiredInformationView.accept reads it to fill the inputs, to enable them by editable, to show
 * errorMessage and to enable the button. Because it extends RequiredInformationInput, a Loaded is
 * also a value of that type.
 */
package requiredinfo;

/** State of the required-information form as its view shows it. */
public abstract class RequiredInformationState extends RequiredInformationInput {

    public static final class Loaded extends RequiredInformationState {
        public final String firstName;
        public final String lastName;
        public final String phone;
        public final String email;
        public final boolean loading;
        public final boolean submitting;
        public final String errorMessage;
        public final boolean validated;
        public final boolean editable;
        public final boolean dirty;
        public final boolean focused;

        /**
         * Every argument is assigned to the field of the same name, in declaration order; the
         * seven booleans are positional, so swapping two of them still compiles.
         */
        public Loaded(String firstName, String lastName, String phone, String email, boolean loading,
                      boolean submitting, String errorMessage, boolean validated, boolean editable,
                      boolean dirty, boolean focused) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.email = email;
            this.loading = loading;
            this.submitting = submitting;
            this.errorMessage = errorMessage;
            this.validated = validated;
            this.editable = editable;
            this.dirty = dirty;
            this.focused = focused;
        }
    }
}
