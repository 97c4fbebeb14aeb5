/*
 * Coordinates the payment information screen: it holds the model input and event output streams,
 * wires them to the view while the view lifecycle is started, and owns the relays and consumers
 * the add-tip, agreements and marketing consent components hand to their children. The router must
 * be assigned before getRouter or routeMarketingConsent is called.
 */
package app.booking.payment;

import androidx.lifecycle.Lifecycle;

import dortera.DorteRaContract;
import app.addtip.AddTipContract;
import app.addtip.AddTipEventHandler;
import app.auth.actions.ActionConsumer;
import app.consent.ConsentEvent;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.feature.handlers.FeatureEventHandler;
import app.payment2.PaymentEventNames;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxrelay2.PublishRelay;
import com.badoo.ribs.core.view.RibView;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.mvicore.android.lifecycle.LifecycleExtensionsKt;
import app.mapping.booking.BookingViewModelMapper;
import app.mapping.booking.ViewEventMapper;

import com.privovik.squire.data.features.consent.Consent;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationBuilder;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentInformationInteractor
        extends Interactor {

    public static final int DEFAULT_FLAG = 0;
    /** Read by the feature handlers when they first touch this interactor; the same 0 as DEFAULT_FLAG. */
    public static final int INITIAL_STATE = DEFAULT_FLAG;
    public final ObservableSource<PaymentInformationContract.Model> input;
    /**
     * Left null by the constructor and assigned from outside; getRouter throws until it is set.
     */
    public com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter router;
    public final Consumer<PaymentInformationContract.Event2> output;
    /**
     * May stay null; routeMarketingConsent then passes an empty string in its place.
     */
    public String consentText;
    /**
     * Starts as the shared empty list, never null, so it can be read before any prompts arrive.
     */
    public List<? extends AgreementPrompt> dorteRa = EmptyList.INSTANCE;

    public final Consent consent;
    /**
     * The three PublishRelays deliver only to subscribers present at the moment of accept and keep
     * no earlier value, so events sent before a child subscribes are lost.
     */
    public final PublishRelay<AddTipContract.AddTipInput> embeddedEvents;
    public final Consumer<AddTipContract.AddTipOutput> embeddedStates;
    public final PublishRelay<DorteRaContract.PromptsInput> agreementsEvents;
    public final PublishRelay<Object> marketingConsentEvents;
    public final Consumer<DorteRaContract.PromptsOutput> agreementsStates;
    public final Consumer<ConsentEvent> consentStates;
    public final Consumer<Screen.Effect> viewEvents;
    public final Consumer<PaymentInformationContract.Model> inputStates;

    public PaymentInformationInteractor(
            BuildParams<PaymentInformationBuilder.Params> buildParams,
            ObservableSource<PaymentInformationContract.Model> input,
            Consumer<PaymentInformationContract.Event2> output
    ) {
        super(buildParams, null);
        this.input = input;
        this.output = output;

        PaymentInformationBuilder.Params params = buildParams.getPayload();

        // Comes from the build payload and may be null; routeMarketingConsent treats null as no
        // prompt to show.
        consent = params.getConsent();
        embeddedEvents = PublishRelay.create();
        embeddedStates = new FeatureEventHandler(this, 8);
        agreementsEvents = PublishRelay.create();
        marketingConsentEvents = PublishRelay.create();
        agreementsStates = new FeatureEffectHandler(this, 10);
        consentStates = new DispatchingConsumer(this, 10);
        viewEvents = new ActionConsumer(this, 15);
        inputStates = new AddTipEventHandler(this, 9);
    }

    @Override
    public void onViewCreated(RibView chooseLocationState, Lifecycle viewLifecycle) {
        final Screen view = (Screen) chooseLocationState;
        // startStop keeps these bindings connected while the view lifecycle is between onStart and
        // onStop, and reconnects them on each start.
        LifecycleExtensionsKt.startStop(viewLifecycle, $this$startStop -> {

            // input feeds the view through BookingViewModelMapper and also reaches inputStates
            // unmapped; view events reach output through ViewEventMapper and go unmapped to
            // viewEvents and PaymentEventNames, so one view event reaches three consumers.
            $this$startStop.bind(ConnectionKt.using(new Pair(this.input, view), BookingViewModelMapper.INSTANCE));
            $this$startStop.bind(new Pair(this.input, this.inputStates));
            $this$startStop.bind(ConnectionKt.using(new Pair(view, this.output), ViewEventMapper.INSTANCE));
            $this$startStop.bind(new Pair(view, this.viewEvents));
            $this$startStop.bind(new Pair(view, PaymentEventNames.INSTANCE));
            return Unit.INSTANCE;
        });
    }

    public final PaymentInformationRouter getRouter() {
        PaymentInformationRouter paymentInformationRouter = this.router;
        if (paymentInformationRouter == null) {
            // throwUninitializedPropertyAccessException always throws; the following throw null
            // only ends this branch for Java's reachability rules.
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        return paymentInformationRouter;
    }

    public final void routeMarketingConsent() throws Exception {
        // Both flags fall back to false when consent is null, so a null consent takes the else
        // branch and the consent calls inside the if run only with a non-null consent.
        boolean promptEmail = this.consent != null && this.consent.getShowEmailPrompt();
        boolean promptPhone = this.consent != null && this.consent.getShowPhonePrompt();

        // For example, showEmailPrompt true and showPhonePrompt false pushes
        // MarketingConsent(consentText or "", false, true): the constructor takes the phone flag
        // before the email flag.
        if (promptEmail || promptPhone) {

            // Show marketing consent screen
            getRouter().push(
                    new PaymentInformationRouter.Configuration.Content.MarketingConsent(
                        consentText != null ? consentText : "",
                            consent.getShowPhonePrompt(),
                        consent.getShowEmailPrompt()
                    )
            );
        } else {
            // No consent prompt to show, notify parent
            output.accept(PaymentInformationContract.Event2.RemovePromo.INSTANCE);
        }
    }
}
