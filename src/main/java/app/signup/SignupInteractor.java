/*
 * Coordinates the signup screen. It holds the feature, the parent's input and output streams, one
 * BehaviorRelay per child for events sent down, and one consumer per child for outputs sent up. On
 * attach it binds feature news to the parent output and to onFeatureNews, activity results to
 * Google sign-in handling, and parent input to the feature. onFeatureNews turns news into relay
 * events, router overlay pushes and pops, or a Finished output. The router is set by SignupBuilder
 * after construction and must be present before any news that touches it arrives.
 */
package app.signup;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addtip.AddTipEventHandler;
import app.auth.actions.ActionConsumer;
import app.callbacks2.ScreenEventDispatcher;
import app.createaccount.CreateAccountEvents;
import app.di.ScreenStateSource;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEventHandler;
import app.signin2.SignInFlow;
import app.signup2.NoOpEventMapper;
import app.signup2.SignupNewsFilter;
import app.verifyphone.VerifyPhoneEvents;
import app.verifyphone.VerifyPhoneOutput;
import garvarix.IxteNexContract;
import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;
import com.privovik.squire.data.GoogleSignInException;
import com.privovik.squire.data.GoogleSignInService;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import calbevel.CalbeVelEvents;
import calbevel.CreateAccountOutput;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.android.ActivityStarter;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.jakewharton.rxrelay2.BehaviorRelay;
import timber.log.Timber;

public final class SignupInteractor extends Interactor {
    /**
     * This field is not final and stays null until SignupBuilder assigns it; read it through
     * getRouter.
     */
    public SignupRouter router;
    public final Consumer<SignupContract.Output> outputStream;
    public final ObservableSource<SignupContract.Event> inputStream;
    public final SignupFeature feature;
    public final Consumer<SignupFeature.Output> featureEvents;
    public final ScreenStateSource activityResult;
    public final GoogleSignInService googleSignInService;
    /**
     * Each of these relays keeps its latest value, so a child that subscribes after an event was
     * sent still sees it.
     */
    public final BehaviorRelay<VerifyPhoneEvents> verifyPhoneRelay;
    public final BehaviorRelay<CreateAccountEvents.Event> profileRelay;
    public final BehaviorRelay<IxteNexContract.Event> authRelay;
    public final BehaviorRelay<CalbeVelEvents> confirmRelay;
    public final Consumer<ActivityStarter.ActivityResultEvent> googleResultConsumer;
    public final Consumer<IxteNexContract.Output> routerOutputs;
    public final Consumer<CreateAccountEvents.Output> profileOutputs;
    public final Consumer<CreateAccountOutput> confirmOutputs;
    public final Consumer<VerifyPhoneOutput> phoneVerifyOutputs;
    public final Consumer<SignInFlow.SignInFlowResult> googleOutputs;
    public static final int INITIAL_STATE = 0;

