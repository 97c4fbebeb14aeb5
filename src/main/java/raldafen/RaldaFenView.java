/*
 * Defines the contract for the screen's view: it is a RibView, a source of
 * SignInFeature.SignInEvent values for the interactor's bindings, and a consumer of ViewModel
 * snapshots. ViewModel is an immutable value holding five Text labels and four visibility flags.
 * Its equals, hashCode and toString all cover the nine fields in the same order, so two models
 * with equal fields compare equal and hash alike. The Text fields are checked for null when a
 * model is built, which lets hashCode call them without guards.
 */
package raldafen;

import app.signin.SignInFeature;




import com.privovik.resources.Text;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;


import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;
import io.reactivex.functions.Consumer;

/**
 * Implementations receive a ViewModel through e and take SignInEvent observers through g, as
 * RaldaFenViewImpl does.
 */
public interface RaldaFenView
    extends RibView,
            ObservableSource<SignInFeature.SignInEvent>,
            Consumer<RaldaFenView.ViewModel> {

    /**
     * Marker subtype of ViewFactoryBuilder that adds no methods; RaldaFenViewImpl.Factory
     * implements it.
     */
    interface RaldaFenViewListener extends ViewFactoryBuilder {
    }

    /**
     * Declared final, so the instanceof test in equals is never met by a subclass.
     */
    final class ViewModel {
        public final Text signInText;
        public final Text continueWithPhoneText;
        public final Text continueWithEmailText;
        public final Text footerSupportText;
        public final Text missingInformationText;
        public final boolean showContinueWithPhoneView;
        public final boolean showContinueWithEmailView;
        public final boolean showHintVerificationCodeView;
        public final boolean showMissingInformationView;

        public ViewModel(
            Text signInText,
            Text continueWithPhoneText,
            Text continueWithEmailText,
            Text footerSupportText,
            Text missingInformationText,
            boolean showContinueWithPhoneView,
            boolean showContinueWithEmailView,
            boolean showHintVerificationCodeView,
            boolean showMissingInformationView
        ) {
            // Each of the five Text arguments goes to Intrinsics.e with its name. The boolean flags are
            // primitives and cannot be null.
            Intrinsics.checkNotNullParameter(signInText, "signInText");
            Intrinsics.checkNotNullParameter(continueWithPhoneText, "continueWithPhoneText");
            Intrinsics.checkNotNullParameter(continueWithEmailText, "continueWithEmailText");
            Intrinsics.checkNotNullParameter(footerSupportText, "footerSupportText");
            Intrinsics.checkNotNullParameter(missingInformationText, "missingInformationText");
            // The Text references are stored as given and shared with the caller.
            this.signInText = signInText;
            this.continueWithPhoneText = continueWithPhoneText;
            this.continueWithEmailText = continueWithEmailText;
            this.footerSupportText = footerSupportText;
            this.missingInformationText = missingInformationText;
            this.showContinueWithPhoneView = showContinueWithPhoneView;
            this.showContinueWithEmailView = showContinueWithEmailView;
            this.showHintVerificationCodeView = showHintVerificationCodeView;
            this.showMissingInformationView = showMissingInformationView;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // This also rejects null, since instanceof is false for null.
            if (!(o instanceof ViewModel)) {
                return false;
            }
            ViewModel other = (ViewModel) o;
            // Intrinsics.areEqual is a null-safe equals, so Text's own equals decides.
            if (!Intrinsics.areEqual(signInText, other.signInText)) {
                return false;
            }
            if (!Intrinsics.areEqual(continueWithPhoneText, other.continueWithPhoneText)) {
                return false;
            }
            if (!Intrinsics.areEqual(continueWithEmailText, other.continueWithEmailText)) {
                return false;
            }
            if (!Intrinsics.areEqual(footerSupportText, other.footerSupportText)) {
                return false;
            }
            if (!Intrinsics.areEqual(missingInformationText, other.missingInformationText)) {
                return false;
            }
            // The flags are compared by value only after all five texts match.
            if (showContinueWithPhoneView != other.showContinueWithPhoneView) {
                return false;
            }
            if (showContinueWithEmailView != other.showContinueWithEmailView) {
                return false;
            }
            if (showHintVerificationCodeView != other.showHintVerificationCodeView) {
                return false;
            }
            // Returns true only when all nine fields matched.
            return showMissingInformationView == other.showMissingInformationView;
        }

        @Override
        public int hashCode() {
            // Each field is added and the sum multiplied by 31 in turn, with true counting as 1
            // and false as 0; int overflow simply wraps. Example: if all five Text hashes were 0
            // and only showContinueWithPhoneView were true, the steps give 31, 961 and 29791, and
            // the result is 29791.
            int hash = signInText.hashCode() * 31;
            hash = (hash + continueWithPhoneText.hashCode()) * 31;
            hash = (hash + continueWithEmailText.hashCode()) * 31;
            hash = (hash + footerSupportText.hashCode()) * 31;
            hash = (hash + missingInformationText.hashCode()) * 31;
            hash = (hash + (showContinueWithPhoneView ? 1 : 0)) * 31;
            hash = (hash + (showContinueWithEmailView ? 1 : 0)) * 31;
            hash = (hash + (showHintVerificationCodeView ? 1 : 0)) * 31;
            // The last flag is added without a final multiply.
            return hash + (showMissingInformationView ? 1 : 0);
        }

        @Override
        public String toString() {
            // Lists all nine fields by name in declaration order, e.g. ViewModel(signInText=...,
            // ..., showMissingInformationView=false).
            StringBuilder builder = new StringBuilder();
            builder.append("ViewModel(signInText=");
            builder.append(signInText);
            builder.append(", continueWithPhoneText=");
            builder.append(continueWithPhoneText);
            builder.append(", continueWithEmailText=");
            builder.append(continueWithEmailText);
            builder.append(", footerSupportText=");
            builder.append(footerSupportText);
            builder.append(", missingInformationText=");
            builder.append(missingInformationText);
            builder.append(", showContinueWithPhoneView=");
            builder.append(showContinueWithPhoneView);
            builder.append(", showContinueWithEmailView=");
            builder.append(showContinueWithEmailView).append(", showHintVerificationCodeView=")
                    .append(showHintVerificationCodeView).append(", showMissingInformationView=");
            return builder.append(showMissingInformationView).append(")").toString();
        }
    }
}
