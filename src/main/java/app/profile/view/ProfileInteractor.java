/*
 * Drives the profile screen. It owns the consumers that turn feature news, view wishes and child
 * screen events into router moves, and binds them to the feature, the parent input and output, and
 * the keyboard flow. The constructor builds every consumer up front. onAttach binds the feature
 * and input connections for the create-destroy span, and onViewCreated binds the view for the
 * start-stop span. The router field is assigned from outside after construction, and every handler
 * reaches it through getRouter, which throws while the field is unset.
 */
package app.profile.view;

import android.os.Bundle;
import com.badoo.mvicore.binder.ConnectionKt;

import app.auth.actions.ActionConsumer;
import androidx.lifecycle.Lifecycle;
import com.badoo.ribs.core.view.RibView;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.builder.BuildParams;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import app.di.BooleanFlowProvider;
import app.gallery2.ChoosePictureContract;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.feature.handlers.FeatureEventHandler;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dratevik.PasswordEditContract;
import app.permissions.PermissionsInput;
import app.permissions.PermissionsOutput;
import profileedit.ProfileEditContract;
import app.profileflow.ProfileEventIgnorer;
import app.profileflow.ProfileNewsToActionMapper;
import com.jakewharton.rxrelay2.PublishRelay;
import com.badoo.ribs.core.Interactor;
import app.ui.util.ComposeUtils;

public final class ProfileInteractor extends Interactor {
    public final AuthorizationFeature authorizationFeature;
    public final ProfileFeature feature;
    public final ObservableSource<ProfileFlowBase> input;
    public final BooleanFlowProvider keyboardUpdatesProvider;
    public final Consumer<ProfileState> output;
    /**
     * This relay is shared with the password overlay: PasswordEditComponent exposes it as the
     * overlay's event source, and the Close handler pushes Done into it.
     */
    public final PublishRelay<PasswordEditContract.PasswordEditOutput> overlayEvents = PublishRelay.create();
    public final Consumer<PasswordEditContract.PasswordEditInput> passwordOverlayEvents;
    /**
     * This consumer takes a profile edit screen's inputs; FlowConnectorComponent hands it out as
     * that screen's output.
     */
    public final Consumer<ProfileEditContract.ProfileEditInput> passwordOutput;
    public final PublishRelay<PermissionsInput> flowEvents = PublishRelay.create();
    public final Consumer<ProfileFeature.Navigation> profileFeatureEvents;
    public final Consumer<ProfileFeature.Wish> profileEvents;
    public final Consumer<PermissionsOutput> phoneFlowEvents;
    public final Consumer<ChoosePictureContract.PictureEvent> emailFlowEvents;
    public final Consumer<ProfileEditContract.ProfileEditInput> phoneOutput;
    public final Consumer<ProfileEditContract.ProfileEditInput> emailOutput;
    /**
     * The constructor does not set this field, so it must be assigned before any event is handled.
     */
    public ProfileRouter router;
    public static final int INITIAL_STATE = 0;

    public ProfileInteractor(BuildParams buildParams,
                              ObservableSource<ProfileFlowBase> input,
                              Consumer<ProfileState> output,
                              ProfileFeature feature,
                              BooleanFlowProvider keyboardUpdatesProvider,
                              AuthorizationFeature authorizationFeature) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(keyboardUpdatesProvider, "keyboardUpdatesProvider");
        Intrinsics.checkNotNullParameter(authorizationFeature, "authorizationFeature");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.keyboardUpdatesProvider = keyboardUpdatesProvider;
        this.authorizationFeature = authorizationFeature;
        // Case 0 and case 1 of the same two consumer classes serve different streams: feature
        // navigation and view wishes here, and overlay and edit events further down.
        this.profileFeatureEvents = new ProfileFeatureConsumer(this, 0);
        this.profileEvents = new ProfileRoutingConsumer(this, 0);
        this.phoneFlowEvents = new FeatureEventHandler(this, 16);
        this.emailFlowEvents = new FeatureEffectHandler(this, 16);
        this.phoneOutput = new DispatchingConsumer(this, 20);
        this.emailOutput = new ActionConsumer(this, 20);
        this.passwordOverlayEvents = new ProfileFeatureConsumer(this, 1);
        this.passwordOutput = new ProfileRoutingConsumer(this, 1);
    }

    @Override
    public void onAttach(Lifecycle lifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(lifecycle, "ribLifecycle");
        ComposeUtils.bindCreateDestroy(lifecycle, (Function1<? super Binder, Unit>) new Function1<Binder, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Binder lifecycleBuilder) {
                Binder createDestroy = lifecycleBuilder;
                Intrinsics.checkNotNullParameter(createDestroy, "$this$createDestroy");
                // Feature news flows two ways: through ProfileNewsToActionMapper into the parent's
                // output, and unmapped into profileFeatureEvents for routing.
                createDestroy.bind(ConnectionKt.using(new Pair<>(ProfileInteractor.this.feature.getNews(), ProfileInteractor.this.output), ProfileNewsToActionMapper.INSTANCE));
                createDestroy.bind(new Pair<>(ProfileInteractor.this.feature.getNews(), ProfileInteractor.this.profileFeatureEvents));
                // The parent input reaches the feature only in the form ProfileEventIgnorer maps
                // it to.
                createDestroy.bind(ConnectionKt.using(new Pair<>(ProfileInteractor.this.input, ProfileInteractor.this.feature), ProfileEventIgnorer.INSTANCE));
                Observable<Boolean> enabledFlow = ProfileInteractor.this.keyboardUpdatesProvider.enabledFlow();
                ProfileFeature profileFeature = ProfileInteractor.this.feature;
                // Each keyboard flag reaches the feature as an UpdateKeyboardState wish.
                createDestroy.bind(ConnectionKt.using(new Pair<>(enabledFlow, profileFeature), BooleanToPasswordFeatureMapper.INSTANCE));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // The cast throws unless the view is a ProfileContract; ViewSetupFunction supplies the
        // view bindings.
        ComposeUtils.bindStartStop(viewLifecycle, new ViewSetupFunction(this, (ProfileContract) view));
    }

    public final ProfileRouter getRouter() {
        // The field is read once, so the null check and the return see the same value.
        ProfileRouter profileRouter = this.router;
        if (profileRouter != null) {
            return profileRouter;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming router; the throw null after
        // it only gives Java a terminating statement.
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    /**
     * Closes the editor shown over the profile once its change is saved (the edit step itself
     * leaves when ProfileInteractorDismissRunnable runs).
     */
    public final void closeEditor() {
        getRouter().popOverlay();
    }

    public final void logout() {
        // Sends InitAction to the authorization feature; ProfileFeatureConsumer calls this for two
        // of the navigation values.
        this.authorizationFeature.accept(AuthorizationFeature.AuthorizationAction.InitAction.INSTANCE);
    }
}
