/*
 * Phone input change listener that reports each new number to the form callback as an
 * OnPhoneChanged message carrying the number as a string.
 */
package app.listitem;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneChangeListener extends Lambda implements Function1 {
    public final Function1<? super ContactInformation.Message, Unit> onPhoneChanged;

    @Override
    public Object invoke(Object o) {
        PhoneNumber phoneNumber = (PhoneNumber) o;
        Function1<? super ContactInformation.Message, Unit> onPhoneChanged = this.onPhoneChanged;
        String phone;
        // A cleared input, passed as null, is sent as an empty string; otherwise the number is
        // formatted as E.164, so country code 1 with national number 2025550123 becomes
        // +12025550123.
        if (phoneNumber == null || (phone = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)) == null) {
            phone = "";
        }
        onPhoneChanged.invoke(new ContactInformation.Message.OnPhoneChanged(phone));
        return Unit.INSTANCE;
    }

    public PhoneChangeListener(Function1<? super ContactInformation.Message, Unit> onPhoneChanged) {
        super(1);
        this.onPhoneChanged = onPhoneChanged;
    }
}
