/*
 * Wraps the inflated password layout as a view that both renders state and emits user actions.
 * Text edits, touches and the done key reach listener objects that push feature actions into
 * inputRelay, and subscribe hands observers to that relay. accept takes a ViewState and updates
 * the field's keyboard action, its error text, and the selected state and visibility of the three
 * requirement labels and icons.
 */
package app.inputpassword;

import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;


import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

final public class InputPasswordView implements PasswordView, ObservableSource<InputPasswordFeature.Action>, Consumer {
  public final MultiStateBinding binding;

  /**
   * Written to directly by the text, touch and editor listeners, and read through subscribe.
   */
  public final PublishRelay<InputPasswordFeature.Action> inputRelay;

  public final ViewGroup rootView;

  public InputPasswordView(final MultiStateBinding binding, boolean showPassword,
      PublishRelay inputRelay, int flags) {
    // Bit 4 of flags asks for a fresh relay instead of the given one.
    PublishRelay relay = (flags & 4) != 0 ? PublishRelay.create() : inputRelay;
    this.binding = binding;
    this.inputRelay = relay;
    // getParentViewForChild also returns rootView, so child nodes are placed in this same
    // container.
    rootView = (LinearLayout)binding.linearContainer;
    MaterialTextView newPasswordTitle = (MaterialTextView)binding.newPasswordTitle;
    Intrinsics.checkNotNullExpressionValue(newPasswordTitle, "newPasswordTitle");
    // Set once here; accept never changes the title's visibility.
    ViewUtils.setVisibleIf(newPasswordTitle, showPassword);
    ((LabeledInput)binding.passwordInput).addOnTextChangedListener(new PasswordTextListener(this));
    ((LabeledInput)binding.passwordInput).getEditText().setOnTouchListener(new PasswordTouchListener(this));
    ((LabeledInput)binding.passwordInput).setPasswordField(true);
    ((LabeledInput)binding.passwordInput).getEditText().setOnEditorActionListener(new PasswordEditorActionListener(this, binding));
    ((LabeledInput)binding.passwordInput).getEditText().setTypeface(Typeface.DEFAULT);
    ((LabeledInput)binding.passwordInput).getEditText().setTransformationMethod(new PasswordTransformationMethod());
  }

  @Override
  public ViewGroup getAndroidView() {
    return rootView;
  }

  /**
   * Any value other than a PasswordView.ViewState throws ClassCastException at the cast.
   */
  @Override
  public void accept(Object value) {
    PasswordView.ViewState state = (PasswordView.ViewState)value;
    Intrinsics.checkNotNullParameter(state, "vm");
    // IME option 6 is used for the last input, the same action id PasswordEditorActionListener
    // answers, so only the last input's keyboard action can send EditorDone; other inputs get 5.
    MultiStateBinding it = binding;
    ((LabeledInput)it.passwordInput).setImeOptions(state.isLastInput ? 6 : 5);
    // A non-null state.error wins. Otherwise the error is an empty string when the text is
    // non-empty and showErrorHint is false, and null in every other case. Example: text "abc",
    // hint off, error null gives ""; empty text gives null.
    String emptyError = state.text.length() != 0 && !state.showErrorHint ? "" : null;
    LabeledInput passwordInput = (LabeledInput)it.passwordInput;
    String error = state.error;
    passwordInput.setError(error != null ? error : emptyError);
    ((MaterialTextView)it.password8chars).setSelected(state.has8Chars);
    ((MaterialTextView)it.passwordDigit).setSelected(state.hasDigit);
    ((MaterialTextView)it.passwordLetter).setSelected(state.hasLetter);
    ((AppCompatImageView)it.password8charsIcon).setSelected(state.has8Chars);
    ((AppCompatImageView)it.passwordDigitIcon).setSelected(state.hasDigit);
    ((AppCompatImageView)it.passwordLetterIcon).setSelected(state.hasLetter);
    // All six requirement views share the one showRequirements flag for visibility, while
    // selection follows has8Chars, hasDigit and hasLetter for each row.
    MaterialTextView password8chars = (MaterialTextView)it.password8chars;
    Intrinsics.checkNotNullExpressionValue(password8chars, "password8chars");
    ViewUtils.setVisibleIf(password8chars, state.showRequirements);
    MaterialTextView passwordDigit = (MaterialTextView)it.passwordDigit;
    Intrinsics.checkNotNullExpressionValue(passwordDigit, "passwordDigit");
    ViewUtils.setVisibleIf(passwordDigit, state.showRequirements);
    MaterialTextView passwordLetter = (MaterialTextView)it.passwordLetter;
    Intrinsics.checkNotNullExpressionValue(passwordLetter, "passwordLetter");
    ViewUtils.setVisibleIf(passwordLetter, state.showRequirements);
    AppCompatImageView password8charsIcon = (AppCompatImageView)it.password8charsIcon;
    Intrinsics.checkNotNullExpressionValue(password8charsIcon, "password8charsIcon");
    ViewUtils.setVisibleIf(password8charsIcon, state.showRequirements);
    AppCompatImageView passwordDigitIcon = (AppCompatImageView)it.passwordDigitIcon;
    Intrinsics.checkNotNullExpressionValue(passwordDigitIcon, "passwordDigitIcon");
    ViewUtils.setVisibleIf(passwordDigitIcon, state.showRequirements);
    AppCompatImageView passwordLetterIcon = (AppCompatImageView)it.passwordLetterIcon;
    Intrinsics.checkNotNullExpressionValue(passwordLetterIcon, "passwordLetterIcon");
    ViewUtils.setVisibleIf(passwordLetterIcon, state.showRequirements);
  }

  @Override
  public ViewGroup getParentViewForChild(Node<?> child) {
    Intrinsics.checkNotNullParameter(child, "child");
    return getAndroidView();
  }

  @Override
  public void subscribe(Observer<? super InputPasswordFeature.Action> observer) {
    // PublishRelay passes on only what is emitted after subscription, so actions sent before this
    // call are not replayed.
    Intrinsics.checkNotNullParameter(observer, "p0");
    inputRelay.subscribe(observer);
  }

  public static final class Factory2 implements PasswordView.Factory {
    @Override
    public Object invoke(Object p1) {
      // The flag arrives boxed; it is unboxed here and passed on to the inflater.
      boolean showPassword = (Boolean)p1;
      return new InputPasswordViewInflater(showPassword);
    }
  }
}
