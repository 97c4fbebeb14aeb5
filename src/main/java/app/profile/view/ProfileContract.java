/*
 * Describes the profile view as a RibView that emits ProfileFeature wishes and consumes a
 * ViewModel. The ViewModel is an immutable value type, and its equality covers all seven fields,
 * so two models with the same data compare equal. ViewFactoryProvider adds nothing to
 * ViewFactoryBuilder and only serves to type the view factory.
 */
package app.profile.view;

import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import java.util.Objects;
import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

public interface ProfileContract
        extends RibView, ObservableSource<ProfileFeature.Wish>, Consumer<ProfileContract.ViewModel> {

    /**
     * All fields are final and are set once in the constructor. The strings may be null for equals
     * and toString, but not all of them for hashCode.
     */
    final class ViewModel {
        public final String firstName;
        public final String lastName;
        public final String email;
        public final String phone;
        public final String avatarUrl;
        public final boolean emailVerificationNeeded;
        public final boolean keyboardIsShown;

        public ViewModel(String firstName, String lastName, String email, String phone, String avatarUrl,
                boolean emailVerificationNeeded, boolean keyboardIsShown) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phone = phone;
            this.avatarUrl = avatarUrl;
            this.emailVerificationNeeded = emailVerificationNeeded;
            this.keyboardIsShown = keyboardIsShown;
        }

        /**
         * Compares fields in declaration order and stops at the first difference. The strings are
         * compared with Objects.equals, so two nulls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ViewModel)) {
                return false;
            }
            ViewModel other = (ViewModel) o;
            if (!Objects.equals(firstName, other.firstName)) {
                return false;
            }
            if (!Objects.equals(lastName, other.lastName)) {
                return false;
            }
            if (!Objects.equals(email, other.email)) {
                return false;
            }
            if (!Objects.equals(phone, other.phone)) {
                return false;
            }
            if (!Objects.equals(avatarUrl, other.avatarUrl)) {
                return false;
            }
            if (emailVerificationNeeded != other.emailVerificationNeeded) {
                return false;
            }
            return keyboardIsShown == other.keyboardIsShown;
        }

        /**
         * Folds the fields with the multiplier 31. firstName and lastName are hashed directly, so
         * they must be non-null here, while a null email, phone or avatarUrl adds 0.
         */
        @Override
        public int hashCode() {
            int result = firstName.hashCode();
            result = result * 31 + lastName.hashCode();
            result = result * 31 + (email == null ? 0 : email.hashCode());
            result = result * 31 + (phone == null ? 0 : phone.hashCode());
            result = result * 31 + (avatarUrl == null ? 0 : avatarUrl.hashCode());
            // A boolean adds 1 when true and 0 when false. For example, a running result r becomes
            // (r * 31 + 1) * 31 + 0 when verification is needed and the keyboard is hidden.
            result = result * 31 + (emailVerificationNeeded ? 1 : 0);
            result = result * 31 + (keyboardIsShown ? 1 : 0);
            return result;
        }

        /**
         * Prints every field in declaration order, and a null string prints as "null".
         */
        @Override
        public String toString() {
            return "ViewModel(firstName=" + firstName
                    + ", lastName=" + lastName
                    + ", email=" + email
                    + ", phone=" + phone
                    + ", avatarUrl=" + avatarUrl
                    + ", emailVerificationNeeded=" + emailVerificationNeeded
                    + ", keyboardIsShown=" + keyboardIsShown
                    + ")";
        }
    }

    /**
     * Only gives the view factory type used by the profile view.
     */
    interface ViewFactoryProvider extends ViewFactoryBuilder {}
}
