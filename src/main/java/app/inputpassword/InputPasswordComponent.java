package app.inputpassword;

/** The password input's contract under the name its builder and interactor use. */
public interface InputPasswordComponent extends InputPasswordContract {
}
