/*
 * Contract for an email verification source: Single-based change and verify calls, an email
 * setter, and title and description text.
 */
package app.emailverify;

import com.privovik.entities.Customer;

import io.reactivex.Single;

public interface EmailVerifierView {
    Single<Customer> changeEmail(String email);

    void setEmail(String email);

    Single<Customer> verifyEmail(String code, String receivedOn);

    String getDescription();

    String getTitle();
}
