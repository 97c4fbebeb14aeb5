/*
 * Holds a CoordinatorLayout root and the SquireRecyclerView inside it; the constructor stores both
 * and getRoot returns the CoordinatorLayout.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privovik.squireui.list.SquireRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  public final @NonNull CoordinatorLayout root;

  /**
   * Kept as its own type, so its specific methods can be called without a cast.
   */
  public final @NonNull SquireRecyclerView recyclerView;

  public RecyclerListBinding(@NonNull CoordinatorLayout root,
      @NonNull SquireRecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
