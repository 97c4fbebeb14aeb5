/*
 * Holds views of two related layouts in one class and uses layoutVariant to pick how getRoot casts
 * the stored root. Except closeButton, every view field is typed Object, so callers must cast each
 * one to the class it has in the layout they built.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;

import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {
  // Selects which layout this binding holds: 0 has a FrameLayout root, others a ConstraintLayout root.
  public final int layoutVariant;

  /**
   * Stored as Object; its real class must agree with layoutVariant, because getRoot casts on that
   * value alone.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final CloseButton closeButton;

  @NonNull
  public final Object secondaryGroup;

  @NonNull
  public final Object contentView;

  @NonNull
  public final Object iconView;

  @NonNull
  public final Object divider;

  @NonNull
  public final Object footerView;

  public DualRootBinding(@NonNull ViewGroup rootView, @NonNull CloseButton closeButton,
      @NonNull ViewGroup secondaryGroup, @NonNull View contentView, @NonNull ImageView iconView,
      @NonNull View divider, @NonNull View footerView, @NonNull View extraView,
      int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.secondaryGroup = secondaryGroup;
    this.contentView = contentView;
    this.iconView = iconView;
    this.divider = divider;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: layoutVariant 0 with a FrameLayout root returns it as is, while variant 0 with a
    // ConstraintLayout root, or variant 1 with a FrameLayout root, throws ClassCastException.
    switch (layoutVariant) {
      case 0: return (FrameLayout) rootView;
      default: return (ConstraintLayout) rootView;
    }
  }
}
