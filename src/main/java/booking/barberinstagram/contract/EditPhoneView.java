/*
 * Defines the contract of the phone-editing view: it emits feature news such as a submitted phone
 * and accepts a ViewModel to render. ViewModel is a value class whose equals and hashCode cover
 * all three of its fields, so two models with identical content compare equal.
 */
package booking.barberinstagram.contract;

import com.privovik.entities.Phone;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

public interface EditPhoneView extends RibView, ObservableSource<EditPhoneFeature.News>, Consumer<EditPhoneView.ViewModel> {

    public interface ViewEvent extends ViewFactoryBuilder {
    }

    /** What the view reports: the phone number the customer entered. */
    public abstract static class Event {

        public static final class PhoneEntered extends Event {
            public final String phoneNumber;

            public PhoneEntered(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }
        }
    }

    /**
     * Render state. isActive switches the input and label on or off, phoneError chooses whether
     * the input shows an error, and phone, when non-null, is pushed into the input.
     */
    public static final class ViewModel {

        public final boolean isActive;
        public final boolean phoneError;

        public final Phone phone;

        public ViewModel(boolean isActive, boolean phoneError, Phone phone) {
            this.isActive = isActive;
            this.phoneError = phoneError;

            this.phone = phone;
        }

        @Override
        public boolean equals(Object other) {
            // The same instance short-circuits to true. Otherwise the other object must be a
            // ViewModel with equal flags and equal phones, and areEqual treats two null phones as
            // equal.
            if (this != other) {
                if (other instanceof EditPhoneView.ViewModel) {
                    EditPhoneView.ViewModel that = (EditPhoneView.ViewModel) other;
                    if (this.isActive == that.isActive) {
                        if (this.phoneError == that.phoneError) {
                            if (Intrinsics.areEqual(this.phone, that.phone)) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31. For isActive true, phoneError false and a
            // null phone: 1*31 = 31, then (31+0)*31 = 961, plus 0 gives 961.
            int result = (this.isActive ? 1 : 0) * 31;
            result = (result + (this.phoneError ? 1 : 0)) * 31;
            int phoneHash;
            if (this.phone != null) {
                phoneHash = this.phone.hashCode();
            } else {
                phoneHash = 0;
            }

            return result + phoneHash;
        }

        @Override
        public String toString() {
            return "ViewModel(isActive=" + this.isActive + ", phoneError=" + this.phoneError +  ", phone=" + this.phone + ")";
        }
    }
}
