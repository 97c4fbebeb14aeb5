/*
 * Turns a click on a navigation drawer entry into an action on MainFlowView's event relay, and
 * every branch closes the drawers before it emits. The kind given by MainFlowView picks the
 * action. Two kinds send an OpenLink whose title and address are read from string resources, and
 * one sends a request to go home.
 */
package app.mainflow;

import android.view.View;

import app.viewbinding.MainFlowBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;

// One listener class shared by several drawer entries; kind selects the action.
public final class LinkClickListener implements View.OnClickListener {
  public final int kind;
  public final MainFlowBinding binding;
  public final MainFlowView mainFlowView;

  public LinkClickListener(MainFlowBinding mainFlowBinding, MainFlowView mainFlowView, int kind) {
    this.kind = kind;
    this.binding = mainFlowBinding;
    this.mainFlowView = mainFlowView;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      // Kind 0 is attached to the privacy entry and emits OpenLink with the privacy title and the
      // privacy address.
      case 0: {
        MainFlowBinding mainFlowBinding = this.binding;
        mainFlowBinding.drawerLayout.closeDrawers();
        this.mainFlowView.events.accept(new MainFlowContract.Action.OpenLink(ViewUtils.getString(mainFlowBinding, R.string.title_privacy), ViewUtils.getString(mainFlowBinding, R.string.privacy_link)));
        return;
      }
      // Kind 1 is attached to the profile text and emits the same NavigateHome action as
      // MenuItemClickListener kind 0.
      case 1:
        this.binding.drawerLayout.closeDrawers();
        this.mainFlowView.events.accept(MainFlowContract.Action.NavigateHome.INSTANCE);
        return;
      // Every other kind lands here, including 2 for the terms entry, and opens the terms link.
      default: {
        MainFlowBinding mainFlowBinding = this.binding;
        mainFlowBinding.drawerLayout.closeDrawers();
        this.mainFlowView.events.accept(new MainFlowContract.Action.OpenLink(ViewUtils.getString(mainFlowBinding, R.string.title_term), ViewUtils.getString(mainFlowBinding, R.string.terms_link)));
        return;
      }
    }
  }
}
