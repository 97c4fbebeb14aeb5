/*
 * Supplies a LayoutInflater built from a parent view's context through one shared, stateless
 * instance; a null parent makes the null check throw and name the parameter parent.
 */
package app.ui.delegates;

import android.view.ViewGroup;

public final class InflaterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InflaterFactory instance = new InflaterFactory();

    @Override
    public final Object invoke(Object parentView) {
        ViewGroup parent = (ViewGroup) parentView;
        return ViewHelpers.inflaterFrom(parent, "parent", "from(parent.context)");
    }

    public InflaterFactory() {
        super(1);
    }
}
