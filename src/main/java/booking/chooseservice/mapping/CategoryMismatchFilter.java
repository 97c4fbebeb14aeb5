package booking.chooseservice.mapping;

import app.booking.chooseservice2.ServiceListItem;

import com.privovik.common.data.service.Category;
import com.privovik.common.data.service.Service;
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate over Service; listItem and state are fixed at construction and read on every call.
 */
public final class CategoryMismatchFilter extends Lambda implements Function1 {
    public final ServiceListItem $listItem;
    public final BookingChooseService.State $state;

    // True unless the service is the main one or belongs to the selected category.
    @Override
    public Object invoke(Object o) {
        Service it = (Service) o;
        String id = it.getId();
        ServiceListItem listItem = this.$listItem;
        boolean result;
        // With a null listItem the main id is null, so a service whose id is null counts as the
        // main one.
        if (!Intrinsics.areEqual(id, listItem == null ? null : listItem.id)) {
            Category category = $state.getCategoryFilter();
            // With no selected category, every service except the main one passes.
            if (category != null) {
                Category serviceCategory = it.getCategory();
                if (Intrinsics.areEqual(serviceCategory != null ? serviceCategory.getId() : null, category.getId())) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        } else {
            result = false;
        }
        return result;
    }

    public CategoryMismatchFilter(ServiceListItem $listItem, BookingChooseService.State state) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.$listItem = $listItem;
        this.$state = state;
    }
}
