/*
 * Forwards each edit of the promo code field to the view's event relay as a CodeChanged event that
 * carries the field's whole current text.
 */
package app.rib.screens;

import android.text.Editable;
import android.text.TextWatcher;

import app.promocode.mappers.PromoCodeContract;

/** Sends every change of the promo code field as CodeChanged. */
public final class PromoCodeTextWatcher implements TextWatcher {
    public final AddPromoCodeView view;

    public PromoCodeTextWatcher(AddPromoCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback reports: it sends a string copy of the full field, not the changed
        // range, so deleting the last character sends an empty code.
        view.uiEvents.accept(new PromoCodeContract.ViewEvent.CodeChanged(s.toString()));
    }
}
