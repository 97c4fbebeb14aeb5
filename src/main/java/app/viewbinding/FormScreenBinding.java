/*
 * Represents three different form layouts behind one class, each built by its own constructor,
 * which fixes layoutVariant to 1, 2 or 0. Most view fields are typed Object because the same field
 * holds a different class per layout: submitButton is a PrimaryButton in variants 1 and 0 but a
 * MaterialButton in variant 2, so callers must cast according to the constructor used. formLayout
 * is the one view field with a concrete type, since all three constructors pass a ConstraintLayout
 * for it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SecondaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
  // Selects which layout this binding holds: 0 has a FrameLayout root, 1 a ScrollView root,
  // others use the leading view as root.
  public final int layoutVariant;

  @NonNull
  public final Object leadingView;

  @NonNull
  public final Object titleView;

  @NonNull
  public final Object topView;

  @NonNull
  public final Object secondaryView;

  @NonNull
  public final Object captionText;

  @NonNull
  public final Object secondaryInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final Object innerView;

  @NonNull
  public final Object submitButton;

  @NonNull
  public final Object trailingView;

  /**
   * Used as the root for variants 0 and 1 only; in variant 2 it holds a FrameLayout that getRoot
   * does not return.
   */
  @NonNull
  public final Object rootView;

  /**
   * ScrollView-rooted form with labeled inputs and a phone input; sets layoutVariant to 1 so
   * getRoot casts rootView to ScrollView.
   */
  public FormScreenBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView leadingView,
      @NonNull PrimaryButton submitButton, @NonNull MaterialTextView titleView,
      @NonNull LabeledInput topView, @NonNull MaterialTextView hintText,
      @NonNull LabeledInput secondaryInput, @NonNull ScrollView innerView,
      @NonNull PhoneInput trailingView, @NonNull View secondaryView,
      @NonNull ConstraintLayout formLayout, @NonNull MaterialTextView captionText) {
    // Fixed here rather than passed in, so the variant always matches the ScrollView root this
    // constructor takes.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.leadingView = leadingView;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.topView = topView;
    this.secondaryInput = secondaryInput;
    this.innerView = innerView;
    this.trailingView = trailingView;
    this.secondaryView = secondaryView;
    this.formLayout = formLayout;
    this.captionText = captionText;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (layoutVariant) {
      case 0: return (FrameLayout) rootView;
      case 1: return (ScrollView) rootView;
      // Example: a binding from the constructor taking CalendarView arguments has variant 2, so
      // getRoot returns leadingView, the View passed first, not the FrameLayout passed last as
      // rootView.
      default: return (View) leadingView;
    }
  }

  /**
   * Layout with two CalendarView fields and a MaterialButton; sets layoutVariant to 2.
   */
  public FormScreenBinding(@NonNull View leadingView, @NonNull LinearLayout titleView,
      @NonNull Space topView, @NonNull ImageView secondaryView,
      @NonNull ImageView arrowIcon, @NonNull TextView captionText,
      @NonNull CalendarView secondaryInput, @NonNull ConstraintLayout formLayout,
      @NonNull TextView innerView, @NonNull MaterialButton submitButton,
      @NonNull CalendarView trailingView, @NonNull FrameLayout rootView) {
    this.layoutVariant = 2;
    this.leadingView = leadingView;
    this.titleView = titleView;
    this.topView = topView;
    this.secondaryView = secondaryView;
    this.captionText = captionText;
    this.secondaryInput = secondaryInput;
    this.formLayout = formLayout;
    this.innerView = innerView;
    this.submitButton = submitButton;
    this.trailingView = trailingView;
    this.rootView = rootView;
  }

  /**
   * FrameLayout-rooted layout with a ProgressBar and close, secondary and primary buttons; sets
   * layoutVariant to 0 so getRoot casts rootView to FrameLayout.
   */
  public FormScreenBinding(@NonNull FrameLayout rootView, @NonNull Space topView,
      @NonNull SecondaryButton secondaryInput, @NonNull CloseButton innerView,
      @NonNull PrimaryButton submitButton, @NonNull FrameLayout leadingView,
      @NonNull ConstraintLayout formLayout, @NonNull ProgressBar secondaryView,
      @NonNull FrameLayout titleView, @NonNull ImageView trailingView,
      @NonNull TextView captionText, @NonNull Space bottomSpace) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.topView = topView;
    this.secondaryInput = secondaryInput;
    this.innerView = innerView;
    this.submitButton = submitButton;
    this.leadingView = leadingView;
    this.formLayout = formLayout;
    this.trailingView = trailingView;
    this.titleView = titleView;
    this.secondaryView = secondaryView;
    this.captionText = captionText;
  }
}
