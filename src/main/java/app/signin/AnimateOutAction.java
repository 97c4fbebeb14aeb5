/*
 * Slides the sign-in screen from the initial step to the code step, then reports that the code
 * container is shown. containerInitial moves left by the width of containerCode, while
 * containerCode returns to translationX 0.
 */
package app.signin;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimateOutAction
extends Lambda implements Function0
{
    public final boolean animateIn;
    public final EmailSignInViewImpl owner;

    public AnimateOutAction(boolean bl, EmailSignInViewImpl emailSignInViewImpl)
    {
        super(0);
        this.animateIn = bl;
        this.owner = emailSignInViewImpl;
    }

    @Override
    public Object invoke()
    {
        // When animateIn is false the duration is 0, so both containers jump to their end
        // positions at once; when it is true they animate over 250 ms.
        long l = this.animateIn ? 250L : 0L;
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        LinearLayout linearLayout = this.owner.binding.containerInitial;
        linearLayout.animate().translationX(-((float)this.owner.binding.containerCode.getWidth())).setDuration(l).setInterpolator(accelerateDecelerateInterpolator).start();
        linearLayout = this.owner.binding.containerCode;
        linearLayout.animate().translationX(0.0f).setDuration(l).setInterpolator(accelerateDecelerateInterpolator).start();
        this.owner.events.accept(new EmailSignInView.ViewEvent.CodeContainerShown(true));
        return Unit.INSTANCE;
    }
}
