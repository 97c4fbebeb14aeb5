/*
 * Handles the keyboard action of the password field. On action id 6 it hides the keyboard, sends
 * EditorDone to the view's relay and returns true to mark the event consumed. Any other action id
 * returns false, leaving it to default handling.
 */
package app.inputpassword;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squireui.inputs.LabeledInput;


import kotlin.jvm.internal.Intrinsics;

public final class PasswordEditorActionListener implements android.widget.TextView.OnEditorActionListener {
  public final InputPasswordView owner;

  public PasswordEditorActionListener(InputPasswordView owner, MultiStateBinding bindings) {
    this.owner = owner;
    this.bindings = bindings;
  }

  public final MultiStateBinding bindings;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    InputPasswordView owner = this.owner;
    MultiStateBinding bindings = this.bindings;
    boolean handled;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(bindings, "$this_apply");
    // 6 matches the IME option InputPasswordView sets when the state marks this as the last input.
    if (actionId == 6) {
      ViewUtils.hideKeyboard(ViewUtils.getContext(owner.binding), ((LabeledInput)bindings.passwordInput).getEditText());
      owner.inputRelay.accept(InputPasswordFeature.Action.EditorDone.INSTANCE);
      handled = true;
    } else  {
      handled = false;
    }
    return handled;
  }
}
