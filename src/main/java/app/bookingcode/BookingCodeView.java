/*
 * Renders the booking-code overlay and turns user input into feature events. The constructor
 * attaches every input source: close button, code text changes, the editor Done action, layout
 * changes, the unlock button and overlay dismissal. Where shown, these push onto one PublishRelay
 * that subscribe exposes. accept draws a view model: name, initials, avatar, then one of four lock
 * states that set the status line, spinner, input and close button.
 */
package app.bookingcode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textview.MaterialTextView;

import calbevel.ViewClickHandler;

import app.errors.ErrorConsumer;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.loading.ServiceDetailsClickListener;

import app.ui.DimenUtils;
import app.ui.VisibilityCallback;
import app.ui.VisibilityController;

import app.viewbinding.BookingCodeBinding;
import com.badoo.ribs.core.Node;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BookingCodeView
  implements CardsViewModel,
    ObservableSource<BookingCodeFeature.Event>,
    VisibilityCallback {
  public final BookingCodeBinding binding;
  public final ViewGroup rootView;
  public final VisibilityController overlay;
  public final Consumer<CardsViewModel.Output> actions;
  /**
   * A single event stream shared by all listeners; as a PublishRelay it does not replay, so
   * observers see only events emitted after they subscribe.
   */
  public final PublishRelay<BookingCodeFeature.Event> events;
  
  public BookingCodeView(BookingCodeBinding binding, PublishRelay events, int mask) {
    // Kotlin default-argument mask: bit 2 set means a fresh relay is created
    this.events = (mask & 2) != 0 ? PublishRelay.create() : events;
    this.binding = binding;
    CardView cardView = binding.overlayCard;
    Intrinsics.checkNotNullExpressionValue(cardView, "binding.overlayCard");
    FrameLayout background = binding.background;
    Intrinsics.checkNotNullExpressionValue(background, "binding.background");
    // Shows and hides the overlay card over the background; it is handed EmitDismissAction, which
    // puts Dismiss on this same relay when invoked.
    overlay = new VisibilityController(
      cardView,
      background, 
      null, 
      new EmitDismissAction(this.events),
      4,
      null);
    rootView = binding.rootView;
    binding.closeButton.setOnClickListener(new ViewClickHandler(binding, this, 1));
    EditText editText = binding.codeInput;
    Intrinsics.checkNotNullExpressionValue(editText, "");
    editText.addTextChangedListener(new CodeTextWatcher(this));
    editText.setOnEditorActionListener(new EditorActionListener(this, 0));
    editText.addOnLayoutChangeListener(new LayoutChangeListener(this));
    binding.unlockButton.setOnClickListener(new ServiceDetailsClickListener(this, 2));
    actions = ErrorConsumer.ignoreFlowErrors;
  }
  
  @Override
  public ViewGroup getAndroidView() {
    return rootView;
  }
  
  @Override
  public Consumer<CardsViewModel.Output> getActions() {
    return actions;
  }

  @Override
  public void accept(CardsViewModel.ViewModel o) {
    CardsViewModel.ViewModel vm = (CardsViewModel.ViewModel) o;
    Intrinsics.checkNotNullParameter(vm, "vm");
    BookingCodeBinding ui = binding;
    ui.barberName.setText(vm.name);
    ui.avatarPlaceholder.setText(vm.initials);
    // Center crop runs before rounding, so the 8 dp corners, converted to pixels with the current
    // resources, are cut on the already-cropped image.
    BaseRequestOptions request = Glide.with(ViewUtils.context(binding)).load(vm.imageUrl);
    Transformation[] transformations = new Transformation[2];
    transformations[0] = new CenterCrop();
    Resources resources = ViewUtils.context(ui).getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "context().resources");
    transformations[1] = new RoundedCorners(DimenUtils.dpToPx(8, resources));
    ((RequestBuilder) request.transform(transformations)).into(ui.barberAvatar);
    // Ordinals map to states by their texts: 0 enter, 1 loading, 2 unlocked, 3 incorrect. Any
    // other ordinal leaves the status line, input and close button as they were.
    switch (vm.status.ordinal()) {
      default:
        break;
      case 1:
        // While loading, the spinner runs and both input and close are locked, so the code cannot
        // be edited or the overlay closed during the check.
        showStatus(
          R.drawable.ic_lock, 
          android.R.attr.textColorSecondary, 
          R.string.book_code_passcode_loading);
        ui.progressIndicator.setLoading(true);
        // The isEnabled guards toggle focus and keyboard only on a real change, not on every
        // render of the same state.
        if (ui.codeInput.isEnabled()) {
          setInputEnabled(false);
        }
        ui.closeButton.setEnabled(false);
        break;
      case 3:
        showStatus(
          R.drawable.ic_lock, 
          R.attr.squireColorError, 
          R.string.book_code_passcode_incorrect);
        ui.progressIndicator.setLoading(false);
        if (!ui.codeInput.isEnabled()) {
          setInputEnabled(true);
        }
        ui.closeButton.setEnabled(true);
        break;
      case 0:
        showStatus(
          R.drawable.ic_lock, 
          android.R.attr.textColorSecondary, 
          R.string.book_code_passcode_enter);
        ui.progressIndicator.setLoading(false);
        if (!ui.codeInput.isEnabled()) {
          setInputEnabled(true);
        }
        ui.closeButton.setEnabled(true);
        break;
      case 2:
        // Unlocked shows the open lock and keeps input and close disabled, like loading but
        // without the spinner.
        showStatus(
          R.drawable.ic_lock_open, 
          android.R.attr.textColorSecondary, 
          R.string.book_code_passcode_unlocked);
        ui.progressIndicator.setLoading(false);
        if (ui.codeInput.isEnabled()) {
          setInputEnabled(false);
        }
        ui.closeButton.setEnabled(false);
    } 
    // This runs after the switch, so the unlock button follows vm.enabled in every state,
    // including ordinals the switch ignores.
    ui.unlockButton.setEnabled(vm.enabled);
  }

  @Override
  public ViewGroup getParentViewForChild(final Node<?> child) {
    Intrinsics.checkNotNullParameter(child, "child");
    return getAndroidView();
  }

  /**
   * The field is enabled before it requests focus, since a disabled view cannot take focus; on
   * disabling, the keyboard is hidden first.
   */
  public final void setInputEnabled(boolean enabled) {
    EditText ui = binding.codeInput;
    if (enabled) {
      ui.setEnabled(true);
      ui.requestFocus();
      Context context = ui.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      ViewUtils.showKeyboard(context, ui);
    } else {
      Context context = ui.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      ViewUtils.hideKeyboard(context, ui);
      ui.setEnabled(false);
    }
  }

  /**
   * colorRes is a theme attribute, not a color resource, resolved against the text view's context,
   * and the same tint goes to both icon and text. MaterialColors.getColor throws with the given
   * message if the theme lacks the attribute.
   */
  public final void showStatus(int iconRes, int colorRes, int textRes) {
    MaterialTextView ui = binding.enterPasscode;
    ui.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    ColorStateList colorStateList = ColorStateList.valueOf(
        MaterialColors.getColor(
          ui.getContext(), 
          colorRes, 
          "no error color found"));
    Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(MaterialColors.g… \"no error color found\"))");
    ui.setCompoundDrawableTintList(colorStateList);
    ui.setTextColor(colorStateList);
    ui.setText(textRes);
  }
  
  @Override
  public void onOpen() {
    overlay.onOpen();
  }
  
  @Override
  public void onClose() {
    overlay.onClose();
  }

  @Override
  public void subscribe(Observer<? super BookingCodeFeature.Event> observer) {
    Intrinsics.checkNotNullParameter(observer, "p0");
    events.subscribe(observer);
  }

  // Supplies the inflater that builds this view.
  public static final class Factory implements CardsViewModel.Factory {
    @Override
    public Object invoke(Object o) {
      return BookingCodeViewInflater.INSTANCE;
    }
  }
}
