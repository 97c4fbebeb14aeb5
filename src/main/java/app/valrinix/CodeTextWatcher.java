/*
 * Text watcher that ValriNixView attaches to the code input. After every change it compares the
 * text length with the field's item count and sends Dismissed on the view's relay when they
 * differ. A full-length code sends nothing from here.
 */
package app.valrinix;

import android.text.Editable;
import android.text.TextWatcher;
import app.viewbinding.DualRootBinding;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

public final class CodeTextWatcher implements TextWatcher {
    public final DualRootBinding binding;
    public final ValriNixView owner;

    public CodeTextWatcher(DualRootBinding dualRootBinding, ValriNixView valriNixView) {
        this.binding = dualRootBinding;
        this.owner = valriNixView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any text shorter or longer than the full code length counts as an incomplete code
        boolean z = editable != null
                && editable.length() == ((VerificationCodeTextfield) this.binding.divider).getInput().getItemCount();
        // A null editable also sends Dismissed; with an item count of 6, lengths 0 and 5 send it
        // and length 6 does not.
        if (!z) {
            this.owner.events.accept(VerificationCodeContract.ViewEvent.Dismissed.INSTANCE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
