package app.profile.phone;

import com.privovik.entities.Customer;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The target's type must match kind, or the cast in call throws ClassCastException.
 */
public final class EditPhoneCallable implements Callable {
    // selects which task call() runs on the target
    public final int kind;
    public final Object target;

    public EditPhoneCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // With kind 0 the target is the edit-phone model.
                EditPhoneFeature.Model model = (EditPhoneFeature.Model) this.target;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Customer customer = model.customerRepository.getCurrentCustomer();
                if (customer == null) {
                    // With no stored customer the result is null, not an empty phone number.
                    return null;
                }
                return customer.getPhone();
            // Any kind other than 0 is not one of the app's (the shrunk build merged a library's callable in here).
            default:
                throw new IllegalArgumentException("No edit-phone callable of kind " + this.kind);
        }
    }
}
