package calbevel;

/** What the second step of creating an account tells the sign-up flow: the names and phone, or back. */
public abstract class CreateAccountOutput {

    public static final class Submit extends CreateAccountOutput {
        public final String firstName;
        public final String lastName;
        public final String phone;

        public Submit(String firstName, String lastName, String phone) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
        }
    }

    public static final class Back extends CreateAccountOutput {
        public static final Back INSTANCE = new Back();
    }
}
