/*
 * Represents two layouts behind one class: one constructor builds a CoordinatorLayout-rooted list
 * screen with two RecyclerViews and sets layoutVariant to 1, the other builds a FrameLayout-rooted
 * screen and sets it to 0. closeButton, titleText, captionText and contentView have concrete types
 * because both constructors pass the same class for them; every other view field is an Object
 * whose class depends on the variant. For example, trailingView is a CloseButton in variant 1 but
 * a FrameLayout in variant 0, and bottomView is a LinearLayout or a Guideline.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
  // Selects which layout this binding holds: 0 has a FrameLayout root, others a CoordinatorLayout root.
  public final int layoutVariant;

  /**
   * Its class must match layoutVariant, since getRoot casts on that value alone.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final CloseButton closeButton;

  @NonNull
  public final Object headerView;

  @NonNull
  public final Object accessoryView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  /**
   * A RecyclerView in variant 1 but an AppCompatImageView in variant 0, so RecyclerView methods
   * need a check of layoutVariant before casting.
   */
  @NonNull
  public final Object primaryView;

  @NonNull
  public final Object secondaryView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Object actionView;

  @NonNull
  public final Object trailingView;

  @NonNull
  public final Object statusView;

  @NonNull
  public final Object bottomView;

  public ToolbarListBinding(@NonNull CoordinatorLayout rootView, @NonNull CloseButton closeButton,
      @NonNull CloseButton trailingView, @NonNull ConstraintLayout headerView,
      @NonNull View accessoryView, @NonNull SquareButton actionView, @NonNull TextView titleText,
      @NonNull TextView captionText, @NonNull RecyclerView primaryView,
      @NonNull LinearLayout contentView, @NonNull RecyclerView secondaryView,
      @NonNull ProcessingIndicator statusView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout bottomView) {
    // Fixed by this constructor, so the variant always matches the CoordinatorLayout root it
    // takes.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.trailingView = trailingView;
    this.headerView = headerView;
    this.accessoryView = accessoryView;
    this.actionView = actionView;
    this.titleText = titleText;
    this.captionText = captionText;
    this.primaryView = primaryView;
    this.contentView = contentView;
    this.secondaryView = secondaryView;
    this.statusView = statusView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: a binding made by the FrameLayout constructor has variant 0 and returns rootView as
    // a FrameLayout; one made by the CoordinatorLayout constructor has variant 1 and falls to the
    // default cast.
    switch (layoutVariant) {
      case 0: return (FrameLayout) rootView;
      default: return (CoordinatorLayout) rootView;
    }
  }

  public ToolbarListBinding(@NonNull FrameLayout rootView, @NonNull CloseButton closeButton,
      @NonNull OutlineButton headerView, @NonNull OutlineButton accessoryView,
      @NonNull TextView titleText, @NonNull TextView captionText,
      @NonNull AppCompatImageView primaryView, @NonNull MaterialTextView secondaryView,
      @NonNull ImageView iconView, @NonNull LinearLayout contentView, @NonNull TextView actionView,
      @NonNull FrameLayout trailingView, @NonNull MaterialTextView statusView,
      @NonNull Guideline bottomView) {
    // Fixed at 0 so getRoot casts rootView to FrameLayout.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerView = headerView;
    this.accessoryView = accessoryView;
    this.titleText = titleText;
    this.captionText = captionText;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.contentView = contentView;
    this.actionView = actionView;
    this.trailingView = trailingView;
    this.statusView = statusView;
    this.bottomView = bottomView;
  }
}
