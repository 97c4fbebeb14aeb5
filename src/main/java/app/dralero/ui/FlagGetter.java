/*
 * Supplies the enabledFlow of the fragment's submit-button enabler.
 */
package app.dralero.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagGetter extends Lambda implements Function0 {
    public final DraleRoFragment fragment;

    public FlagGetter(DraleRoFragment draleRoFragment) {
        super(0);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke() {
        DraleRoFragment draleRoFragment = this.fragment;
        SubmitButtonEnabler enableHelper2 = DraleRoFragment.getEnableHelper2(draleRoFragment);
        // The enabler returned by getEnableHelper2 must already exist; calling this earlier fails
        // the null check.
        Intrinsics.checkNotNull(enableHelper2);
        return enableHelper2.enabledFlow;
    }
}
