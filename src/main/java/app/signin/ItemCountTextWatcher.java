/*
 * Runs after each edit of the watched text and emits ResendCode on the sign-in view's events
 * whenever the text is non-empty but its length differs from the code input's item count.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewbinding.EmailSignInBinding;

public final class ItemCountTextWatcher implements TextWatcher {
    public final EmailSignInBinding binding;
    public final EmailSignInViewImpl owner;

    public ItemCountTextWatcher(EmailSignInBinding binding, EmailSignInViewImpl owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence text = s;
        boolean isEmpty;

        // Null or empty text never emits, so clearing the field sends nothing.
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            int length = s.length();
            // With an item count of 6, for example, typing a third character emits ResendCode,
            // while reaching exactly six characters emits nothing.
            if (length != this.binding.codeInput.getInput().getItemCount()) {
                this.owner.events.accept(EmailSignInView.ViewEvent.ResendCode.INSTANCE);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
