/*
 * Contract for the sign-in flow's view: a RIB view that emits flow Wish events to its subscribers
 * and accepts SignInFlowViewModel updates.
 */
package app.signin2;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import com.badoo.ribs.core.view.RibView;
import com.badoo.ribs.core.view.ViewFactoryBuilder;

public interface SignInFlowView extends RibView, ObservableSource<signin.flow.SignInFlow.Wish>,
    Consumer<SignInFlowView.SignInFlowViewModel> {

  interface SignInFlowViewBuilder extends ViewFactoryBuilder {
  }

  final class SignInFlowViewModel {}
}
