/*
 * Renders appointment details state into a bound layout and turns button clicks into events.
 * accept rewrites every section in a fixed order: loading flags, header, customer rows,
 * recurrence, prices, tip, promo code, discounts, items, payment sources, scrim, cancel card,
 * cancelled and rebooked overrides, and finally the map image. Click events flow through one
 * publish relay, which subscribe exposes to observers.
 */
package appointment.details;

import com.badoo.ribs.core.Node;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.core.view.OneShotPreDrawListener;

import com.bumptech.glide.Glide;
import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;

import kotlin.Pair;

public final class AppointmentDetailsView
  implements
  AppointmentDetailsContract,
  ObservableSource<AppointmentDetailsContract.Event>,
  Consumer<AppointmentDetailsContract.AppointmentDetailsState> {

  public final PaymentDetailsBinding binding;
  /**
   * All click listeners push into this relay; subscribe forwards observers here, and a
   * PublishRelay does not replay events fired before an observer subscribes.
   */
  public final PublishRelay<AppointmentDetailsContract.Event> actions;

  public final ViewGroup root;

  public AppointmentDetailsView(
    final PaymentDetailsBinding binding,
    final PublishRelay actionsDefault,
    final int defaultsMask
  ) {
    // a new relay is created when the default-value bit is set, otherwise the passed one is used
    PublishRelay relay = (defaultsMask & 2) != 0 ? PublishRelay.create() : actionsDefault;
    this.binding = binding;
    // The mask decides whether the relay is created. Otherwise the actionsDefault argument is
    // stored.
    this.actions = relay;

    this.root = binding.getRoot();

    //clicks
    binding.tip.setOnClickListener(new TipRebookCancelClickListener(this, 0));
    binding.shopDirections.setOnClickListener(new AddPromoDirectionsCloseClickListener(this, 1));
    binding.subtitleText.setOnClickListener(new PromoSubtitleCancelNoClickListener(this, 1));
    binding.recurring.setOnClickListener(new CancelActionRecurringYesClickListener(this, 1));
    binding.setRecurring.setOnClickListener(new TaxesSetRecurringClickListener(this, 1));
    binding.reschedule.setOnClickListener(new CloseRescheduleClickListener(this, 1));
    binding.cancel.setOnClickListener(new TipRebookCancelClickListener(this, 2));
    binding.cancelClose.setOnClickListener(new AddPromoDirectionsCloseClickListener(this, 2));
    binding.cancelNo.setOnClickListener(new PromoSubtitleCancelNoClickListener(this, 2));
    binding.cancelYes.setOnClickListener(new CancelActionRecurringYesClickListener(this, 2));
    binding.addPromoCode.setOnClickListener(new AddPromoDirectionsCloseClickListener(this, 0));
    binding.promoCode.setOnClickListener(new PromoSubtitleCancelNoClickListener(this, 0));
    binding.cancelAction.setOnClickListener(new CancelActionRecurringYesClickListener(this, 0));
    binding.taxes.setOnClickListener(new TaxesSetRecurringClickListener(this, 0));
    binding.secondaryCloseButton.setOnClickListener(new CloseRescheduleClickListener(this, 0));
    binding.rebook.setOnClickListener(new TipRebookCancelClickListener(this, 1));

    binding.promoCode.addShowMoreIcon(R.drawable.ic_remove);
    // Set once here; accept never changes the gift card row's payment info directly, and toggles
    // only the main payment row's info.
    binding.giftCard.getPaymentInfo().setVisibility(View.GONE);
  }

  @Override public ViewGroup getAndroidView() {
    return root;
  }

  @Override public void accept(AppointmentDetailsContract.AppointmentDetailsState __vm) {
    AppointmentDetailsContract.AppointmentDetailsState vm = (AppointmentDetailsContract.AppointmentDetailsState) __vm;
    // Loading is read once and drives both the spinner and the enabled state of the price rows and
    // the add-promo button, so these are disabled while a request runs.
    boolean isLoading = vm.isLoading();
    binding.processing.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    binding.processing.setLoading(isLoading);
    ViewUtils.setEnabled(binding.subtotal, !isLoading);
    ViewUtils.setEnabled(binding.taxes, !isLoading);
    ViewUtils.setEnabled(binding.tip, !isLoading);
    ViewUtils.setEnabled(binding.promoCode, !isLoading);
    ViewUtils.setEnabled(binding.total, !isLoading);
    ViewUtils.setEnabled(binding.addPromoCode, !isLoading);
    ViewUtils.setEnabled(binding.refunds, !isLoading);

    //header
    binding.shippingText.setText(vm.getShippingText());
    binding.shopAddress.setText(vm.getShopAddress());
    binding.errorText.setText(vm.getTitle());

    //appointment data
    binding.nameRow.setInput(vm.getCustomerName());
    binding.addressRow.setInput(vm.getAddress());
    binding.zipRow.setInput(vm.getZipCode());

    // A recurring appointment with zero weeks shows the set-recurring button, a positive week
    // count shows the recurring row instead, and a non-recurring one hides both; for example, 3
    // weeks shows only the recurring row.
    binding.setRecurring.setVisibility(vm.isRecurring() && vm.getRecurringWeeks() == 0 ? View.VISIBLE : View.GONE);
    binding.recurring.setVisibility(vm.isRecurring() && vm.getRecurringWeeks() > 0 ? View.VISIBLE : View.GONE);
    if (vm.isRecurring() && vm.getRecurringWeeks() > 0) {
      // The count is passed twice: once to choose the plural form and once as the format argument,
      // so 1 picks the singular form and 3 the plural form with 3 filled in.
      String text = ViewUtils.context(binding)
        .getResources()
        .getQuantityString(
          R.plurals.plurals_every_week,
          vm.getRecurringWeeks(),
          vm.getRecurringWeeks()
        );
      binding.recurring.setInput(text);
    }

    //price
    binding.subtotal.setInput(vm.getSubtotal());
    binding.taxes.setInput(vm.getTaxes());
    binding.total.setInput(vm.getTotal());

    //tip
    binding.tip.setVisibility(vm.getShowTip() ? View.VISIBLE : View.GONE);
    if (vm.getShowTip()) {
      // Tip content is updated only while the tip is shown; a hidden tip row keeps its previous
      // input.
      binding.tip.setFilled(false);
      binding.tip.setInput(vm.getTipValue());
      binding.tip.setEnabled(vm.getTipEnabled());
    }

    //promo code
    if (vm.getCanAddPromoCode()) {
      binding.addPromoCode.setVisibility(View.VISIBLE);
    } else {
      binding.addPromoCode.setVisibility(View.INVISIBLE);
      binding.promoCode.setInput(vm.getPromoCodeValue() == null ? "$0" : vm.getPromoCodeValue());
    }
    binding.promoCode.setVisibility(vm.getShowPromoCode() ? View.VISIBLE : View.GONE);

    //membership & refunds display
    binding.membershipDiscounts.setVisibility(vm.getShowMembershipDiscounts() ? View.VISIBLE : View.GONE);
    binding.membershipDiscounts.setInput(vm.getMembershipDiscounts());
    binding.refunds.setVisibility(vm.getShowRefunds() ? View.VISIBLE : View.GONE);
    binding.refunds.setInput(vm.getRefunds());

    //items
    binding.itemList.removeAllViews();
    // The show-more icon depends only on whether items exist, not on showItems, so it can be
    // visible while the list stays empty.
    binding.taxes.getShowMore().setVisibility(vm.getItems().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    if (vm.getShowItems()) {
      for (Pair<String, String> item : vm.getItems()) {
        RowInput input = new RowInput(binding.getRoot().getContext());
        input.setLabel(item.getFirst());
        input.setInput(item.getSecond());
        input.setTextSize(R.dimen.text_small);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
          (int) input.getResources().getDimension(R.dimen.grid_4),
          (int) input.getResources().getDimension(R.dimen.grid_1_5),
          (int) input.getResources().getDimension(R.dimen.grid_2),
          0
        );
        input.setLayoutParams(params);
        binding.itemList.addView(input);
      }
    }

    //payment methods
    binding.divider2.setVisibility(!(vm.getPaymentSource() == null && vm.getGiftCardSource() == null) ? View.VISIBLE : View.GONE);
    binding.dividerGiftCard.setVisibility(vm.getPaymentSource() != null && vm.getGiftCardSource() != null ? View.VISIBLE : View.GONE);
    if (vm.getPaymentSource() == null) binding.payment.setVisibility(View.GONE);
    else {
      binding.payment.setVisibility(View.VISIBLE);
      binding.payment.setPaymentSource(vm.getPaymentSource());
      // The payment info line is hidden when the main source is itself a gift card.
      binding.payment.getPaymentInfo().setVisibility(vm.getPaymentSource().getUiPaymentType() != RowPayment.PaymentType2.GIFTCARD ? View.VISIBLE : View.GONE);
    }
    if (vm.getGiftCardSource() == null) binding.giftCard.setVisibility(View.GONE);
    else {
      binding.giftCard.setVisibility(View.VISIBLE);
      binding.giftCard.setPaymentSource(vm.getGiftCardSource());
    }

    //for animation
    boolean isVisible = vm.isBottomSheetVisible() == (binding.bottomSheetScrim.getVisibility() == View.VISIBLE);
    if (!isVisible) {
      binding.bottomSheetScrim.animate()
        .alpha(vm.isBottomSheetVisible() ? 1f : 0f)
        .withStartAction(() -> {
          if (vm.isBottomSheetVisible()) {
            binding.bottomSheetScrim.setVisibility(View.VISIBLE);
          }
        })
        .withEndAction(() -> {
          if (!vm.isBottomSheetVisible()) {
            binding.bottomSheetScrim.setVisibility(View.GONE);
          }
        })
        .start();
    }


    /**
     * Do expansion animation or dismiss, depending on whether or not the card is shown.
     */
    if (vm.getShowCancelCard()) {
      // A card that is not yet shown is made VISIBLE, and its animation waits for the next
      // pre-draw, when layout has measured it and getHeight returns its real height instead of
      // zero.
      if (binding.cancelCard.getVisibility() != View.VISIBLE) {
        ViewGroup group = binding.cancelCard;
        group.setVisibility(View.VISIBLE);
        OneShotPreDrawListener.add(
          group,
          new CollapseCardRunnable(group, group)
        );
      }
    } else {
      // Runs on every state in which the card is not requested: it animates from 0 to the card's
      // current height over 150 ms and then sets the card GONE when the animator ends.
      ViewGroup group = binding.cancelCard;
      ValueAnimator valueAnimator = ValueAnimator.ofInt(0, group.getHeight());
      valueAnimator.addUpdateListener(new HeightUpdateListener(group, 0));
      valueAnimator.addListener(new HideOnAnimationEndListener(group));
      valueAnimator.setInterpolator(new LinearInterpolator());
      valueAnimator.setDuration(150);
      valueAnimator.start();
    }

    // These overrides must come after the general sections. They replace the shop address text,
    // colour and typeface, and hide the tip, payment and directions shown above; earlier placement
    // would let those sections undo them.
    if (vm.isCancelled()) {
      ViewUtils.setTextColorRes(binding.shopAddress, R.color.errorRed);
      binding.shopAddress.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      binding.shopAddress.setText(
        binding.shopAddress.getResources()
          .getString(R.string.appointment_cancelled)
      );

      binding.tip.setVisibility(View.GONE);
      binding.payment.setVisibility(View.GONE);

      binding.shopDirections.setVisibility(View.GONE);
    }

    // accept never sets cancel, reschedule, both dividers or rebook back the other way, so once a
    // cancelled or rebooked state is rendered, this view keeps that layout for later states.
    if (vm.isCancelled() || vm.isRebooked()) {
      binding.cancel.setVisibility(View.GONE);
      binding.reschedule.setVisibility(View.GONE);
      binding.divider3.setVisibility(View.GONE);
      binding.divider4.setVisibility(View.GONE);
      binding.addPromoCode.setVisibility(View.INVISIBLE);
      binding.rebook.setVisibility(View.VISIBLE);
    }

    //cancel button
    if (!vm.getShowCancelAction()) {
      binding.cancel.setVisibility(View.GONE);
    }

    //loading states
    ViewUtils.setEnabled(binding.cancelYes, !isLoading);
    ViewUtils.setEnabled(binding.cancelNo, !isLoading);
    ViewUtils.setEnabled(binding.cancelClose, !isLoading);
    // INVISIBLE rather than GONE keeps the spinner's space, so the cancel card's buttons do not
    // shift when loading toggles.
    binding.cancelProcessing.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    binding.cancelProcessing.setLoading(isLoading);

    //Update image
    Glide.with(binding.map)
      .load(vm.getMapImageUrl())
      .listener(new ShopMapLoadListener(binding, vm))
      .into(binding.map);

  }

  @Override
  public ViewGroup getParentViewForChild(Node<?> child) {
    return getAndroidView();
  }

  @Override public void subscribe(Observer<? super AppointmentDetailsContract.Event> observer) {
    actions.subscribe(observer);
  }

  /**
   * Ignores its argument and always returns the same inflater singleton.
   */
  public static final class DismissAction implements AppointmentDetailsContract.EventMapper {

    @Override
    public Object invoke(Object value) {
      return RibAppointmentDetailsInflater.INSTANCE;
    }
  }
}
