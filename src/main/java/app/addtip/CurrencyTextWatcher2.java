/*
 * Reformats the custom tip field as currency after each edit and reports the amount. It strips
 * everything but digits, formats the whole-number amount with the controller's currency, writes it
 * back with the cursor at the end, and emits UpdateCustomTip.
 */
package app.addtip;

import android.text.Editable;
import android.text.TextWatcher;

import com.privovik.common.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Currency;

import app.viewbinding.AddTipBinding;

public final class CurrencyTextWatcher2 implements TextWatcher {
    public final TipSectionController controller;
    public final AddTipBinding binding;
    /**
     * Last text this watcher wrote into the field; an edit that leaves exactly this text is
     * ignored.
     */
    public String lastText;

    public CurrencyTextWatcher2(TipSectionController tipSectionController, AddTipBinding addTipBinding) {
        this.controller = tipSectionController;
        this.binding = addTipBinding;
        this.lastText = "";
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Currency currency = this.controller.currency;
        // Nothing is formatted until the controller has received a currency from a view model.
        if (Intrinsics.areEqual(String.valueOf(editable), this.lastText) || currency == null) {
            return;
        }
        // Detached while rewriting the field so that setText does not re-enter this method; it is
        // re-added right after.
        this.binding.customTipInput.removeTextChangedListener(this);
        String obj = String.valueOf(this.controller.binding.customTipInput.getText());
        String digits = new Regex("\\D").replace(obj, "");
        // Example: "$12" plus a typed 5 gives digits "125", tip 125, and 12500 goes to the
        // formatter. Empty input or input with no digits gives 0. Digits whose amount times 100
        // does not fit an int also give 0.
        Integer valueOf = StringsKt.toIntOrNull(StringsKt.isBlank(digits) ? "0" : digits);
        int tipAmount = valueOf == null || valueOf.intValue() > Integer.MAX_VALUE / 100 ? 0 : valueOf.intValue();
        this.lastText = CurrencyFormatter.INSTANCE.formatCompact(tipAmount * 100, currency);
        this.binding.customTipInput.setText(this.lastText);
        this.binding.customTipInput.setSelection(this.lastText.length());
        this.binding.customTipInput.addTextChangedListener(this);
        // The event carries the amount before the times-100 scaling given to the formatter, so the
        // 125 from the example above is sent as 125.
        this.controller.events.accept(new AddTipView.ViewEvent.UpdateCustomTip(tipAmount));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
