/*
 * Fades out a SmartReminderView's text lines. When invoked, each line animates to transparent
 * while sliding up, and all lines use the same delay and duration so they move together. The last
 * line's animator also gets a MergedRunnable built with ReminderStep.STEP_2.
 */
package ui.reminder;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.privovik.squire.ribs.home_screen.main.appointments.reminder.SmartReminderView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import lambdas.MergedRunnable;

import kotlin.Unit;

import vv.t_2;

public final class FadeOutTextsAction extends Lambda implements Function0 {
    public final SmartReminderView reminderView;

    public FadeOutTextsAction(SmartReminderView smartReminderView) {
        super(0);
        this.reminderView = smartReminderView;
    }

    @Override
    public Object invoke() {
        SmartReminderView smartReminderView = reminderView;
        SmartReminderView.ReminderStep reminderStep = SmartReminderView.ReminderStep.STEP_2;
        int i = 0;
        // i tracks the index so that the last line can be recognised; an empty list starts no
        // animation and returns Unit.
        for (Object next : smartReminderView.lineViews) {
            int nextIndex = i + 1;
            if (i >= 0) {
                ViewPropertyAnimator animate = ((TextView) next).animate();
                animate.alpha(0.0f);
                // Negative translationY moves the line up by stepOffsetPx.
                animate.translationY(-smartReminderView.stepOffsetPx);
                animate.setDuration(400);
                // Each line waits 2000 ms and then fades over 400 ms, so every line ends 2400 ms
                // after invoke.
                animate.setStartDelay(2000);
                animate.setInterpolator(smartReminderView.interpolator);
                // Only the last view moves the reminder on to the next step.
                if (i == smartReminderView.lineViews.size() - 1) {
                    animate.withEndAction(new MergedRunnable(smartReminderView, reminderStep, 3));
                }
                animate.start();
                i = nextIndex;
            } else {
                // Index overflow.
                t_2.k();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
