/*
 * Runs the appointment details screen around one feature that acts as its hub: external state,
 * auth state and view events flow into the feature, and its news and state flow out to the output
 * consumer, featureEvents and the view. Bindings made in onAttach follow the node lifecycle from
 * create to destroy, while those from onViewCreated follow the view lifecycle from start to stop.
 * Back presses are answered from the feature's current state. The router field is not set here and
 * must be assigned from outside before getRouter is called.
 */
package appointment.details;

import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addtip.AddTipContract;
import com.privovik.common.external.CalendarEventCreator;
import com.privovik.common.external.MapsNavigator;
import com.privovik.entities.Appointment;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import app.effects.mapping.AppointmentAction;
import app.callbacks2.ScreenEventDispatcher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.checkout.state.CheckoutEventMapper;
import app.checkout.state.NewsEffectMapper;
import app.feature.handlers.FeatureEffectHandler;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEventHandler;
import app.rib.screens.PromoValidationInput;
import app.rib.screens.AddPromoCodeOutput;
import lanmetec.LanmeTecContract;
import app.reschedule.RescheduleContract;
import appointment.details.RecurringResultConsumer;

public final class AppointmentDetailsInteractor extends Interactor {

    /** The flags an event handler starts from when it handles this interactor's events: none. */
    public static final int INITIAL_VALUE = 0;
   /**
    * External state stream, mapped by CheckoutEventMapper and fed into the feature while the node
    * lifecycle is between create and destroy.
    */
   public final ObservableSource<AppointmentDetailsState> input;
   /**
    * Receives the feature's news after NewsEffectMapper converts it.
    */
   public final Consumer<AppointmentDetailsAction> output;
   public final AppointmentAction feature;
   public final AuthorizationFeature authorizationFeature;
   public final MapsNavigator mapsNavigator;
   public final CalendarEventCreator calendarEventCreator;
   public final BehaviorRelay<Object> validationRelay;
   public final Consumer<AppointmentAction.Event> featureEvents;
   public final Consumer<AddPromoCodeOutput> routingEvents;
   public final Consumer<AddTipContract.AddTipOutput> routeEvents;
   /**
    * Used by the bindings' handlers and also called directly by handleBackPress with a confirmed
    * reschedule outcome.
    */
   public final DispatchingConsumer promoCodeEvents;
   public final Consumer<LanmeTecContract.Output> dialogEvents;
   public final BehaviorSubject<PromoValidationInput> routeRequests;
   public final PublishRelay<AddTipContract.AddTipInput> recurringRequests;
   /**
    * The view's events are bound to this consumer in StartStopBindings, next to the feature
    * mapping and the tracker.
    */
   public final Consumer<CheckoutState.Action> viewEvents;
   /**
    * Left null by the constructor; getRouter throws until it is assigned.
    */
   public AppointmentDetailsRouter router;
   public static final int $stable = 0;

   public AppointmentDetailsInteractor(BuildParams<Appointment> buildParams, ObservableSource<AppointmentDetailsState> input, Consumer<AppointmentDetailsAction> output, AppointmentAction feature, AuthorizationFeature authFeature, MapsNavigator mapsNavigator, CalendarEventCreator calendarEventCreator) {
      // Java requires super first, so the null checks below run only after the base class has
      // already received buildParams and feature.
      super(buildParams, feature);
      Intrinsics.checkNotNullParameter(buildParams, "buildParams");
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(authFeature, "authFeature");
      Intrinsics.checkNotNullParameter(mapsNavigator, "mapsNavigator");
      Intrinsics.checkNotNullParameter(calendarEventCreator, "calendarEventCreator");
      this.input = input;
      this.output = output;
      this.feature = feature;
      this.authorizationFeature = authFeature;
      this.mapsNavigator = mapsNavigator;
      this.calendarEventCreator = calendarEventCreator;
      this.validationRelay = BehaviorRelay.create();
      this.featureEvents = new ScreenEventDispatcher(this, 1);
      this.routingEvents = new FeatureEventHandler(this, 2);
      this.routeEvents = new FeatureEffectHandler(this, 2);
      this.promoCodeEvents = new DispatchingConsumer(this, 2);
      this.dialogEvents = new RecurringResultConsumer(this, 3);
      this.routeRequests = BehaviorSubject.create();
      this.recurringRequests = PublishRelay.create();
      this.viewEvents = EventConsumer.NO_OP;
   }

   public final AppointmentDetailsRouter getRouter() {
      AppointmentDetailsRouter router = this.router;
      // A null router raises an UninitializedPropertyAccessException naming "router"; the throw
      // null after it is never reached and only gives this path the throw Java requires.
      if (router != null) {
         return router;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("router");
         throw null;
      }
   }

   @Override
   public boolean handleBackPress() {
      // The two checks run in order. A pending dismiss request is cleared by sending
      // Update.Value(false) to the feature. Otherwise a confirmed state sends Confirmed to
      // promoCodeEvents. Both cases consume the press. With neither flag set, false lets the back
      // press fall through to the default handling.
      if (this.feature.getState().dismissRequested) {
         this.feature.accept(new AppointmentAction.Update.Value(false));
         return true;
      } else {
         if (this.feature.getState().confirmed) {
            this.promoCodeEvents.accept(RescheduleContract.Outcome.Confirmed.INSTANCE);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
      final class CreateDestroyBindings extends Lambda<Unit> implements Function1<Binder, Unit> {
         CreateDestroyBindings() {
            super(1);
         }

         @Override
         public Unit invoke(Binder $this$createDestroy) {
            Intrinsics.checkNotNullParameter($this$createDestroy, "$this$createDestroy");
            // Feature news goes two ways: mapped into the output consumer here, and unmapped to
            // featureEvents on the next line.
            $this$createDestroy.bind(ConnectionKt.using(new Pair(AppointmentDetailsInteractor.this.feature.getNews(), AppointmentDetailsInteractor.this.output), NewsEffectMapper.INSTANCE));
            $this$createDestroy.bind(new Pair(AppointmentDetailsInteractor.this.feature.getNews(), AppointmentDetailsInteractor.this.featureEvents));
            // External input and auth state are mapped into the feature. The auth feature is bound
            // twice: once through the stateless AuthStateMapper and once through a
            // ProcessingStateMapper that is given this interactor.
            $this$createDestroy.bind(ConnectionKt.using(new Pair<>(AppointmentDetailsInteractor.this.input, AppointmentDetailsInteractor.this.feature), CheckoutEventMapper.INSTANCE));
            $this$createDestroy.bind(ConnectionKt.using(new Pair<>(AppointmentDetailsInteractor.this.authorizationFeature, AppointmentDetailsInteractor.this.feature), AuthStateMapper.INSTANCE));
            $this$createDestroy.bind(ConnectionKt.using(new Pair<>(AppointmentDetailsInteractor.this.authorizationFeature, AppointmentDetailsInteractor.this.feature), new ProcessingStateMapper(AppointmentDetailsInteractor.this)));
            return Unit.INSTANCE;
         }
      }
      // These bindings follow ribLifecycle, unlike the view bindings in onViewCreated, which
      // follow the view's own lifecycle.
      ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBindings());
   }

   @Override
   public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
      // The cast relies on this node's view being a CheckoutState, as AppointmentDetailsNode
      // declares. Any other RibView throws ClassCastException here, before the null check.
      CheckoutState checkoutView = (CheckoutState) view;
      Intrinsics.checkNotNullParameter(checkoutView, "view");
      Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
      ComposeUtils.bindStartStop(viewLifecycle, new StartStopBindings(this, checkoutView));
   }
}
