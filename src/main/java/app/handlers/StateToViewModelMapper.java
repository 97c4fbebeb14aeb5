/*
 * Builds an OnboardingView.ViewModel from an OnboardingStepsStore.State, deriving the view flags
 * and the text from the current step.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import onboarding.steps.OnboardingStepsStore;

import app.booking.module.OnboardingView;

public final class StateToViewModelMapper implements Function1 {

  public static final StateToViewModelMapper INSTANCE = new StateToViewModelMapper();

  @Override
  public Object invoke(Object obj) {
    OnboardingStepsStore.State state = (OnboardingStepsStore.State) obj;
    Intrinsics.checkNotNullParameter(state, "state");
    int i = state.currentStep;
    // currentStep is 1-based. Step 1 gives flags (true, false, true) with texts[0]; step 2 gives
    // (!isKeyboardVisible, true, false) with texts[1]. A step below 1 or past the end of texts
    // throws ArrayIndexOutOfBoundsException.
    return new OnboardingView.ViewModel(i == 1 || !state.isKeyboardVisible, i == 2, i == 1,
        state.texts[i - 1], state.saveButtonEnabled);
  }
}
