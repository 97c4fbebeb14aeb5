package app.inputpassword;

/** The password input's contract under the name the create-account screen uses. */
public interface InputPasswordEvents extends InputPasswordContract {
}
