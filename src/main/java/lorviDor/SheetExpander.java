/*
 * Runnable that moves the bottom sheet of the given view to the expanded state.
 */
package lorviDor;

public final class SheetExpander implements Runnable {
    public final LorviDorViewImpl presenter;

    @Override
    public final void run() {
        // 3 is BottomSheetBehavior.STATE_EXPANDED
        presenter.bottomSheetBehavior().setState(3);
    }

    public SheetExpander(LorviDorViewImpl presenter) {
        this.presenter = presenter;
    }
}
