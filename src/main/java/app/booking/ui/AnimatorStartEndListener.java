/*
 * Forwards an Animator's start and end callbacks to two functions, passing each the view holder
 * captured at construction, so animation code can update that holder's views when an animation
 * begins and when it finishes.
 */
package app.booking.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorStartEndListener extends AnimatorListenerAdapter {
   public final Function1 onStart;
   public final AdapterDelegateViewBindingViewHolder state;
   public final Function1 onEnd;

   public AnimatorStartEndListener(Function1 onStart, AdapterDelegateViewBindingViewHolder state, Function1 onEnd) {
      this.onStart = onStart;
      this.state = state;
      this.onEnd = onEnd;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      // The animation is only null-checked here; it is not passed to either function.
      Intrinsics.checkNotNullParameter(animation, "animation");
      this.onStart.invoke(this.state);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      this.onEnd.invoke(this.state);
   }
}
