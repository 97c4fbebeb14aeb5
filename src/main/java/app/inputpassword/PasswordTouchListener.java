/*
 * Touch listener on the password edit text that sends a Touch action to the owning view's relay
 * for each motion event. It returns false so the edit text still handles the touch itself.
 */
package app.inputpassword;

import android.view.MotionEvent;
import android.view.View;

import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTouchListener implements android.view.View.OnTouchListener {
  public final InputPasswordView owner;

  public PasswordTouchListener(InputPasswordView owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    InputPasswordView owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    owner.inputRelay.accept(InputPasswordFeature.Action.Touch.INSTANCE);
    return false;
  }
}
