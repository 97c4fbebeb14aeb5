package chooselocation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

/**
 * createdAt must come from SystemClock.elapsedRealtime(), because the delay is computed against
 * that clock.
 */
public final class DelayedAttachListener implements p.a_2.e_2 {
    public final long createdAt;
    public final ChooseLocationView view;

    public DelayedAttachListener(long createdAt, ChooseLocationView chooseLocationView) {
        this.createdAt = createdAt;
        this.view = chooseLocationView;
    }

    @Override // p.a_2.e_2
    public final void a(View view, int i, ViewGroup viewGroup) {
        long createdAt = this.createdAt;
        ChooseLocationView chooseLocationView = this.view;
        gw.j_2.e(chooseLocationView, "this$0");
        gw.j_2.e(view, "view");
        // Binds the views no earlier than 360 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(
            new BindViewsRunnable(view, chooseLocationView, viewGroup),
            mw.l_2.b((long) 360 - (SystemClock.elapsedRealtime() - createdAt),
            0L));
    }
}
