/*
 * Reads the promo sheet's code field when apply is tapped and pushes its text into the view's
 * event relay as an ApplyCode event.
 */
package app.rib.screens;

import android.view.View;

import com.privovik.squireui.inputs.LabeledInput;

import app.viewbinding.ActionSheetBinding;

/** The promo sheet's apply button: sends the code in the field as ApplyCode. */
public final class ApplyClickListener implements View.OnClickListener {
    public final AddPromoCodeView view;
    public final ActionSheetBinding binding;

    public ApplyClickListener(AddPromoCodeView view, ActionSheetBinding binding, int unused) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The input is cast to LabeledInput to reach its EditText; the text is read at tap time,
        // so an empty field sends an empty code.
        view.uiEvents.accept(new PromoCodeView.Event.ApplyCode(
                ((LabeledInput) binding.inputField).getEditText().getText().toString()));
    }
}
