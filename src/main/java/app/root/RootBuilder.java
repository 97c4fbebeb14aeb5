/*
 * Builds the root node of the app. It opens a child DI scope named after RootContract and pulls
 * the navigation router, overlay state, map initializer, authorization, appointment data, signal
 * and message holders, location helper and config from it. It creates the RootInteractor, installs
 * the interactor-backed bindings into that scope, and builds each child builder with a deps object
 * that wraps the scope and interactor. It then creates the RootRouter, links it back into the
 * interactor, and returns a RootViewController whose view factory is fed the window insets holder.
 * The order matters: the interactor must exist before the module install and the child deps, and
 * the router before the link.
 */
package app.root;

import app.root.RootView.RootViewBuilderFactory;
import android.view.animation.LinearInterpolator;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;
import com.github.terrakok.cicerone.Router;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import com.badoo.ribs.core.routing.transition.handler.Slider;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;

import appointment.details.AppointmentDetailsBuilder;
import app.valrinix.ValriNixBuilder;
import app.appointments.list.AppointmentsListBuilder;
import app.auth.BooleanSignalHolder;
import app.auth.TextHolder;
import app.auth.WindowInsetsHolder;
import app.booking.ChooseLocationComponent;
import app.cards.CardsBuilder;
import app.tormemex.TormeMexBuilder;
import app.di.MessageView;
import app.config.ConfigSource;
import app.mainflow.MainFlowBuilder;
import com.badoo.ribs.core.routing.transition.effect.Gravity;
import app.profile.view.ProfileBuilder;
import zk.BookingFlowMapViewModel;
import app.signin2.SignInFlowBuilder;
import app.signup.SignupBuilder;
import webviewer.WebViewerComponent;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.ribs.booking_flow.booking.tools.LocationBookingHelper;
import com.privovik.squire.ribs.booking_flow.tools.MapViewInitializer;
import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.ribs.root.RootRouter;
import com.privovik.squire.utils.mvu.FlowNavigation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;

public final class RootBuilder extends SimpleBuilder<RootContract.RootPresenter, RootViewController> {
    /**
     * The parent presenter. It supplies the parent scope, the code entry stream and the navigation
     * event consumer.
     */
    public final RootContract.RootPresenter dependency;

    public RootBuilder(RootContract.RootPresenter rootPresenter) {
        // Passes an empty RootContract instance to SimpleBuilder.
        super(new RootContract() {
        });
        // Runs after super, so a null presenter fails only after the base constructor has
        // finished.
        Intrinsics.checkNotNullParameter(rootPresenter, "dependency");
        this.dependency = rootPresenter;
    }

