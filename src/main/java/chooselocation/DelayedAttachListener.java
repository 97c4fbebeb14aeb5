/*
 * Listens for a finished async inflation and passes the inflated view, the ChooseLocationView and
 * the parent to BindViewsRunnable, posted on the main looper.
 */
package chooselocation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DelayedAttachListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final long createdAt;
    public final ChooseLocationView view;

    public DelayedAttachListener(long createdAt, ChooseLocationView chooseLocationView) {
        this.createdAt = createdAt;
        this.view = chooseLocationView;
    }

    @Override // p.a_2.e_2
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        // createdAt must be a SystemClock.elapsedRealtime reading to match the clock used below.
        // The delay is 360 ms minus the time already passed, floored at zero: 100 ms elapsed gives
        // 260 ms, and 500 ms gives 0, which posts at once.
        long createdAt = this.createdAt;
        ChooseLocationView chooseLocationView = this.view;
        Intrinsics.checkNotNullParameter(chooseLocationView, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds the views no earlier than 360 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(
            new BindViewsRunnable(view, chooseLocationView, viewGroup),
            RangesKt.coerceAtLeast(360 - (SystemClock.elapsedRealtime() - createdAt),
            0L));
    }
}
