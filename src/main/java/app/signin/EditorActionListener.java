/*
 * Handles the keyboard action key of the email sign-in form. The Next action sends PressedContinue
 * with the email field's current text to the view's events and reports the action as handled;
 * every other action is left to the text view.
 */
package app.signin;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.viewbinding.EmailSignInBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final EmailSignInViewImpl owner;
    public final EmailSignInBinding binding;

    public EditorActionListener(EmailSignInViewImpl owner, EmailSignInBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        EmailSignInViewImpl owner = this.owner;
        EmailSignInBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        boolean handled;
        switch(actionId) {
            // 5 is EditorInfo.IME_ACTION_NEXT
            case 5:
                owner.events.accept(new EmailSignInView.ViewEvent.PressedContinue(binding.emailInput.getText()));
                handled = true;
                break;
            default:
                handled = false;
                break;
        }

        // Returning false for other actions, such as Done or Go, lets the text view apply its
        // default behaviour.
        return handled;
       
    }
}
