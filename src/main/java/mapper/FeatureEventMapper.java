/*
 * Maps each AddTipView event to an AddTipFeature wish: tip selection, custom tip amount, Confirm
 * as ApplyTip and Back as Cancel. A custom value of 15 becomes 1500 cents. Any other event type
 * throws NoWhenBranchMatchedException.
 */
package mapper;

import app.addtip.AddTipView;

import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class FeatureEventMapper implements Function1<AddTipView.ViewEvent, AddTipFeature.Wish> {
    public static final FeatureEventMapper INSTANCE = new FeatureEventMapper();

    @Override
    public AddTipFeature.Wish invoke(AddTipView.ViewEvent event) {
        AddTipFeature.Wish wish;
        if (event instanceof AddTipView.ViewEvent.SelectTip) {
            // The selected option passes through unchanged.
            wish = new AddTipFeature.Wish.SelectTip(((AddTipView.ViewEvent.SelectTip) event).getSelected());
        } else if (event instanceof AddTipView.ViewEvent.UpdateCustomTip) {
            // The view reports whole units, the feature works in cents
            wish = new AddTipFeature.Wish.UpdateCustomTip(((AddTipView.ViewEvent.UpdateCustomTip) event).getValue() * 100);
        } else if (event instanceof AddTipView.ViewEvent.Confirm) {
            // Confirm and Back carry no data, so both map to shared singleton wishes.
            wish = AddTipFeature.Wish.ApplyTip.INSTANCE;
        } else {
            if (!(event instanceof AddTipView.ViewEvent.Back)) {
                throw new NoWhenBranchMatchedException();
            }
            wish = AddTipFeature.Wish.Cancel.INSTANCE;
        }
        return wish;
    }
}
