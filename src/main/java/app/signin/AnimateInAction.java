/*
 * Slides the sign-in screen back from the code step to the initial step, then reports that the
 * code container is hidden. Both containers animate over 250 ms with one shared
 * accelerate-decelerate interpolator. containerInitial returns to translationX 0, while
 * containerCode moves right by its own width. The CodeContainerShown(false) event is sent right
 * after the animations start, not when they end.
 */
package app.signin;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimateInAction
extends Lambda implements Function0
{
    public final EmailSignInViewImpl owner;

    public AnimateInAction(EmailSignInViewImpl emailSignInViewImpl)
    {
        super(0);
        this.owner = emailSignInViewImpl;
    }

    @Override
    public Object invoke()
    {
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        LinearLayout linearLayout = this.owner.binding.containerInitial;
        linearLayout.animate().translationX(0.0f).setDuration(250L).setInterpolator(accelerateDecelerateInterpolator).start();
        linearLayout = this.owner.binding.containerCode;
        linearLayout.animate().translationX(this.owner.binding.containerCode.getWidth()).setDuration(250L).setInterpolator(accelerateDecelerateInterpolator).start();
        this.owner.events.accept(new EmailSignInView.ViewEvent.CodeContainerShown(false));
        return Unit.INSTANCE;
    }
}
