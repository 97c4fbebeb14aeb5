/*
 * Performs one of several small UI tasks, chosen by an integer kind and applied to a single target
 * whose type depends on that kind. One class thus stands in for each task: the time chooser's
 * calendar, a completion callback, an animated drawable, a phone input's focus background, a
 * callback host, a work initializer, and a view passed to InformationZoneView.
 */
package app.choosetime;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.navigation.factories.CallbackAdapter;
import app.ui.CallbackHost;

import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.kizitonwose.calendarview.CalendarView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
    /**
     * The kind fixes how target is cast in run, so a mismatched pair fails with ClassCastException
     * when the action runs, not when it is built.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind outside 0 to 5, negative values included, falls to the default branch and
        // treats the target as a View.
        switch (this.kind) {
            case 0:
                TimeChooserView timeChooserView = (TimeChooserView) this.target;
                Intrinsics.checkNotNullParameter(timeChooserView, "this$0");
                ((CalendarView) timeChooserView.binding.timeSelect).h();
                return;
            case 1:
                // Invokes the stored callback; a null target fails the non-null check before the
                // call.
                Function0 endCallback = (Function0) this.target;
                Intrinsics.checkNotNullParameter(endCallback, "$endCallback");
                endCallback.invoke();
                return;
            case 2:
                Drawable drawable = (Drawable) this.target;
                // Targets that are not AnimatedVectorDrawable, including null, are ignored without
                // error.
                AnimatedVectorDrawable animatedVectorDrawable = drawable instanceof AnimatedVectorDrawable ? (AnimatedVectorDrawable) drawable : null;
                if (animatedVectorDrawable != null) {
                    animatedVectorDrawable.start();
                    return;
                }
                return;
            case 3:
                PhoneInput.updateFocusBackground((PhoneInput) this.target);
                return;
            case 4:
                CallbackHost callbackHost = (CallbackHost) this.target;
                Intrinsics.checkNotNullParameter(callbackHost, "this$0");
                Function0<Unit> function0 = callbackHost.callback;
                // A host whose callback is unset is skipped.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 5:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                workInitializer.d.c(new CallbackAdapter(workInitializer, 6));
                return;
            default:
                InformationZoneView.a((View) this.target);
                return;
        }
    }
}
