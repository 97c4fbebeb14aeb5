/*
 * Sets the elevation of the binding's terms view from the scroll position, using the scrolled
 * value past a threshold and the default value otherwise; only the new vertical position is read.
 */
package app.booking.payment;

import android.view.View;

import app.viewbinding.PaymentInformationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarElevationListener implements View.OnScrollChangeListener {
    public final PaymentInformationBinding binding;
    public final float scrollThreshold;
    public final float scrolledElevation;
    public final float defaultElevation;

    public ToolbarElevationListener(PaymentInformationBinding binding, float scrollThreshold, float scrolledElevation, float defaultElevation) {
        super();
        this.binding = binding;
        this.scrollThreshold = scrollThreshold;
        this.scrolledElevation = scrolledElevation;
        this.defaultElevation = defaultElevation;
    }


    @Override
    public final void onScrollChange(View noName_0, int noName_1, int y, int noName_3, int noName_4) {
        PaymentInformationBinding $this$with = this.binding;
        float scrollThreshold = this.scrollThreshold;
        float scrolledElevation = this.scrolledElevation;
        float defaultElevation = this.defaultElevation;
        Intrinsics.checkNotNullParameter($this$with, "$this_apply");
        // The comparison is strict and y is widened to float: with a threshold of 10, y = 10 keeps
        // the default elevation and y = 11 applies the scrolled one. The elevation is set on every
        // scroll event, not only when the threshold is crossed.
        $this$with.terms.setElevation((float) (y > scrollThreshold ? scrolledElevation : defaultElevation));
    }
}
