/*
 * Writes an incoming boolean straight into the enableFromML delegate of the submit-button enabler,
 * using index 1 of the enabler's property array.
 */
package app.dralero.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SetFlagDelegateWriter extends Lambda implements Function1 {
    public final DraleRoFragment fragment;

    public SetFlagDelegateWriter(DraleRoFragment draleRoFragment) {
        super(1);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing a null Boolean would throw, so callers must always pass a value.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DraleRoFragment draleRoFragment = this.fragment;
        SubmitButtonEnabler enableHelper2 = DraleRoFragment.getEnableHelper2(draleRoFragment);
        // The enabler has to exist when this runs. For example, true arriving here stores true in
        // enableFromML.
        Intrinsics.checkNotNull(enableHelper2);
        KProperty<Object> kProperty = SubmitButtonEnabler.enableProperties[1];
        enableHelper2.enableFromML.setValue(enableHelper2, kProperty, booleanValue);
        return Unit.INSTANCE;
    }
}
