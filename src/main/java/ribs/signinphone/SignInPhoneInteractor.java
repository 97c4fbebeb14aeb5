/*
 * Business-logic side of the phone sign-in rib, built around a SignInPhoneFeature. onAttach
 * connects parent input to feature wishes and feature news to parent output through
 * ComposeUtils.bindCreateDestroy on the rib lifecycle. onViewCreated connects feature state, view
 * events and analytics through StartStopBindings on the view lifecycle. handleBackPress reads the
 * feature state to decide whether back resets the code step or is passed on.
 */
package ribs.signinphone;

import android.os.Bundle;
import com.badoo.mvicore.binder.ConnectionKt;

import androidx.lifecycle.Lifecycle;

import app.auth.actions.ActionConsumer;
import app.ui.util.ComposeUtils;
import auth.signin.phone.SignInPhoneFeature;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics.SignInPhoneAnalytics;
import io.reactivex.ObservableSource;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.view.RibView;

public final class SignInPhoneInteractor extends Interactor {

  public static final int MAX_ANIMATION_DURATION = 0;

  public final ObservableSource<SignInPhoneContract.Input> input;
  
  public final Consumer<SignInPhoneContract.Output> output;
  
  public final SignInPhoneFeature feature;

  public final Consumer<SignInPhoneView.SignInPhoneEvent> viewEventsStream;

  public final SignInPhoneAnalytics signInPhoneAnalytics;

  public SignInPhoneInteractor(
    BuildParams<SignInPhoneBuildParams> buildParams, 
    ObservableSource<SignInPhoneContract.Input> input,
    Consumer<SignInPhoneContract.Output> output,
    SignInPhoneFeature feature,
    SignInPhoneAnalytics signInPhoneAnalytics
  ) {
    super(buildParams, feature);
    Intrinsics.checkNotNullParameter(buildParams, "buildParams");
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(feature, "feature");
    Intrinsics.checkNotNullParameter(signInPhoneAnalytics, "signInPhoneAnalytics");
    this.input = input;
    this.output = output;
    this.feature = feature;
    this.signInPhoneAnalytics = signInPhoneAnalytics;
    // viewEventsStream is the consumer that StartStopBindings feeds with raw view events.
    this.viewEventsStream = new ActionConsumer(this, 6);

  }

  @Override
  public void onViewCreated(RibView chooseLocationStateBase, Lifecycle ribLifecycle) {
    SignInPhoneView view = (SignInPhoneView)chooseLocationStateBase;
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(ribLifecycle, "viewLifecycle");
    // All view-facing connections live in StartStopBindings and are bound against the view
    // lifecycle passed here.
    ComposeUtils.bindStartStop(ribLifecycle, new StartStopBindings(this, view));
  }

  @Override
  public boolean handleBackPress() {
    // The back press is consumed only while the code step is showing and the first page was not
    // skipped. Example: showing true and skip false sends ResetCode and returns true; showing true
    // and skip true returns false, leaving the back press to other handlers.
    if (((SignInPhoneFeature.State)this.feature.getState()).getAlreadyShowingCode() && !((SignInPhoneFeature.State)this.feature.getState()).getSkipFirstPage()) {
      this.feature.accept(SignInPhoneFeature.Wish.ResetCode.INSTANCE);
      return true;
    }
    return false;
  }

  @Override
  public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
    // The local class reads the enclosing fields when invoked, so it sees the interactor's
    // feature, input and output.
    final class CreateDestroyBindings extends Lambda implements Function1 {
      @Override
      public Object invoke(Object object0) {
        Binder createDestroy = (Binder)object0;
        Intrinsics.checkNotNullParameter(createDestroy, "$this$createDestroy");
        ObservableSource news = feature.getNews();
        // Feature news is mapped by NewsToOutput and sent to the parent's output consumer.
        createDestroy.bind(ConnectionKt.using(new Pair(news, output), NewsToOutput.INSTANCE));
        // Parent input is mapped by InputToWish and fed into the feature as wishes.
        createDestroy.bind(ConnectionKt.using(new Pair<>(input, feature), InputToWish.INSTANCE));
        return Unit.INSTANCE;
      }

      public CreateDestroyBindings() {
        super(1);
      }
    }
    ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBindings());
  }
}
