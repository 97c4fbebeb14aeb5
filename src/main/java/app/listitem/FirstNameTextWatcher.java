package app.listitem;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards every change of the contact form's first-name input as an OnFirstNameChanged message, "" when cleared. */
public final class FirstNameTextWatcher extends ContactMessageTextWatcher {

    public FirstNameTextWatcher(Function1<? super ContactInformation.Message, Unit> onMessage) {
        super(onMessage);
    }

    @Override
    protected ContactInformation.Message message(String text) {
        return new ContactInformation.Message.OnFirstNameChanged(text);
    }
}
