/*
 * Runs one of four unrelated callbacks, chosen by taskCode, and casts two untyped arguments to the
 * types that case needs. Callers must pair each code with matching objects, or run fails with a
 * ClassCastException. Code 0 finishes a splash screen, 1 logs and rethrows a fragment policy
 * violation, 2 hands a rendered bitmap to a callback, and 3 starts a reminder animation and hides
 * a footer. A code other than 0 to 3 does nothing.
 */
package app.drawables.bridge;

import android.content.Context;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.strictmode.Violation;

import com.airbnb.lottie.LottieAnimationView;
import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.SquireMOTW.R;
import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;

import app.drawables.bridge.BitmapRenderer;



import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.strictmode.FragmentStrictMode;

import app.viewbinding.LottieStatusBinding;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DispatchRunnable implements Runnable {
    /**
     * Only 0 to 3 have an effect.
     */
    public final int taskCode;
    /**
     * Cast in run to whatever type the chosen case needs; the arguments are not checked against
     * taskCode beforehand.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int taskCode) {
        this.taskCode = taskCode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The task code selects which of the combined callbacks runs.
        switch (taskCode) {
            case 0: {
                final SplashScreenViewProvider splashScreenViewProvider = (SplashScreenViewProvider) first;
                SplashScreen.OnExitAnimationListener finalListener = (SplashScreen.OnExitAnimationListener) second;
                // Null arguments fail here, before the view or the listener is touched.
                Intrinsics.checkNotNullParameter(splashScreenViewProvider, "$splashScreenViewProvider");
                Intrinsics.checkNotNullParameter(finalListener, "$finalListener");
                // The splash view is raised above the content before the exit listener takes over.
                splashScreenViewProvider.getView().bringToFront();
                finalListener.onSplashScreenExit(splashScreenViewProvider);
                break;
            }
            case 1: { // FragmentStrictMode Policy Violation
                final String message = (String) first;
                final Violation violation = (Violation) second;
                FragmentStrictMode strictMode = FragmentStrictMode.INSTANCE;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logged before the throw, so the message reaches the log even though execution
                // stops at the next line.
                InstrumentInjector.log_e("FragmentStrictMode",
                        Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", message), violation);
                // Violation is unchecked, since run cannot declare checked exceptions, so it
                // propagates out of run to whatever thread executes this runnable.
                throw violation;
            }
            case 2: {
                final BitmapRenderer bitmapRenderer = (BitmapRenderer) first;
                final Bitmap bitmap = (Bitmap) second;
                Handler handler = BitmapRenderer.handler;
                Intrinsics.checkNotNullParameter(bitmapRenderer, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // Passes the bitmap unchanged to the renderer's callback, on whichever thread runs
                // this.
                bitmapRenderer.callback.onBitmapReady(bitmap);
                break;
            }
            case 3: {
                final SmartReminderView smartReminderView = (SmartReminderView) first;
                final LottieStatusBinding this_apply = (LottieStatusBinding) second;
                int defaultValue = SmartReminderView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(smartReminderView, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Only an idle view starts the animation. The state is set to ANIMATING before the
                // first step, so a repeat run while the animation plays skips this block and does
                // not restart it.
                if (smartReminderView.state == SmartReminderView.ReminderState.IDLE) {
                    smartReminderView.resetToIdle();
                    smartReminderView.state = SmartReminderView.ReminderState.ANIMATING;
                    ((LottieAnimationView) smartReminderView.binding.lottieView).setAnimation(R.raw.smart_reminder_lines);
                    smartReminderView.animateStep(SmartReminderView.ReminderStep.STEP_1);
                }
                // The footer is handled whatever the reminder state was.
                TextView textView = (TextView) this_apply.footerView;
                Intrinsics.checkNotNullExpressionValue(textView, "");
                // 4 is View.INVISIBLE, which hides the footer but keeps its layout space; alpha
                // and translation are reset to 1 and 0 so it sits untransformed while hidden.
                textView.setVisibility(4);
                textView.setAlpha(1.0f);
                textView.setTranslationY(0.0f);
                break;
            }
        }
    }
}
