/*
 * Reformats the custom tip field after every edit. It reads back the digits typed through the
 * selector's getCustomTipAmount, writes them into the field as a currency string, and emits the
 * amount as an UpdateCustomTip event on the selector's actions relay. It does nothing until the
 * selector holds a currency.
 */
package app.addtip;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.privovik.common.utils.CurrencyFormatter;

import java.util.Currency;

import app.viewbinding.CalendarFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyTextWatcher implements TextWatcher {
    public final TipSelectorView presenter;
    public final CalendarFormBinding binding;
    /**
     * Text this watcher last wrote into the field. An edit whose text equals it is this watcher's
     * own output coming back, so it is skipped.
     */
    public String lastText;

    public CurrencyTextWatcher(TipSelectorView presenter, CalendarFormBinding binding2) {
        this.presenter = presenter;
        binding = binding2;
        lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Currency currency = presenter.currency;
        if (Intrinsics.areEqual(String.valueOf(s), lastText) || currency == null) {
            return;
        }

        ((AppCompatEditText) binding.inputField).removeTextChangedListener(this);

        // Amounts above Integer.MAX_VALUE / 100 come back as 0, so the multiplication by 100 stays
        // within int range. For example, typing "12" yields 12, and 1200 is passed to the
        // formatter.
        int tipToSend = presenter.getCustomTipAmount();
        String displayText =
                CurrencyFormatter.INSTANCE.formatCompact(tipToSend * 100, currency);
        lastText = displayText;

        ((AppCompatEditText) binding.inputField).setText(displayText);
        ((AppCompatEditText) binding.inputField).setSelection(displayText.length());
        ((AppCompatEditText) binding.inputField).addTextChangedListener(this);
        presenter.actions.accept(new AddTipView.ViewEvent.UpdateCustomTip(tipToSend));
    }
}
