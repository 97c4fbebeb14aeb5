/*
 * Emits SelectTip(SECOND) on the controller's relay when run; the controller posts it 250 ms after
 * construction to preselect the second tip.
 */
package app.addtip;

public final class SelectSecondTipRunnable implements Runnable {
    public final TipSectionController controller;

    public SelectSecondTipRunnable(TipSectionController tipSectionController) {
        this.controller = tipSectionController;
    }

    @Override
    public final void run() {
        this.controller.events.accept(new AddTipView.ViewEvent.SelectTip(AddTipView.TipOption.SECOND));
    }
}
