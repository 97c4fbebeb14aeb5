/*
 * Expands the cart bottom sheet to full height through the fragment's CartBottomSheetController.
 */
package app.dralero.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ResetUiAction extends Lambda implements Function0 {
    public final DraleRoFragment fragment;

    public ResetUiAction(DraleRoFragment draleRoFragment) {
        super(0);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke() {
        DraleRoFragment draleRoFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = DraleRoFragment.propertyDelegates;
        // The controller comes from the delegate at index 2 of the fragment's property array. It
        // must already be set, or checkNotNull throws.
        CartBottomSheetController cartBottomSheetController = (CartBottomSheetController) draleRoFragment.behaviourHelper.getValue(draleRoFragment, kPropertyArr[2]);
        Intrinsics.checkNotNull(cartBottomSheetController);
        cartBottomSheetController.expandToFull();
        return Unit.INSTANCE;
    }
}
