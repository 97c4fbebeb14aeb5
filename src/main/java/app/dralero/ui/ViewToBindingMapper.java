/*
 * Stateless mapper from a view to its PercentageCardBinding, shared through INSTANCE.
 */
package app.dralero.ui;

import android.view.View;

import app.viewbinding.PercentageCardBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewToBindingMapper extends Lambda implements Function1 {
    public static final ViewToBindingMapper INSTANCE = new ViewToBindingMapper();

    public ViewToBindingMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // A null view is rejected here, before PercentageCardBinding.bind is called.
        Intrinsics.checkNotNullParameter(view, "it");
        return PercentageCardBinding.bind(view);
    }
}
