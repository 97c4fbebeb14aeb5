/*
 * Zero-argument function that the delegate wraps in a Lazy: on first use it returns the
 * BottomSheetBehavior attached to the binding's time card. Because it reads delegate.binding, it
 * must run only after the delegate's constructor has set that field.
 */
package app.reschedule;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SheetBehaviorProvider extends Lambda implements Function0 {
    public final RescheduleViewDelegate delegate;

    public SheetBehaviorProvider(RescheduleViewDelegate rescheduleViewDelegate) {
        super(0);
        this.delegate = rescheduleViewDelegate;
    }

    @Override
    public Object invoke() {
        CardView cardView = (CardView) this.delegate.binding.subtitleView;
        return BottomSheetBehavior.from(cardView);
    }
}