    public SignupInteractor(BuildParams buildParams, ObservableSource<SignupContract.Event> input, Consumer<SignupContract.Output> output, SignupFeature signupFeature, ScreenStateSource screenStateSource, GoogleSignInService googleSignInService) {
        super(buildParams, signupFeature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(signupFeature, "feature");
        Intrinsics.checkNotNullParameter(screenStateSource, "activityResult");
        Intrinsics.checkNotNullParameter(googleSignInService, "googleSignInService");
        this.inputStream = input;
        this.outputStream = output;
        this.feature = signupFeature;
        this.activityResult = screenStateSource;
        this.googleSignInService = googleSignInService;
        // The relays start empty, so a child gets no input until the interactor first accepts an
        // event.
        this.verifyPhoneRelay = BehaviorRelay.create();
        this.profileRelay = BehaviorRelay.create();
        this.authRelay = BehaviorRelay.create();
        this.confirmRelay = BehaviorRelay.create();
        // Selector 0 sends activity results to onGoogleSignInResult.
        this.googleResultConsumer = new SignupEventHandler(this, 0);
        this.routerOutputs = new DispatchingConsumer(this, 6);
        this.profileOutputs = new ActionConsumer(this, 9);
        this.confirmOutputs = new AddTipEventHandler(this, 4);
        this.phoneVerifyOutputs = new ScreenEventDispatcher(this, 4);
        this.googleOutputs = new FeatureEventHandler(this, 5);
        // Selector 1 sends feature news to onFeatureNews.
        this.featureEvents = new SignupEventHandler(this, 1);
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        final class LifecycleBindings extends Lambda<Unit> implements Function1<Binder, Unit> {
            @Override
            public Unit invoke(Binder createDestroy) {
                Intrinsics.checkNotNullParameter(createDestroy, "$this$createDestroy");
                // Feature news goes to the parent only after passing through SignupNewsFilter.
                createDestroy.bind(ConnectionKt.using(new Pair(SignupInteractor.this.feature.getNews(), SignupInteractor.this.outputStream), SignupNewsFilter.INSTANCE));
                // The same news also goes, unfiltered, to featureEvents, which drives
                // onFeatureNews.
                createDestroy.bind(new Pair(SignupInteractor.this.feature.getNews(), SignupInteractor.this.featureEvents));
                createDestroy.bind(new Pair(SignupInteractor.this.activityResult.stateFlow(), SignupInteractor.this.googleResultConsumer));
                // Parent input events are mapped by NoOpEventMapper before they reach the feature.
                createDestroy.bind(ConnectionKt.using(new Pair(SignupInteractor.this.inputStream, SignupInteractor.this.feature), NoOpEventMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            LifecycleBindings() {
                super(1);
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new LifecycleBindings());
    }

    /**
     * This only acts when parseSignInResult returns an account; a null result does nothing. Only
     * ApiException is caught, so any other exception propagates to the caller.
     */
    static void onGoogleSignInResult(SignupInteractor signupInteractor, ActivityStarter.ActivityResultEvent activityResult) throws Exception {
        Intrinsics.checkNotNullParameter(signupInteractor, "this$0");
        try {
            GoogleSignInService service = signupInteractor.googleSignInService;
            Intrinsics.checkNotNullExpressionValue(activityResult, "it");
            GoogleSignInAccount signInResult = service.parseSignInResult(activityResult);
            if (signInResult != null) {
                String token = signInResult.getIdToken();
                // A null ID token becomes an empty string, so a ContinueWithGoogle wish is still
                // sent.
                SignupFeature.Wish.ContinueWithGoogle authWith = new SignupFeature.Wish.ContinueWithGoogle(token == null ? "" : token);
                signupInteractor.feature.accept(authWith);
            }
        } catch (ApiException e) {
            // 12501 is reported when the user cancels the sign-in dialog.
            if (e.getStatusCode() != 12501) {
                Timber.e(new GoogleSignInException("GoogleSignIn error with status code:" + e.getStatusCode()));
                // The status code becomes the format argument, so a code of 7 is formatted into
                // the generic error text as [7].
                List<Integer> formatArgs = CollectionsKt.listOf(Integer.valueOf(e.getStatusCode()));
                Text.ResText wish = new Text.ResText(R.string.error_generic_with_code, formatArgs);
                signupInteractor.feature.accept(new SignupFeature.Wish.Error(wish));
            }
            // This runs for every ApiException, including a cancelled dialog, so the auth child
            // always leaves its loading state. The success path does not send it.
            signupInteractor.authRelay.accept(new IxteNexContract.Event.Loading(false));
        }
    }

    static void onFeatureNews(SignupInteractor signupInteractor, SignupFeature.Output output) throws Exception {
        Intrinsics.checkNotNullParameter(signupInteractor, "this$0");
        // HideLoading resets the confirm child and opens the phone overlay. Because
        // verifyPhoneRelay keeps its latest value, the Show event reaches the overlay's child
        // whenever it subscribes.
        if (output instanceof SignupFeature.Output.HideLoading) {
            signupInteractor.confirmRelay.accept(CalbeVelEvents.Reset.INSTANCE);
            signupInteractor.getRouter().pushOverlay(SignupRouter.Configuration.Overlay.VerifyPhone.INSTANCE);
            signupInteractor.verifyPhoneRelay.accept(VerifyPhoneEvents.Show.INSTANCE);
        } else if (output instanceof SignupFeature.Output.Dismiss) {
            signupInteractor.verifyPhoneRelay.accept(VerifyPhoneEvents.Dismiss.INSTANCE);
        } else if (output instanceof SignupFeature.Output.CodeRequestError) {
            signupInteractor.verifyPhoneRelay.accept(new VerifyPhoneEvents.Failure(((SignupFeature.Output.CodeRequestError) output).getThrowable()));
        } else if (output instanceof SignupFeature.Output.Success) {
            // Success is the only case that tells the parent the flow is finished.
            signupInteractor.outputStream.accept(SignupContract.Output.Finished.INSTANCE);
        } else if (output instanceof SignupFeature.Output.Ignored) {
            // Ignored closes the top overlay, and any output not matched above is dropped.
            signupInteractor.getRouter().popOverlay();
        }
    }

    /**
     * This throws UninitializedPropertyAccessException while router is still null, for example if
     * news arrives before SignupBuilder has assigned it.
     */
    public final SignupRouter getRouter() {
        SignupRouter signupRouter = this.router;
        if (signupRouter != null) {
            return signupRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }
}
