/*
 * Contract for the edit-password view: it emits PasswordStore wishes as an observable source and
 * accepts ViewModel snapshots as a consumer. That lets it sit at both ends of the store bindings.
 */
package account.events;

import app.settings.password.PasswordStore;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

public interface EditPasswordView extends RibView, ObservableSource<PasswordStore.Wish>, Consumer<EditPasswordView.ViewModel> {
    interface ViewSpec extends ViewFactoryBuilder {}

    /**
     * Immutable snapshot of what the screen shows; a null password is rejected.
     */
    final class ViewModel {
        public final boolean isActive;
        public final String password;

        public ViewModel(boolean isActive, String password) {
            Intrinsics.checkNotNullParameter(password, "password");
            this.isActive = isActive;
            this.password = password;
        }

        /**
         * Equal when both isActive and password match, so identical snapshots compare equal.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EditPasswordView.ViewModel)) return false;
            EditPasswordView.ViewModel that = (EditPasswordView.ViewModel)other;
            if (this.isActive != that.isActive) return false;
            if (!Intrinsics.areEqual(this.password, that.password)) return false;
            return true;
        }

        public int hashCode() {
            // Adds 31 to the password hash when active, so equal models hash equally; for example,
            // an active model whose password hashes to h gives h + 31 and an inactive one gives h.
            return this.password.hashCode() + (this.isActive ? 1 : 0) * 31;
        }

        public String toString() {
            return "ViewModel(isActive=" + this.isActive + ", password=" + this.password + ")";
        }
    }
}
