/*
 * Handles the promo sheet's close tap: it hides the soft keyboard using the tapped view's context,
 * then asks the view to close the sheet.
 */
package app.rib.screens;

import android.view.View;

import com.privovik.common.utils.ViewUtils;

import app.viewbinding.ActionSheetBinding;

/** The promo sheet's close button: hides the keyboard, then closes the sheet. */
public final class CloseClickListener implements View.OnClickListener {
    public final ActionSheetBinding binding;
    public final AddPromoCodeView view;

    public CloseClickListener(ActionSheetBinding binding, AddPromoCodeView view, int unused) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideKeyboard(v.getContext(), v);
        // Runs after the keyboard call, so the sheet starts closing with no keyboard left open
        // over it.
        view.onClose();
    }
}
