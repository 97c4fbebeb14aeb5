/*
 * Implements EmailVerifierView on top of CustomerRepository's customer API. verifyEmail posts the
 * code and, on success, passes the returned Customer to a FeatureEffectHandler built from the
 * repository. changeEmail posts a new address under the current customer's id, or fails without a
 * request when there is none. The title and description are fixed strings.
 */
package app.emailverify;

import io.reactivex.internal.operators.single.SingleError;

import com.privovik.entities.Customer;
import com.privovik.squire.data.repositories.CustomerNotFoundException;
import com.privovik.squire.data.repositories.CustomerRepository;

import app.feature.handlers.FeatureEffectHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.Single;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import io.reactivex.internal.functions.Functions;

public final class CustomerEmailVerifier implements EmailVerifierView {
    public final CustomerRepository repository;

    public CustomerEmailVerifier(CustomerRepository customerRepository) {
        Intrinsics.checkNotNullParameter(customerRepository, "customerRepository");
        this.repository = customerRepository;
    }

    @Override
    public Single<Customer> verifyEmail(String code, String receivedOn) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(receivedOn, "receivedOn");
        CustomerRepository customerRepository = this.repository;
        Objects.requireNonNull(customerRepository);
        // The request body is a one-entry map whose key is emailVerificationToken and whose value
        // is the code; the success handler runs only when the Single succeeds.
        return customerRepository.getCustomerApi().verifyEmailCode(MapsKt.mapOf(new Pair("emailVerificationToken", code))).doOnSuccess(new FeatureEffectHandler(customerRepository, 1));
    }

    @Override
    public Single<Customer> changeEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        CustomerRepository customerRepository = this.repository;
        Objects.requireNonNull(customerRepository);
        Customer customer = customerRepository.getCurrentCustomer();
        // A missing customer and a customer without an id both end up as a null id.
        String id = customer == null ? null : customer.getId();
        if (id == null) {
            // Returns a failed Single carrying CustomerNotFoundException, so subscribers get the
            // error and changeEmail is never called on the API.
            return Single.error(new CustomerNotFoundException());
        }
        // The body is a one-entry map whose key is email, sent under the current customer's id.
        return customerRepository.getCustomerApi().changeEmail(id, MapsKt.mapOf(new Pair("email", email)));
    }

    @Override
    public void setEmail(String email) {
    }

    @Override
    public String getTitle() {
        // Fixed title; no customer data is read.
        return "Verify your email";
    }

    @Override
    public String getDescription() {
        // Fixed description text, independent of any request.
        return "We have sent a 6-digit verification code to your email";
    }
}
