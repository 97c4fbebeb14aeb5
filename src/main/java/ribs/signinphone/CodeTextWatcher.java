/*
 * Watches the verification-code text and reports a CodeCleared event when the field holds a partly
 * typed code, judged by comparing the text length with the input's item count.
 */
package ribs.signinphone;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewbinding.SignInPhoneBinding;

public final class CodeTextWatcher implements TextWatcher {
    public final SignInPhoneBinding binding;
    public final SignInPhonePresenter presenter;

    public CodeTextWatcher(SignInPhoneBinding binding, SignInPhonePresenter presenter) {
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // Example with a six-cell field: three characters send CodeCleared, while zero or six
        // characters send nothing. The before and on callbacks below are deliberately empty.
        if (s != null && s.length() != 0
                && s.length() != this.binding.fieldVerificationCode.getInput().getItemCount()) {
            this.presenter.events.accept(SignInPhoneView.SignInPhoneEvent.CodeCleared.INSTANCE);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
