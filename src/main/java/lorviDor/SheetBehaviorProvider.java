/*
 * Returns the BottomSheetBehavior attached to the view's bottom sheet. BottomSheetBehavior.from
 * throws if that view has no such behavior inside a CoordinatorLayout.
 */
package lorviDor;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SheetBehaviorProvider extends Lambda implements Function0 {
    public final LorviDorView presenter;

    @Override
    public Object invoke() {
        return BottomSheetBehavior.from(presenter.binding.bottomSheet);
    }

    public SheetBehaviorProvider(LorviDorView presenter) {
        super(0);
        this.presenter = presenter;
    }
}
