/*
 * Runnable that resets the form on the given view. Both name inputs get null text, and the photo
 * adapter receives an empty list with no commit callback.
 */
package lorviDor;

import kotlin.collections.EmptyList;

public final class FieldClearer implements Runnable {
    public final LorviDorViewImpl presenter;

    @Override
    public final void run() {
        presenter.binding.firstNameInput.setText(null);
        presenter.binding.lastNameInput.setText(null);
        presenter.photoAdapter.submitList(EmptyList.INSTANCE, null);
    }

    public FieldClearer(LorviDorViewImpl presenter) {
        this.presenter = presenter;
    }
}
