/*
 * Coordinates the reserve-and-pay screen by linking its feature to the parent's input and output
 * streams and to child screens. Child inputs are BehaviorRelays and child outputs are handler
 * objects built on this interactor. All of them are created in the constructor and read by the
 * dependency adapters. onAttach wires feature news and parent input for the create-to-destroy
 * span, and onViewCreated wires the contact form for start-to-stop spans. router must be assigned
 * from outside before getRouter is called.
 */
package booking.reserveandpay;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import dortera.DorteRaContract;

import app.callbacks2.ScreenEventDispatcher;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.feature.handlers.FeatureEventHandler;

import booking.chooseCardSmall.ChooseCardSmallContract;

import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayRouter;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import booking.reserveandpay.ChildInputMapper;

import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentResult;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.subjects.PublishSubject;
import app.ui.util.ComposeUtils;

public final class ReserveAndPayRib extends Interactor {
    public static final int DEFAULT_ID = 0;
    public static final int INITIAL_STATE = 0;
    public ReserveAndPayRouter router;
    public final ObservableSource<ReserveAndPayContract.Input> input;
    public final Consumer<ReserveAndPayContract.Output> output;
    public final ReserveAndPayFeature feature;
    /**
     * BehaviorRelays replay their latest value, so a child that subscribes after a value was
     * pushed still receives it.
     */
    public final BehaviorRelay<ChooseCardSmallContract.ChooseCardSmallInput> chooseCardInput;
    public final BehaviorRelay<DorteRaContract.PromptsInput> promptsInput;
    public final BehaviorRelay<Object> marketingConsentInput;
    public final Consumer<ReserveAndPayFeature.Output> featureEvents;
    public final Consumer<ChooseCardSmallContract.ChooseCardSmallOutput> chooseCardOutput;
    public final Consumer<DorteRaContract.PromptsOutput> promptsOutput;
    public final Consumer<ConsentResult> marketingConsentOutput;

    public ReserveAndPayRib(BuildParams<ReserveAndPayBuilder.Params> buildParams,
            ObservableSource<ReserveAndPayContract.Input> input,
            Consumer<ReserveAndPayContract.Output> output, ReserveAndPayFeature feature) {
        super(buildParams, feature);
        this.input = input;
        this.output = output;
        this.feature = feature;
        chooseCardInput = BehaviorRelay.create();
        promptsInput = BehaviorRelay.create();
        marketingConsentInput = BehaviorRelay.create();
        featureEvents = new ScreenEventDispatcher(this, 9);
        chooseCardOutput = new FeatureEventHandler(this, 9);
        promptsOutput = new FeatureEffectHandler(this, 11);
        marketingConsentOutput = new DispatchingConsumer(this, 11);
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        // Given a Binder, makes three connections. Feature news goes to the parent output, mapped
        // by OutputMapper. The same news goes unmapped to featureEvents. Parent input goes to the
        // feature, mapped by ChildInputMapper.
        final class AttachBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder binder = (Binder) o;
                ReserveAndPayRib rib = ReserveAndPayRib.this;
                ObservableSource news = rib.feature.getNews();
                Consumer output = rib.output;
                binder.bind(ConnectionKt.using(new Pair(news, output), OutputMapper.INSTANCE));
                ObservableSource eventNews = rib.feature.getNews();
                Consumer events = rib.featureEvents;
                binder.bind(new Pair(eventNews, events));
                ObservableSource input = rib.input;
                ReserveAndPayFeature feature = rib.feature;
                binder.bind(ConnectionKt.using(new Pair(input, feature), ChildInputMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            AttachBindings() {
                super(1);
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new AttachBindings());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The cast throws ClassCastException unless the view is a ContactFormContract. The view's
        // bindings are built by ReserveAndPayStartStopAction.
        ContactFormContract contactView = (ContactFormContract) view;
        ComposeUtils.bindStartStop(viewLifecycle, new ReserveAndPayStartStopAction(this, contactView));
    }

    public final ReserveAndPayRouter getRouter() {
        ReserveAndPayRouter router = this.router;
        // An unset router throws UninitializedPropertyAccessException naming router. The throw
        // null after it is never reached, because that Intrinsics call always throws.
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        return router;
    }
}
