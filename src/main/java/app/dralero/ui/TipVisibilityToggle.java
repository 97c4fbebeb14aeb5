/*
 * Forwards an incoming boolean as the expansion argument to the helper's updateTipExpansion,
 * together with the captured custom tip view, layout and completion callback. TipToggleAction
 * makes the same call with true.
 */
package app.dralero.ui;

import android.widget.LinearLayout;

import app.tip.CustomTipView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TipVisibilityToggle extends Lambda implements Function1 {
    public final CartTipHelper holder;
    public final CustomTipView customTipsView;
    public final LinearLayout layout;
    public final Function0<Unit> onDone;

    public TipVisibilityToggle(CartTipHelper cartTipHelper, CustomTipView customTipView, LinearLayout linearLayout, Function0<Unit> function0) {
        super(1);
        this.holder = cartTipHelper;
        this.customTipsView = customTipView;
        this.layout = linearLayout;
        this.onDone = function0;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or unboxing throws before the helper is called.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CartTipHelper.updateTipExpansion(this.holder, this.customTipsView, this.layout, booleanValue, this.onDone);
        return Unit.INSTANCE;
    }
}
