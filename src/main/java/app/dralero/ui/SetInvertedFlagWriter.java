/*
 * Writes the negation of an incoming boolean into the enabler's enableFromTips delegate, using
 * index 2 of the enabler's property array.
 */
package app.dralero.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SetInvertedFlagWriter extends Lambda implements Function1 {
    public final DraleRoFragment fragment;

    public SetInvertedFlagWriter(DraleRoFragment draleRoFragment) {
        super(1);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DraleRoFragment draleRoFragment = this.fragment;
        SubmitButtonEnabler enableHelper2 = DraleRoFragment.getEnableHelper2(draleRoFragment);
        // The enabler has to exist when this runs, and a null Boolean would fail on unboxing.
        Intrinsics.checkNotNull(enableHelper2);
        KProperty<Object> kProperty = SubmitButtonEnabler.enableProperties[2];
        // The stored value is inverted. For example, true arriving here stores false in
        // enableFromTips, and false stores true.
        enableHelper2.enableFromTips.setValue(enableHelper2, kProperty, !booleanValue);
        return Unit.INSTANCE;
    }
}
