/*
 * Contract for the edit-email view: besides being a RibView, it emits EditEmailFeature actions as
 * an observable source and consumes ViewModel renders. ViewModel is an immutable value with Kotlin
 * data-class style equality, hash and text form.
 */
package editemail;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

public interface EditEmailView extends RibView, ObservableSource<EditEmailFeature.Action>, Consumer<EditEmailView.ViewModel> {

    /**
     * Render state: isActive drives the active styling and input enabling, emailError drives the
     * input's error state, and email is the text to show, which must be non-null.
     */
    public static final class ViewModel {
        public final boolean isActive;
        public final boolean emailError;
        public final String email;

        public ViewModel(final boolean isActive, final boolean emailError, final String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.isActive = isActive;
            this.emailError = emailError;
            this.email = email;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewModel)) {
                return false;
            }
            ViewModel viewModel = (ViewModel) other;
            if (this.isActive != viewModel.isActive) {
                return false;
            }
            if (this.emailError != viewModel.emailError) {
                return false;
            }
            return Intrinsics.areEqual(this.email, viewModel.email);
        }

        public int hashCode() {
            final int isActive = this.isActive ? 1 : 0;
            final int emailError = this.emailError ? 1 : 0;
            // Uses the standard 31-multiplier combination; with isActive true and emailError false
            // it gives (1*31+0)*31 + email.hashCode(), that is 961 plus the email's hash.
            return (isActive * 31 + emailError) * 31 + this.email.hashCode();
        }

        public String toString() {
            return "ViewModel(isActive=" + this.isActive + ", emailError=" + this.emailError + ", email=" + this.email + ')';
        }
    }

    public interface ViewFactory extends ViewFactoryBuilder {
    }
}
