/*
 * Builds the profile node. It opens a child scope of the dependency scope, resolves the features
 * the node needs from that scope, and creates the interactor that joins the parent's input and
 * output streams with those features. Each child builder of the router gets the same child scope
 * and interactor. The router and the interactor point at each other, so the interactor is created
 * first and gets its router afterwards. The child scope is tied to the lifetime of the returned
 * node.
 */
package app.profile.view;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.EmailFlow;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow;
import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder;

import app.di.BooleanFlowProvider;
import app.editflow.EditFlowBuilder;
import app.dratevik.DrateVikBuilder;
import app.gallery2.ChoosePictureBuilder;

import booking.ui.BookingTimeViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class ProfileBuilder extends SimpleBuilder {
    public final ProfileDependencies dependency;

    /**
     * The dependency supplies the parent scope and the parent's input and state streams.
     */
    public ProfileBuilder(ProfileDependencies dependency) {
        super(new Rib() {});
        this.dependency = dependency;
    }

    @Override
    public Node build(BuildParams buildParams) {
        ProfileRouterConfig routerConfig = new ProfileRouterConfig();
        // The child scope is keyed on this builder's class, and all lookups below resolve through
        // it.
        Scope cardsScope = dependency.getScope().openSubScope(Reflection.getOrCreateKotlinClass(ProfileBuilder.class));
        ProfileFeature feature = cardsScope.getInstance(ProfileFeature.class);
        BookingTimeViewModel locationsFeature = new BookingTimeViewModel(cardsScope);
        PhoneFlow phoneFlow = cardsScope.getInstance(PhoneFlow.class);
        // The phone and email flows get the child scope as their parent before any child builder
        // uses them.
        phoneFlow.parentScope = cardsScope;
        EmailFlow emailFlow = cardsScope.getInstance(EmailFlow.class);
        emailFlow.parentScope = cardsScope;
        AuthorizationFeature authorizationFeature = cardsScope.getInstance(AuthorizationFeature.class);
        BooleanFlowProvider keyboardUpdatesProvider = cardsScope.getInstance(BooleanFlowProvider.class);
        // The interactor reads input events from the parent and reports its state back to the
        // parent's consumer.
        ProfileInteractor interactor = new ProfileInteractor(
                buildParams,
                dependency.getInputEvents(),
                dependency.getStates(),
                feature,
                keyboardUpdatesProvider,
                authorizationFeature
        );
        // The router's child builders all share this interactor, so each child reaches the profile
        // through its streams.
        ProfileRouter router = new ProfileRouter(
                buildParams,
                new ChoosePictureBuilder(new ProfileRouterDependencies(cardsScope, interactor)),
                new PermissionsRequestBuilder(new PermissionsDependencies(cardsScope, interactor)),
                new EditFlowBuilder(new PhoneEditComponent(cardsScope, interactor, phoneFlow)),
                new EditFlowBuilder(new EmailEditComponent(cardsScope, interactor, emailFlow)),
                new DrateVikBuilder(new PasswordEditComponent(cardsScope, interactor)),
                new EditFlowBuilder(new FlowConnectorComponent(cardsScope, interactor, locationsFeature)),
                routerConfig.configProvider
        );
        // This must run before the node is used, because the interactor is created without a
        // router.
        interactor.router = router;
        ProfileViewBuilder viewBuilder = new ProfileViewBuilder(
                buildParams,
                (Function1) routerConfig.viewFactory.invoke(null),
                router,
                interactor
        );
        // Closes the child scope when the view builder's lifecycle is destroyed, so scoped
        // instances do not outlive the node.
        LifecycleUtilExtensionKt.closeOnDestroy(cardsScope, viewBuilder);
        return viewBuilder;
    }
}
