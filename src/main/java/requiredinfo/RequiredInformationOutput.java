package requiredinfo;

/** What the required-information screen tells its parent: the entered contact details, or that it was closed. */
public abstract class RequiredInformationOutput {

    public static final class Submitted extends RequiredInformationOutput {
        public final String firstName;
        public final String lastName;
        public final String phone;
        public final String email;

        public Submitted(String firstName, String lastName, String phone, String email) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.email = email;
        }
    }

    public static final class Dismissed extends RequiredInformationOutput {
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
