package app.signin2;

import nu.ObservableSource;

import ru.Consumer;

import signin.flow.SignInFlowFeature;

/**
 * the view emits Wish values and accepts a view model
 */
public interface SignInFlowView extends d8.a_2, ObservableSource<SignInFlowFeature.Wish>,
    Consumer<SignInFlowView.SignInFlowViewModel> {

  interface SignInFlowViewBuilder extends d8.b_2 {
  }

  /**
   * has no fields, so accepting it changes nothing
   */
  final class SignInFlowViewModel {}
}
