package app.emailverify;

import com.privovik.entities.Customer;

import nu.p_2;

/**
 * Contract for the email screen: its title and description text, plus the verify and change calls.
 */
public interface EmailVerifierView {
    p_2<Customer> changeEmail(String email);

    void setEmail(String email);

    p_2<Customer> verifyEmail(String code, String receivedOn);

    String getDescription();

    String getTitle();
}
