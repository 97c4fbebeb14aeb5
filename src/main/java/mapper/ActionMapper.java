/*
 * Turns an AddTipInput into the AddTipFeature wish that feeds the feature. An appointment alone
 * becomes SetAppointment, and appointment data with tip info becomes SetAppointmentAndTipInfo.
 * Cancel yields null, meaning no wish at all. Any other input type throws
 * NoWhenBranchMatchedException.
 */
package mapper;

import app.addtip.AddTipContract;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ActionMapper implements Function1<AddTipContract.AddTipInput, AddTipFeature.Wish> {
    public static final ActionMapper INSTANCE = new ActionMapper();

    @Override
    public AddTipFeature.Wish invoke(AddTipContract.AddTipInput input) {
        AddTipFeature.Wish wish;
        if (input instanceof AddTipContract.AddTipInput.AppointmentInput) {
            Appointment appointment = ((AddTipContract.AddTipInput.AppointmentInput) input).appointment;
            // The entity appointment is converted to the validation form that the feature works
            // with.
            wish = new AddTipFeature.Wish.SetAppointment(AppointmentForValidation.Companion.from(appointment));
        } else if (input instanceof AddTipContract.AddTipInput.Data) {
            AddTipContract.AddTipInput.Data data = (AddTipContract.AddTipInput.Data) input;
            AddTipContract.AddTipInput.Data.TipInfo tipInfo = data.tipInfo;
            AddTipFeature.Wish.SetAppointmentAndTipInfo.TipInfo2 wishTipInfo;
            // Tip info is translated one to one into TipInfo2. NoTip stays a singleton, and tip
            // values keep both the percent and the cents.
            if (tipInfo instanceof AddTipContract.AddTipInput.Data.TipInfo.NoTip) {
                wishTipInfo = AddTipFeature.Wish.SetAppointmentAndTipInfo.TipInfo2.NoTip.INSTANCE;
            } else {
                if (!(tipInfo instanceof AddTipContract.AddTipInput.Data.TipInfo.TipValues)) {
                    // Reached only for a TipInfo subtype not handled above.
                    throw new NoWhenBranchMatchedException();
                }
                AddTipContract.AddTipInput.Data.TipInfo.TipValues values =
                        (AddTipContract.AddTipInput.Data.TipInfo.TipValues) tipInfo;
                wishTipInfo = new AddTipFeature.Wish.SetAppointmentAndTipInfo.TipInfo2.Data(
                        values.tipPercent,
                        values.tipInCents
                );
            }
            wish = new AddTipFeature.Wish.SetAppointmentAndTipInfo(data.data, wishTipInfo);
        } else {
            if (!(input instanceof AddTipContract.AddTipInput.Cancel)) {
                throw new NoWhenBranchMatchedException();
            }
            // Callers must treat this null as nothing to send to the feature.
            wish = null;
        }
        return wish;
    }
}
