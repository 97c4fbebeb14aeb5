package app.createaccount.status;

import app.inputpassword.InputPasswordContract;

/**
 * The password input's contract under the name the create-account screen's status updates use
 * (FeatureEventHandler's create-account case sends CreateAccountStatus.Input.Loading/Error to the
 * password child): InputPasswordContract and its Input.
 */
public interface CreateAccountStatus extends InputPasswordContract {
}
