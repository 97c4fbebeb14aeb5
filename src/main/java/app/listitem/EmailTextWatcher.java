package app.listitem;

import android.text.Editable;
import android.text.TextWatcher;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards every change of the contact form's e-mail input as an OnEmailChanged message, "" when cleared. */
public final class EmailTextWatcher implements TextWatcher {
    public final Function1<? super ContactInformation.Message, Unit> onMessage;

    public EmailTextWatcher(Function1<? super ContactInformation.Message, Unit> onMessage) {
        this.onMessage = onMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onMessage.invoke(new ContactInformation.Message.OnEmailChanged(s == null ? "" : s.toString()));
    }
}
