/*
 * Builds the add-tip view model from feature state. It picks a currency for the appointment,
 * formats a label that pairs the percent with the amount, and lists the appointment's available
 * tips. The loading, selection and cancel flags pass straight through.
 */
package mapper;

import app.addtip.AddTipView;
import app.feature.handlers.Const;

import com.privovik.common.utils.CurrencyFormatter;
import com.privovik.entities.Tip;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import java.util.Currency;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class StateMapper implements Function1<AddTipFeature.State, AddTipView.ViewModel> {
    public static final StateMapper INSTANCE = new StateMapper();

    @Override
    public AddTipView.ViewModel invoke(AddTipFeature.State state) {
        // The tilde marks the derived figure. With percent 15 and amount A, a custom tip reads
        // "~15% (A)", while a preset tip reads "15% (~A)".
        String format = state.tipSelected == AddTipView.TipOption.CUSTOM ? "~%d%% (%s)" : "%d%% (~%s)";
        AppointmentForValidation appointment = state.appointment;
        Currency currency;
        if (appointment == null) {
            currency = null;
        } else {
            String appointmentCurrency = appointment.getCurrency();
            // A missing or empty code falls back to the default currency and logs an error. A
            // non-empty code must be a valid ISO 4217 code, or Currency.getInstance throws.
            if (appointmentCurrency == null || appointmentCurrency.length() == 0) {
                currency = Const.defaultCurrency;
                Timber.Forest.e("appointment currency shouldn't be null");
            } else {
                currency = Currency.getInstance(appointment.getCurrency());
            }
        }
        // Without an appointment the default currency is used as well, so currency is never null
        // below.
        if (currency == null) {
            currency = Const.defaultCurrency;
        }

        String customTipText = String.format(
                format,
                state.tipPercent,
                CurrencyFormatter.INSTANCE.formatExact(state.tipInCents, currency)
        );
        List<Tip> availableTips = appointment != null ? appointment.getAvailableTips() : null;
        // A missing appointment or a missing tip list becomes an empty list.
        List tips = availableTips == null ? EmptyList.INSTANCE : availableTips;

        return new AddTipView.ViewModel(
                state.isLoading,
                state.tipSelected,
                customTipText,
                currency,
                tips,
                state.isCancelled
        );
    }
}
