/*
 * Turns a tapped period row into a Selected wish that carries the row's integer value, and pushes
 * it into the screen's event relay.
 */
package lanmetec;

import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;

public final class PeriodSelectionListener implements SelectionListener<Integer> {
    public final LanmeTecScreen view;

    public PeriodSelectionListener(LanmeTecScreen screen) {
        this.view = screen;
    }

    @Override // lanmetec.SelectionListener
    public void onItemSelected(SelectionItem<Integer> selectionItem) {
        this.view.events.accept(new LanmeTecFeature.Wish.Selected(selectionItem.value.intValue()));
    }
}
