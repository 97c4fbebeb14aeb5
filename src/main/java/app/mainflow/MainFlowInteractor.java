/*
 * Business logic of the main flow. It wires the parent's input, the flow feature, the
 * authorization feature and the child screens together, and decides which content to show on
 * launch. Child results go out through two publish relays, and child effects come back through
 * listener consumers built in the constructor, all sharing this instance. Bindings made on attach
 * last from create to destroy, and those made when the view is created last from start to stop.
 * The builder sets the router after construction, and it must be in place before any routing call.
 */
package app.mainflow;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import app.addtip.AddTipEventHandler;
import appointments.AppointmentsScreen;
import app.booking.util.BookingUtils;
import app.callbacks2.ScreenEventDispatcher;
import com.badoo.ribs.core.Interactor;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.builder.BuildParams;
import app.di.MessageView;
import app.locations.LocationsScreen;
import app.mainflow.MainFlowContract.MainFlowInput;
import app.mainflow.MainFlowContract.MainFlowOutput;
import app.mainflow2.EventIgnorer;
import app.mapper.AppMappers;
import app.ui.util.ComposeUtils;
import com.android.installreferrer.api.InstallReferrerClient;
import com.privovik.common.external.EmailCreator;
import com.privovik.common.external.WebPageOpener;
import com.privovik.squire.data.GooglePlayReferrerService;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState;
import com.privovik.squire.data.auth.AuthorizationFeature.AuthorizationFeatureState.AuthState;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MainFlowInteractor extends Interactor<MainFlowContract2> {
    public static final int INITIAL_STATE;
    public final ObservableSource<MainFlowInput> input;
    public final Consumer<MainFlowOutput> output;
    public final MainFlowFeature feature;
    public final AuthorizationFeature authFeature;
    public final MessageView errorShower;
    public final GooglePlayReferrerService referrerService;
    public final SharedPreferences preferences;
    public final EmailCreator emailCreator;
    public final WebPageOpener webPageOpener;
    /**
     * Result streams the child screens subscribe to through their presenters; as publish relays,
     * they drop values sent while no child is subscribed.
     */
    public final PublishRelay<LocationsScreen.Result> locationsRelay;
    public final PublishRelay<AppointmentsScreen.Result> appointmentsRelay;
    /**
     * Handler 0 of the auth consumer, which reacts to auth states; authEventConsumer below is
     * handler 1 of the same class, the flow's input handler.
     */
    public final Consumer<AuthorizationFeatureState> authListener;
    public final Consumer<AppointmentsScreen.Effect> appointmentsListener;
    public final Consumer<LocationsScreen.Effect> locationsListener;
    public final Consumer<MainFlowFeature.News> addTipHandler;
    public final Consumer<MainFlowContract2.Action> menuListener;
    public final Consumer<MainFlowInput> authEventConsumer;
    /**
     * Set by the builder once the router exists, and read through getRouter.
     */
    public MainFlowRouter router;

    static {
        INITIAL_STATE = 0;
    }

    public MainFlowInteractor(BuildParams<?> buildParams, ObservableSource<MainFlowInput> observable2, Consumer<MainFlowOutput> relay, MainFlowFeature mainFlowFeature, AuthorizationFeature authorizationFeature, MessageView canShowError, GooglePlayReferrerService googlePlayReferrerService, SharedPreferences sharedPreferences, EmailCreator emailCreator2, WebPageOpener webPageOpener2) {
        super(buildParams, mainFlowFeature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(observable2, "input");
        Intrinsics.checkNotNullParameter(relay, "output");
        Intrinsics.checkNotNullParameter(mainFlowFeature, "feature");
        Intrinsics.checkNotNullParameter(authorizationFeature, "authFeature");
        Intrinsics.checkNotNullParameter(canShowError, "errorShower");
        Intrinsics.checkNotNullParameter(googlePlayReferrerService, "referrerService");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(emailCreator2, "emailCreator");
        Intrinsics.checkNotNullParameter(webPageOpener2, "webPageOpener");
        this.input = observable2;
        this.output = relay;
        this.feature = mainFlowFeature;
        this.authFeature = authorizationFeature;
        this.errorShower = canShowError;
        this.referrerService = googlePlayReferrerService;
        this.preferences = sharedPreferences;
        this.emailCreator = emailCreator2;
        this.webPageOpener = webPageOpener2;
        this.locationsRelay = PublishRelay.create();
        this.appointmentsRelay = PublishRelay.create();
        // Each listener gets this instance as its owner, and the number picks which of its
        // handlers runs.
        this.authListener = new AuthEventConsumer(this, 0);
        this.appointmentsListener = new AppointmentsEventConsumer(this, 0);
        this.locationsListener = new LocationsEventConsumer(this, 0);
        this.addTipHandler = new AddTipEventHandler(this, 12);
        this.menuListener = new ScreenEventDispatcher(this, 11);
        this.authEventConsumer = new AuthEventConsumer(this, 1);
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        final class CreateDestroyBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Binder lifecycleBuilder = (Binder) obj;
                Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$createDestroy");

                MainFlowInteractor interactor = MainFlowInteractor.this;
                // The parent's input goes both to the feature, through the EventIgnorer mapper,
                // and to the flow's own input handler, so a single input can reach both.
                lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(interactor.input, interactor.feature), EventIgnorer.INSTANCE));

                interactor = MainFlowInteractor.this;
                lifecycleBuilder.bind(new Pair<>(interactor.input, interactor.authEventConsumer));

                interactor = MainFlowInteractor.this;
                lifecycleBuilder.bind(new Pair<>(interactor.feature.getNews(), interactor.addTipHandler));

                interactor = MainFlowInteractor.this;
                // Every auth state is pushed to the auth listener, which updates the feature and
                // the active child.
                lifecycleBuilder.bind(new Pair<>(interactor.authFeature, interactor.authListener));

                return Unit.INSTANCE;
            }

            CreateDestroyBlock() {
                super(1);
            }
        }

        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBlock());
    }

    @Override
    public void onViewCreated(MainFlowContract2 mainFlowContract2, Lifecycle viewLifecycle) {
        Intrinsics.checkNotNullParameter(mainFlowContract2, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // View bindings live from start to stop, so the view is fed only while it is started.
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopBinding(this, mainFlowContract2));
    }

    /**
     * Picks launch content from the current auth state. When logged out, the first launch,
     * detected by a missing launched flag, starts the referral lookup and sets the flag, while
     * later launches show the default content. KYC opens the reservation by its code. Signed in
     * opens the reservation unless the code is blank; for example, a code of three spaces falls
     * back to the default content. Any other state does nothing.
     */
    public final void routeOnLaunch() {
        AuthState state = ((AuthorizationFeatureState) this.authFeature.getState()).getState();
        if (state instanceof AuthState.LoggedOutState) {
            SharedPreferences prefs = this.preferences;
            if (!prefs.contains("launched")) {
                // Referral states go to handler 1 of the appointments consumer and errors go to
                // handler 1 of the locations consumer; both end on ShowReviews or the default
                // content.
                this.referrerService.resultSubject.subscribe(new AppointmentsEventConsumer(this, 1), new LocationsEventConsumer(this, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                GooglePlayReferrerService service = this.referrerService;
                InstallReferrerClient referrerClient = service.installReferrerClient;
                // The service itself is passed as the connection's state listener.
                referrerClient.startConnection(service);
                // The flag is written once the lookup starts, so a later launch with the flag
                // present shows the default content instead of querying again; apply writes it
                // asynchronously.
                prefs.edit().putBoolean("launched", true).apply();
            } else {
                this.showDefaultContent();
            }
        } else if (state instanceof AuthState.KycState) {
            String reservationCode = ((AuthState.KycState) state).getReservationCode();
            this.feature.accept(new MainFlowFeature.Action.OpenReservation(reservationCode));
        } else if (state instanceof AuthState.SignedInState) {
            AuthState.SignedInState signedIn = (AuthState.SignedInState) state;
            if (StringsKt.isBlank(signedIn.getReservationCode())) {
                this.showDefaultContent();
            } else {
                String reservationCode = signedIn.getReservationCode();
                this.feature.accept(new MainFlowFeature.Action.OpenReservation(reservationCode));
            }
        }
    }

    /**
     * Throws an uninitialized-property exception if the builder has not yet set the router.
     */
    public final MainFlowRouter getRouter() {
        MainFlowRouter router = this.router;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }

        return router;
    }

    /**
     * If locations is already the active child, it just gets Done through its relay; otherwise the
     * router navigates to the locations configuration.
     */
    public final void showDefaultContent() {
        if (BookingUtils.extractShop(this.getRouter().getActiveChild()) instanceof LocationsScreen) {
            this.locationsRelay.accept(LocationsScreen.Result.Done.INSTANCE);
        } else {
            this.getRouter().navigateTo(MainFlowRouter.Configuration.Content.Locations.INSTANCE);
        }
    }
}
