/*
 * Bundles the views of a bottom-sheet layout whose root is a BottomSheetLinearLayout, handing each
 * to callers through a final field set once in the constructor. Besides plain views it keeps three
 * BottomSheetMotionLayout instances, a BottomSheetNestedScrollView, a loading widget and eight
 * KeyValueRowBinding objects for repeated rows. No view is found or created here; whoever builds
 * the binding must pass views that already sit inside sheetLayout, and getRoot returns that outer
 * layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.BottomSheetMotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetLinearLayout;
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetNestedScrollView;
import com.privovik.squireui.images.SquireAvatarView;
import com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * The outer view of the sheet; getRoot returns this field, so it is what gets attached to a
   * parent or set as content.
   */
  @NonNull
  public final BottomSheetLinearLayout sheetLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SquireAvatarView avatarView;

  @NonNull
  public final TextView counterText;

  /**
   * Holds a KeyValueRowBinding object rather than a view; firstRow, secondRow, thirdRow,
   * statusRow, actionRowOne, actionRowTwo and footerRow have the same type.
   */
  @NonNull
  public final KeyValueRowBinding headerRow;

  @NonNull
  public final ImageView imageView;

  /**
   * topContainer, middleContainer and bottomContainer are three separate FrameLayouts of one type,
   * so code that fills one must use the matching field name.
   */
  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout middleContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final KeyValueRowBinding firstRow;

  @NonNull
  public final View dividerView;

  @NonNull
  public final KeyValueRowBinding secondRow;

  @NonNull
  public final KeyValueRowBinding thirdRow;

  /**
   * The three motion layouts share one type and are told apart only by field name and by their
   * place among the constructor arguments.
   */
  @NonNull
  public final BottomSheetMotionLayout motionLayoutOne;

  @NonNull
  public final BottomSheetMotionLayout motionLayoutTwo;

  @NonNull
  public final BottomSheetMotionLayout motionLayoutThree;

  @NonNull
  public final BottomSheetNestedScrollView scrollView;

  @NonNull
  public final LinearLayout listOne;

  @NonNull
  public final LinearLayout listTwo;

  /**
   * Kept as SquireLoadingWithSuccessWidget rather than View, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final SquireLoadingWithSuccessWidget loadingWidget;

  @NonNull
  public final KeyValueRowBinding statusRow;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final KeyValueRowBinding actionRowOne;

  @NonNull
  public final KeyValueRowBinding actionRowTwo;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final KeyValueRowBinding footerRow;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView titleText;

  public BottomSheetBinding(@NonNull BottomSheetLinearLayout sheetLayout,
      @NonNull TextView badgeText, @NonNull TextView captionText, @NonNull FrameLayout badgeContainer,
      @NonNull ImageView closeIcon, @NonNull SquireAvatarView avatarView,
      @NonNull TextView counterText, @NonNull KeyValueRowBinding headerRow,
      @NonNull Space headerSpace, @NonNull ImageView imageView,
      @NonNull FrameLayout topContainer, @NonNull FrameLayout middleContainer,
      @NonNull FrameLayout bottomContainer, @NonNull Guideline startGuideline,
      @NonNull KeyValueRowBinding firstRow, @NonNull View dividerView,
      @NonNull Space topSpace, @NonNull Space bottomSpace,
      @NonNull KeyValueRowBinding secondRow, @NonNull KeyValueRowBinding thirdRow,
      @NonNull BottomSheetMotionLayout motionLayoutOne,
      @NonNull BottomSheetMotionLayout motionLayoutTwo,
      @NonNull BottomSheetMotionLayout motionLayoutThree,
      @NonNull BottomSheetNestedScrollView scrollView, @NonNull Barrier contentBarrier,
      @NonNull LinearLayout listOne, @NonNull LinearLayout listTwo,
      @NonNull SquireLoadingWithSuccessWidget loadingWidget, @NonNull KeyValueRowBinding statusRow,
      @NonNull TextView hintText, @NonNull TextView subtitleText, @NonNull Guideline endGuideline,
      @NonNull View shadowView, @NonNull KeyValueRowBinding actionRowOne,
      @NonNull KeyValueRowBinding actionRowTwo, @NonNull LinearLayout buttonContainer,
      @NonNull KeyValueRowBinding footerRow, @NonNull TextView footerText,
      @NonNull FrameLayout overlayContainer, @NonNull View bottomDivider,
      @NonNull LinearLayout footerLayout, @NonNull TextView titleText) {
    this.sheetLayout = sheetLayout;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.closeIcon = closeIcon;
    this.avatarView = avatarView;
    this.counterText = counterText;
    this.headerRow = headerRow;
    this.imageView = imageView;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.firstRow = firstRow;
    this.dividerView = dividerView;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.motionLayoutOne = motionLayoutOne;
    this.motionLayoutTwo = motionLayoutTwo;
    this.motionLayoutThree = motionLayoutThree;
    this.scrollView = scrollView;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.loadingWidget = loadingWidget;
    this.statusRow = statusRow;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.actionRowOne = actionRowOne;
    this.actionRowTwo = actionRowTwo;
    this.buttonContainer = buttonContainer;
    this.footerRow = footerRow;
    this.overlayContainer = overlayContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns sheetLayout, the first constructor argument, as a plain View.
    return sheetLayout;
  }
}
