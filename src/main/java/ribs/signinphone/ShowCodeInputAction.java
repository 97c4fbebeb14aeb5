/*
 * Slides the code-entry container back out and the initial container back in over 250 ms, then
 * tells the presenter's stream that code input is no longer visible.
 */
package ribs.signinphone;

import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCodeInputAction extends Lambda implements Function0 {
       public final SignInPhonePresenter presenter;
       
        public ShowCodeInputAction(SignInPhonePresenter presenter) {
            super(0);
            this.presenter = presenter;
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            // containerInitial returns to offset 0, while containerCode moves right by its own
            // width; for example, a width of 1080 ends at translationX 1080, just past the right
            // edge.
            presenter.binding.containerInitial.animate().translationX(0f).setDuration(250L).setInterpolator(interpolator).start();
            presenter.binding.containerCode.animate().translationX(((float)presenter.binding.containerCode.getWidth())).setDuration(250L).setInterpolator(interpolator).start();
            // The event goes out as soon as the animations start, not when they end, because
            // animate().start() returns at once.
            presenter.events.accept(new SignInPhoneView.SignInPhoneEvent.CodeInputVisibilityChanged(false));
            return Unit.INSTANCE;
        }
    }
