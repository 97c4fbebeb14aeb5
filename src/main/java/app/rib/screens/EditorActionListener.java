/*
 * Keyboard action listener for the promo code input: on action id 6 it sends ApplyCode with the
 * field's current text through the view's uiEvents and reports the action handled. Any other
 * action id returns false, so the platform's default handling proceeds.
 */
package app.rib.screens;

import android.view.KeyEvent;
import android.widget.TextView;

import app.viewbinding.ActionSheetBinding;

import com.privovik.squireui.inputs.LabeledInput;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AddPromoCodeView interactor;
    public final ActionSheetBinding binding;

    public EditorActionListener(AddPromoCodeView interactor, ActionSheetBinding binding) {
        this.interactor = interactor;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView noName_0, int actionId, KeyEvent noName_2) {
        AddPromoCodeView this$0 = interactor;
        ActionSheetBinding binding = this.binding;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            // The text is read at the moment the action fires and sent unchanged, with no trimming
            // or empty check.
            this$0.uiEvents.accept(new PromoCodeView.Event.ApplyCode(((LabeledInput) binding.inputField).getEditText().getText().toString()));
            handled = true;
        }
        return handled;
    }
}
