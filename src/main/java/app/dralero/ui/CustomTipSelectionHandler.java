/*
 * Handles a money value entered in the custom tip view. It either forwards a custom tip to the
 * helper's selection callback or only hides the keyboard.
 */
package app.dralero.ui;

import app.tip.CustomTipView;
import com.privovik.squire.data.features.tips.Tip;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import money.Money;

public final class CustomTipSelectionHandler extends Lambda implements Function1 {
    public final CustomTipView customTipsView;
    public final Tip tip;
    public final CartTipHelper holder;

    public CustomTipSelectionHandler(CustomTipView customTipView, Tip tip2, CartTipHelper cartTipHelper) {
        super(1);
        this.customTipsView = customTipView;
        this.tip = tip2;
        this.holder = cartTipHelper;
    }

    @Override
    public Object invoke(Object obj) {
        Money money = (Money) obj;
        // A null value leads only to the keyboard being dismissed; no selection is sent.
        if (money == null) {
            this.customTipsView.hideKeyboard();
        } else {
            long amount = money.amount;
            Tip.Custom custom = null;
            // A zero amount leaves custom null, so null is what gets passed to onTipSelected
            // below.
            if (amount != 0L) {
                custom = new Tip.Custom(money, null, 2, null);
            }
            Tip tip2 = this.tip;
            // If the current tip is already a custom tip equal to the new one, nothing is sent
            // again and the keyboard is hidden instead.
            if (tip2 instanceof Tip.Custom && Intrinsics.areEqual(tip2, custom)) {
                this.customTipsView.hideKeyboard();
            } else {
                this.holder.onTipSelected.invoke(custom);
            }
        }
        return Unit.INSTANCE;
    }
}
