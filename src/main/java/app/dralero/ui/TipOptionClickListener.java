/*
 * Click handler for one predefined tip option. If the custom tip view is being edited, the click
 * resets that view and has the helper rebind the tips from the captured TipInfo, without selecting
 * anything. Otherwise the predefined tip goes to the helper's selection callback.
 */
package app.dralero.ui;

import android.view.View;

import app.tip.CustomTipView;
import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;
import kotlin.jvm.internal.Intrinsics;

public final class TipOptionClickListener implements View.OnClickListener {
    public final CustomTipView customTipsView;
    public final CartTipHelper holder;
    public final TipInfo tipInfo;
    public final Tip.Predefined predefinedTip;

    public TipOptionClickListener(CustomTipView customTipView, CartTipHelper cartTipHelper, TipInfo tipInfo2, Tip.Predefined predefined) {
        this.customTipsView = customTipView;
        this.holder = cartTipHelper;
        this.tipInfo = tipInfo2;
        this.predefinedTip = predefined;
    }

    @Override
    public final void onClick(View view) {
        CustomTipView customTipView = this.customTipsView;
        CartTipHelper cartTipHelper = this.holder;
        TipInfo tipInfo2 = this.tipInfo;
        Tip.Predefined predefined = this.predefinedTip;
        // All four captured values must be non-null, and these checks run again on every click.
        Intrinsics.checkNotNullParameter(customTipView, "$customTipsView");
        Intrinsics.checkNotNullParameter(cartTipHelper, "this$0");
        Intrinsics.checkNotNullParameter(tipInfo2, "$tipInfo");
        Intrinsics.checkNotNullParameter(predefined, "$predefinedTip");
        // While custom input is being edited, a tap on an option does not select that option.
        if (customTipView.isEditing()) {
            customTipView.reset();
            cartTipHelper.bindTips(tipInfo2);
            return;
        }
        cartTipHelper.onTipSelected.invoke(predefined);
    }
}
