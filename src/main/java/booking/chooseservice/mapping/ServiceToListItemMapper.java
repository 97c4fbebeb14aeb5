package booking.chooseservice.mapping;

import app.booking.chooseservice2.ServiceListItem;

import com.privovik.common.data.service.Service;
import com.privovik.common.utils.TimeFormatter;
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService;

import java.util.List;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.LocaleProvider;

import kotlin.collections.EmptyList;

/**
 * Every item gets the same showCategoriesFilter flag.
 */
public final class ServiceToListItemMapper extends Lambda implements Function1 {
    public final BookingChooseService.State $state;
    public final boolean $showCategoriesFilter;

    @Override
    public Object invoke(Object o) {
        Service service = (Service) o;
        // Selection is read from the captured state on each call.
        List<Service> selectedServices = $state.getSelectedServices();
        // A service counts as selected when one with the same id is in the state's selection.
        boolean isSelected = false;
        // Linear scan, so mapping n services against m selected ones costs up to n×m comparisons.
        for (Service selectedService : selectedServices) {
            if (Intrinsics.areEqual(selectedService.getId(), service.getId())) {
                isSelected = true;
                break;
            }
        }
        boolean showCategoriesFilter = this.$showCategoriesFilter;
        // Duration and price are formatted at mapping time with the locale current then, so a
        // locale change needs a fresh mapping.
        return new ServiceListItem(service.getId(), service.getName(), service.getDescription(),
                TimeFormatter.INSTANCE.formatDuration(service.getDuration()),
                service.getCost().formatWith((DecimalFormat) NumberFormat.getCurrencyInstance(LocaleProvider.INSTANCE.getLocale())), isSelected, showCategoriesFilter, EmptyList.INSTANCE);
    }

    public ServiceToListItemMapper(BookingChooseService.State state, boolean showCategoriesFilter) {
        super(1);
        this.$state = state;
        this.$showCategoriesFilter = showCategoriesFilter;
    }
}
