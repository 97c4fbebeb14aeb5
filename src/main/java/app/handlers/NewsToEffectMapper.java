/*
 * Maps each OnboardingStepsStore.Action to an optional ProfileEditContract output. PerformAction
 * and ActivateFirstStep yield null, and NoOpAction yields Output.Signal.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import onboarding.steps.OnboardingStepsStore;

import profileedit.ProfileEditContract;

public final class NewsToEffectMapper implements Function1 {

  public static final NewsToEffectMapper INSTANCE = new NewsToEffectMapper();

  @Override
  public Object invoke(Object obj) {
    OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) obj;
    Intrinsics.checkNotNullParameter(action, "news");
    if ((action instanceof OnboardingStepsStore.Action.PerformAction)
        || (action instanceof OnboardingStepsStore.Action.ActivateFirstStep)) {
      return null;
    }
    if (action instanceof OnboardingStepsStore.Action.NoOpAction) {
      return ProfileEditContract.Output.Signal.INSTANCE;
    }
    // Any other Action subtype reaches this line and throws NoWhenBranchMatchedException, so a new
    // subtype needs its own branch above.
    throw new NoWhenBranchMatchedException();
  }
}
