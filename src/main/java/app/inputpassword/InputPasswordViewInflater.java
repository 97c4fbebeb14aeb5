/*
 * A Function1 that inflates the password layout into the given parent, looks up each child view it
 * needs, and builds an InputPasswordView from a MultiStateBinding of them. The lookups run in a
 * fixed nested order, and the first missing child ends the chain. That child is reported by
 * resource name in a NullPointerException. showPassword is only passed through to the view.
 */
package app.inputpassword;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.rib.screens.ViewHelpers;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class InputPasswordViewInflater extends Lambda<InputPasswordView> implements Function1<ViewGroup, InputPasswordView> {
  public final boolean showPassword;

  public InputPasswordViewInflater(boolean showPassword) {
    super(1);
    this.showPassword = showPassword;
  }

  @Override
  public InputPasswordView invoke(ViewGroup it) {
    Intrinsics.checkNotNullParameter(it, "it");
    View view = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_input_password, it, false);
    // Holds the id of the view being looked up, for the error message below.
    int id = R.id.newPasswordTitle;
    MaterialTextView newPasswordTitle = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.newPasswordTitle);
    if (newPasswordTitle != null) {
      // id moves ahead before each lookup, so a null result leaves it naming that exact view.
      // Example: password8chars is found but password8charsIcon is not, so id holds
      // R.id.password8charsIcon when the chain falls through.
      id = R.id.password8chars;
      MaterialTextView password8chars = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.password8chars);
      if (password8chars != null) {
        id = R.id.password8charsIcon;
        AppCompatImageView password8charsIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.password8charsIcon);
        if (password8charsIcon != null) {
          id = R.id.passwordDigit;
          MaterialTextView passwordDigit = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.passwordDigit);
          if (passwordDigit != null) {
            id = R.id.passwordDigitIcon;
            AppCompatImageView passwordDigitIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.passwordDigitIcon);
            if (passwordDigitIcon != null) {
              id = R.id.passwordInput;
              LabeledInput passwordInput = (LabeledInput)ViewBindings.findChildViewById(view, R.id.passwordInput);
              if (passwordInput != null) {
                id = R.id.passwordLetter;
                MaterialTextView passwordLetter = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.passwordLetter);
                if (passwordLetter != null) {
                  id = R.id.passwordLetterIcon;
                  AppCompatImageView passwordLetterIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.passwordLetterIcon);
                  if (passwordLetterIcon != null) {
                    // The inflated root must itself be a LinearLayout; it is cast once and passed
                    // to the binding twice, first and last.
                    LinearLayout layout = (LinearLayout)view;
                    MultiStateBinding binding = new MultiStateBinding(layout, newPasswordTitle, password8chars,
                        password8charsIcon, passwordDigit, passwordDigitIcon, passwordInput, passwordLetter,
                        passwordLetterIcon, layout);
                    // Passes a null relay with flag 4 set, so the view creates its own
                    // PublishRelay instead of using the null argument.
                    return new InputPasswordView(binding, showPassword, null, 4);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric id into a
    // readable name for the message.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
