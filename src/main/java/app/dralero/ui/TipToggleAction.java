/*
 * Starts editing in the custom tip view. Only when the view was not already editing does it ask
 * the helper to expand the tip layout, passing the layout and the onDone callback.
 */
package app.dralero.ui;

import android.widget.LinearLayout;

import app.tip.CustomTipView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TipToggleAction extends Lambda implements Function0 {
    public final CustomTipView customTipsView;
    public final CartTipHelper holder;
    public final LinearLayout layout;
    public final Function0<Unit> onDone;

    public TipToggleAction(CustomTipView customTipView, CartTipHelper cartTipHelper, LinearLayout linearLayout, Function0<Unit> function0) {
        super(0);
        this.customTipsView = customTipView;
        this.holder = cartTipHelper;
        this.layout = linearLayout;
        this.onDone = function0;
    }

    @Override
    public Object invoke() {
        // The editing state is captured before startEditing can change it. A later call while the
        // view is still editing therefore skips the expansion.
        boolean z = !this.customTipsView.isEditing();
        this.customTipsView.startEditing();
        if (z) {
            CartTipHelper.updateTipExpansion(this.holder, this.customTipsView, this.layout, true, this.onDone);
        }
        return Unit.INSTANCE;
    }
}
