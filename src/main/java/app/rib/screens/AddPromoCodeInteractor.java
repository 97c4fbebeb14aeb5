/*
 * Drives the promo code screen's logic. On attach, for the whole create-to-destroy span, feature
 * news is mapped into output for the parent and parent input is mapped into the feature. When the
 * view is created it becomes the back-press close target, is set up, and gets its start-stop
 * bindings from ViewStartStopAction. Back presses are always consumed.
 */
package app.rib.screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import app.auth.actions.ActionConsumer;
import app.promocode.mappers.AppointmentValidationMapper;
import app.promocode.mappers.PromoCodeNewsMapper;
import app.ui.VisibilityCallback;

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import app.ui.util.ComposeUtils;

public final class AddPromoCodeInteractor extends Interactor {
  public static final int INITIAL_INDEX = 0;

  public final ObservableSource<PromoValidationInput> inputStream;

  public final Consumer<AddPromoCodeOutput> outputRelay;

  /**
   * Second consumer of parent input, built as ActionConsumer kind 2 around this interactor;
   * ViewStartStopAction connects the raw input stream to it while the view is started.
   */
  public final Consumer<PromoValidationInput> resultRelay;

  public final AddPromoCodeFeature feature;

  /**
   * Holds the attached view as its close callback; it stays null until onViewCreated, so earlier
   * back presses are consumed without closing anything.
   */
  public VisibilityCallback disposable;

  public AddPromoCodeInteractor(
      @NonNull BuildParams<AppointmentForValidation> buildParams,
      @NonNull ObservableSource<PromoValidationInput> input,
      @NonNull Consumer<AddPromoCodeOutput> output,
      @NonNull AddPromoCodeFeature feature
  ) {
    super(buildParams, feature);
    inputStream = input;
    outputRelay = output;
    this.feature = feature;
    this.resultRelay = new ActionConsumer(this, 2);
  }

  @Override
  public boolean handleBackPress() {
    if (this.disposable != null) {
      disposable.onClose();
    }
    // Returning true means the back press never reaches the parent, even with no view attached.
    return true;
  }

  @Override
  public void onAttach(@NonNull Lifecycle ribLifecycle, @Nullable Bundle savedInstanceState) {

    ComposeUtils.bindCreateDestroy(ribLifecycle, new Function1<Binder, Unit>() {

      @Override
      public Unit invoke(Binder lifecycleBuilder) {

        Binder $this$createDestroy = lifecycleBuilder;
        Intrinsics.checkNotNullParameter($this$createDestroy, "$this$createDestroy");
        Binder $this$bindCatching = $this$createDestroy;
        // News becomes AddPromoCodeOutput through PromoCodeNewsMapper before reaching the parent's
        // relay.
        $this$bindCatching.bind(ConnectionKt.using(new Pair(feature.getNews(), outputRelay), PromoCodeNewsMapper.INSTANCE));
        Binder $this$bindCatching2 = $this$createDestroy;
        // Each parent PromoValidationInput is turned into feature input by
        // AppointmentValidationMapper.
        $this$bindCatching2.bind(ConnectionKt.using(new Pair(inputStream, feature), AppointmentValidationMapper.INSTANCE));
        return Unit.INSTANCE;
      }

    });
  }

  @Override
  public void onViewCreated(RibView attachedView, @NonNull Lifecycle viewLifecycle) {
    // The attached view must be a PromoCodeView or this cast throws.
    PromoCodeView view = (PromoCodeView) attachedView;
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
    this.disposable = view;
    // setUp runs before the start-stop bindings are registered.
    view.setUp();
    ComposeUtils.bindStartStop(viewLifecycle, new ViewStartStopAction(this, view));
  }
}
