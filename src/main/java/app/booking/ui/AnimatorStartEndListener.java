package app.booking.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.adapter.AdapterViewHolder;

import stdlib.functions.Function1;
import stdlib.jvm.Intrinsics;

/**
 * Passes the same view holder to onStart and onEnd. Android also calls onAnimationEnd after a
 * cancel, so onEnd runs then too. Repeat is left to the adapter's empty default.
 */
public final class AnimatorStartEndListener extends AnimatorListenerAdapter {
   public final Function1 onStart;
   public final AdapterViewHolder state;
   public final Function1 onEnd;

   public AnimatorStartEndListener(Function1 onStart, AdapterViewHolder state, Function1 onEnd) {
      this.onStart = onStart;
      this.state = state;
      this.onEnd = onEnd;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      this.onStart.invoke(this.state);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      this.onEnd.invoke(this.state);
   }
}
