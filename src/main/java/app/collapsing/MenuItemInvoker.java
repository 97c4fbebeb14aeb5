/*
 * Menu click listener that runs the held MenuAction's action and returns true. Returning true
 * reports the click as consumed, so the menu does no further handling.
 */
package app.collapsing;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemInvoker implements MenuItem.OnMenuItemClickListener {
  public final CollapsingToolbarFragment.MenuAction item;

  public MenuItemInvoker(CollapsingToolbarFragment.MenuAction item) {
    this.item = item;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    CollapsingToolbarFragment.MenuAction menuAction = item;
    Intrinsics.checkNotNullParameter(menuAction, "$item");
    menuAction.getAction().invoke();
    return true;
  }
}