    @Override
    public RootViewController build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // canonicalName is null only for anonymous or local classes. RootContract is named, so the
        // check below holds.
        String canonicalName = RootContract.class.getCanonicalName();
        Intrinsics.checkNotNull(canonicalName);
        // Opens a child scope named after RootContract. Toothpick returns the existing child if
        // one with this name is already open.
        Scope openSubScope = this.dependency.getScope().openSubScope(canonicalName);
        // Looked up with FlowNavigation's canonical name as qualifier, so this is the router bound
        // under that name rather than an unnamed Router binding.
        Router router = openSubScope.getInstance(Router.class, FlowNavigation.class.getCanonicalName());
        // Shared with the slider's listener so that transitions can update it.
        OverlayState overlayState = openSubScope.getInstance(OverlayState.class);
        Gravity anchorSide = Gravity.TOP;
        // The transition is a Slider anchored at the top with a null second argument, a duration
        // of 300L and a linear interpolator. Its last argument wraps the OverlayState fetched
        // above.
        RootContract.RootConfig rootConfig = new RootContract.RootConfig(new RootViewBuilderFactory(), new Slider<>(anchorSide, null, 300L, new LinearInterpolator(), new OverlayVisibilityListener(overlayState)));
        Object instance = openSubScope.getInstance(MapViewInitializer.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(MapViewInitializer::class.java)");
        // The interactor's feature is built fresh from the scope's MapViewInitializer and is not
        // taken from the scope.
        BookingFlowMapViewModel mapViewModel = new BookingFlowMapViewModel((MapViewInitializer) instance);
        Object instance2 = openSubScope.getInstance(AuthorizationFeature.class);
        Intrinsics.checkNotNullExpressionValue(instance2, "scope.getInstance(Author…ationFeature::class.java)");
        Object instance3 = openSubScope.getInstance(AppointmentRepository.class);
        Intrinsics.checkNotNullExpressionValue(instance3, "scope.getInstance(Appoin…ntRepository::class.java)");
        Object instance4 = openSubScope.getInstance(BooleanSignalHolder.class);
        Intrinsics.checkNotNullExpressionValue(instance4, "scope.getInstance(Auth401Notifier::class.java)");
        Object instance5 = openSubScope.getInstance(TextHolder.class);
        Intrinsics.checkNotNullExpressionValue(instance5, "scope.getInstance(Mainte…e503Notifier::class.java)");
        Object instance6 = openSubScope.getInstance(MessageView.class);
        Intrinsics.checkNotNullExpressionValue(instance6, "scope.getInstance(CanShowError::class.java)");
        Object instance7 = openSubScope.getInstance(LocationBookingHelper.class);
        Intrinsics.checkNotNullExpressionValue(instance7, "scope.getInstance(Locati…ookingHelper::class.java)");
        // Checked only now, although the router was fetched earlier. A missing router binding
        // fails here, after the other lookups.
        Intrinsics.checkNotNullExpressionValue(router, "ciceroneRouter");
        Object instance8 = openSubScope.getInstance(ConfigSource.class);
        Intrinsics.checkNotNullExpressionValue(instance8, "scope.getInstance(ConfigProvider::class.java)");
        // The code entries and navigation events come from the parent presenter, not from the
        // scope.
        ObservableSource<RootContract.CodeInput> codeEntries = this.dependency.getCodeEntries();
        Consumer<RootContract.NavigationEvent> navigationEvents = this.dependency.getNavigationEvents();
        // The interactor keeps the sub-scope, so scope and interactor share one lifetime.
        RootInteractor rootInteractor = new RootInteractor(buildParams, codeEntries, navigationEvents, mapViewModel, (AuthorizationFeature) instance2, (AppointmentRepository) instance3, (BooleanSignalHolder) instance4, (TextHolder) instance5, (MessageView) instance6, (LocationBookingHelper) instance7, router, openSubScope, (ConfigSource) instance8);
        // Installed after the interactor exists and before any child builder is made, so
        // BookingEffects and AppointmentList.Listener resolved from this scope are served by
        // providers built on this interactor.
        openSubScope.installModules(BindingExtensionKt.module(new RootModuleBindings(rootInteractor)));
        // The transition handler from the config is handed to the router.
        TransitionHandler<RootRouter.Configuration> anchorConstraintList = rootConfig.getConfiguration();
        // Each child builder receives its own deps object over the same scope and interactor, so
        // all children talk to this one interactor.
        RootRouteDeps rootRouteDeps = new RootRouteDeps(openSubScope, rootInteractor);
        MainFlowBuilder mainFlowBuilder = new MainFlowBuilder(rootRouteDeps);
        RootPaymentDeps rootPaymentDeps = new RootPaymentDeps(openSubScope, rootInteractor);
        SignInFlowBuilder signInFlowBuilder = new SignInFlowBuilder(rootPaymentDeps);
        RootChatDeps rootChatDeps = new RootChatDeps(openSubScope, rootInteractor);
        ChooseLocationComponent chooseLocationComponent = new ChooseLocationComponent(rootChatDeps);
        RootSettingsDeps rootSettingsDeps = new RootSettingsDeps(openSubScope, rootInteractor);
        ValriNixBuilder valriNixBuilder = new ValriNixBuilder(rootSettingsDeps);
        RootSupportDeps rootSupportDeps = new RootSupportDeps(openSubScope, rootInteractor);
        AppointmentDetailsBuilder appointmentDetailsBuilder = new AppointmentDetailsBuilder(rootSupportDeps);
        RootHistoryDeps rootHistoryDeps = new RootHistoryDeps(openSubScope, rootInteractor);
        AppointmentsListBuilder appointmentsListBuilder = new AppointmentsListBuilder(rootHistoryDeps);
        RootProfileDeps rootProfileDeps = new RootProfileDeps(openSubScope, rootInteractor);
        CardsBuilder cardsBuilder = new CardsBuilder(rootProfileDeps);
        RootAuthDeps rootAuthDeps = new RootAuthDeps(openSubScope, rootInteractor);
        TormeMexBuilder tormeMexBuilder = new TormeMexBuilder(rootAuthDeps);
        RootMessagesDeps rootMessagesDeps = new RootMessagesDeps(openSubScope, rootInteractor);
        ProfileBuilder profileBuilder = new ProfileBuilder(rootMessagesDeps);
        // The only deps built without the scope; it wraps just the interactor.
        RootFlowDeps rootFlowDeps = new RootFlowDeps(rootInteractor);
        WebViewerComponent webViewerComponent = new WebViewerComponent(rootFlowDeps);
        RootNavigationDeps rootNavigationDeps = new RootNavigationDeps(openSubScope, rootInteractor);
        // The router gets every child builder, the transition handler, the navigation router and
        // the scope. The argument order must match its constructor.
        RootRouter rootRouter = new RootRouter(buildParams, anchorConstraintList, mainFlowBuilder, signInFlowBuilder, chooseLocationComponent, valriNixBuilder, appointmentDetailsBuilder, appointmentsListBuilder, cardsBuilder, tormeMexBuilder, profileBuilder, webViewerComponent, new SignupBuilder(rootNavigationDeps), router, openSubScope);
        // The interactor and router reference each other, so the router is assigned once both
        // exist.
        rootInteractor.router = rootRouter;
        // The config's factory takes the insets holder and returns the view factory.
        Function1 function1 = rootConfig.getViewFactory();
        Object instance9 = openSubScope.getInstance(WindowInsetsHolder.class);
        Intrinsics.checkNotNullExpressionValue(instance9, "scope.getInstance(InsetsNotifier::class.java)");
        // The result of applying the factory to the insets holder is cast to the Function1 that
        // creates the RootView from its parent ViewGroup.
        return new RootViewController(buildParams, (Function1) function1.invoke(instance9), rootRouter, rootInteractor);
    }
}
