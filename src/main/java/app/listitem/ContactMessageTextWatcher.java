package app.listitem;

import android.text.Editable;
import android.text.TextWatcher;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards every change of one contact form input as the message {@link #message} makes of its text, "" when cleared. */
public abstract class ContactMessageTextWatcher implements TextWatcher {
    public final Function1<? super ContactInformation.Message, Unit> onMessage;

    protected ContactMessageTextWatcher(Function1<? super ContactInformation.Message, Unit> onMessage) {
        this.onMessage = onMessage;
    }

    /** The message for the input's new text. */
    protected abstract ContactInformation.Message message(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onMessage.invoke(message(s == null ? "" : s.toString()));
    }
}
