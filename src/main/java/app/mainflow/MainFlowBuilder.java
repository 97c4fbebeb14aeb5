/*
 * Assembles the main flow node. It opens a child Toothpick scope, takes the flow's feature and
 * services from it, and builds the interactor. It then builds the router with the appointments and
 * locations child builders, and finally the node that ties view, router and interactor together.
 * The child builders need the interactor and the interactor needs the router, so the router is set
 * on the interactor after both exist.
 */
package app.mainflow;

import android.content.SharedPreferences;

import appointments.AppointmentsBuilder;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;
import app.di.MessageView;
import app.locations.LocationsBuilder;
import app.mainflow.MainFlowContract.MainFlowConfig;
import app.mainflow.MainFlowContract.MainFlowDependencies;
import com.privovik.common.external.EmailCreator;
import com.privovik.common.external.WebPageOpener;
import com.privovik.squire.data.GooglePlayReferrerService;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class MainFlowBuilder extends SimpleBuilder<MainFlowDependencies, MainFlowViewRouter> {
    public final MainFlowDependencies dependency;

    public MainFlowBuilder(MainFlowDependencies mainFlowDependencies) {
        super(new MainFlowContract() {
        });
        Intrinsics.checkNotNullParameter(mainFlowDependencies, "dependency");
        this.dependency = mainFlowDependencies;
    }

    @Override
    protected MainFlowViewRouter build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // A sub-scope keyed by the contract class; the instances below are resolved from it, and
        // it is closed when the node is destroyed.
        Scope scope = this.dependency.getScope().openSubScope(MainFlowContract.class);
        MainFlowConfig config = new MainFlowConfig();
        MainFlowFeature feature = (MainFlowFeature) scope.getInstance(MainFlowFeature.class);
        MainFlowDependencies dependencies = this.dependency;
        Intrinsics.checkNotNullExpressionValue(feature, "feature");
        MainFlowInteractor interactor = new MainFlowInteractor(buildParams, dependencies.input(), this.dependency.output(), feature, (AuthorizationFeature) scope.getInstance(AuthorizationFeature.class), (MessageView) scope.getInstance(MessageView.class), (GooglePlayReferrerService) scope.getInstance(GooglePlayReferrerService.class), (SharedPreferences) scope.getInstance(SharedPreferences.class), (EmailCreator) scope.getInstance(EmailCreator.class), (WebPageOpener) scope.getInstance(WebPageOpener.class));
        // Both child builders receive adapters over the same scope and interactor, so the children
        // share the interactor's relays and listeners.
        MainFlowRouter mainFlowRouter = new MainFlowRouter(buildParams, config.configuration, new AppointmentsBuilder(new AppointmentsDependencies(scope, interactor)), new LocationsBuilder(new LocationsDependencies(scope, interactor)));
        // This must happen before any handler calls getRouter, which throws while this field is
        // unset.
        interactor.router = mainFlowRouter;
        MainFlowViewRouter mainFlowViewRouter = new MainFlowViewRouter(buildParams, (Function1) config.viewBuilder.invoke(null), mainFlowRouter, interactor);
        // Ties the scope's closing to the node's lifecycle, so scoped instances are released along
        // with the node.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, mainFlowViewRouter);
        return mainFlowViewRouter;
    }
}
