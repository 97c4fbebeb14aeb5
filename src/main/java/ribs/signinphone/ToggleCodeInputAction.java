/*
 * Slides the code-entry container into view and moves the initial container off to the left, then
 * reports that code input is visible. The show flag controls only whether this is animated or
 * happens instantly.
 */
package ribs.signinphone;

import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleCodeInputAction extends Lambda implements Function0 {
       public final boolean show;
       public final SignInPhonePresenter presenter;

        public ToggleCodeInputAction(boolean show, SignInPhonePresenter presenter) {
            super(0);
            this.show = show;
            this.presenter = presenter;
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            // With show false the duration is 0, so both views jump straight to their end
            // positions.
            long animDuration = show ? 250 : 0;

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            // The initial container moves left by the code container's width; for example, a width
            // of 1080 puts it at translationX -1080 while containerCode settles at 0.
            presenter.binding.containerInitial.animate().translationX(-(float)presenter.binding.containerCode.getWidth()).setDuration(animDuration).setInterpolator(interpolator).start();
            presenter.binding.containerCode.animate().translationX(0f).setDuration(animDuration).setInterpolator(interpolator).start();
            // The true value is sent whatever show is, and it goes out as soon as the animations
            // are started, not when they finish.
            presenter.events.accept(new SignInPhoneView.SignInPhoneEvent.CodeInputVisibilityChanged(true));
            return Unit.INSTANCE;
        }
    }
