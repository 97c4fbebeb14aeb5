/*
 * Turns the snapped position in the full shop list into a ShopClicked wish for the shop shown
 * there. The index is ignored when no view state is stored yet, when the owner is full-screen,
 * when the item there is not a ShopUiModel, or when the item's shop is null.
 */
package chooselocation;

import app.ui.IndexListener;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import locations.LocationUiModel;

public final class ShopItemClickListener implements IndexListener {
  public final ChooseLocationView owner;

  public ShopItemClickListener(ChooseLocationView owner) {
    this.owner = owner;
  }

  @Override
  public void onIndexChanged(int position) {
    ChooseLocationView owner = this.owner;
    ChooseLocationContract.ViewState viewState = owner.lastViewState;
    // The body runs only when a view state exists and the view does not show the shop list
    // full-screen.
    if (!(viewState == null || owner.fullScreen)) {
      // Throws IndexOutOfBoundsException if the position lies outside the adapter's current list,
      // e.g. position 3 of a 3-item list.
      Object item = owner.shopsAdapter.getCurrentList().get(position);
      LocationUiModel.ShopUiModel shopModel;
      if (item instanceof LocationUiModel.ShopUiModel) {
        shopModel = (LocationUiModel.ShopUiModel) item;
      } else {
        shopModel = null;
      }

      if (shopModel != null) {
        Shop shop = shopModel.shop;
        if (shop != null) {
          this.owner.store.accept(new ChooseLocationFeature.Wish.ShopClicked(shop));
        }
      }
    }
  }
}
