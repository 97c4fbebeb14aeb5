/*
 * Click handler that forwards a confirmation code from an intent into the main activity. If the
 * intent carries no code, a click does nothing. If it carries one, the handler first detaches the
 * frame's click listener so that further clicks stop. It then emits a ReservationCode to the
 * activity's deepLinkEvents and dismisses through the activity's drag-to-dismiss listener.
 */
package app.di;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squire.android.main.MainActivity;

import app.root.RootContract;
import app.squire.mapper.ModelMappers;
import app.viewbinding.ProcessingScreenBinding;

public final class IntentLinkClickListener implements View.OnClickListener {

  public final Intent intent;
  public final ProcessingScreenBinding binding;
  public final MainActivity activity;

  public IntentLinkClickListener(Intent intent, ProcessingScreenBinding binding, MainActivity activity) {
    this.intent = intent;
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The code is read once for the check and again for the event, so both reads must return the
    // same non-null value.
    if (ModelMappers.getConfirmationCode(intent) != null) {
      ((ConstraintLayout) binding.frame).setOnClickListener(null);
      String code = ModelMappers.getConfirmationCode(intent);
      activity.deepLinkEvents.accept(new RootContract.CodeInput.ReservationCode(code));

      // Dismissal comes after the event is accepted, so subscribers get the code before the view
      // goes away.
      DragToDismissListener dismissListener = activity.getDragToDismissListener();
      dismissListener.dismiss();
    }
  }
}
