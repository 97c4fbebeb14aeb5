/*
 * Gives the phone verification child its wiring. createVerificator builds a PhoneVerificator from
 * the scope's CustomerRepository and a supplier that reads the current customer from the signup
 * feature. The child's outputs go to phoneVerifyOutputs, and its input comes from
 * verifyPhoneRelay, which the interactor fills when feature news arrives.
 */
package app.signup;

import app.emailverify.EmailVerifierView;
import app.verifyphone.VerifyPhoneDependencies;
import app.verifyphone.VerifyPhoneEvents;
import app.verifyphone.VerifyPhoneOutput;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.PhoneVerificator;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import toothpick.Scope;

public final class PhoneVerifyDependencies implements VerifyPhoneDependencies {
    public final Scope scope;
    public final SignupInteractor interactor;

    public PhoneVerifyDependencies(Scope scope, SignupInteractor signupInteractor) {
        this.scope = scope;
        this.interactor = signupInteractor;
    }

    @Override
    public EmailVerifierView createVerificator() {
        // A fresh lookup happens on every createVerificator call, and a null result fails the
        // check on the next line.
        CustomerRepository customerRepository = this.scope.getInstance(CustomerRepository.class);
        Intrinsics.checkNotNullExpressionValue(customerRepository, "scope.getInstance(CustomerRepository::class.java)");
        // The lambda reads feature state each time it is called, not when the verificator is
        // built, so it sees the customer as of that call.
        return new PhoneVerificator(customerRepository, "Verify please", () -> interactor.feature.getState().getCustomer());
    }

    @Override
    public Consumer<VerifyPhoneOutput> getOutput() {
        return this.interactor.phoneVerifyOutputs;
    }

    @Override
    public ObservableSource<VerifyPhoneEvents> getInput() {
        // Show, Dismiss and Failure events are pushed here by onFeatureNews in the interactor.
        return this.interactor.verifyPhoneRelay;
    }
}
