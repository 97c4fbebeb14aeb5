package profile;

import com.privovik.entities.Customer;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * One callable type serves two deferred reads. The target picks the branch, and kind must be the
 * type that branch casts to.
 */
public final class DeferredValueCallable implements Callable {
    public final Object kind;
    public final int target;

    public DeferredValueCallable(Object obj, int i) {
        this.target = i;
        this.kind = obj;
    }

    @Override
    public final Object call() {
        // 0 returns the customer's email, or null when there is no customer. Any other target
        // is not one of the app's (the shrunk build merged a library's callable in here) and throws.
        switch (this.target) {
            case 0:
                EditEmailFeature.Dependencies feature = (EditEmailFeature.Dependencies) this.kind;
                Intrinsics.checkNotNullParameter(feature, "this$0");
                Customer customer = feature.customerProvider.getCurrentCustomer();
                return customer == null ? null : customer.getEmail();
            default:
                throw new IllegalArgumentException("No deferred value of kind " + this.target);
        }
    }
}
