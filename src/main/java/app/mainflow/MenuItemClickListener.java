/*
 * Closes the drawers and then emits a navigation action on MainFlowView's relay. The kind that
 * MainFlowView sets when it attaches the listener picks which action is emitted.
 */
package app.mainflow;

import android.view.View;

import app.viewbinding.MainFlowBinding;

// One listener class shared by several drawer entries; kind selects the action.
public final class MenuItemClickListener implements View.OnClickListener {
  public final int kind;
  public final MainFlowBinding binding;
  public final MainFlowView mainFlowView;

  public MenuItemClickListener(MainFlowBinding mainFlowBinding, MainFlowView mainFlowView, int kind) {
    this.kind = kind;
    this.binding = mainFlowBinding;
    this.mainFlowView = mainFlowView;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      // Kind 0 is attached to the profile holder and goes home.
      case 0:
        this.binding.drawerLayout.closeDrawers();
        this.mainFlowView.events.accept(MainFlowContract.Action.NavigateHome.INSTANCE);
        return;
      // Every other kind lands here, including 1 for the cards entry, and asks to navigate to sign
      // in.
      default:
        this.binding.drawerLayout.closeDrawers();
        this.mainFlowView.events.accept(MainFlowContract.Action.NavigateSignIn.INSTANCE);
        return;
    }
  }
}
