/*
 * Contract between the create-account screen and its view: the view emits ViewEvents to
 * subscribers and accepts ViewModel snapshots to render. ViewModel is an immutable value that
 * holds the email and password texts and four flags. Its equality, hash and string form are all
 * built from those six fields.
 */
package app.createaccount;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.view.RibView;

public interface CreateAccountView extends RibView, ObservableSource<CreateAccountFeature.ViewEvent>, Consumer<CreateAccountView.ViewModel> {

    /**
     * Builder for the factory that creates the view; DefaultViewDependencies in the implementation
     * supplies the standard one.
     */
    interface ViewDependencies extends com.badoo.ribs.core.view.ViewFactoryBuilder {}

    final class ViewModel {

        public ViewModel(String emailText, String passwordText, boolean readyToProceed, boolean emailError, boolean passwordError, boolean processing) {
            // Both texts are checked to be non-null here, which lets hashCode call hashCode on
            // them without a null check.
            Intrinsics.checkNotNullParameter(emailText, "emailText");
            Intrinsics.checkNotNullParameter(passwordText, "passwordText");

            this.emailText = emailText;
            this.passwordText = passwordText;
            this.readyToProceed = readyToProceed;
            this.emailError = emailError;
            this.passwordError = passwordError;
            this.processing = processing;
        }

        public final String emailText;
        public final String passwordText;
        public final boolean emailError;
        public final boolean passwordError;
        public final boolean readyToProceed;
        public final boolean processing;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ViewModel)) return false;
            ViewModel that = (ViewModel) o;
            if (!Intrinsics.areEqual(emailText, that.emailText)) return false;
            if (!Intrinsics.areEqual(passwordText, that.passwordText)) return false;
            if (readyToProceed != that.readyToProceed) return false;
            if (emailError != that.emailError) return false;
            if (passwordError != that.passwordError) return false;
            return processing == that.processing;
        }

        @Override public int hashCode() {
            // Combines the fields in the same order as equals, multiplying by 31 at each step and
            // counting true as 1. Because processing is added last, two models that differ only in
            // processing have hashes exactly one apart.
            int result = emailText.hashCode();
            result = 31 * result + passwordText.hashCode();
            result = 31 * result + (readyToProceed ? 1 : 0);
            result = 31 * result + (emailError ? 1 : 0);
            result = 31 * result + (passwordError ? 1 : 0);
            result = 31 * result + (processing ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ViewModel(emailText=" + emailText + ", passwordText=" + passwordText + ", readyToProceed=" + readyToProceed + ", emailError=" + emailError + ", passwordError=" + passwordError + ", processing=" + processing + ")";
        }
    }
}
