/*
 * Frame-based view for the sign-in flow. It keeps the binding's root as its Android view and also
 * uses that root as the parent for every child node. It exposes a PublishRelay as its Wish source,
 * so subscribers receive only wishes pushed after they subscribe.
 */
package app.signin2;

import android.view.ViewGroup;

import app.viewbinding.SingleFrameBinding;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import com.badoo.ribs.core.Node;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxrelay2.PublishRelay;

public final class SignInFlowViewImpl
    implements
    SignInFlowView, ObservableSource<signin.flow.SignInFlow.Wish>, Consumer<SignInFlowView.SignInFlowViewModel> {

  public SignInFlowViewImpl(SingleFrameBinding binding, PublishRelay eventRelay, int i) {
    // Bit 2 of i replaces the given relay: with i = 2 a new PublishRelay is used even if one was
    // passed, and with i = 0 the argument is kept as is.
    if ((i & 2) != 0) {
      eventRelay = PublishRelay.create();
    }

    this.eventRelay = eventRelay;
    this.container = binding.root;
  }

  public final PublishRelay<signin.flow.SignInFlow.Wish> eventRelay;
  public final ViewGroup container;

  @Override
  public void subscribe(Observer<? super signin.flow.SignInFlow.Wish> observer) {
    Intrinsics.checkNotNullParameter(observer, "p0");
    this.eventRelay.subscribe(observer);
  }

  @Override
  public ViewGroup getAndroidView() {
    return this.container;
  }

  @Override
  public void accept(SignInFlowView.SignInFlowViewModel signInFlowViewModel) {
    Intrinsics.checkNotNullParameter(signInFlowViewModel, "vm");
  }

  @Override
  public ViewGroup getParentViewForChild(Node<?> child) {
    Intrinsics.checkNotNullParameter(child, "child");

    return getAndroidView();
  }

  /**
   * Ignores its input and always returns the shared FACTORY instance.
   */
  public static final class SignInFlowViewBuilderImpl implements SignInFlowView.SignInFlowViewBuilder {

    @Override
    public Object invoke(Object p1) {
      var noInput = (Void) p1;
      return SignInFlowViewFactory.FACTORY;
    }
  }
}
