package app.mappers;

import app.inputpassword.InputPasswordContract;

/**
 * What BookingTimeViewModel's password footer (the input-password RIB) gets from its parent besides
 * busy and error: the text typed into the password editor (ErrorHandlingMapper kind 20) and the
 * onboarding store's step-2 action (ResultMapper kind 22).
 */
public final class PasswordFooterInput {
    private PasswordFooterInput() {
    }

    /** The password as typed so far. */
    public static final class PasswordTyped extends InputPasswordContract.Input {
        public final String password;

        public PasswordTyped(String password) {
            this.password = password;
        }
    }

    /** The onboarding steps reached the password step. */
    public static final class PasswordStepReached extends InputPasswordContract.Input {
        public static final PasswordStepReached INSTANCE = new PasswordStepReached();

        private PasswordStepReached() {
        }
    }
}
