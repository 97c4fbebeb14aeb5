package app.createaccount;

/** The create-account step's contract under the name the shared event handlers use. */
public interface CreateAccountContract extends CreateAccountEvents {
}
