/*
 * Three-argument callback that binds a key/value row with text that is already resolved, passing
 * the row binding and both sequences straight to the fragment's bindTipRow.
 */
package app.dralero.ui;

import app.viewbinding.KeyValueRowBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindTextFieldsCallback extends Lambda implements Function3 {
    public final DraleRoFragment fragment;

    public BindTextFieldsCallback(DraleRoFragment draleRoFragment) {
        super(3);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        KeyValueRowBinding keyValueRowBinding = (KeyValueRowBinding) obj;
        // The key and value sequences are not null-checked, so null values reach bindTipRow as
        // they are.
        CharSequence charSequence = (CharSequence) obj2;
        CharSequence charSequence2 = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(keyValueRowBinding, "binding");
        DraleRoFragment.bindTipRow(this.fragment, keyValueRowBinding, charSequence, charSequence2);
        return Unit.INSTANCE;
    }
}
